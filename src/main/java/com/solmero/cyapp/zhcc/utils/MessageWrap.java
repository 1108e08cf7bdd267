package com.solmero.cyapp.zhcc.utils;

/**
 * Sticky EventBus event that carries the selected student (and the course session it was picked
 * from) to the fragments of the student portrait. The last posted one wins.
 */
public class MessageWrap {

    private final String starttime;
    private final String endtime;
    private final String imei;
    private final String id;                // student id
    private final String classId;
    private final String projectname;       // course name
    private final String courseScheduleId;

    public MessageWrap(String starttime, String endtime, String imei, String id, String classId,
                       String projectname, String courseScheduleId) {
        this.starttime = starttime;
        this.endtime = endtime;
        this.imei = imei;
        this.id = id;
        this.classId = classId;
        this.projectname = projectname;
        this.courseScheduleId = courseScheduleId;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getProjectname() {
        return projectname;
    }

    public String getCourseScheduleId() {
        return courseScheduleId;
    }
}
