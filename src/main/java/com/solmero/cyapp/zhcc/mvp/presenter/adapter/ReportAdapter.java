/*
 * Feeds report entries to a RecyclerView, inflating a report_item row for each and filling in its
 * level, course and type, plus a date and a time cut from getBTUtcTime.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmero.cyapp.baselib.entity.ReportEntity;
import com.solmero.cyapp.zhcc.R;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter{
   private Context context;
    List<ReportEntity.ResultEntity> result = new ArrayList<>();
   private ViewHoudler viewHoudler;
    /**
     * Keeps the caller's list itself, not a copy, so later changes to it appear once the adapter
     * is notified; getItemCount reads its size.
     */
    public ReportAdapter(Context context,List<ReportEntity.ResultEntity> result){
        this.context = context;
        this.result = result;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.report_item,parent,false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;
        viewHoudler.degree.setText(result.get(position).getLevel());
         // The string must be non-null and at least 19 characters long, or substring throws.
         // Characters 0-9 become the date and 10-18 the time, so "yyyy-MM-dd HH:mm:ss" yields
         // "yyyy-MM-dd" and " HH:mm:ss", keeping the separator.
         String btUtcTime = result.get(position).getBTUtcTime();
        String date = btUtcTime.substring(0, 10);
        String time = btUtcTime.substring(10, 19);
        viewHoudler.data.setText(date);
        viewHoudler.time.setText(time);
        viewHoudler.name.setText(result.get(position).getCourse());
        viewHoudler.disease.setText(result.get(position).getType());

    }

    @Override
    public int getItemCount() {
        return result.size();
    }
    class ViewHoudler extends RecyclerView.ViewHolder{
        TextView degree;
        TextView name;
        TextView data;
        TextView time;
        TextView disease;
        /**
         * Looks up the five row TextViews once per inflated row, so binding only has to set text.
         */
        public ViewHoudler(View itemView) {
            super(itemView);
            degree = itemView.findViewById(R.id.degree);
            name = itemView.findViewById(R.id.name);
            data = itemView.findViewById(R.id.data);
            time = itemView.findViewById(R.id.time);
            disease = itemView.findViewById(R.id.disease);
        }
    }
}
