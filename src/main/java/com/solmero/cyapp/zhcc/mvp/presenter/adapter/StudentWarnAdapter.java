/*
 * Shows a list of warning records as rows of the report_item layout, marking each row read or
 * unread and filling in teacher, time and level name. The base adapter inflates the layout
 * returned by layoutInitialize and creates rows through newHolder, and the binding class fills
 * that holder's fields by id. onBindViewHolder then casts the holder back to this class's
 * ViewHolder and writes the record at that position. The constructor keeps the caller's list by
 * reference, not as a copy.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.solmero.cyapp.baselib.entity.ReportEntity;
import com.solmero.cyapp.baselib.widget.baseAdapter.BaseRecyclerAdapter;
import com.solmero.cyapp.zhcc.R;

import java.util.ArrayList;
import java.util.List;

public class StudentWarnAdapter extends BaseRecyclerAdapter<ReportEntity.ResultBean.WarnBean> {
    private Context context;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which may
     * be null; getItemCount treats null as zero rows.
     */
    List<ReportEntity.ResultBean.WarnBean> mWarns = new ArrayList<>();

    public StudentWarnAdapter(Context context, List<ReportEntity.ResultBean.WarnBean> warnBeans) {
        this.context = context;
        mWarns = warnBeans;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder newHolder(View convertView) {
        return new StudentWarnAdapter.ViewHolder(convertView);
    }

    @Override
    public ReportEntity.ResultBean.WarnBean getItem(int position) {
        // Reads the list directly with no bounds or null check, so position must be below
        // getItemCount.
        return mWarns.get(position);
    }

    @Override
    public int layoutInitialize() {
        return R.layout.report_item;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ReportEntity.ResultBean.WarnBean warnBean = mWarns.get(position);
        // Only an isRead value of exactly 1 counts as read; any other value gets the unread text,
        // the visible unread icon, an unpressed content layout and the default teacher text. Both
        // branches set all four views because holders are recycled and would otherwise keep the
        // previous row's values.
        if (warnBean.getIsRead() == 1) {//已查看
            ((StudentWarnAdapter.ViewHolder) holder).state.setText(R.string.state_read);
            ((StudentWarnAdapter.ViewHolder) holder).unread.setVisibility(View.GONE);
            ((StudentWarnAdapter.ViewHolder) holder).content.setPressed(true);
            ((StudentWarnAdapter.ViewHolder) holder).teacher.setText(warnBean.getTeacherName());
        } else {
            ((StudentWarnAdapter.ViewHolder) holder).state.setText(R.string.state_unread);
            ((StudentWarnAdapter.ViewHolder) holder).unread.setVisibility(View.VISIBLE);
            ((StudentWarnAdapter.ViewHolder) holder).content.setPressed(false);
            ((StudentWarnAdapter.ViewHolder) holder).teacher.setText(R.string.text_default);
        }
        // A null or empty time shows the default text instead of being sliced.
        String time = warnBean.getBtUtcTime();
        if (TextUtils.isEmpty(time)) {
            ((ViewHolder) holder).time.setText(R.string.text_default);
        } else {
            // Takes the nine characters at indices 10 through 18, so a non-empty time must be at
            // least 19 characters long or substring throws.
            String timeTemp = time.substring(10, 19);
            ((ViewHolder) holder).time.setText(timeTemp);
        }
        // The level name is shown as given; TextView displays a null String as empty text.
        String degree = warnBean.getLevelName();
        ((ViewHolder) holder).degree.setText(degree);
    }

    @Override
    public int getItemCount() {
        // A null list, possible when the constructor was given null, counts as zero rows.
        return mWarns == null ? 0 : mWarns.size();
    }

    /**
     * Fields are package-visible so the binding class in the same package can assign and clear
     * them.
     */
    static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.lnl_content)
        LinearLayout content;
        @BindView(R.id.txt_warn_state)
        TextView state;
        @BindView(R.id.img_state)
        ImageView unread;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.degree)
        TextView degree;
        @BindView(R.id.txt_warn_teacher)
        TextView teacher;
        @BindView(R.id.img_select)
        ImageView arrow;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
