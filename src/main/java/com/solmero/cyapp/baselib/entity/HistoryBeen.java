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
        public static class DataListBean {

            private int id;  // course schedule id
            private int classId;
            private String course;
            private TeacherBean teacher;
            private GradeBean grade;
            private String startTime;  // yyyy-MM-dd HH:mm:ss
            private String endTime;
            private String remark;
            private String score;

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

            public String getRemark() {
                return remark;
            }

            public String getScore() {
                return score;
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
}
