package com.solmero.cyapp.baselib.utils.time;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

/**
 * Dialog with up to five wheels of items, one per type parameter. setItems fills them; a column
 * given null (or no items) is hidden and hands null to the callbacks.
 */
public class ColumnWheelDialog<T0 extends WheelItem, T1 extends WheelItem, T2 extends WheelItem,
        T3 extends WheelItem, T4 extends WheelItem> extends WheelDialog {
    private final NumberPicker[] mWheels = new NumberPicker[5];
    private final WheelItem[][] mItems = new WheelItem[5][];
    private OnClickCallBack<T0, T1, T2, T3, T4> mCancelCallBack;
    private OnClickCallBack<T0, T1, T2, T3, T4> mOkCallBack;

    public ColumnWheelDialog(Context context) {
        super(context);
        for (int i = 0; i < mWheels.length; i++) {
            mWheels[i] = addWheel();
            mWheels[i].setVisibility(View.GONE);
        }
    }

    public void setCancelButton(CharSequence text, OnClickCallBack<T0, T1, T2, T3, T4> callBack) {
        mCancel.setText(text);
        mCancelCallBack = callBack;
    }

    public void setOKButton(CharSequence text, OnClickCallBack<T0, T1, T2, T3, T4> callBack) {
        mOk.setText(text);
        mOkCallBack = callBack;
    }

    /**
     * Each wheel starts at its first item.
     */
    public void setItems(T0[] items0, T1[] items1, T2[] items2, T3[] items3, T4[] items4) {
        WheelItem[][] columns = {items0, items1, items2, items3, items4};
        for (int i = 0; i < columns.length; i++) {
            WheelItem[] items = columns[i] == null || columns[i].length == 0 ? null : columns[i];
            mItems[i] = items;
            NumberPicker wheel = mWheels[i];
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
            if (items == null) {
                continue;
            }
            String[] texts = new String[items.length];
            for (int j = 0; j < items.length; j++) {
                texts[j] = items[j].getShowText();
            }
            // The old texts must go before the range changes, or the wheel may index past them.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(0);
        }
    }

    /**
     * The item index to show in each column; hidden columns ignore theirs.
     */
    public void setSelected(int index0, int index1, int index2, int index3, int index4) {
        int[] indexes = {index0, index1, index2, index3, index4};
        for (int i = 0; i < indexes.length; i++) {
            if (mItems[i] != null) {
                mWheels[i].setValue(indexes[i]);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    boolean callBack(View v, boolean ok) {
        OnClickCallBack<T0, T1, T2, T3, T4> callBack = ok ? mOkCallBack : mCancelCallBack;
        return callBack != null && callBack.callBack(v, (T0) selected(0), (T1) selected(1),
                (T2) selected(2), (T3) selected(3), (T4) selected(4));
    }

    private WheelItem selected(int column) {
        return mItems[column] == null ? null : mItems[column][mWheels[column].getValue()];
    }

    public interface OnClickCallBack<D0, D1, D2, D3, D4> {
        /**
         * @return true to keep the dialog open, false to close it
         */
        boolean callBack(View v, @Nullable D0 item0, @Nullable D1 item1, @Nullable D2 item2,
                         @Nullable D3 item3, @Nullable D4 item4);
    }
}
