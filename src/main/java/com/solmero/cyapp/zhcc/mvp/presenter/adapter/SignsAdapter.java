/*
 * Shows alarm records in a RecyclerView, one signs_item row per record. Each row shows the time
 * part of the record's timestamp, its level name, its content and an unread marker. Rows alternate
 * between two background colors by position. The holder looks up the views once per row, and they
 * are refilled on each bind.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.R;

import java.util.ArrayList;
import java.util.List;

public class SignsAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument, which must not be null
     * because getItemCount reads its size.
     */
    private List<ClassDetailsEntity.ResultBean.AlarmAllListBean> alarmAllList = new ArrayList<>();
    private ViewHoudler viewHodler;

    public SignsAdapter(Context context, List<ClassDetailsEntity.ResultBean.AlarmAllListBean> alarmAllList) {
        this.context = context;
        this.alarmAllList = alarmAllList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.signs_item,parent,false);
        ViewHoudler viewHoudler = new ViewHoudler(view);
        this.viewHodler = viewHoudler;
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
         viewHodler = (ViewHoudler) viewHolder;
        String btUtcTime = alarmAllList.get(i).getBtUtcTime();
        // Keeps the characters from index 10 to the end, so a 19-character timestamp shows its
        // last 9. A timestamp shorter than 10 characters throws.
        viewHodler.time.setText(btUtcTime.substring(10,btUtcTime.length()));
        viewHodler.level.setText(alarmAllList.get(i).getLevelName());
        viewHodler.record.setText(alarmAllList.get(i).getContent());
        // Even positions get white and odd ones the writes color, so positions 0, 2 and 4 share
        // one color.
        if(i % 2 == 0) {
            viewHodler.linear.setBackgroundResource(R.color.white);
        } else {
            viewHodler.linear.setBackgroundResource(R.color.writes);
        }
        // isRead 0 shows the marker and any other value hides it. Both branches set visibility, so
        // a recycled row never keeps the previous record's marker.
        if(alarmAllList.get(i).getIsRead() == 0) {
            viewHodler.isread.setVisibility(View.VISIBLE);
        } else {
            viewHodler.isread.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return alarmAllList.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {

        ImageView isread;
        TextView time;
        TextView level;
        TextView record;
        LinearLayout linear;

        public ViewHoudler(View view) {
            super(view);
            isread =view.findViewById(R.id.isread);
            time = view.findViewById(R.id.time);
            level = view.findViewById(R.id.level);
            record =view.findViewById(R.id.record);
            linear = view.findViewById(R.id.linear);

        }
    }
}
