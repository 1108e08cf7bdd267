/*
 * Defines the five download events that Download forwards from OkDownload to callers, each
 * carrying the task's Progress.
 */
package com.solmero.cyapp.baselib.utils.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * 下载回调接口
 */
public interface DownloadCallback {
    void onStart(Progress progress);

    void onProgress(Progress progress);

    void onError(Progress progress);

    void onFinish(File file, Progress progress);

    void onRemove(Progress progress);
}
