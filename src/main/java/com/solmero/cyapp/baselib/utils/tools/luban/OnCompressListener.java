package com.solmero.cyapp.baselib.utils.tools.luban;

import java.io.File;

/**
 * 图片压缩回调
 */
public interface OnCompressListener {

    // 压缩开始前回调
    void onStart();

    // 压缩成功后回调
    void onSuccess(File file);

    // 压缩失败后回调
    void onError(Throwable e);
}
