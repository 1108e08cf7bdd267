package com.solmero.cyapp.baselib.utils.tools;

/**
 * Base64 for values kept as text (SPreference.saveObj / getObj), on one line without wrapping.
 */
public class Base64 {

    private Base64() {
    }

    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }

    /**
     * Throws IllegalArgumentException for text that is not Base64.
     */
    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
