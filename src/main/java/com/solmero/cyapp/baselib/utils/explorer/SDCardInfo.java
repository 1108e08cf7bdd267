/*
 * Holds the total and free space figures for an SD card.
 */
package com.solmero.cyapp.baselib.utils.explorer;

/**
 * SD卡信息
 */
public class SDCardInfo {
    public long total;
    public long free;
}
