/*
 * Input filter that caps text length in weighted units: each full-width character counts as two
 * and any other character counts as one, and input that would pass the cap is trimmed or rejected.
 * filter works out the room left from the current text, the replaced range and max. It reports
 * that room to whichever of the two listener kinds is set; the second kind also gets an id, so one
 * listener can serve several fields. The mIsFullChinese flag turns the double weighting off for
 * the instance methods.
 */
package com.solmero.cyapp.baselib.widget.face;

import android.text.InputFilter;
import android.text.Spanned;

public class EditInputFilter implements InputFilter {

    private int id;
    private int max;
    private OnFullListener listener;
    private OnFullListener1 listener1;
    private boolean mIsFullChinese = true;

    public EditInputFilter() {

    }

    public EditInputFilter(int max) {
        this.max = max;
    }

    public EditInputFilter(int id, int max) {
        this.max = max;
        this.id = id;
    }

    public EditInputFilter(int max, boolean isFullChinese) {
        this.max = max;
        this.mIsFullChinese = isFullChinese;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setFullChinese(boolean isFullChinese) {
        this.mIsFullChinese = isFullChinese;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {

        int oldLen = getLength(dest.subSequence(dstart, dend).toString());

        int input = getLength(dest.toString());

        int sourceLen = getLength(source.subSequence(start, end).toString());

        // Room left is max minus the text that stays once the replaced range is removed; with max
        // 10, dest "abc" and a plain insert (dstart equals dend), surplusLen is 10 - (3 - 0) = 7.
        int surplusLen = max - (input - oldLen);
        if (listener != null) {
            listener.surplusLength(surplusLen);
        }
        if (listener1 != null) {
            listener1.surplusLength(id, surplusLen);
        }
        // With no room left, returning an empty string makes the framework drop the whole
        // insertion, and both listeners hear that the field is full with 0 left.
        if (surplusLen <= 0) {

            if (listener != null) {
                listener.isFull(source);
                listener.surplusLength(0);
            }

            if (listener1 != null) {
                listener1.isFull(id, source);
                listener1.surplusLength(id, 0);
            }

            return "";
        }

        // Returning null keeps the source exactly as typed.
        if (surplusLen >= sourceLen) {
            return null;
        } else {
            int len = 0;

            int i = start;

            // Walks characters until the weighted total passes the room left, so i ends one past
            // the last character that fits; four full-width characters (8 units) going into room 7
            // stop at i = 3 with len 8, so three characters, 6 units, are kept.
            for (; i <= end; i++) {
                if (isFullwidthCharacter(source.charAt(i))) {
                    len += 2;
                } else {
                    len++;
                }
                if (len > surplusLen) {
                    break;
                }
            }

            if (listener != null) {
                listener.isFull(source);
                listener.surplusLength(0);
            }

            if (listener1 != null) {
                listener1.isFull(id, source);
                listener1.surplusLength(id, 0);
            }

            return source.subSequence(start, i);
        }

    }

    public void setOnFullListener(OnFullListener l) {
        this.listener = l;
    }

    public void seOnFullListener(OnFullListener1 l) {
        this.listener1 = l;
    }

    public static boolean isNull(String str) {
        return ((str == null) || "".equals(str));
    }

    /**
     * Counts each char as one, plus one more for each full-width char, so two ASCII letters and
     * two full-width chars give 6; null or empty gives 0.
     */
    public int getLength(String s) {
        if (isNull(s)) {
            return 0;
        }

        int valueLen = s.length();

        for (int i = 0; i < s.length(); i++) {
            if (isFullwidthCharacter(s.charAt(i))) {
                valueLen += 1;
            }
        }

        return valueLen;
    }

    public int getFwCharNum(String s) {
        if (isNull(s)) {
            return 0;
        }
        int l = 0;
        for (int i = 0; i < s.length(); i++) {
            if (isFullwidthCharacter(s.charAt(i))) {
                l += 1;
            }
        }

        return l;
    }

    /**
     * A char counts as full-width when it lies outside 32..127 and also outside 0xff61..0xff9f;
     * with mIsFullChinese off, every char counts as half-width.
     */
    public boolean isFullwidthCharacter(char ch) {
        if (!mIsFullChinese) {
            return false;
        }

        if (ch < 32 || ch > 127) {
            if (ch < 0xff61 || ch > 0xff9f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static form of getLength that always applies the double weighting, whatever any instance's
     * mIsFullChinese is set to.
     */
    public static int getStrLength(String s) {
        if (isNull(s)) {
            return 0;
        }

        int valueLen = s.length();

        for (int i = 0; i < s.length(); i++) {
            if (isFullChar(s.charAt(i))) {
                valueLen += 1;
            }
        }

        return valueLen;
    }

    private static boolean isFullChar(char ch) {

        if (ch < 32 || ch > 127) {
            if (ch < 0xff61 || ch > 0xff9f) {
                return true;
            }
        }
        return false;
    }

    public interface OnFullListener {
        void surplusLength(int len);

        void isFull(CharSequence source);
    }

    public interface OnFullListener1 {
        void surplusLength(int id, int len);

        void isFull(int id, CharSequence source);
    }

}
