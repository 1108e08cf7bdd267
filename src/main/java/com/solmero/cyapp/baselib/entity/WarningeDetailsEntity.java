/*
 * Lists the alarm rows of a session in result. Each row holds the watch imei, level name, type
 * name and time, all as strings with getters only.
 */
package com.solmero.cyapp.baselib.entity;

import java.util.List;

/**
 * Alarms of one course session.
 */
public class WarningeDetailsEntity {

    private int code;
    private List<ResultEntity> result;

    public int getCode() {
        return code;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {

        /**
         * A row names only the watch imei; it has no student id or name field.
         */
        private String imei;
        private String levelName;
        private String typeName;
        private String btUtcTime;

        public String getImei() {
            return imei;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getBtUtcTime() {
            return btUtcTime;
        }
    }
}
