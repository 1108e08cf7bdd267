/*
 * Grid adapter that shows one image per entry of facesName, loading each string through Glide into
 * a cell. Cells are either inflated from item_face_grid or built in code by GridViewHolder,
 * depending on screen width, and are recycled through the view tag. Item ids are the hash of each
 * string, so a click handler can match an id back to its entry.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.solmero.cyapp.baselib.R;
import com.solmero.cyapp.baselib.utils.tools.Utils;

public class FaceAdapter extends BaseAdapter {
    private Context context;
    private String[] facesName;
    private AssetManager assetManager;
    private RequestManager requestManager;

    public FaceAdapter(Context context, String[] facesName) {
        this.context = context;
        this.facesName = facesName;
        assetManager = context.getResources().getAssets();
        // One Glide request manager is bound to the context here and reused for every cell.
        requestManager = Glide.with(context);
    }

    @Override
    public int getCount() {
        return facesName.length;
    }

    @Override
    public Object getItem(int position) {
        return facesName[position];
    }

    @Override
    public long getItemId(int position) {

        // FaceGridView compares this id with the hash of each face path to find which face was
        // clicked, so both sides must hash the same strings.
        return facesName[position].hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        View layoutView;
        if (convertView == null) {
            holder = new GridViewHolder();
            // On screens exactly 720 or 480 pixels wide the inflated layout is used; on any other
            // width the holder's code-built cell is returned.
            if (Utils.getScreenWidth(context) == 720 || Utils.getScreenWidth(context) == 480) {
                layoutView = LayoutInflater.from(context).inflate(R.layout.item_face_grid, null);
                holder.faceIv = layoutView.findViewById(R.id.iv_ifg);
            } else {
                layoutView = holder.layoutView;
            }
            // The holder rides on the cell's tag so that a recycled convertView can reuse its
            // ImageView.
            layoutView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
            layoutView = convertView;
        }
        requestManager.load(facesName[position]).into(holder.faceIv);
        return layoutView;
    }

    private class GridViewHolder {
        LinearLayout layoutView;
        ImageView faceIv;

        /**
         * Builds a centered horizontal row holding a 90 by 90 pixel ImageView with 30 pixel
         * margins above and below.
         */
        GridViewHolder() {
            AbsListView.LayoutParams rl_param = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
            layoutView = new LinearLayout(context);
            faceIv = new ImageView(context);
            layoutView.setLayoutParams(rl_param);
            layoutView.setOrientation(LinearLayout.HORIZONTAL);
            layoutView.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(
                    90, 90);
            ll_param.setMargins(0, 30, 0, 30);
            layoutView.addView(faceIv, ll_param);
        }
    }
}
