/*
 * Shows courses grouped under status headings in a RecyclerView. createTypeData flattens the
 * grouped result into mObjects: each group's state string, followed by its course entries.
 * Alongside, isShow records whether each group had any courses. getItemViewType picks a heading or
 * course row from the runtime type of each element, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder fills the row and collapses headings of empty groups. Tapping a course
 * row opens CourseContentActivity with that course's fields as extras, and setResult rebuilds the
 * flat list and redraws everything.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.entity.ClassgementEntity;
import com.solmero.cyapp.baselib.widget.VerticalTextView;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseContentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程列表 适配器
 */
public class CourseFragmentAdapter extends RecyclerView.Adapter {
    // 数据类型
    private static final int ITEM_TYPE_TITLE = 1;
    /**
     * The two view-type ids must differ. getItemViewType returns them and onCreateViewHolder
     * branches on them.
     */
    private static final int ITEM_TYPE_CONTENT = 2;
    // 是否显示
    private Map<String,Boolean> isShow = new HashMap<>();
    // 数据
    private List<Object> mObjects;
    /**
     * Grouped source data. mObjects is derived from it and is rebuilt whenever it is replaced.
     */
    private List<ClassgementEntity.ResultEntity.DataListEntity> result;
    // 上下文
    private Context mContext;

    public CourseFragmentAdapter(Context context, List<ClassgementEntity.ResultEntity.DataListEntity> result) {
        this.result = result;
        mObjects = createTypeData();
        this.mContext = context;
    }

    public void setResult(List<ClassgementEntity.ResultEntity.DataListEntity> result){
        this.result = result;
        mObjects = createTypeData();
        // A full refresh is used because the whole flat list is rebuilt, so no per-item change
        // positions are computed.
        notifyDataSetChanged();
    }

