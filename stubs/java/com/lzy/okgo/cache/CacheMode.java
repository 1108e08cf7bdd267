// Stand-in for OkGo 3.0.4 (com.lzy.okgo), not the library: only the value this app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
