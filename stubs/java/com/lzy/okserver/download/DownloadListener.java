// Stand-in for OkServer 2.0.5 (OkDownload, com.lzy.okserver), not the library: a task's listener, keyed by tag.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/** Every method is called on the Android main thread. */
public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    /** Also called on pause, and right before onError and onFinish. */
    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
