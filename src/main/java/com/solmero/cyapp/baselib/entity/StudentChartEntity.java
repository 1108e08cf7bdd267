/*
 * Wraps one student's chart series: timelist with its labels, and stepList and heartBeatList with
 * the values. Nothing here ties the three list lengths together, so code that indexes them side by
 * side must check their sizes.
 */
package com.solmero.cyapp.baselib.entity;

import java.util.List;

/**
 * Step and heart rate series of one student in a course session.
 */
public class StudentChartEntity {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<String> timelist;
        private List<Integer> stepList;
        private List<Integer> heartBeatList;

        public List<String> getTimelist() {
            return timelist;
        }

        public List<Integer> getStepList() {
            return stepList;
        }

        public List<Integer> getHeartBeatList() {
            return heartBeatList;
        }
    }
}
