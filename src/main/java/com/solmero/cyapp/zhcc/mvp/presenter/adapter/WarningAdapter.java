/*
 * Shows one row per course record in the warning_itm_new layout. Each row has an icon that
 * reflects which of three warning counts are above zero, the course, class and teacher names, and
 * the three counts formatted into text. The list may be null, which gives zero rows, and setData
 * swaps in a new list and redraws every row. onBindViewHolder reads records through getItem and
 * writes to the ViewHolder whose fields the binding class fills by id. context is used only to
 * load the format strings.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.solmero.cyapp.baselib.entity.WarningEntity;
import com.solmero.cyapp.baselib.widget.baseAdapter.BaseRecyclerAdapter;
import com.solmero.cyapp.zhcc.R;

import java.util.List;

public class WarningAdapter extends BaseRecyclerAdapter<WarningEntity.ResultEntity> {
    /**
     * Held by reference and may be null until setData supplies a list.
     */
    private List<WarningEntity.ResultEntity> result;
    private Context context;

    public WarningAdapter(Context context) {
        // Passing null leaves the adapter empty until setData is called.
        this(context, null);
    }

    public WarningAdapter(Context context, List<WarningEntity.ResultEntity> result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public int layoutInitialize() {
        return R.layout.warning_itm_new;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public WarningEntity.ResultEntity getItem(int position) {
        // No bounds or null check, so position must be below getItemCount.
        return result.get(position);
    }

    @Override
    public void setData(List<WarningEntity.ResultEntity> results) {
        // Stores the caller's list itself, then notifyDataSetChanged rebinds all visible rows,
        // since no finer change details are tracked.
        this.result = results;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return result == null ? 0 : result.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        WarningEntity.ResultEntity resultEntity = getItem(position);
        int offlineNum = resultEntity.getOfflineNum();
        int alarmNum = resultEntity.getAlarmNum();
        int sosNum = resultEntity.getSosNum();
        // Three-way and two-way combinations are tested before single counts so the most specific
        // tag wins. For example, with offline 2, alarm 1 and sos 0, the first test fails and the
        // second matches, so warn_tag_21 is shown. Moving a single-count test earlier would hide
        // the combined tags. When no count is above zero, a transparent drawable replaces any tag
        // left from a recycled row.
        if (offlineNum > 0 && alarmNum > 0 && sosNum > 0) {
            ((ViewHolder) holder).warnTag.setImageResource(R.drawable.warn_tag_30);
        } else if (offlineNum > 0 && alarmNum > 0) {
            ((ViewHolder) holder).warnTag.setImageResource(R.drawable.warn_tag_21);
        } else if (offlineNum > 0 && sosNum > 0) {
            ((ViewHolder) holder).warnTag.setImageResource(R.drawable.warn_tag_22);
        } else if (alarmNum > 0 && sosNum > 0) {
            ((ViewHolder) holder).warnTag.setImageResource(R.drawable.warn_tag_23);
        } else if (offlineNum > 0) {
            ((ViewHolder) holder).warnTag.setImageResource(R.drawable.warn_tag_11);
        } else if (alarmNum > 0) {
            ((ViewHolder) holder).warnTag.setImageResource(R.drawable.warn_tag_12);
        } else if (sosNum > 0) {
            ((ViewHolder) holder).warnTag.setImageResource(R.drawable.warn_tag_13);
        } else {
            ((ViewHolder) holder).warnTag.setImageResource(R.drawable.transparent_bkg);
        }
        ((ViewHolder) holder).courseName.setText(resultEntity.getCourse());
        ((ViewHolder) holder).gradeClass.setText(resultEntity.getGrade().getName());
        ((ViewHolder) holder).teacherInfo.setText(resultEntity.getTeacher().getName());
        // Each format string gets its matching count as the argument. For example, an offlineNum
        // of 3 is formatted into the usual-level string, and alarmNum and sosNum go into the
        // import and sos strings.
        String warnLevel = context.getString(R.string.warn_level_usual);
        String normal = String.format(warnLevel, offlineNum);
        warnLevel = context.getString(R.string.warn_level_import);
        String importLevel = String.format(warnLevel, alarmNum);
        warnLevel = context.getString(R.string.warn_level_sos);
        String sos = String.format(warnLevel, sosNum);
        ((ViewHolder) holder).warnNormal.setText(normal);
        ((ViewHolder) holder).warnImport.setText(importLevel);
        ((ViewHolder) holder).warnSerious.setText(sos);
    }

    /**
     * Fields are package-visible so the binding class in the same package can set and clear them.
     */
    static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.img_warn_tag)
        ImageView warnTag;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.grade_class)
        TextView gradeClass;
        @BindView(R.id.teacher_info)
        TextView teacherInfo;
        @BindView(R.id.warn_normal)
        TextView warnNormal;
        @BindView(R.id.warn_import)
        TextView warnImport;
        @BindView(R.id.warn_serious)
        TextView warnSerious;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
