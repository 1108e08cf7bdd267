/*
 * Wraps OkGo and OkDownload into one app-wide download helper. applicationInit must run first,
 * from the Application, to set up OkGo and the shared download pool. After that, the singleton
 * from getInstance queues tasks keyed by a tag string. The same tag links every later call:
 * getInfo reads the saved progress, setListener swaps the task's callback, and stopTask pauses the
 * task.
 */
package com.solmero.cyapp.baselib.utils.download;

import android.text.TextUtils;
import android.util.Log;

import com.solmero.cyapp.baselib.Appli;
import com.solmero.cyapp.baselib.utils.net.OKHTTP;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

public class Download {

    /**
     * 在 Application 初始化
     */
    public static void applicationInit(Appli app) {
        // Uses the app's shared OkHttp client, skips OkGo's response cache and retries a failed
        // request up to three times.
        OkGo.getInstance().init(app)
                .setOkHttpClient(OKHTTP.getInstance().getOKGOClient())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3);
        // Runs after the OkGo setup and sets the core worker count of OkDownload's shared pool to
        // one, for every task added later.
        OkDownload.getInstance().getThreadPool().setCorePoolSize(1);
    }

    public static Download getInstance() {
        return Download.DownloadHolder.instance;
    }


    private Download() {
    }

    public void addTask(String TAG, String downloadPath, String url, DownloadCallback callback) {
        addTask(TAG, downloadPath, null, url, callback);
    }

    /**
     * Builds a GET task under the given tag and folder, saves it so that getInfo can find it by
     * tag, registers a forwarding listener, and then starts it.
     */
    public void addTask(String TAG, String downloadPath, String name, String url, final DownloadCallback callback) {
        DownloadTask task = OkDownload.request(TAG,
                OkGo.get(url)
        ).folder(downloadPath);
        // A null or empty name leaves the choice of file name to OkDownload.
        if (!TextUtils.isEmpty(name)) {
            task.fileName(name);
        }
        // 自定义下载回调
        task.save()
                .register(new com.lzy.okserver.download.DownloadListener(TAG) {
                    // With a null callback the events still arrive but are dropped, apart from the
                    // log line in onError.
                    DownloadCallback delegate = callback;

                    @Override
                    public void onStart(Progress progress) {
                        if (delegate != null)
                            delegate.onStart(progress);
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        if (delegate != null)
                            delegate.onProgress(progress);
                    }

                    @Override
                    public void onError(Progress progress) {
                        if (delegate != null)
                            delegate.onError(progress);
                        Log.i("adwdada",progress+"");
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        if (delegate != null)
                            delegate.onFinish(file, progress);
                    }

                    @Override
                    public void onRemove(Progress progress) {
                        if (delegate != null)
                            delegate.onRemove(progress);
                    }
                });
        // The task is started only after the listener is registered, so the first onStart reaches
        // the callback.
        task.start();
    }

    /**
     * 根据给定的标识获取下载信息
     *
     * @param TAG 下载标识
     */
    public Progress getInfo(String TAG) {
        // Looks up the record that task.save() stored in addTask under the same tag.
        return DownloadManager.getInstance().get(TAG);
    }

    /**
     * 根据给定的标识添加listener
     *
     * @param TAG 下载标识
     */
    public void setListener(final String TAG, final DownloadCallback callback) {
        // Only a task that OkDownload still holds can take a listener; an unknown tag returns
        // without registering anything.
        DownloadTask task = OkDownload.getInstance().getTask(TAG);
        if (task == null) {
            return;
        }
        // Removes the listener stored under this tag, including the one addTask registered, so
        // events go to the new callback.
        if(task.listeners.size()>0){
            task.listeners.remove(TAG);
        }
        task.register(new com.lzy.okserver.download.DownloadListener(TAG) {
            @Override
            public void onStart(Progress progress) {
                if (callback == null) {
                    return;
                }
                callback.onStart(progress);
            }

            @Override
            public void onProgress(Progress progress) {
                if (callback == null) {
                    return;
                }
                callback.onProgress(progress);
            }

            @Override
            public void onError(Progress progress) {
                if (callback == null) {
                    return;
                }
                callback.onError(progress);
            }

            @Override
            public void onFinish(File file, Progress progress) {
                if (callback == null) {
                    return;
                }
                callback.onFinish(file, progress);
            }

            @Override
            public void onRemove(Progress progress) {
                if (callback == null) {
                    return;
                }
                callback.onRemove(progress);
            }
        });
    }

    /**
     * 根据给定的标识停止下载任务
     *
     * @param TAG 下载标识
     */
    public void stopTask(String TAG) {
        // Checking hasTask first keeps an unknown tag away from getTask. pause stops the transfer
        // but does not remove the task.
        if (OkDownload.getInstance().hasTask(TAG)) {
            OkDownload.getInstance().getTask(TAG).pause();
        }
    }

    /**
     * 停止所有下载任务
     */
    public void stopAll() {
        // Pauses every task that OkDownload holds, not only the tasks added through this class.
        OkDownload.getInstance().pauseAll();
    }

    /**
     * The holder class delays creating the singleton until getInstance first uses it. JVM class
     * initialization makes that creation happen once.
     */
    private static class DownloadHolder {
        private static final Download instance = new Download();
    }


}
