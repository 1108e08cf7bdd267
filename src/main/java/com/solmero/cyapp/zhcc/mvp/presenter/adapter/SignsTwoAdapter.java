/*
 * Shows alarm records in a RecyclerView using coursedetails_land_two_item rows. Each row has a
 * two-digit sequence number, the time part of the timestamp, the level name, the content and an
 * unread marker. The sequence number comes from the position, not from the record. Backgrounds
 * alternate between a tinted and a transparent color, and the holder looks up the views once per
 * row.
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

public class SignsTwoAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Replaced by the constructor argument. That list must not be null, because getItemCount calls
     * size on it.
     */
    private List<ClassDetailsEntity.ResultBean.AlarmAllListBean> alarmAllList = new ArrayList<>();
    private ViewHoudler viewHodler;

    public SignsTwoAdapter(Context context, List<ClassDetailsEntity.ResultBean.AlarmAllListBean> alarmAllList) {
        this.context = context;
        this.alarmAllList = alarmAllList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.coursedetails_land_two_item,parent,false);
        ViewHoudler viewHoudler = new ViewHoudler(view);
        this.viewHodler = viewHoudler;
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        viewHodler = (ViewHoudler) viewHolder;
        final String btUtcTime = alarmAllList.get(i).getBtUtcTime();
        // Numbers are 1-based and padded to two digits: position 0 shows "01", position 8 shows
        // "09" and position 9 shows "10". From position 99 on they have three digits.
        if(i+1 < 10) {
            viewHodler.wing_no.setText("0"+(i+1)+"");
        } else {
            viewHodler.wing_no.setText(""+(i+1));
        }
        // The substring starts at index 10 and runs to the end, so a timestamp shorter than 10
        // characters throws.
        viewHodler.wing_time.setText(btUtcTime.substring(10,btUtcTime.length()));
        viewHodler.wing_type.setText(alarmAllList.get(i).getLevelName());
        viewHodler.wing_content.setText(alarmAllList.get(i).getContent());
        // Even positions take the wing_item color and odd ones are transparent, so the first row
        // is tinted and the rows alternate from there.
        if(i % 2 == 0) {
            viewHodler.ll_wing_pop_item.setBackgroundResource(R.color.wing_item);
        } else {
            viewHodler.ll_wing_pop_item.setBackgroundResource(R.color.transparent);
        }
        // isRead 0 shows the unread marker and any other value hides it. Both branches set
        // visibility, so recycled rows are reset.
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

    /**
     * Finds each view once when the row is inflated, and every later bind reuses these references.
     */
    class ViewHoudler extends RecyclerView.ViewHolder {

        ImageView isread;
        TextView wing_no;
        TextView wing_time;
        TextView wing_type;
        TextView wing_content;
        LinearLayout ll_wing_pop_item;

        public ViewHoudler(View view) {
            super(view);
            isread =view.findViewById(R.id.isread);
            wing_no = view.findViewById(R.id.wing_no);
            wing_time = view.findViewById(R.id.wing_time);
            wing_type = view.findViewById(R.id.wing_type);
            wing_content =view.findViewById(R.id.wing_content);
            ll_wing_pop_item = view.findViewById(R.id.ll_wing_pop_item);
        }
    }
}
