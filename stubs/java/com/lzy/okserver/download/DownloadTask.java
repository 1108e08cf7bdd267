// Stand-in for OkServer 2.0.5 (OkDownload, com.lzy.okserver), not the library: one download, written for real.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

/**
 * Downloads the request's answer into folder/fileName on OkDownload's thread pool and reports the Progress to the
 * registered listeners on the main thread. A paused or failed task starts again from the beginning.
 */
public class DownloadTask {

    private static final int START = 0, PROGRESS = 1, ERROR = 2, FINISH = 3;
    /** Least time between two onProgress calls while loading. */
    private static final long PROGRESS_INTERVAL_NANOS = 100_000_000L;

    /** Listeners by their tag. */
    public Map<Object, DownloadListener> listeners = new ConcurrentHashMap<>();
    private final Progress progress = new Progress();

    private final Request<File, ? extends Request> request;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Sets filePath when folder and file name are known, and keeps the task in its DownloadManager record. */
    public DownloadTask save() {
        if (progress.folder != null && progress.fileName != null) {
            progress.filePath = new File(progress.folder, progress.fileName).getAbsolutePath();
        }
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    /** Queues the download; a finished task whose file is still there reports onFinish at once. */
    public void start() {
        // OkServer throws IllegalStateException here when save() was not called first; this stub
        // does not check.
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        // OkServer also wants the file length to equal totalSize and reports onError when the file
        // is missing; here a missing file just downloads again.
        if (progress.status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).isFile()) {
            post(PROGRESS);
            post(FINISH);
            return;
        }
        progress.status = Progress.WAITING;
        OkDownload.getInstance().getThreadPool().execute(this::download);
    }

    public void pause() {
        int status = progress.status;
        if (status == Progress.WAITING || status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            if (status == Progress.WAITING) {
                post(PROGRESS);
            }
        }
    }

    private void download() {
        if (progress.status != Progress.WAITING) {
            return;
        }
        progress.status = Progress.LOADING;
        progress.exception = null;
        progress.currentSize = 0;
        progress.totalSize = -1;
        progress.fraction = 0;
        post(START);
        try (okhttp3.Response response = request.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            progress.totalSize = body.contentLength();
            // OkServer first takes the name from a Content-Disposition header; here only the last
            // URL path segment, or the tag, is used.
            if (progress.fileName == null) {
                List<String> segments = response.request().url().pathSegments();
                String last = segments.get(segments.size() - 1);
                progress.fileName = last.isEmpty() ? progress.tag : last;
            }
            File file = new File(progress.folder, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long lastPost = System.nanoTime();
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (progress.status != Progress.LOADING) {
                        post(PROGRESS);
                        return;
                    }
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    if (progress.totalSize > 0) {
                        progress.fraction = Math.min(1f, (float) progress.currentSize / progress.totalSize);
                    }
                    if (System.nanoTime() - lastPost >= PROGRESS_INTERVAL_NANOS) {
                        lastPost = System.nanoTime();
                        post(PROGRESS);
                    }
                }
            }
        } catch (Throwable e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
            post(PROGRESS);
            post(ERROR);
            return;
        }
        progress.totalSize = progress.currentSize;
        progress.fraction = 1f;
        progress.status = Progress.FINISH;
        post(PROGRESS);
        post(FINISH);
    }

    /** Hands the event to every listener on the main thread. */
    private void post(final int event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DownloadListener listener : listeners.values()) {
                if (event == START) {
                    listener.onStart(progress);
                } else if (event == PROGRESS) {
                    listener.onProgress(progress);
                } else if (event == ERROR) {
                    listener.onError(progress);
                } else {
                    listener.onFinish(new File(progress.filePath), progress);
                }
            }
        });
    }
}
