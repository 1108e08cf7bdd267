/*
 * Holds one course session as a list of students, each with an optional BodySignBean of readings
 * and three alarm lists. Counters exist at two levels with the same names: alarmNum and sosNum on
 * the outer object cover the session, and the fields of the same name on each ResultBean cover one
 * student. Every field has only a getter except the student's serialno, which setSerialno can
 * overwrite after the object is built.
 */
package com.solmero.cyapp.baselib.entity;

import java.util.List;

/**
 * Students of one course session with their watches' live readings and alarms.
 * The alarm and SOS counters of the whole session sit next to code.
 */
public class ClassDetailsEntity {

    /**
     * The status code of the response, stored as given and not interpreted here.
     */
    private int code;
    /**
     * A session-wide count stored as given; nothing here sums it from the students' own alarmNum
     * values, so it is not checked against them.
     */
    private int alarmNum;
    private int sosNum;
    /**
     * Each entry is one student; the list can be empty, or null if it was never filled.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public int getAlarmNum() {
        return alarmNum;
    }

    public int getSosNum() {
        return sosNum;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One student of the session.
     */
    public static class ResultBean {

        private int id;
        private int classId;
        private String name;
        private int gender;  // 0 = boy
        private String serialno;  // a number as text
        private BraceletBean bracelet;
        private BodySignBean bodySign;  // null before the watch sent data
        /**
         * Per-student counters, separate from the session totals of the outer class; each reads 0
         * when it was never set.
         */
        private int alarmNum;
        private int sosNum;
        private int bloodoxygenNum;
        private int braceletNum;
        private String score;  // grade of a finished course: A.., B.., C.., D
        private List<AlarmListBean> alarmList;  // unread alarms
        private List<SosListBean> sosList;  // unread SOS calls
        /**
         * alarmAllList uses AlarmAllListBean, which has levelName and isRead, while alarmList uses
         * AlarmListBean, which has alarmType and alarmData instead, so entries of the two lists
         * are not interchangeable.
         */
        private List<AlarmAllListBean> alarmAllList;  // all alarms of the session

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

        /**
         * The only setter among these entity classes; it replaces the number in place, so every
         * holder of this same object sees the new value from getSerialno.
         */
        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }

        public BraceletBean getBracelet() {
            return bracelet;
        }

        public BodySignBean getBodySign() {
            return bodySign;
        }

        public int getAlarmNum() {
            return alarmNum;
        }

        public int getSosNum() {
            return sosNum;
        }

        public int getBloodoxygenNum() {
            return bloodoxygenNum;
        }

        public int getBraceletNum() {
            return braceletNum;
        }

        public String getScore() {
            return score;
        }

        public List<AlarmListBean> getAlarmList() {
            return alarmList;
        }

        public List<SosListBean> getSosList() {
            return sosList;
        }

        public List<AlarmAllListBean> getAlarmAllList() {
            return alarmAllList;
        }

        public static class BraceletBean {

            private String imei;

            public String getImei() {
                return imei;
            }
        }

        /**
         * All fields are numbers that read 0 when never set, so a 0 here cannot be told apart from
         * a missing reading.
         */
        public static class BodySignBean {

            private int heartbeat;
            private int bloodoxygen;
            private int maxHeartbeat;
            private int minHeartbeat;
            private int sportsHeartbeat;
            private int steadyHeartbeat;
            private int ifTired;  // 0 = not tired
            private int hbp;
            private int sbp;
            private int ecg;
            private int steps;
            private int calorie;
            /**
             * A long, so durations beyond Integer.MAX_VALUE ms (about 24.8 days) still fit; for
             * example 90000 is 1 min 30 s.
             */
            private long sportsTime;  // milliseconds
            private int hbpsbpType;  // 0 = normal
            private int heartbeatType;  // 0 = normal
            private int bloodoxygenType;  // 0 = normal

            public int getHeartbeat() {
                return heartbeat;
            }

            public int getBloodoxygen() {
                return bloodoxygen;
            }

            public int getMaxHeartbeat() {
                return maxHeartbeat;
            }

            public int getMinHeartbeat() {
                return minHeartbeat;
            }

            public int getSportsHeartbeat() {
                return sportsHeartbeat;
            }

            public int getSteadyHeartbeat() {
                return steadyHeartbeat;
            }

            public int getIfTired() {
                return ifTired;
            }

            public int getHbp() {
                return hbp;
            }

            public int getSbp() {
                return sbp;
            }

            public int getEcg() {
                return ecg;
            }

            public int getSteps() {
                return steps;
            }

            public int getCalorie() {
                return calorie;
            }

            public long getSportsTime() {
                return sportsTime;
            }

            public int getHbpsbpType() {
                return hbpsbpType;
            }

            public int getHeartbeatType() {
                return heartbeatType;
            }

            public int getBloodoxygenType() {
                return bloodoxygenType;
            }
        }

        /**
         * An unread alarm of one student; its time and all other values are kept as text and are
         * not parsed here.
         */
        public static class AlarmListBean {

            private int id;
            /**
             * Stored as a string; no format check or time zone conversion happens in this class.
             */
            private String btUtcTime;
            private String alarmType;
            private String content;
            private String alarmData;

            public int getId() {
                return id;
            }

            public String getBtUtcTime() {
                return btUtcTime;
            }

            public String getAlarmType() {
                return alarmType;
            }

            public String getContent() {
                return content;
            }

            public String getAlarmData() {
                return alarmData;
            }
        }

        /**
         * Has only id, btUtcTime and content, a subset of AlarmListBean, with no type or data
         * fields.
         */
        public static class SosListBean {

            private int id;
            private String btUtcTime;
            private String content;

            public int getId() {
                return id;
            }

            public String getBtUtcTime() {
                return btUtcTime;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * One entry of the full alarm history of the session; unlike the two lists above, it also
         * carries a level name and a read flag.
         */
        public static class AlarmAllListBean {

            private int id;
            private String btUtcTime;
            private String levelName;
            private String content;
            private int isRead;  // 0 = unread

            public int getId() {
                return id;
            }

            public String getBtUtcTime() {
                return btUtcTime;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getContent() {
                return content;
            }

            public int getIsRead() {
                return isRead;
            }
        }
    }
}
