/*
 * String fragments for building image-processing options: output formats, resize modes, crop
 * anchor directions and text font names, each set grouped in its own constant holder.
 */
package com.solmero.cyapp.baselib.utils.imgNetLoad;

public class OPConfig {

    //支持的图片格式
    public static final class FORMAT {
        /**
         * Each format value starts with a comma, so a caller that concatenates it onto option text
         * gets the separator included and must not add another.
         */
        public static final String PNG = ",png";
        public static final String JPG = ",jpg";
        public static final String BMP = ",bmp";
        public static final String GIF = ",gif";
        public static final String WEBP = ",webp";
    }

    //缩放的方式
    public static final class RESIZE {
        /**
         * Each resize value starts with an underscore, so it attaches directly to the preceding
         * text without a separator.
         */
        public static final String FIXED = "_fixed";
        public static final String PAD = "_pad";
        public static final String MFIT = "_mfit";
        public static final String FILL = "_fill";
        public static final String LFIT = "_lfit";
    }

    //裁剪区域
    public static final class DIRECTION {
        /**
         * Every direction value is a bare lower-case word with no separator, unlike the format and
         * resize values.
         */
        public static final String center = "center";
        public static final String EAST = "east";
        public static final String NORTH = "north";
        public static final String WEST = "west";
        public static final String SOUTH = "south";
        public static final String NW = "nw";
        public static final String SW = "sw";
        public static final String NE = "ne";
        public static final String SE = "se";
    }

    public static final class TEXT_TYPE{
        /**
         * These values are opaque strings and must be passed exactly as written.
         */
        public static final String WQY_ZENHEI = "d3F5LXplbmhlaQ";
        public static final String WQY_MICROHEI =  "d3F5LW1pY3JvaGVp";
        public static final String FZ_SHUSONG = "ZmFuZ3poZW5nc2h1c29uZw";
        public static final String FZ_FANGSONG = "ZmFuZ3poZW5nZmFuZ3Nvbmc";
        public static final String FZ_KAITI = "ZmFuZ3poZW5na2FpdGk";
        public static final String FZ_HEITI = "ZmFuZ3poZW5naGVpdGk";
        public static final String DROIDSANSFALLBACK = "ZHJvaWRzYW5zZmFsbGJhY2s";
    }
}
