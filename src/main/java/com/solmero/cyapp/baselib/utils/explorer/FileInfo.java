/*
 * Plain holder for one file entry's path, name, MIME type, size and times.
 */
package com.solmero.cyapp.baselib.utils.explorer;

/**
 * 文件信息
 */
public class FileInfo {
    public Long duration;
    public String path, fileName, mimeType; //完整路径
    /**
     * Defaults to true, so a new instance counts as a file until it is set otherwise.
     */
    public boolean isFile=true;
    public int position; // 所在集合中的位置
    public long fileSize; // 文件大小
    public long modifyDate;
}
