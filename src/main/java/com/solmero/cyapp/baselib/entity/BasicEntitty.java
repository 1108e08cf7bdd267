/*
 * Wraps one student's record in a status code plus a nested ResultBean that holds the student,
 * their grade and their watch. Every field is private and has only a getter, so the object cannot
 * be changed after it is built. Any nested object or string can be null when it was not filled.
 */
package com.solmero.cyapp.baselib.entity;

/**
 * Profile of one student (student portrait, basic tab).
 */
public class BasicEntitty {

    /**
     * The status code of the response, stored as given; nothing in this class interprets its
     * values.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private int classId;
        private String name;
        private int gender;             // 0 = boy
        private String serialno;
        /**
         * GradeBean carries only a name, so the grade is known here by its text alone.
         */
        private GradeBean grade;
        private String medicalHistory;
        /**
         * Height and weight are doubles, so fractional values are kept; a value that was never set
         * reads as 0.0, the same as a real zero.
         */
        private double height;
        private double weight;
        private String updateTime;      // yyyy-MM-dd HH:mm:ss
        private int actionUrlNum;
        /**
         * BraceletBean has its own serialno next to the student's serialno, and the two are
         * separate fields.
         */
        private BraceletBean bracelet;
        private int braceletType;       // 1 = personal watch
        private String parentName;
        private String parentTel;
        private String address;

        public int getId() {
            return id;
        }

        public int getClassId() {
            return classId;
        }

        public String getName() {
            return name;
        }

        public int getGender() {
            return gender;
        }

        public String getSerialno() {
            return serialno;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public double getHeight() {
            return height;
        }

        public double getWeight() {
            return weight;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getActionUrlNum() {
            return actionUrlNum;
        }

        public BraceletBean getBracelet() {
            return bracelet;
        }

        public int getBraceletType() {
            return braceletType;
        }

        public String getParentName() {
            return parentName;
        }

        public String getParentTel() {
            return parentTel;
        }

        public String getAddress() {
            return address;
        }

        public static class GradeBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class BraceletBean {
            private String imei;
            private String serialno;

            public String getImei() {
                return imei;
            }

            public String getSerialno() {
                return serialno;
            }
        }
    }
}
