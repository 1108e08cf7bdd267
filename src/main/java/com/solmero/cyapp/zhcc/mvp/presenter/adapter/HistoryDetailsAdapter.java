/*
 * Lists the students of a class in a RecyclerView, one hisyorydetails_item row per entry. Each row
 * shows a portrait chosen by gender, a number label, an alarm count and a grade image. Rows are
 * inflated with the constructor's context, and the holder finds their views by id. Two optional
 * callbacks, set through setListener and setListeners, receive the row position when the grade
 * image or the alarm count is tapped. If neither is set, taps do nothing.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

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

import java.util.List;

/** 历史课程适配器
 */
public class HistoryDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference. It must not be null, since getItemCount reads its size.
     */
    private List<ClassDetailsEntity.ResultBean> result;
    private Context context;
    private ViewHolder mViewHolder;
    private OnListener listener;
    private OnClickListener listeners;

    public HistoryDetailsAdapter(Context context, List<ClassDetailsEntity.ResultBean> result) {
        this.context = context;
        this.result = result;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.hisyorydetails_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        mViewHolder = holder;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        mViewHolder = (ViewHolder) holder;
        // The bean is read and, for the serial number, also written back, so the list itself
        // changes during binding.
        final ClassDetailsEntity.ResultBean bean = result.get(position);
        mViewHolder.name.setText(bean.getName());
        // Gender 0 selects the boy portrait; any other value selects the girl one.
        if (bean.getGender() == 0) {
            mViewHolder.img.setImageResource(R.drawable.student_boy);
        } else {
            mViewHolder.img.setImageResource(R.drawable.student_girl);
        }
        if (bean.getAlarmNum() == 0) {
            mViewHolder.normal.setImageResource(R.drawable.tizhengyichang);
        } else {
            mViewHolder.normal.setImageResource(R.drawable.normal);
        }
        // A single-character serial number gets a leading zero stored into the bean, so "7"
        // becomes "07". On the next bind its length is 2, so nothing more is added. A null or
        // empty value passes through unchanged into the format call.
        if(!TextUtils.isEmpty(bean.getSerialno())) {
            if(bean.getSerialno().length() == 1) {
                bean.setSerialno("0"+bean.getSerialno());
            }
        }
        // The serial number is the single argument to the student_identity format string.
        String no = String.format(context.getString(R.string.student_identity), bean.getSerialno());
        mViewHolder.number.setText(no);
        // The int count is joined directly to the literal suffix, so a count of 3 shows as "3"
        // followed by that suffix.
        mViewHolder.handband.setText(bean.getAlarmNum() + "次警告");
        // getScore must not be null. A, A+ or A- picks the A image, and B and C work the same way.
        // Anything else, such as "D" or an empty string, picks the D image.
        if (bean.getScore().equals("A") || bean.getScore().equals("A+") || bean.getScore().equals("A-")) {
            mViewHolder.normal.setImageResource(R.drawable.student_grade_a);
        } else if (bean.getScore().equals("B") || bean.getScore().equals("B+") || bean.getScore().equals("B-")) {
            mViewHolder.normal.setImageResource(R.drawable.student_grade_b);
        } else if (bean.getScore().equals("C") || bean.getScore().equals("C+") || bean.getScore().equals("C-")) {
            mViewHolder.normal.setImageResource(R.drawable.student_grade_c);
        } else {
            mViewHolder.normal.setImageResource(R.drawable.student_grade_d);
        }

        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. The position reported is the one captured when this row was bound.
        mViewHolder.normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });

        // Same pattern for the alarm count, routed to the second callback.
        mViewHolder.handband.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listeners != null) {
                    listeners.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return result.size();
    }


    /**
     * Views are looked up once per inflated row and reused on every later bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, number;
        ImageView normal;
        ImageView img;
        TextView handband;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            number = view.findViewById(R.id.number);
            normal = view.findViewById(R.id.normal);
            img = view.findViewById(R.id.img);
            handband = view.findViewById(R.id.handband);


        }
    }

    /**
     * Receives the position of a row whose grade image was tapped.
     */
    public interface OnListener {
        void onClick(int position);
    }

    /**
     * Receives the position of a row whose alarm count was tapped.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    public void setListeners(OnClickListener listeners) {
        this.listeners = listeners;
    }
}
