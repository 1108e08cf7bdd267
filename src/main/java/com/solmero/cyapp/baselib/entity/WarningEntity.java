/*
 * Lists sessions with their counters as a flat result list. Each ResultEntity inherits every
 * DataEntity field from ClassgementEntity and adds offlineNum, alarmNum and sosNum.
 */
package com.solmero.cyapp.baselib.entity;

import java.util.List;

/**
 * Course sessions of the school that have alarms, with their counters.
 */
public class WarningEntity {

    private int code;
    private List<ResultEntity> result;

    public int getCode() {
        return code;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity extends ClassgementEntity.ResultEntity.DataListEntity.DataEntity {

        /**
         * Each counter reads 0 when it was never set, the same as a real zero.
         */
        private int offlineNum;
        private int alarmNum;
        private int sosNum;

        public int getOfflineNum() {
            return offlineNum;
        }

        public int getAlarmNum() {
            return alarmNum;
        }

        public int getSosNum() {
            return sosNum;
        }
    }
}
