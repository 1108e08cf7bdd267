package com.solmero.cyapp.baselib.entity;

import java.util.List;

/**
 * Version list of the app; only the first row (the newest version and its download url) is read.
 */
public class UpdateEntity {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String version;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }
}
