package com.solmero.cyapp.baselib.entity;

/**
 * Answer of the login call: the school and the user name of the teacher who logged in.
 */
public class TeacherEntity {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int schoolId;
        private String userName;

        public int getSchoolId() {
            return schoolId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
