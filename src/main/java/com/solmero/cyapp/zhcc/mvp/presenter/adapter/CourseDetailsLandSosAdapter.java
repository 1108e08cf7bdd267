/*
 * Lists one student's SOS records in a popup, each row showing the timestamp without its first ten
 * characters and the record's content. Row backgrounds alternate between white and the "writes"
 * color by position.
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
 * Description:体征数据横屏界面求救弹框的适配器
 */
public class CourseDetailsLandSosAdapter extends RecyclerView.Adapter {
    private Context context;
    private ViewHoudler viewHoudler;
    /**
     * The constructor replaces this default with the given list object, and getItemCount and every
     * bind read that list.
     */
    List<ClassDetailsEntity.ResultBean.SosListBean> sosList = new ArrayList<>();

    public CourseDetailsLandSosAdapter(Context context, List<ClassDetailsEntity.ResultBean.SosListBean> sosList) {
        this.context = context;
        this.sosList = sosList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.coursedetails_land_sos_item, parent, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;
        // 时间
        String btUtcTime = sosList.get(position).getBtUtcTime();
        // Keeps the timestamp from index 10 onward. A value shorter than ten characters or a null
        // value throws here.
        String substring = btUtcTime.substring(10, btUtcTime.length());
        viewHoudler.sos_time.setText(substring);
        //内容
        viewHoudler.sos_content.setText(sosList.get(position).getContent());

        //设置背景色
        if (position % 2 == 0) {
            // Even positions are white and odd positions use "writes", the same striping as the
            // alarm popup.
            viewHoudler.ll_sos_pop_item.setBackgroundResource(R.color.white);
        } else {
            viewHoudler.ll_sos_pop_item.setBackgroundResource(R.color.writes);
        }
    }

    /**
     * Caches the two text views and the row layout of coursedetails_land_sos_item.
     */
    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView sos_time, sos_content;
        LinearLayout ll_sos_pop_item;

        public ViewHoudler(View itemView) {
            super(itemView);
            ll_sos_pop_item = (LinearLayout) itemView.findViewById(R.id.ll_sos_pop_item);
            sos_time = (TextView) itemView.findViewById(R.id.sos_time);
            sos_content = (TextView) itemView.findViewById(R.id.sos_content);
        }
    }

    @Override
    public int getItemCount() {
        // One row per SOS record in the constructor's list.
        return sosList.size();
    }
}
