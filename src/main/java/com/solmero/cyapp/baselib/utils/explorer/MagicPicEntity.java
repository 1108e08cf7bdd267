/*
 * Plain holder for a picture group's icon, name, path and child count.
 */
package com.solmero.cyapp.baselib.utils.explorer;

public class MagicPicEntity {
    public String icon;
    public String name;
    public String path;
    public int childNum;
}
