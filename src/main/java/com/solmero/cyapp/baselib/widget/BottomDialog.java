/*
 * Builds a bottom-anchored menu dialog from the widget_bottom_dialog layout. The constructor sizes
 * the window to the width Utils.getScreenWidth returns and wires the exit button to dismiss the
 * dialog. createItem then fills upLayout with one TextView per title. Each item's view id comes
 * from the matching entry of the ids array, and a click reports that id to the first listener and
 * the view itself to the second, whichever are set. setDirection, setExitVisable and setHeadTvCon
 * adjust the layout, while show, close and destory control the dialog's lifetime.
 */
package com.solmero.cyapp.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.cyapp.baselib.R;
import com.solmero.cyapp.baselib.utils.tools.Utils;

/**
 * Describe：弹出底部菜单
 */
public class BottomDialog {
    private boolean[] mConditions;
    private int mDirection;
    private int[] mIds;
    private OnItemClickListener mOnItemClickListener;
    private OnItemClickListener2 mOnItemClickListener2;
    private String[] mTitles;
    private Context mContext;
    private Dialog mDialog;
    private Window mDialogWidow;
    private LinearLayout mUpLayout;
    private View mCenterLineView;
    private TextView mExitBtn;
    private TextView mHeadTv;

    public BottomDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.CenterCompatDialogTheme);
        mDialog.setContentView(R.layout.widget_bottom_dialog);
        mDialogWidow = mDialog.getWindow();

        // The attributes object is edited and then passed back through setAttributes so the window
        // applies the new width.
        WindowManager.LayoutParams lp = mDialogWidow.getAttributes();
        lp.width = Utils.getScreenWidth(mContext);
        mDialogWidow.setAttributes(lp);
        mDialogWidow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mDialogWidow.setWindowAnimations(R.style.AnimBottom);

        mUpLayout = mDialog.findViewById(R.id.upLayout);
        mCenterLineView = mDialog.findViewById(R.id.centerLineView);
        mExitBtn = mDialog.findViewById(R.id.exitBtn);
        mHeadTv = mDialog.findViewById(R.id.headTv);

        mExitBtn.setOnClickListener(view -> mDialog.dismiss());

    }

    /**
     * Only HORIZONTAL and VERTICAL change upLayout's orientation, and HORIZONTAL also hides the
     * centre divider; any other value is stored but changes nothing on screen.
     */
    public void setDirection(int mDirection) {
        this.mDirection = mDirection;
        if (mDirection == LinearLayout.HORIZONTAL) {
            mUpLayout.setOrientation(mDirection);
            mCenterLineView.setVisibility(View.GONE);
        } else if (mDirection == LinearLayout.VERTICAL) {
            mUpLayout.setOrientation(mDirection);
        }
    }

    public void setExitVisable(int visibility) {
        mExitBtn.setVisibility(visibility);
    }

    /**
     * A null or empty string hides the header, and any other text shows it.
     */
    public void setHeadTvCon(String con) {
        if (TextUtils.isEmpty(con)) {
            mHeadTv.setVisibility(View.GONE);
        } else {
            mHeadTv.setVisibility(View.VISIBLE);
            mHeadTv.setText(con);
        }
    }

    /**
     * Marks every title as visible, so every item is added.
     */
    public void createItem(String[] mTitles, int[] mIds) {
        boolean[] bool = new boolean[mTitles.length];
        for (int i = 0; i < bool.length; i++) {
            bool[i] = true;
        }
        createItem(mTitles, mIds, bool);
    }

    /**
     * The ids and conditions arrays must hold at least mTitles.length entries, since the title
     * loop indexes both. Existing items are removed first, so each call replaces the whole menu
     * rather than adding to it.
     */
    public void createItem(String[] mTitles, int[] mIds, boolean[] mConditions) {
        this.mTitles = mTitles;
        this.mIds = mIds;
        this.mConditions = mConditions;

        mUpLayout.removeAllViews();
        mUpLayout.setWeightSum(mTitles.length);
        int padding = Utils.convertDipOrPx(mContext, 16);
        int paddingTB = Utils.convertDipOrPx(mContext, 14);
        for (int i = 0; i < mTitles.length; ++i) {
            final TextView textView = new TextView(mContext);
            textView.setId(mIds[i]);

            textView.setPadding(padding, paddingTB, padding, paddingTB);
            textView.setText(this.mTitles[i]);
            textView.setTextSize(16);
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_font_high));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The bottom margin is the integer result for 1 divided by 3, so any returned value
            // below 3 gives no gap; for example, 3 gives a 1px gap.
            params.setMargins(0, 0, 0, Utils.convertDipOrPx(mContext, 1) / 3);
            params.weight = 1F;
            textView.setLayoutParams(params);

            // The listener fields are read when the click happens, so listeners set after
            // createItem still receive clicks.
            textView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.itemClickListener(textView.getId());
                }
                if (null != mOnItemClickListener2) {
                    mOnItemClickListener2.itemClickListener(textView);
                }
            });

            // A view is built for every title, but it is only added when its condition is true.
            if (mConditions[i]) mUpLayout.addView(textView);
        }
    }

    public void show() {
        if (mDialog != null) mDialog.show();
    }

    public void close() {
        if (mDialog != null) mDialog.dismiss();
    }

    public boolean isShow() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    public void destory() {
        close();
        mContext = null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 listener) {
        this.mOnItemClickListener2 = listener;
    }

    /**
     * Finds the item by id inside upLayout, so an item skipped by a false condition yields null;
     * index must be within the ids array.
     */
    public TextView getItem(int index) {
        return (TextView) mUpLayout.findViewById(mIds[index]);
    }

    public interface OnItemClickListener {
        void itemClickListener(int id);
    }

    public interface OnItemClickListener2 {
        void itemClickListener(View v);
    }
}
