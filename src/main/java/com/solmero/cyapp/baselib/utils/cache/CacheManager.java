package com.solmero.cyapp.baselib.utils.cache;

import android.content.Context;

import java.io.File;

/**
 * Cache folders of the app, by type code. Each path ends with a separator, because callers
 * append file names to it directly.
 */
public class CacheManager {

    /**
     * Downloaded installation packages.
     */
    public static final int TYPE_APK = 256;
    /**
     * Glide's disk cache.
     */
    public static final int TYPE_IMAGE = 4096;
    /**
     * Expression (face) images, 4096 + 512. Kept apart from Glide's folder, which Glide may
     * clear as a whole.
     */
    public static final int TYPE_FACE = 4608;

    private CacheManager() {
    }

    /**
     * The folder for the given type under the app's external cache (its internal cache when
     * there is no external storage), created if missing. An unknown type gives the cache root.
     */
    public static String getCachePath(Context context, int type) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        String name;
        switch (type) {
            case TYPE_APK:
                name = "apk";
                break;
            case TYPE_IMAGE:
                name = "image";
                break;
            case TYPE_FACE:
                name = "face";
                break;
            default:
                name = "";
                break;
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
