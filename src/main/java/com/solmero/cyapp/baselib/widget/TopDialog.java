/*
 * Shows a bar with a left and a right text view, where one fires a button callback and the other
 * opens a drop-down list of strings under the bar. init inflates the layout and sets up the
 * ListPopupWindow once. setData fills both dataList and the popup adapter, and setIsLeftClick
 * picks which side acts as the button. An item click reports its position and the matching
 * dataList string, then closes the popup.
 */
package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.solmero.cyapp.baselib.R;
import com.solmero.cyapp.baselib.widget.recycler.OnBaseListener;

import java.util.ArrayList;
import java.util.List;

public class TopDialog extends RelativeLayout implements OnBaseListener, AdapterView.OnItemClickListener {
    private TextView tv_left, tv_right;
    private ListPopupWindow listPopupWindow;
    private List<String> dataList;
    /**
     * Default true: the left view is the button and the right one opens the list.
     */
    private boolean isLeftClick = true;
    private OnTopDialogBtnClickListener mOnTopDialogBtnClickListener;
    private OnTopDialogItemClickListener mOnTopDialogItemClickListener;

    public interface OnTopDialogBtnClickListener {
        void topDialogBtnClick();
    }

    public interface OnTopDialogItemClickListener {
        void topDialogItemClick(int position, String txt);
    }

    public TopDialog(Context context) {
        super(context);
        init(context);
    }

    public TopDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with this view as root, so tv_left and tv_right are found among this view's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_top_dialog, this);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);

        dataList = new ArrayList<>();
        listPopupWindow = new ListPopupWindow(context, null, 0, R.style.dialogStyle);
        // Anchored to this view at full width, so the list drops below the whole bar; modal means
        // it takes all touch and key input while shown.
        listPopupWindow.setAnchorView(this);
        listPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.white));
        listPopupWindow.setWidth(ListPopupWindow.MATCH_PARENT);
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener(this);

        // the side that isLeftClick selects fires the button callback, the other opens the list
        tv_left.setOnClickListener(v -> {
            if (isLeftClick) {
                if (mOnTopDialogBtnClickListener != null) {
                    mOnTopDialogBtnClickListener.topDialogBtnClick();
                }
            } else {
                listPopupWindow.show();
            }
        });

        tv_right.setOnClickListener(v -> {
            if (!isLeftClick) {
                if (mOnTopDialogBtnClickListener != null) {
                    mOnTopDialogBtnClickListener.topDialogBtnClick();
                }
            } else {
                listPopupWindow.show();
            }
        });
    }

    /**
     * Replaces dataList with this call's items and rebuilds the popup adapter from them, so an item
     * click reports the item shown.
     */
    public void setData(List<String> data) {
        dataList.clear();
        dataList.addAll(data);
        listPopupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, data));
    }

    /**
     * The varargs array goes to the adapter while dataList gets its own copy of the items, keeping
     * the lookup in onItemClick in step with what is shown.
     */
    public void setData(String... data) {
        dataList.clear();
        for (int i = 0; i < data.length; i++) {
            dataList.add(data[i]);
        }
        listPopupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, data));
    }

    /**
     * Loads a string-array resource and routes it through the varargs overload.
     */
    public void setData(int resId) {
        setData(getContext().getResources().getStringArray(resId));
    }

    public void setLeftBtnTxt(String txt) {
        tv_left.setText(txt);
    }

    public void setRightBtnTxt(String txt) {
        tv_right.setText(txt);
    }

    public void setIsLeftClick(boolean isLeftClick) {
        // Read at click time, so a change applies to the next tap without rebuilding the click
        // listeners.
        this.isLeftClick = isLeftClick;
    }

    public void setOnTopDialogBtnClickListener(OnTopDialogBtnClickListener listener) {
        this.mOnTopDialogBtnClickListener = listener;
    }

    public void setOnTopDialogItemClickListener(OnTopDialogItemClickListener mOnTopDialogItemClickListener) {
        this.mOnTopDialogItemClickListener = mOnTopDialogItemClickListener;
    }

    @Override
    public void onErrorClickListener() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mOnTopDialogItemClickListener != null) {
            // position indexes dataList, which setData fills with the same items as the adapter.
            mOnTopDialogItemClickListener.topDialogItemClick(position, dataList.get(position));
        }
        // Dismissed after the callback, whether or not a listener is set.
        listPopupWindow.dismiss();
    }
}
