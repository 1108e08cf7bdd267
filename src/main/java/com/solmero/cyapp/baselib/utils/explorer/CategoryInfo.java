/*
 * Holds a count, a total size and an untyped extra value for one category.
 */
package com.solmero.cyapp.baselib.utils.explorer;

/**
 * 分类信息
 */
public class CategoryInfo {
    public long count, size;
    public Object extra;
}
