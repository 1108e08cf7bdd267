/*
 * Nests the sessions three levels deep: result has a total and dataList, each dataList entry is a
 * state group with a title and its sessions, and each session is a DataEntity. DataEntity is also
 * the base class of HistoryBeen.DataListBean and WarningEntity.ResultEntity, so adding, renaming
 * or removing a field here changes those two classes as well.
 */
package com.solmero.cyapp.baselib.entity;

import java.util.List;

/**
 * Today's course sessions of the school, grouped by state: ongoing, ready, finished (in this order).
 */
public class ClassgementEntity {

    private int code;
    private ResultEntity result;

    public int getCode() {
        return code;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        /**
         * Stored as given; it is not checked against the number of sessions in dataList.
         */
        private int total;
        private List<DataListEntity> dataList;

        public int getTotal() {
            return total;
        }

        public List<DataListEntity> getDataList() {
            return dataList;
        }

        public static class DataListEntity {

            private String state;  // group title
            private List<DataEntity> data;

            public String getState() {
                return state;
            }

            public List<DataEntity> getData() {
                return data;
            }

            /**
             * One course session.
             */
            public static class DataEntity {

                private int id;  // course schedule id
                private int classId;
                private String course;
                private TeacherBean teacher;
                private GradeBean grade;
                private String startTime;  // yyyy-MM-dd HH:mm:ss
                /**
                 * Kept as a string like startTime; nothing in this class parses it or checks that
                 * it comes after startTime.
                 */
                private String endTime;
                private String remark;  // state text of the session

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

                /**
                 * TeacherBean and GradeBean each carry only a name. Either object can be null when
                 * it was not filled, so check it before calling getName.
                 */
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
}
