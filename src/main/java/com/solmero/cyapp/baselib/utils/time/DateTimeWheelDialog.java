package com.solmero.cyapp.baselib.utils.time;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog with wheels for year, month, day, hour and minute. configShowUI(0..4) shows
 * the first 1..5 of them (2: year, month, day); the others keep their value. The choice stays
 * within setDateArea's range. The views exist from the constructor on, so the setters work
 * before and after show(); the selection is kept between shows.
 */
public class DateTimeWheelDialog extends WheelDialog {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mSelected = Calendar.getInstance();
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private OnClickCallBack mCancelCallBack;
    private OnClickCallBack mOkCallBack;

    public DateTimeWheelDialog(Context context) {
        super(context);
        mStart.add(Calendar.YEAR, -100);
        mEnd.add(Calendar.YEAR, 100);
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            mWheels[i] = addWheel();
            // The month wheel shows 1-12 for Calendar's 0-11.
            mWheels[i].setOnValueChangedListener((wheel, oldValue, newValue) ->
                    select(field, field == Calendar.MONTH ? newValue - 1 : newValue));
        }
        refresh();
    }

    public void configShowUI(int config) {
        for (int i = 0; i < mWheels.length; i++) {
            mWheels[i].setVisibility(i <= config ? View.VISIBLE : View.GONE);
        }
    }

    public void setCancelButton(CharSequence text, OnClickCallBack callBack) {
        mCancel.setText(text);
        mCancelCallBack = callBack;
    }

    public void setOKButton(CharSequence text, OnClickCallBack callBack) {
        mOk.setText(text);
        mOkCallBack = callBack;
    }

    /**
     * The selectable range, both ends included. Without keepLastSelected the selection moves to
     * start; with it the selection stays, moved into the range if needed.
     */
    public void setDateArea(Date start, Date end, boolean keepLastSelected) {
        mStart.setTime(start);
        mEnd.setTime(end);
        if (!keepLastSelected) {
            mSelected.setTime(start);
        }
        refresh();
    }

    public void updateSelectedDate(Date date) {
        mSelected.setTime(date);
        refresh();
    }

    @Override
    boolean callBack(View v, boolean ok) {
        OnClickCallBack callBack = ok ? mOkCallBack : mCancelCallBack;
        return callBack != null && callBack.callBack(v, mSelected.getTime());
    }

    /**
     * A day beyond the new month's last day becomes that last day (31 March -> February 28/29).
     */
    private void select(int field, int value) {
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        if (field == Calendar.DAY_OF_MONTH) {
            day = value;
        } else {
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            mSelected.set(field, value);
        }
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
    }

    /**
     * Moves the selection into the range, then gives each wheel its bounds: a field is bounded by
     * start (or end) only while all larger fields equal start's (or end's).
     */
    private void refresh() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = mSelected.get(field);
            int min = atStart ? mStart.get(field) : mSelected.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mSelected.getActualMaximum(field);
            atStart &= value == mStart.get(field);
            atEnd &= value == mEnd.get(field);
            int shift = field == Calendar.MONTH ? 1 : 0;
            NumberPicker wheel = mWheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(max + shift);
            wheel.setMinValue(min + shift);
            wheel.setValue(value + shift);
        }
    }

    public interface OnClickCallBack {
        /**
         * @return true to keep the dialog open, false to close it
         */
        boolean callBack(View v, @NonNull Date selectedDate);
    }
}
