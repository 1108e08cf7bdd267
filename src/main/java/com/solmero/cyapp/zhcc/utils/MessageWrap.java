package com.solmero.cyapp.zhcc.utils;

/**
 * Sticky EventBus event that carries the selected student (and the course session it was picked
 * from) to the fragments of the student portrait. The last posted one wins. The screens also pass
 * the session's start and end time and the class id; no receiver reads them, so they are not kept.
 */
public class MessageWrap {

    private final String imei;
    private final String id;                // student id
    private final String projectname;       // course name
    private final String courseScheduleId;

    public MessageWrap(String starttime, String endtime, String imei, String id, String classId,
                       String projectname, String courseScheduleId) {
        this.imei = imei;
        this.id = id;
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
