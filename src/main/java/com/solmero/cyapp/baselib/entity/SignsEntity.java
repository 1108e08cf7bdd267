/*
 * Wraps one set of readings in a code and a ResultBean of six numbers, all with getters only; an
 * unset number reads 0 and a sportsTime that was never set reads 0L.
 */
package com.solmero.cyapp.baselib.entity;

/**
 * Latest vital signs of one student in a course session.
 */
public class SignsEntity {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int heartbeat;
        /**
         * Spelled bloodOxygen, with a capital O, unlike bloodoxygen in
         * ClassDetailsEntity.BodySignBean.
         */
        private int bloodOxygen;
        private int steps;
        private int calorie;
        private long sportsTime;  // milliseconds
        /**
         * This uses the opposite convention from BodySignBean.ifTired, where 0 means not tired, so
         * the two flags cannot be compared directly.
         */
        private int tired;  // 1 = normal

        public int getHeartbeat() {
            return heartbeat;
        }

        public int getBloodOxygen() {
            return bloodOxygen;
        }

        public int getSteps() {
            return steps;
        }

        public int getCalorie() {
            return calorie;
        }

        public long getSportsTime() {
            return sportsTime;
        }

        public int getTired() {
            return tired;
        }
    }
}
