/*
 * Wraps past sessions: result has a total and a flat dataList, not grouped by state as in
 * ClassgementEntity. Each DataListBean inherits every session field from ClassgementEntity's
 * DataEntity and adds score.
 */
package com.solmero.cyapp.baselib.entity;

import java.util.List;

/**
 * Past course sessions of the school.
 */
public class HistoryBeen {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int total;
        private List<DataListBean> dataList;

        public int getTotal() {
            return total;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * One past course session.
         */
        public static class DataListBean extends ClassgementEntity.ResultEntity.DataListEntity.DataEntity {

            /**
             * The grade of the session, kept as text and not parsed here.
             */
            private String score;

            public String getScore() {
                return score;
            }
        }
    }
}
