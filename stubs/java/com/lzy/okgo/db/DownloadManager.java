// Stand-in for OkGo 3.0.4 (com.lzy.okgo), not the library: the download records, kept in memory (no database).
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, Progress> records = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** The record saved for the tag, or null. */
    public Progress get(String tag) {
        return records.get(tag);
    }

    public void replace(Progress progress) {
        records.put(progress.tag, progress);
    }
}
