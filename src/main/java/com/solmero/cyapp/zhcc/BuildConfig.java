package com.solmero.cyapp.zhcc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.solmero.cyapp.cryc";
    public static final String FLAVOR = "gestep";
    public static final int VERSION_CODE = 121;
    public static final String VERSION_NAME = "1.2.1";
    public static final boolean LOG_DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
