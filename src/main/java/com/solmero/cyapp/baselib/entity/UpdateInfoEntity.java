/*
 * Response type whose result carries app version strings, a download URL, a version code and two
 * boolean flags.
 */
package com.solmero.cyapp.baselib.entity;

import com.solmero.cyapp.baselib.basemvp.model.BaseEntity;

public class UpdateInfoEntity extends BaseEntity<UpdateInfoEntity.Data> {
    public static class Data {
        public String apkVersion;
        public String serverVersion;
        public String apkDownloadURL;
        /**
         * Primitive booleans read false when unset.
         */
        public boolean apkForceUpgrade;
        public int apkCode;
        public boolean apkAlert;
    }
}
