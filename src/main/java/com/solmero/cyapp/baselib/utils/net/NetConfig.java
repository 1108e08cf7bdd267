/*
 * Network settings: an environment switch, API and web base URLs, an OSS signing flag, relative
 * endpoint paths and the names of common request parameters and headers.
 */
package com.solmero.cyapp.baselib.utils.net;

public class NetConfig {
    public enum Env{
        test,
        develop,
        stag,
    }

    /**
     * A compile-time constant, so changing it, like LOCAL_ENV, takes effect only after a rebuild.
     */
    public static final boolean isLocal = true;//是否本地

    public static final Env LOCAL_ENV = Env.develop;

    public static final String BASE_HEAD = "https://app.example/api";
    public static final String BASE_HEAD_WEB ="https://app.example/web/app";

    public static final boolean isNeedSignOSS = true;

    /**
     * Package-private, so only classes in this package, such as RequestManager, can reference
     * these paths.
     */
    static class APP{
        private static final String app = "app";

        /**
         * A relative path, resolved against the base URL of the Retrofit instance that creates the
         * service.
         */
        static final String GET_APKINFO = "app/info"; //获取app的信息

    }

    /**
     *公共参数
     */
    public static class DefaultParams {
        public static final String deviceId = "deviceId";
        public static final String contentType = "content-Type";
        public static final String authorization = "Authorization";

        public static final String accessToken = "accessToken";
        public static final String appVersion = "appVersion";
        public static final String osVersion  = "osVersion";
        public static final String os = "os";
        public static final String language = "lan";
        public static final String time_zone = "tz";
    }
}
