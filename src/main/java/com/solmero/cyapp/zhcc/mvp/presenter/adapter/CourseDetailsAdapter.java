/*
 * Shows each student of a class as one row with a gender icon, name, padded serial number and
 * three status icons for bracelet, body signs and SOS. The icons depend on mCourseState, which
 * setCourseState stores. When it matches the course_ready string, every row gets the grey "no_"
 * icons and shows the SOS icon in place of the state text. Otherwise each icon follows the
 * student's counts, and each abnormal icon gets an AbnormalClick that passes the row position to
 * the listener from setListener. setCourseState does not redraw anything, so rows already on
 * screen change only when they are bound again.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:学生体征界面适配
 */
public class CourseDetailsAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this default with the caller's list object, so getItemCount and
     * every bind read the caller's list. Changes the caller makes to it show only after a notify.
     */
    List<ClassDetailsEntity.ResultBean> result = new ArrayList<>();
    private Context context;
    /**
     * Only scratch storage: onBindViewHolder reassigns it from the holder it is given before any
     * use, so its value between calls is never read.
     */
    private ViewHolder mHolder;
    private HistoryDetailsAdapter.OnListener listener;
    /**
     * Empty until setCourseState is called, so by default rows take the count-based branch of
     * onBindViewHolder.
     */
    private String mCourseState = "";

    public CourseDetailsAdapter(Context context, List<ClassDetailsEntity.ResultBean> result) {
        this.context = context;
        this.result = result;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.coursedetails_item, parent, false);
        mHolder = new ViewHolder(view);
        return mHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes result directly, which stays in range only while the list is not
        // changed without a notify, because getItemCount is result.size().
        ClassDetailsEntity.ResultBean resultBean = result.get(position);
        mHolder = (ViewHolder) holder;

        /***************这是设置男女的************/
        if (resultBean.getGender() == 0) {
            mHolder.gender.setImageResource(R.drawable.student_boy);
        } else {
            mHolder.gender.setImageResource(R.drawable.student_girl);
        }

        /***************这是设置同学的姓名*******/
        mHolder.name.setText(resultBean.getName());


        /***************设置同种的序号**********/
        String format = String.format(context.getString(R.string.student_identity), resultBean.getSerialno());

        // A one-character serial gets a leading zero, so "7" is formatted as "07". Empty and
        // longer serials keep the text from the first String.format call.
        if (!TextUtils.isEmpty(resultBean.getSerialno())) {
            if (resultBean.getSerialno().length() == 1){
                String s = "0" + resultBean.getSerialno();
                format = String.format(context.getString(R.string.student_identity), s);
            }
        }
        mHolder.number.setText(format);


        /**************这是设置手环报警，身体体征报警的图标**********/
        // A recycled holder keeps the listeners of the row it showed before. Without one an icon
        // passes its tap on to the row, as in a new holder.
        mHolder.watch.setOnClickListener(null);
        mHolder.watch.setClickable(false);
        mHolder.body.setOnClickListener(null);
        mHolder.body.setClickable(false);
        mHolder.sos.setOnClickListener(null);
        mHolder.sos.setClickable(false);
        // The state is compared as text with the course_ready resource string, so callers must
        // pass exactly that string to get this layout. In this branch no icon is given a click
        // listener.
        if (context.getString(R.string.course_ready).equals(mCourseState)) {
            mHolder.watch.setImageResource(R.drawable.no_watch);
            mHolder.body.setImageResource(R.drawable.no_body);
            mHolder.sos.setVisibility(View.VISIBLE);
            mHolder.state.setVisibility(View.GONE);
            mHolder.sos.setImageResource(R.drawable.no_sos);
        } else {
            // Only a positive bracelet count marks the watch icon abnormal and makes it tappable;
            // zero or a negative count shows the normal icon.
            if (resultBean.getBraceletNum() > 0) {
                mHolder.watch.setImageResource(R.drawable.watch_abnormal);
                mHolder.watch.setOnClickListener(new AbnormalClick(position));
            } else {
                mHolder.watch.setImageResource(R.drawable.watch_normal);
            }

            // Either count alone is enough: alarmNum 0 with bloodoxygenNum 2 still gives the
            // abnormal, tappable body icon.
            if (resultBean.getAlarmNum() > 0 || resultBean.getBloodoxygenNum() > 0) {
                mHolder.body.setImageResource(R.drawable.body_abnormal);
                mHolder.body.setOnClickListener(new AbnormalClick(position));
            } else {
                mHolder.body.setImageResource(R.drawable.body_normal);
            }

            // The state text is the default, and the SOS check below swaps it for the SOS icon, so
            // exactly one of the two is visible per row.
            mHolder.state.setVisibility(View.VISIBLE);
            mHolder.sos.setVisibility(View.GONE);

            if (resultBean.getSosNum() > 0) {
                mHolder.sos.setVisibility(View.VISIBLE);
                mHolder.state.setVisibility(View.GONE);
                mHolder.sos.setImageResource(R.drawable.sos_icon);
                // All three icons use the same AbnormalClick, so the listener learns only the row
                // position, not which icon was tapped.
                mHolder.sos.setOnClickListener(new AbnormalClick(position));
            }
        }
    }

    /**
     * AbnormalClick reads this field at tap time, so setting or replacing the listener after rows
     * are bound still takes effect.
     */
    public void setListener(HistoryDetailsAdapter.OnListener listener) {
        this.listener = listener;
    }

    /**
     * The position is fixed when the row is bound; if items move without a rebind, a tap reports
     * the old position.
     */
    class AbnormalClick implements View.OnClickListener {

        private int position;

        public AbnormalClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(position);
            }
        }
    }


    /**
     * Looks up the views of coursedetails_item once per inflated row so that binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView gender;
        TextView name, number;
        ImageView watch;
        ImageView body;
        TextView state;
        ImageView sos;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gender = (ImageView) itemView.findViewById(R.id.item_id_gender);
            name = (TextView) itemView.findViewById(R.id.item_id_name);
            number = (TextView) itemView.findViewById(R.id.item_id_number);
            watch = (ImageView) itemView.findViewById(R.id.item_id_watch);
            body = (ImageView) itemView.findViewById(R.id.item_id_body);
            state = (TextView) itemView.findViewById(R.id.item_id_state);
            sos = (ImageView) itemView.findViewById(R.id.item_id_sos);
        }
    }

    /**
     * No notify happens here; the caller must refresh the adapter for visible rows to switch
     * layouts.
     */
    public void setCourseState(String courseState) {
        mCourseState = courseState;
    }


    /**
     * The count comes from the same list that onBindViewHolder indexes, so the two stay in step.
     */
    @Override
    public int getItemCount() {
        return result.size();
    }
}
