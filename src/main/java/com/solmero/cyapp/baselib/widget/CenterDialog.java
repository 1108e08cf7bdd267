/*
 * Shows a list of strings in a centred AlertDialog and reports the position of the tapped row. The
 * constructor builds a vertical RecyclerView backed by CenterAdapter and registers a touch
 * listener that forwards item taps. It then sets the list as the dialog's view. addData replaces
 * the adapter's contents, show opens the dialog and stores the tap callback, and destory dismisses
 * the dialog and clears every field.
 */
package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.cyapp.baselib.widget.recycler.BaseAdapter;
import com.solmero.cyapp.baselib.widget.recycler.BaseHolder;
import com.solmero.cyapp.baselib.widget.recycler.BaseModel;
import com.solmero.cyapp.baselib.widget.recycler.OnBaseListener;
import com.solmero.cyapp.baselib.widget.recycler.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：居中提示框
 */
public class CenterDialog implements OnBaseListener {
    private RecyclerView recyclerView;
    private CenterAdapter centerAdapter;
    private OnCenterDialogItemClickListener onCenterDialogItemClickListener;
    private AlertDialog alertDialog;

    public CenterDialog(Context context) {
        alertDialog = new AlertDialog.Builder(context).create();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        centerAdapter = new CenterAdapter(this);
        recyclerView.setAdapter(centerAdapter);
        // OnRecyclerItemClickListener detects the taps. The adapter position passed on is the
        // index in the list last given to addData, and long presses are ignored.
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, float rawX, float rawY) {
                if (onCenterDialogItemClickListener != null) {
                    onCenterDialogItemClickListener.onCenterDialogItemClick(vh.getAdapterPosition());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, float rawX, float rawY) {
            }
        });
        alertDialog.setView(recyclerView);
    }

    /**
     * Wraps each string with its index, then clears and refills the adapter's own list before
     * notifying, so each call replaces the previous rows rather than appending to them.
     */
    public void addData(List<String> list) {
        List<CenterModel> temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            temp.add(new CenterModel(i, list.get(i)));
        }
        centerAdapter.getList().clear();
        centerAdapter.getList().addAll(temp);
        centerAdapter.notifyDataSetChanged();
    }

    /**
     * The callback is stored right after show(). Because the tap handler reads the field when a
     * tap occurs, the callback is in place before the user can tap. Each call replaces the
     * previous callback.
     */
    public void show(OnCenterDialogItemClickListener onCenterDialogItemClickListener) {
        alertDialog.show();
        this.onCenterDialogItemClickListener = onCenterDialogItemClickListener;
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    /**
     * Only the dialog is null-checked, and all four fields are cleared so the dialog, views and
     * callback are no longer referenced from here.
     */
    public void destory() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = null;
        recyclerView = null;
        centerAdapter = null;
        onCenterDialogItemClickListener = null;
    }

    /**
     * Does nothing; this object is passed to CenterAdapter as its OnBaseListener.
     */
    @Override
    public void onErrorClickListener() {
    }

    /**
     * 中间检测弹出框
     */
    private static class CenterAdapter extends BaseAdapter<CenterModel, OnBaseListener, CenterHolder> {

        CenterAdapter(OnBaseListener listener) {
            super(listener);
        }

        @Override
        public CenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the platform simple_list_item_1 layout with no parent, so no parent layout
            // params are applied at inflation; CenterHolder sets them afterwards.
            return new CenterHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, null));
        }

        @Override
        public void onBindViewHolder(CenterHolder holder, int position) {
            CenterModel model = (CenterModel) getList().get(position);
            holder.text1.setText(model.text);
        }
    }

    private static class CenterHolder extends BaseHolder {
        TextView text1;

        /**
         * Looks up text1 in the inflated view and gives it full width, wrapped height and
         * vertically centred text.
         */
        CenterHolder(View view) {
            super(view);
            text1 = (TextView) view.findViewById(android.R.id.text1);
            text1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text1.setGravity(Gravity.CENTER_VERTICAL);
            view.setTag(getAdapterPosition());
        }
    }

    /**
     * position holds the row's index from addData, and text is the string shown for that row.
     */
    private static class CenterModel extends BaseModel {
        public int position;
        public String text;

        CenterModel(int position, String text) {
            this.position = position;
            this.text = text;
        }
    }

    public interface OnCenterDialogItemClickListener {

        void onCenterDialogItemClick(int position);
    }
}
