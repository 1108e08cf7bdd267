/*
 * Wraps one student found by watch: result is a single ResultEntity with ids, name, number, gender
 * and a BraceletBean that holds only the watch imei. Every field has only a getter, so the object
 * cannot be changed once built.
 */
package com.solmero.cyapp.baselib.entity;

/**
 * The student who wears a given watch in a class.
 */
public class StudentEntity {

    private int code;
    private ResultEntity result;

    public int getCode() {
        return code;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        private int id;
        private int classId;
        private String name;
        private String serialno;
        private int gender;  // 0 = boy
        /**
         * Can be null when it was not filled; in that case the imei cannot be reached through this
         * object.
         */
        private BraceletBean bracelet;

        public int getId() {
            return id;
        }

        public int getClassId() {
            return classId;
        }

        public String getName() {
            return name;
        }

        public String getSerialno() {
            return serialno;
        }

        public int getGender() {
            return gender;
        }

        public BraceletBean getBracelet() {
            return bracelet;
        }

        public static class BraceletBean {

            private String imei;

            public String getImei() {
                return imei;
            }
        }
    }
}
