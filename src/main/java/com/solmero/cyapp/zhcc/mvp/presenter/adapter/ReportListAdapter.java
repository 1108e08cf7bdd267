/*
 * RecyclerView adapter for report list rows: onCreateViewHolder inflates the reportlist_item
 * layout without a parent and wraps it in a ViewHoudler, which looks up its data, time and page
 * text views once so that binding need not search the row again. The viewHoudler field is
 * overwritten on every create and bind call, so it only ever refers to the most recent holder.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.cyapp.zhcc.R;

public class ReportListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ViewHoudler viewHoudler;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.reportlist_item, null);
        viewHoudler = new ViewHoudler(v);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class ViewHoudler extends RecyclerView.ViewHolder{
        TextView data, time, page;
        public ViewHoudler(View inflate) {
            super(inflate);
            data = inflate.findViewById(R.id.data);
            time = inflate.findViewById(R.id.time);
            page = inflate.findViewById(R.id.page);
        }
    }


}
