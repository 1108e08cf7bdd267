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

    public static class ResultEntity {

        private int id;  // course schedule id
        private int classId;
        private String course;
        private TeacherBean teacher;
        private GradeBean grade;
        private String startTime;
        private String endTime;
        private int offlineNum;
        private int alarmNum;
        private int sosNum;

        public int getId() {
            return id;
        }

        public int getClassId() {
            return classId;
        }

        public String getCourse() {
            return course;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getOfflineNum() {
            return offlineNum;
        }

        public int getAlarmNum() {
            return alarmNum;
        }

        public int getSosNum() {
            return sosNum;
        }

        public static class TeacherBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class GradeBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
