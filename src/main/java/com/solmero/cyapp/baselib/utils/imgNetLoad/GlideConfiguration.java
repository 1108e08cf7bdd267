/*
 * Glide module that points Glide's disk cache at the app's image cache directory from
 * CacheManager, capped at 100 MB, and registers no extra components.
 */
package com.solmero.cyapp.baselib.utils.imgNetLoad;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.GlideModule;
import com.solmero.cyapp.baselib.utils.cache.CacheManager;

import java.io.File;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //图片磁盘缓存，上限100MB
        builder.setDiskCache(() ->
                DiskLruCacheWrapper.get(new File(CacheManager.getCachePath(context, CacheManager.TYPE_IMAGE))
                        , 100 * 1024 * 1024));
    }

    /**
     * Left empty, so Glide keeps its default loaders and decoders.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
