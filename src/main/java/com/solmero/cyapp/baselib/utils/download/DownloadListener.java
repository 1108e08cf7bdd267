/*
 * Gives a DownloadCallback that logs each event's task tag through Utils.log, under this class
 * name, and leaves only onSuccess for subclasses to write. A finish event is logged under the word
 * onSuccess and then passed on to onSuccess with the same file and progress. Subclasses override
 * the other events only when they need to react to them.
 */
package com.solmero.cyapp.baselib.utils.download;

import com.solmero.cyapp.baselib.utils.tools.Utils;
import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * 常用的接口
 */
public abstract class DownloadListener implements DownloadCallback {
    private static final String TAG = com.solmero.cyapp.baselib.utils.download.DownloadListener.class.getName();

    @Override
    public void onStart(Progress progress) {
        Utils.log(TAG, "onStart: " + progress.tag);
    }

    @Override
    public void onProgress(Progress progress) {
        Utils.log(TAG, "onProgress: " + progress.tag);
    }

    @Override
    public void onError(Progress progress) {
        Utils.log(TAG, "onError: " + progress.tag);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Utils.log(TAG, "onSuccess: " + progress.tag);
        // Overriding onFinish without calling super skips this call, so onSuccess would never run.
        onSuccess(file, progress);
    }

    @Override
    public void onRemove(Progress progress) {
        Utils.log(TAG, "onRemove: " + progress.tag);
    }

    public abstract void onSuccess(File file, Progress progress);
}
