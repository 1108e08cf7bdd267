/*
 * Shows students in landscape rows with heart rate, blood oxygen, calories, blood pressure, alarm
 * count, gender, padded serial number and an SOS badge. Each row's background also depends on an
 * expand flag kept per position in map. The constructor seeds map from courseState: 0 collapses
 * every row, 1 expands only the first, and other values leave map empty. A row tap calls the item
 * listener, then singleItemSelected makes that row the single expanded one and redraws the list.
 * Taps on the SOS badge and the alarm count go to OnShowItemWarn with warn type 0 or 1 and the
 * whole student list.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:体征数据横屏界面的适配器
 */
public class CourseDetailsLandAdapter extends RecyclerView.Adapter {
    private Context context;
    private ViewHolder mViewHolder;
    private List<ClassDetailsEntity.ResultBean> result;
    private OnItemClickListener mItemClickListener;
    /**
     * Maps row position to its expanded flag. Entries are created only in the constructor, one per
     * row of result at that time, so rows added later have no entry until singleItemSelected puts
     * one.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    private OnShowItemWarn mOnShowItemWarn;

    /**
     * With courseState 1 and three students the map becomes {0=true, 1=false, 2=false}. With
     * courseState 2 it stays empty.
     */
    public CourseDetailsLandAdapter(Context context, List<ClassDetailsEntity.ResultBean> result, int courseState) {
        this.context = context;
        this.result = result;

        for (int i = 0; i < result.size(); i++) {
            if (courseState == 0) {
                //全部设为折叠
                map.put(i, false);
            } else if (courseState == 1) {
                //默认第一个选中
                if (i == 0) {
                    map.put(i, true);
                } else {
                    map.put(i, false);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.coursedetails_land_item, parent, false);
        mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Reassigned on every bind; the field is only a scratch reference to the holder being
        // filled.
        mViewHolder = (ViewHolder) holder;

        /***************设置同学的心跳血氧等**********/
        if (result.get(position).getBodySign() != null) {
            //心律
            if (result.get(position).getBodySign().getHeartbeat() == 0) {
                // A zero reading is shown as "--" for every sign, so a real 0 can't be told apart
                // from a missing reading.
                mViewHolder.xinlv.setText("--");
            } else {
                mViewHolder.xinlv.setText(result.get(position).getBodySign().getHeartbeat() + "");
            }
            //血氧
            if (result.get(position).getBodySign().getBloodoxygen() == 0) {
                mViewHolder.xueyang.setText("--");
            } else {
                // Blood oxygen gets a percent sign, so 97 shows as "97%". Calories get "cal" the
                // same way.
                mViewHolder.xueyang.setText(result.get(position).getBodySign().getBloodoxygen() + "%");
            }
            //消耗
            if (result.get(position).getBodySign().getCalorie() == 0) {
                mViewHolder.xiaohao.setText("--");
            } else {
                mViewHolder.xiaohao.setText(result.get(position).getBodySign().getCalorie() + "cal");
            }
            //血压
            if (result.get(position).getBodySign().getHbp() == 0 && result.get(position).getBodySign().getSbp() == 0) {
                // "--" appears only when both values are 0. Otherwise both are printed, so 120 and
                // 80 give "120/80", and 120 with 0 gives "120/0".
                mViewHolder.xueya.setText("--");
            } else {
                mViewHolder.xueya.setText(result.get(position).getBodySign().getHbp() + "/" + result.get(position).getBodySign().getSbp());
            }
        } else {
            // Every field is reset when body signs are null, so a recycled row never shows the
            // previous student's readings.
            mViewHolder.xinlv.setText("--");
            mViewHolder.xueyang.setText("--");
            mViewHolder.xiaohao.setText("--");
            mViewHolder.xueya.setText("--");
        }

        /***************这是设置同学的姓名**********/
        mViewHolder.name.setText(result.get(position).getName());

        /***************这是手环报警**********/
        if (result.get(position).getAlarmNum() == 0) {
            // This alarmNum result is temporary, because the alarmList check further down sets the
            // same two views again.
            mViewHolder.warning_land.setVisibility(View.VISIBLE);
            mViewHolder.numberwarning.setVisibility(View.GONE);
        } else {
            mViewHolder.numberwarning.setVisibility(View.VISIBLE);
            mViewHolder.numberwarning.setText(result.get(position).getAlarmNum() + "");
            mViewHolder.warning_land.setVisibility(View.GONE);
        }


        /***************这是设置男女的************/
        if (result.get(position).getGender() == 0) {
            mViewHolder.img.setImageResource(R.drawable.student_boy);
            mViewHolder.sex.setText("男");
        } else {
            mViewHolder.img.setImageResource(R.drawable.student_girl);
            mViewHolder.sex.setText("女");
        }

        /***************这是设置同种的序号**********/
        int serialno = Integer.valueOf(result.get(position).getSerialno());
        // Integer.valueOf throws on an empty or non-numeric serial. The padding is added to the
        // original text, so "7" becomes "07", but "07" parses to 7 and becomes "007".
        if (serialno < 10) {
            mViewHolder.number.setText("0" + result.get(position).getSerialno());
        } else {
            mViewHolder.number.setText(result.get(position).getSerialno());
        }

        //求救图标
        mViewHolder.couese_land_sos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowItemWarn != null) {
                    // Warn type 0 marks an SOS tap. position is the final parameter captured at
                    // bind time, and the adapter's own list is passed with it.
                    mOnShowItemWarn.onWarnClick(position, 0, result);
                }
            }
        });
        //报警次数
        mViewHolder.numberwarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowItemWarn != null) {
                    // Warn type 1 marks a tap on the alarm count.
                    mOnShowItemWarn.onWarnClick(position, 1, result);
                }
            }
        });

        // This overrides the alarmNum result above, so the badge finally shows the size of
        // alarmList. For example, alarmNum 3 with an empty alarmList ends with the plain warning
        // icon. A null alarmList throws here.
        if (result.get(position).getAlarmList().size() > 0) {
            mViewHolder.warning_land.setVisibility(View.GONE);
            mViewHolder.numberwarning.setVisibility(View.VISIBLE);
            mViewHolder.numberwarning.setText(result.get(position).getAlarmList().size() + "");
        } else {
            mViewHolder.warning_land.setVisibility(View.VISIBLE);
            mViewHolder.numberwarning.setVisibility(View.GONE);
        }

        /***************这是设置背景色************/
        try {
            //这一段判断的是布局展开以后，根据当前项报警情况来设置
            if (map.get(position)) {
                // Reached only when map holds true for this row. If map has no entry, unboxing
                // throws before this point; the empty catch also swallows a null SosList, and
                // either way the row keeps the background and badge its recycled view had.
                int gender = result.get(position).getGender();
                if (result.get(position).getSosList().size() > 0) {
                    mViewHolder.couese_land_sos.setVisibility(View.VISIBLE);
                    mViewHolder.ll_item_land.setBackgroundResource(R.drawable.bacitem_land_sos);
                } else {
                    mViewHolder.couese_land_sos.setVisibility(View.GONE);
                    if (gender == 0) {
                        mViewHolder.ll_item_land.setBackgroundResource(R.drawable.bacitem_land_man2);
                    } else {
                        mViewHolder.ll_item_land.setBackgroundResource(R.drawable.bacitem_land_nv2);
                    }
                }
            } else {
                //层叠设置背景
                if (result.get(position).getSosList().size() > 0) {
                    mViewHolder.couese_land_sos.setVisibility(View.VISIBLE);
                    mViewHolder.ll_item_land.setBackgroundResource(R.drawable.bacitem_land_sos);
                } else {//无报警
                    // A non-empty SOS list takes the SOS background whether the row is expanded or
                    // collapsed; only rows without SOS differ, using a gender-specific background
                    // when expanded and the normal one when collapsed.
                    mViewHolder.couese_land_sos.setVisibility(View.GONE);
                    mViewHolder.ll_item_land.setBackgroundResource(R.drawable.bacitem_land_normal);
                }
            }
        } catch (Exception e) {

        }

        // The listener runs first, then the flag is flipped, then singleItemSelected sets every
        // entry false and this one true. So the tapped row always ends up as the only expanded
        // one: tapping already-expanded row 2 leaves it expanded.
        mViewHolder.ll_item_land.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
                map.put(position, !map.get(position));
                notifyDataSetChanged();
                singleItemSelected(position);
            }
        });
    }

    /**
     * Looks up the views of coursedetails_land_item once per inflated row. Some of the cached
     * views are never touched by onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img, handband, warning_land;
        TextView name, number;
        TextView xinlv, xueyang, xueya, xiaohao;
        LinearLayout ll_item_land;
        TextView numberwarning, sex;
        LinearLayout gaojing;
        TextView couese_land_sos;

        public ViewHolder(View itemView) {
            super(itemView);

            ll_item_land = (LinearLayout) itemView.findViewById(R.id.ll_item_land);
            gaojing = (LinearLayout) itemView.findViewById(R.id.gaojing);
            img = (ImageView) itemView.findViewById(R.id.img);
            couese_land_sos = itemView.findViewById(R.id.couese_land_sos);
            name = (TextView) itemView.findViewById(R.id.name);
            sex = (TextView) itemView.findViewById(R.id.sex);
            number = (TextView) itemView.findViewById(R.id.number);
            numberwarning = (TextView) itemView.findViewById(R.id.numberwarning);
            //体征数据
            xinlv = (TextView) itemView.findViewById(R.id.xinlv);
            xueyang = (TextView) itemView.findViewById(R.id.xueyang);
            xueya = (TextView) itemView.findViewById(R.id.xueya);
            xiaohao = (TextView) itemView.findViewById(R.id.xiaohao);
            warning_land = itemView.findViewById(R.id.warning_land);
            handband = itemView.findViewById(R.id.handband);
        }
    }

    /**
     * 设置单选：只选中当前项并刷新
     */
    private void singleItemSelected(int position) {
        // setValue on entries during iteration changes no structure, so the loop doesn't throw
        // ConcurrentModificationException. The put after the loop adds the key if it was missing.
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            entry.setValue(false);
        }
        map.put(position, true);
        notifyDataSetChanged();
    }

    /**
     * 警告：回调显示警告信息
     */
    public interface OnShowItemWarn {
        /**
         * @param warnType 报警类型  0==求救   1==报警次数
         */
        public void onWarnClick(int position, int warnType, List<ClassDetailsEntity.ResultBean> studentDatas);
    }


    /**
     * The listener is read at tap time, so it can be set after rows are bound.
     */
    public void setOnShowItemWarn(OnShowItemWarn onShowItemWarn) {
        this.mOnShowItemWarn = onShowItemWarn;
    }

    /**
     * 点击监听：可设置单个布局的展开和折叠
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Called before the expand change is applied, so the listener still sees map as it was before
     * the tap.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    /**
     * The row count comes from result, not map, so rows beyond the map's keys are still shown.
     */
    @Override
    public int getItemCount() {
        return result.size();
    }

}
