package com.solmero.cyapp.baselib.widget.baseAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

/**
 * RecyclerView adapter base: rows are inflated from layoutInitialize() and wrapped by newHolder();
 * a tap on a row goes to the OnItemClickListener with the row's position. Subclasses keep the data
 * and report getItemCount().
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    private OnItemClickListener mListener;

    public abstract int layoutInitialize();

    public abstract ViewHolder newHolder(View itemView);

    public abstract T getItem(int position);

    /**
     * Adapters that can take a new list override this; the base keeps no list of its own.
     */
    public void setData(List<T> data) {
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutInitialize(), parent, false);
        return newHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(this, holder, position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, int position);
    }

    /**
     * Binds the subclass's @BindView fields to the row's views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
