/*
 * Lists one student's alarm records in a popup, each row showing a 1-based two-digit index, the
 * timestamp without its first ten characters, the alarm type, content and value. Row backgrounds
 * alternate between white and the "writes" color by position. A click listener can be stored
 * through setOnClickListeners, but onBindViewHolder attaches no click handlers to the rows.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:体征数据横屏界面报警弹框的适配器
 */
public class CourseDetailsLandPopAdapter extends RecyclerView.Adapter {
    private Context context;
    private ViewHoudler viewHoudler;
    /**
     * The constructor replaces this default with the given list object; binds and getItemCount
     * read that list.
     */
    List<ClassDetailsEntity.ResultBean.AlarmListBean> alarmList = new ArrayList<>();
    private onclikeListener listener;

    public CourseDetailsLandPopAdapter(Context context, List<ClassDetailsEntity.ResultBean.AlarmListBean> alarmList) {
        this.context = context;
        this.alarmList = alarmList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.coursedetails_land_wing_item, parent, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;
        //序号
        int no = position + 1;
        // The index counts from 1 and is padded below 10, so position 0 shows "01" and position 9
        // shows "10".
        if (no < 10) {
            viewHoudler.wing_no.setText("0" + no);
        } else {
            viewHoudler.wing_no.setText(no + "");
        }

        //时间
        String btUtcTime = alarmList.get(position).getBtUtcTime();
        // Keeps everything from index 10 onward. A timestamp shorter than ten characters makes
        // substring throw, and a null timestamp throws as well.
        String substring = btUtcTime.substring(10, btUtcTime.length());
        viewHoudler.wing_time.setText(substring);
        //类型
        viewHoudler.wing_type.setText(alarmList.get(position).getAlarmType());
        //内容
        viewHoudler.wing_content.setText(alarmList.get(position).getContent());
        //数值
        viewHoudler.wing_vale.setText(alarmList.get(position).getAlarmData());
        //设置背景色
        if (position % 2 == 0) {
            // Even positions are white and odd positions use "writes", so the list starts with a
            // white row and then alternates.
            viewHoudler.ll_wing_pop_item.setBackgroundResource(R.color.white);
        } else {
            viewHoudler.ll_wing_pop_item.setBackgroundResource(R.color.writes);
        }
    }

    /**
     * Looks up the row views of coursedetails_land_wing_item once per inflated row.
     */
    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView wing_no, wing_time, wing_type, wing_content, wing_vale;
        LinearLayout ll_wing_pop_item;

        public ViewHoudler(View itemView) {
            super(itemView);
            ll_wing_pop_item = (LinearLayout) itemView.findViewById(R.id.ll_wing_pop_item);
            wing_no = (TextView) itemView.findViewById(R.id.wing_no);
            wing_time = (TextView) itemView.findViewById(R.id.wing_time);
            wing_type = (TextView) itemView.findViewById(R.id.wing_type);
            wing_content = (TextView) itemView.findViewById(R.id.wing_content);
            wing_vale = (TextView) itemView.findViewById(R.id.wing_vale);
        }
    }

    /**
     * Only stores the listener; nothing in this adapter calls it.
     */
    public void setOnClickListeners(onclikeListener listener) {
        this.listener = listener;
    }

    public interface onclikeListener {
        public void OnclikeListener(int position, int name);
    }


    @Override
    public int getItemCount() {
        // One row per alarm record in the list given to the constructor.
        return alarmList.size();
    }
}
