// Stand-in for OkServer 2.0.5 (OkDownload, com.lzy.okserver), not the library: the pool downloads run on.
package com.lzy.okserver.download;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool {

    private int corePoolSize = 3;
    private ThreadPoolExecutor executor;

    /** At most this many downloads run at once; later ones wait. Set it before the first download. */
    public synchronized void setCorePoolSize(int corePoolSize) {
        this.corePoolSize = corePoolSize;
    }

    synchronized void execute(Runnable runnable) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), runnable1 -> {
                        Thread thread = new Thread(runnable1, "OkDownload");
                        thread.setDaemon(true);
                        return thread;
                    });
            executor.allowCoreThreadTimeOut(true);
        }
        executor.execute(runnable);
    }
}
