/*
 * Adapter for a list of student cards that show heart rate, blood oxygen, name and serial number.
 * getView reuses convertView through a ViewHolder kept in its tag. It resets the card to default
 * looks and then applies three layers in order: flags from body-sign readings, flags from alarm
 * counters, then the SOS background. A later layer overwrites image, color and text set by an
 * earlier one. setData replaces the list contents and redraws.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.R;

import java.util.ArrayList;
import java.util.List;

public class CourseViewAdapter extends BaseAdapter  {
    /**
     * A private copy of the caller's list, so the caller's later changes show only after setData.
     */
    private List<ClassDetailsEntity.ResultBean> mList;
    private Context mContext;

    public CourseViewAdapter(Context context, List<ClassDetailsEntity.ResultBean> list) {
        mContext = context;
        mList = new ArrayList<>(list);
    }

    @Override
    public int getCount() {
        // Both branches give mList.size(). An empty list yields 0 either way.
        return mList.isEmpty()? 0 : mList.size();
    }

    @Override
    public ClassDetailsEntity.ResultBean getItem(int position) {
        // Returns null only when the list is empty. Otherwise an out-of-range position throws.
        return mList.isEmpty() ? null : mList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Both branches leave mList holding exactly the elements of list. The else branch keeps the
     * same list object and refills it.
     */
    public void setData(List<ClassDetailsEntity.ResultBean> list){
        if (mList.isEmpty()){
            mList =  new ArrayList<>(list);
        } else {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassDetailsEntity.ResultBean item = getItem(position);
        ViewHolder vh;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_content,parent,false);
            vh = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled view skip the view lookups.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Defaults are reset first because a recycled view still shows the previous student's
        // flags and background.
        vh.mCard.setBackgroundResource(R.drawable.card_normal_state);
        vh.mStateImg.setImageResource(R.drawable.student_state_4);
        vh.mStudentState.setTextColor(mContext.getResources().getColor(R.color.white));
        // "--" stays as the text when there is no body-sign data.
        String res = "--";
        String sts = "--";
        if (item.getBodySign() != null){
            // With heartbeat 72 this gives "72" plus the unit. With bloodoxygen 98 the oxygen text
            // is "98%".
            res = item.getBodySign().getHeartbeat() + vh.unit;
            sts = item.getBodySign().getBloodoxygen() + "%";
        }
        vh.mStudentState.setText(res);

        // A one-character serial is zero-padded, for example "7" becomes "07". This writes back
        // into the item, so it persists for later bindings.
        if (!TextUtils.isEmpty(item.getSerialno()) && item.getSerialno().length() == 1){
            item.setSerialno("0" + item.getSerialno());
        }

        String info = String.format(mContext.getString(R.string.student_info_brief), item.getName(),item.getSerialno());
        vh.mInfo.setText(info);

        boolean isHeart = false;
        boolean isOxygen = false;
        if (item.getBodySign() != null){
            int heart = item.getBodySign().getHeartbeat();
            int oxygen = item.getBodySign().getBloodoxygen();

            // The heart rate is flagged when it is within 162–171 or 60–69, inclusive. For
            // example, 165 and 60 are flagged, while 172 and 59 are not.
            if ((heart >= 162 && heart <= 171) || (heart <= 69 && heart >= 60)){
                isHeart = true;
            }

            if (oxygen == 94){
                isOxygen = true;
            }

            // When both readings are flagged, the abnormal label replaces the numbers. A single
            // flag keeps its own number as the text.
            if (isHeart && isOxygen){
                // 心率和血氧都异常
                vh.mStateImg.setImageResource(R.drawable.both_flag);
                vh.mStudentState.setTextColor(mContext.getResources().getColor(R.color.flag_text));
                vh.mStudentState.setText(R.string.student_state_abnormal);
            } else if (isHeart) {
                // 心率异常
                vh.mStateImg.setImageResource(R.drawable.heart_flag);
                vh.mStudentState.setTextColor(mContext.getResources().getColor(R.color.flag_text));
                vh.mStudentState.setText(res);
            } else if (isOxygen) {
                // 血氧异常
                vh.mStateImg.setImageResource(R.drawable.oxygen_flag);
                vh.mStudentState.setTextColor(mContext.getResources().getColor(R.color.flag_text));
                vh.mStudentState.setText(sts);
            }
        }

        // Counter-based flags come after the reading-based ones and override them. For example,
        // alarmNum 2 with bloodoxygenNum 0 shows student_state_2 with the heart-rate text.
        if (item.getBloodoxygenNum() > 0 && item.getAlarmNum()>0){
            vh.mStateImg.setImageResource(R.drawable.student_state_1);
            vh.mStudentState.setTextColor(mContext.getResources().getColor(R.color.card_text));
            vh.mStudentState.setText(R.string.student_state_abnormal);
        } else if (item.getAlarmNum()>0){
            vh.mStateImg.setImageResource(R.drawable.student_state_2);
            vh.mStudentState.setTextColor(mContext.getResources().getColor(R.color.card_text));
            vh.mStudentState.setText(res);
        } else if (item.getBloodoxygenNum() > 0){
            vh.mStateImg.setImageResource(R.drawable.student_state_3);
            vh.mStudentState.setTextColor(mContext.getResources().getColor(R.color.card_text));
            vh.mStudentState.setText(sts);
        }

        // A positive SOS count changes only the card background. The image and text set above
        // remain.
        if (item.getSosNum() > 0){
            vh.mCard.setBackgroundResource(R.drawable.card_sos_state);
        }

        return convertView;
    }

    /**
     * Plain holder that is bound by ButterKnife and kept in the row view's tag.
     */
    static class ViewHolder{
        @BindView(R.id.item_card_up) RelativeLayout mCard;
        @BindView(R.id.item_state_img) ImageView mStateImg;
        @BindView(R.id.item_student_info) TextView mInfo;
        @BindView(R.id.item_student_state) TextView mStudentState;
        @BindString(R.string.unit_heart) String unit;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
