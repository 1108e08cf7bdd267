/*
 * Feeds course entries to a list widget through BaseAdapter, reusing course_item rows. getView
 * inflates a row only when no recycled view is offered, and keeps the row's ButterKnife-bound
 * holder in the view's tag. On every call it refills all texts from the entry at that position.
 * The state label comes from matching the entry's remark against three localized strings held in
 * the holder.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solmero.cyapp.baselib.entity.ClassgementEntity;
import com.solmero.cyapp.baselib.widget.VerticalTextView;
import com.solmero.cyapp.zhcc.R;

import java.util.List;

public class ListAdapter extends BaseAdapter {

    /**
     * May be null. getCount then reports 0, so no rows are requested, but getItem does not guard
     * against a null list.
     */
    private List<ClassgementEntity.ResultEntity.DataListEntity.DataEntity> list;

    /**
     * Package-private, so only code in this package can create the adapter. The list is kept by
     * reference.
     */
    ListAdapter(List<ClassgementEntity.ResultEntity.DataListEntity.DataEntity> list) {
        this.list = list;

    }

    @Override
    public int getCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public ClassgementEntity.ResultEntity.DataListEntity.DataEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the same list object the adapter reads, so changes made through it appear after the
     * next data-set refresh.
     */
    public List<ClassgementEntity.ResultEntity.DataListEntity.DataEntity> getData() {
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled row, a new row is inflated and bound, and its holder is stored as the
        // tag. Otherwise the tag set earlier returns that holder with no new lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.course_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each call, because a recycled row still shows the previous entry's
        // values. Teacher and grade must be non-null.
        viewHolder.course.setText(list.get(position).getCourse());
        viewHolder.teacher.setText(list.get(position).getTeacher().getName());
        viewHolder.courseClass.setText(list.get(position).getGrade().getName());
        // Both times need at least 16 characters. Characters 0 to 9 of endTime form the date.
        // Characters 10 to 15 of each time form the range, joined by a tilde with no spaces added.
        String endTime = list.get(position).getEndTime();
        String date = endTime.substring(0, 10);
        String startTime = list.get(position).getStartTime();
        viewHolder.timeCurrent.setText(date);
        viewHolder.courseTime.setText(startTime.substring(10, 16) + "~" + endTime.substring(10, 16));
        // Remark is compared with the localized label strings and must not be null. If it matches
        // none, the state text is cleared, so a recycled row does not keep the earlier state.
        if (list.get(position).getRemark().equals(viewHolder.courseGoing)) {
            viewHolder.courseState.setText(viewHolder.courseGoing);
        } else if (list.get(position).getRemark().equals(viewHolder.courseReady)) {
            viewHolder.courseState.setText(viewHolder.courseReady);
        } else if (list.get(position).getRemark().equals(viewHolder.courseFinish)) {
            viewHolder.courseState.setText(viewHolder.courseFinish);
        } else {
            viewHolder.courseState.setText("");
        }
        return convertView;
    }

    /**
     * A static holder with no View base class, used as a plain tag object. ButterKnife fills its
     * non-private fields through ListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {

        @BindView(R.id.txt_course_state)
        VerticalTextView courseState;
        @BindString(R.string.course_finish)
        String courseFinish;
        @BindString(R.string.course_ready)
        String courseReady;
        @BindString(R.string.course_ongoing)
        String courseGoing;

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
            ButterKnife.bind(this, view);

        }
    }
}
