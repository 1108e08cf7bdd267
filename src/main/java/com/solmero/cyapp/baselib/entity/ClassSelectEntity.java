package com.solmero.cyapp.baselib.entity;

import java.util.List;

/**
 * Classes of the school, for the class filter of the course history.
 */
public class ClassSelectEntity {

    private int code;
    private List<ResultEntity> result;

    public int getCode() {
        return code;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {

        private String className;
        private String classId;

        public String getClassName() {
            return className;
        }

        public String getClassId() {
            return classId;
        }
    }
}