    /**
     * 将数据拆分
     */
    private List<Object> createTypeData() {
        // This local list shadows the result field, which is why the source is read as
        // this.result. For groups ("A", [c1, c2]) and ("B", []), the output is ["A", c1, c2, "B"],
        // and isShow becomes {A: true, B: false}.
        List<Object> result = new ArrayList<>();
        if (this.result == null){
            return result;
        }
        for (ClassgementEntity.ResultEntity.DataListEntity entity: this.result){
            // The state string is added as the heading element. getItemViewType tells headings
            // from courses purely by this String type.
            result.add(entity.getState());
            Boolean isShows = false;
            // Each group's getData() must be non-null, or the loop throws. An empty list only
            // leaves isShows false.
            for (ClassgementEntity.ResultEntity.DataListEntity.DataEntity course: entity.getData()){
                result.add(course);
                isShows = true;
            }
            isShow.put(entity.getState(),isShows);
        }
        return result;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_TITLE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course1_item,parent,false);
            holder = new ViewHolder(view);
        }else if (viewType == ITEM_TYPE_CONTENT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_item,parent,false);
            holder = new ContentViewHolder(view);
        }
        return holder;
    }

    /**
     * Holder for a status heading row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindColor(R.color.white) int white;
        @BindString(R.string.course_ongoing) String courseGoing;
        @BindString(R.string.course_ready) String courseReady;
        @BindString(R.string.course_finish) String courseFinish;
        @BindView(R.id.txt_item_state)
        TextView state;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Both visibility and the layout size are changed so that a hidden heading takes no space.
         * The visible branch restores WRAP_CONTENT and MATCH_PARENT because a recycled holder may
         * have been shrunk to zero for an earlier row.
         */
        public void setVisibility(boolean isVisible){
            // The cast relies on the row being attached with RecyclerView layout params.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible){
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            }else {
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Holder for one course row, which is opened on tap.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder{
        @BindString(R.string.course_ongoing) String courseGoing;
        @BindString(R.string.course_ready) String courseReady;
        @BindString(R.string.course_finish) String courseFinish;

        @BindView(R.id.txt_course_state)
        VerticalTextView courseState;
        @BindView(R.id.rlt_course)
        RelativeLayout courseView;
        @BindView(R.id.item_content)
        LinearLayout itemContent; // 跳转
        @BindView(R.id.txt_course)
        TextView course;
        @BindView(R.id.txt_teacher)
        TextView teacher;
        @BindView(R.id.txt_class)
        TextView courseClass;
        @BindView(R.id.txt_time_format)
        TextView timeCurrent;
        @BindView(R.id.txt_time_duration)
        TextView courseTime;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.item_content)
        void intent2CourseDetail(){
            // The position is read at click time, so it follows the row's current place in
            // mObjects. Only course rows carry this listener. A row without a position yet (after
            // setResult, before the next layout) ignores the tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The cast holds because only course elements are given this holder type.
            ClassgementEntity.ResultEntity.DataListEntity.DataEntity entity = (ClassgementEntity.ResultEntity.DataListEntity.DataEntity) mObjects.get(getAdapterPosition());
            String end = entity.getEndTime();
            // With a time like "YYYY-MM-DD hh:mm:ss", [0,10) yields "YYYY-MM-DD" and [10,16)
            // yields " hh:mm", including the leading space. Shorter strings make substring throw.
            String date = end.substring(0,10);
            String start = entity.getStartTime();

            Intent intent = new Intent(mContext, CourseContentActivity.class);
            intent.putExtra("projectname",entity.getCourse());
            // Builds "YYYY-MM-DD hh:mm ~ hh:mm". The date comes from the end time, and the two
            // clock parts come from the start time and the end time.
            intent.putExtra("time",date + start.substring(10,16) + " ~" + end.substring(10,16));
            intent.putExtra("project",entity.getGrade().getName());
            intent.putExtra("people",entity.getTeacher().getName());
            intent.putExtra("state",entity.getRemark());
            intent.putExtra("starttime",entity.getStartTime());
            intent.putExtra("endtime",entity.getEndTime());
            // Appending "" turns the ids into strings, so the receiver must read these extras as
            // strings.
            intent.putExtra("classId",entity.getClassId()+"");
            intent.putExtra("id",entity.getId()+"");
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            // The heading string is the key into isShow. createTypeData adds a key for every
            // heading it emits, so this lookup finds a value for those rows.
            Boolean isShows = isShow.get(mObjects.get(position));
            if (isShows){
                ((ViewHolder)holder).setVisibility(true);
                ((ViewHolder) holder).state.setText((String)mObjects.get(position));
            }else {
                ((ViewHolder)holder).setVisibility(false);
            }
        }else if (holder instanceof ContentViewHolder){
            // Recycled holders keep old text and background, so every branch below sets both
            // again.
            ClassgementEntity.ResultEntity.DataListEntity.DataEntity entity = (ClassgementEntity.ResultEntity.DataListEntity.DataEntity)mObjects.get(position);
            ((ContentViewHolder) holder).course.setText(entity.getCourse());
            ((ContentViewHolder) holder).teacher.setText(entity.getTeacher().getName());
            ((ContentViewHolder) holder).courseClass.setText(entity.getGrade().getName());

            String end = entity.getEndTime();
            String date = end.substring(0,10);
            String start = entity.getStartTime();
            ((ContentViewHolder) holder).timeCurrent.setText(date);
            ((ContentViewHolder) holder).courseTime.setText(start.substring(10,16) + " ~" + end.substring(10,16));
            // The remark text is compared against the localized status strings, so it matches only
            // if it equals one of them exactly.
            if (entity.getRemark().equals(((ContentViewHolder) holder).courseGoing)){
                ((ContentViewHolder) holder).courseState.setText(((ContentViewHolder) holder).courseGoing);
                holder.itemView.setBackgroundResource(R.drawable.course_state_going_bkg);
            } else if (entity.getRemark().equals(((ContentViewHolder) holder).courseReady)){
                ((ContentViewHolder) holder).courseState.setText(((ContentViewHolder) holder).courseReady);
                holder.itemView.setBackgroundResource(R.drawable.course_state_ready_bkg);
            } else if (entity.getRemark().equals(((ContentViewHolder) holder).courseFinish)){
                ((ContentViewHolder) holder).courseState.setText(((ContentViewHolder) holder).courseFinish);
                holder.itemView.setBackgroundResource(R.drawable.course_state_finish_bkg);
            } else {
                ((ContentViewHolder) holder).courseState.setText("");
                // Zero removes any background left by a previous binding of this holder.
                holder.itemView.setBackgroundResource(0);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The element's runtime class decides the row type. createTypeData adds only Strings and
        // course entries, so the fallback below is not reached from that list.
        if (mObjects.get(position) instanceof String){
            return ITEM_TYPE_TITLE;
        }else if (mObjects.get(position) instanceof ClassgementEntity.ResultEntity.DataListEntity.DataEntity){
            return ITEM_TYPE_CONTENT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // When result is null, createTypeData returned an empty list, so both sides of this check
        // give 0.
        return result == null ? 0 : mObjects.size();
    }
}
