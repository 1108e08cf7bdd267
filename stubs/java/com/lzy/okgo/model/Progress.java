// Stand-in for OkGo 3.0.4 (com.lzy.okgo), not the library: the download state OkDownload reports.
package com.lzy.okgo.model;

/**
 * Unlike OkGo's Progress, there is no speed, priority or date field.
 */
public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    /** folder/fileName, known once both are. */
    public String filePath;
    /** 0..1 */
    public volatile float fraction;
    public volatile long totalSize = -1;
    public volatile long currentSize;
    public volatile int status = NONE;
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", url=" + url + ", filePath=" + filePath + ", fraction=" + fraction
                + ", currentSize=" + currentSize + ", totalSize=" + totalSize + ", status=" + status
                + ", exception=" + exception + "}";
    }
}
