/*
 * Feeds a grid with one cell per drawable id, each showing the image above the title at the same
 * index. getView builds a cell once per recycled view. A GridViewHolder lays out a vertical
 * LinearLayout in code, and getView either uses that layout or, when Utils.getScreenWidth reports
 * 720 or 480, inflates item_face_grid and points the holder at its views. Images are loaded by
 * Glide from the resource id with both caches bypassed.
 */
package com.solmero.cyapp.baselib.widget.face;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solmero.cyapp.baselib.R;
import com.solmero.cyapp.baselib.utils.tools.Utils;

/**
 * 图标加标题的网格适配器
 * 
 */
public class MoreAdapter extends BaseAdapter {
    /**
     * The grid size comes from picDrawableIds, so titles must have at least as many entries or
     * getView fails on titles[position].
     */
    private Integer[] picDrawableIds;
    private String[] titles;

	private Context context;
	private RequestManager requestManager;
	private AssetManager assetManager;

	public MoreAdapter(Context context,Integer[] picDrawableIds,String[] titles) {
		this.context = context;
        this.picDrawableIds = picDrawableIds;
        this.titles = titles;
        assetManager = context.getResources().getAssets();
        // One Glide request manager, bound to the adapter's context, serves every cell.
        requestManager = Glide.with(context);
	}

	@Override
	public int getCount() {
		return picDrawableIds.length;
	}

	@Override
	public Object getItem(int position) {
		return picDrawableIds[position];
	}

	@Override
	public long getItemId(int position) {
		// Integer.hashCode returns the wrapped value, so each item id equals its drawable id.
		return picDrawableIds[position].hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder = null;
		if (convertView == null) {
			holder = new GridViewHolder();
            // The holder constructor has already built its own layout at this point. In this
            // branch that layout is ignored, and the holder's view fields are replaced with the
            // inflated ones.
            if(Utils.getScreenWidth(context) == 720 || Utils.getScreenWidth(context) == 480 ){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_face_grid, null);
                holder.faceIv = (ImageView) convertView.findViewById(R.id.iv_ifg);
                holder.tv_ifg = (TextView) convertView.findViewById(R.id.tv_ifg);
            }else {
                convertView = holder.layoutView;
            }
			// Storing the holder as the tag lets recycled views skip the build above.
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
        // Disk and memory caching are both turned off, so every bind loads the image again.
        requestManager.load(picDrawableIds[position])
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.faceIv);
        // The title is made visible on each bind, whatever state a recycled view was in.
        holder.tv_ifg.setVisibility(View.VISIBLE);
        holder.tv_ifg.setText(titles[position]);
		return convertView;
	}

    /**
     * Non-static so it can use the adapter's context. Its constructor assembles the whole cell in
     * code.
     */
    private class GridViewHolder {
        LinearLayout layoutView;
        ImageView faceIv;
        TextView tv_ifg;
        public GridViewHolder() {
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT);
            layoutView = new LinearLayout(context);
            faceIv = new ImageView(context);
            tv_ifg = new TextView(context);

            layoutView.setLayoutParams(layoutParams);
            layoutView.setOrientation(LinearLayout.VERTICAL);
            layoutView.setGravity(Gravity.CENTER);

            tv_ifg.setTextColor(context.getResources().getColor(R.color.color_font_middle));
            tv_ifg.setGravity(Gravity.CENTER);
            tv_ifg.setTextSize(16);
            tv_ifg.setSingleLine(true);
            tv_ifg.setMaxLines(1);
            // The icon is a square whose side comes from the size_more_item dimension.
            int minSize = context.getResources().getDimensionPixelSize(R.dimen.size_more_item);

            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(minSize,minSize);
            // The 14dp margin is reused twice: above the icon and below the title, with 6dp
            // between icon and title.
            int margin = Utils.convertDipOrPx(context,14);
            iconParams.setMargins(0,margin,0,Utils.convertDipOrPx(context,6));
            layoutView.addView(faceIv,iconParams);

            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(0,0,0,margin);
            layoutView.addView(tv_ifg,titleParams);
        }
    }
}
