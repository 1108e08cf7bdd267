/*
 * Shows history course entries in a RecyclerView, one course_item row per entry.
 * onCreateViewHolder inflates the row and binds its views through ButterKnife. onBindViewHolder
 * fills those views from the entry at that position. getItemCount and getItem read the same list
 * that was passed to the constructor, which is kept by reference.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solmero.cyapp.baselib.entity.HistoryBeen;
import com.solmero.cyapp.baselib.widget.VerticalTextView;
import com.solmero.cyapp.zhcc.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Backing list. It must be non-null, because getItemCount calls size on it.
     */
    private List<HistoryBeen.ResultBean.DataListBean> result;
    private ViewHolder mViewHolder;

    public HistoryAdapter(List<HistoryBeen.ResultBean.DataListBean> result) {
        this.result = result;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false lets RecyclerView attach the row itself, while parent is still used to
        // build the row's layout params.
        View view = inflater.inflate(R.layout.course_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        mViewHolder = holder;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mViewHolder = (ViewHolder) holder;

        // Both timestamps need at least 16 characters, or substring throws. For a 19-character
        // endTime, characters 0 to 9 fill the date column, and characters 10 to 15 of each time
        // form the range.
        String endTime = result.get(position).getEndTime();
        String date = endTime.substring(0, 10);

        String startTime = result.get(position).getStartTime();

        mViewHolder.timeCurrent.setText(date);
        mViewHolder.courseTime.setText(startTime.substring(10, 16) + " ~"
                + endTime.substring(10, 16));

        mViewHolder.course.setText(result.get(position).getCourse());
        // Teacher and grade must be non-null, since their names fill the two labels.
        mViewHolder.teacher.setText(result.get(position).getTeacher().getName());
        mViewHolder.courseClass.setText(result.get(position).getGrade().getName());
        // Every row is shown in the finished state, with the finished background, whatever the
        // entry holds.
        mViewHolder.courseState.setText(mViewHolder.courseFinish);
        holder.itemView.setBackgroundResource(R.drawable.course_state_finish_bkg);
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public HistoryBeen.ResultBean.DataListBean getItem(int position) {
        return result.get(position);
    }

    /**
     * ButterKnife.bind fills the annotated fields through HistoryAdapter$ViewHolder_ViewBinding,
     * so these fields must not be private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_course_state)
        VerticalTextView courseState;
        @BindString(R.string.course_finish)
        String courseFinish;
        @BindView(R.id.rlt_course)
        RelativeLayout courseView;
        @BindView(R.id.txt_course)
        TextView course;
        @BindView(R.id.txt_teacher)
        TextView teacher;
        @BindView(R.id.txt_class)
        TextView courseClass;
        @BindView(R.id.txt_time_format)
        TextView timeCurrent;
        @BindView(R.id.txt_time_duration)
        TextView courseTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
