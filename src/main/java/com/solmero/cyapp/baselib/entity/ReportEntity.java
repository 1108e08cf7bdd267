package com.solmero.cyapp.baselib.entity;

import java.util.List;

/**
 * Alarms of one student: those of the current course session and the earlier ones.
 */
public class ReportEntity {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<WarnBean> now;
        private List<WarnBean> before;

        public List<WarnBean> getNow() {
            return now;
        }

        public List<WarnBean> getBefore() {
            return before;
        }

        public static class WarnBean {

            private String id;
            private int type;  // 22 heart rate, 21 blood oxygen, 19 SOS, 24 device
            private int heartNum;  // the measured value (also for blood oxygen)
            private String levelName;
            private String content;
            private String btUtcTime;  // yyyy-MM-dd HH:mm:ss
            private int isRead;  // 1 = read
            private String teacherName;  // who marked it read

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getHeartNum() {
                return heartNum;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getContent() {
                return content;
            }

            public String getBtUtcTime() {
                return btUtcTime;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getTeacherName() {
                return teacherName;
            }
        }
    }
}
