/*
 * Holds one student's chart data: three totals and three lists, with timelist holding the labels
 * and bloodoxygenList and heartBeatList holding the values. Nothing here checks that the three
 * lists have the same length.
 */
package com.solmero.cyapp.baselib.entity;

import java.util.List;

/**
 * Heart rate and blood oxygen series of one student in a course session, with the totals.
 */
public class FeatureChartEntity {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int steps;
        /**
         * An int here, unlike the long sportsTime in SignsEntity and ClassDetailsEntity, so it
         * holds at most Integer.MAX_VALUE ms, about 24.8 days.
         */
        private int sportsTime;  // milliseconds
        private int calorie;
        private List<String> timelist;
        private List<Integer> bloodoxygenList;
        private List<Integer> heartBeatList;

        public int getSteps() {
            return steps;
        }

        public int getSportsTime() {
            return sportsTime;
        }

        public int getCalorie() {
            return calorie;
        }

        public List<String> getTimelist() {
            return timelist;
        }

        public List<Integer> getBloodoxygenList() {
            return bloodoxygenList;
        }

        public List<Integer> getHeartBeatList() {
            return heartBeatList;
        }
    }
}
