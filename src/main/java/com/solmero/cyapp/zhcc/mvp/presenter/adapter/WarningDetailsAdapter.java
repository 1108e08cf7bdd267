/*
 * Feeds warning-detail entries into a RecyclerView through BaseRecyclerAdapter's hooks:
 * layoutInitialize names the row layout, newHolder wraps each inflated row, and onBindViewHolder
 * fills it from getItem. Each row gets a tag image, a coloured level text and a flag icon chosen
 * by the entry's level name, plus its type name as title and its UTC time as date.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.solmero.cyapp.baselib.entity.WarningeDetailsEntity;
import com.solmero.cyapp.baselib.widget.baseAdapter.BaseRecyclerAdapter;
import com.solmero.cyapp.zhcc.R;

import java.util.ArrayList;
import java.util.List;

public class WarningDetailsAdapter extends BaseRecyclerAdapter<WarningeDetailsEntity.ResultEntity> {

    private Context context;
    private List<WarningeDetailsEntity.ResultEntity> alarmList=new ArrayList<>();

    public WarningDetailsAdapter(Context context, List<WarningeDetailsEntity.ResultEntity> alarmList) {
        this.context = context;
        // The default empty list is replaced by the caller's own list object, not a copy, so
        // getItem and getItemCount read whatever that list holds at call time.
        this.alarmList = alarmList;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder newHolder(View inflate) {
        return new ViewHolder(inflate);
    }

    @Override
    public WarningeDetailsEntity.ResultEntity getItem(int position) {
        return alarmList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        WarningeDetailsEntity.ResultEntity item = getItem(position);
        String levelName=item.getLevelName();
        // Level names are compared by exact equality with string resources, so they follow the
        // app's locale; for example a level equal to warn_important gets tag warn_tag_12, the
        // warn_important colour and the warn_import flag. A name matching none of the three leaves
        // tag, type and flag as they were.
        if(levelName.equals(context.getString(R.string.warn_sos))){
            ((ViewHolder)holder).tag.setImageResource(R.drawable.warn_tag_13);
            ((ViewHolder)holder).type.setTextColor(context.getResources().getColor(R.color.warn_sos));
            ((ViewHolder)holder).type.setText(item.getLevelName());
            ((ViewHolder)holder).flag.setImageResource(R.drawable.warn_type_sos);
        }else if(levelName.equals(context.getString(R.string.warn_important))){
            ((ViewHolder)holder).tag.setImageResource(R.drawable.warn_tag_12);
            ((ViewHolder)holder).type.setTextColor(context.getResources().getColor(R.color.warn_important));
            ((ViewHolder)holder).type.setText(item.getLevelName());
            ((ViewHolder)holder).flag.setImageResource(R.drawable.warn_import);
        }else if(levelName.equals(context.getString(R.string.warn_usual))){
            ((ViewHolder)holder).tag.setImageResource(R.drawable.warn_tag_11);
            ((ViewHolder)holder).type.setTextColor(context.getResources().getColor(R.color.warn_normal));
            ((ViewHolder)holder).type.setText(item.getLevelName());
            ((ViewHolder)holder).flag.setImageResource(R.drawable.warn_normal);
        }
        ((ViewHolder)holder).title.setText(item.getTypeName());
        ((ViewHolder)holder).date.setText(item.getBtUtcTime());

    }

    @Override
    public int getItemCount() {
        return alarmList.size();
    }

    @Override
    public int layoutInitialize() {
        return R.layout.warningdetails_item;
    }

    static class ViewHolder extends BaseRecyclerAdapter.ViewHolder{
        /**
         * These package-private fields are assigned by
         * WarningDetailsAdapter$ViewHolder_ViewBinding, which shares the package.
         */
        @BindView(R.id.tag)
        ImageView tag;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.flag)
        ImageView flag;
        /**
         * Keeps the inflated row in its own field, which hides the inherited itemView of the same
         * name.
         */
        View itemView;
        public ViewHolder (View inflate) {
            super(inflate);
            this.itemView=inflate;
        }
    }

}
