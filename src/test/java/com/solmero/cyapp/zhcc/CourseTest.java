/*
 * Drives the teacher's course screens the way a user would, against the local school server that
 * Harness starts for each test: today's list on the home screen, one course's students, and the
 * two monitor layouts. Each test logs in, then taps, pulls and switches tabs, and checks the
 * visible texts and the parameters the server recorded. Answers arrive on real threads, so every
 * step that sends a request is followed by waitUntil or reloads before anything is read. The
 * server's request log, the sticky MessageWrap on EventBus and Robolectric's latest popup are the
 * shared records the checks read.
 */
package com.solmero.cyapp.zhcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.android.material.tabs.TabLayout;
import com.solmero.cyapp.zhcc.mvp.ui.start.MainHomeActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseContentActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseLand2Activity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseLandActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.HistoryCourseActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.PersonalActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.StudentWarnActivity;
import com.solmero.cyapp.zhcc.utils.MessageWrap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Jobs 5 to 8: today's courses, a course's content, the landscape monitor and the wide one. Stand-in
 * data: 篮球 (9001, 七年级1班: 张伟 and 刘洋 boys, 陈静 and 杨丽 girls) is ongoing with the open alarms
 * 5001 (张伟), 5004 (刘洋), 5005 (杨丽) and 张伟's SOS 5002; 足球 (9002) is not started; 跳绳 (9003) is over.
 */
public class CourseTest extends Harness {

    /**
     * Path of the student list request. Its gender parameter follows the monitor's tab: "" for tab
     * 0 (all), "0" for tab 1 (the two boys) and "1" for tab 2 (the two girls).
     */
    private static final String STUDENTS = "/getCourseScheduleStudentList";

    @Test
    public void todaysCoursesByStateWithTabsRefreshAndHistory() {
        MainHomeActivity home = login();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // The title shows only after the first list answer arrives, so this wait also marks the
        // moment the rows exist.
        waitUntil(() -> text(home, R.id.title).equals("今日共3节课"));
        // The date comes from the default time zone that Harness fixes for the whole run, so it
        // matches the server's sessions of today.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date()), text(home, R.id.time_data));
        // Group titles and course names alternate, so three courses make six rows, and each course
        // sits at positions 1, 3 and 5, the positions openCourse uses.
        assertEquals(Arrays.asList("进行中", "篮球", "未开始", "足球", "已结束", "跳绳"), courses(list));
        // The first load asks for every state with an empty remark. Each tab after that sends its
        // state name.
        assertEquals("", last("/getCourseScheduleList").get("remark"));

        // Tab indexes start at 0 for all courses; 1, 2 and 3 are ongoing, not started and
        // finished.
        tap(tabView(home.findViewById(R.id.tab), 2));
        waitUntil(() -> text(home, R.id.title).equals("今日共1节课"));
        assertEquals("未开始", last("/getCourseScheduleList").get("remark"));
        assertEquals(Arrays.asList("未开始", "足球"), courses(list));

        // Counting first lets the wait below see exactly one new request instead of any earlier
        // one.
        int sent = server.requests("/getCourseScheduleList").size();
        // the title of the empty ongoing group sits hidden at the top: the pull still reaches the list
        pullToRefresh(home.findViewById(R.id.refresh_layout));
        waitUntil(() -> server.requests("/getCourseScheduleList").size() == sent + 1);
        assertEquals("未开始", last("/getCourseScheduleList").get("remark"));
        // These two taps together must send one more request, and it must keep the chosen tab's
        // remark.
        tap(home.findViewById(R.id.early));
        tap(home.findViewById(R.id.course));
        waitUntil(() -> server.requests("/getCourseScheduleList").size() == sent + 2);
        assertEquals("未开始", last("/getCourseScheduleList").get("remark"));

        tap(home.findViewById(R.id.txt_action));
        follow(HistoryCourseActivity.class);
    }

    @Test
    public void anEmptyTabShowsItsOwnMessage() {
        // teacher03's school has one course today, an ongoing one.
        MainHomeActivity home = login("teacher03", "654321");
        TabLayout tabs = home.findViewById(R.id.tab);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        waitUntil(() -> text(home, R.id.title).equals("今日共1节课"));
        // An empty tab still answers: the title counts 0 and the message names the tab's state.
        tap(tabView(tabs, 2));
        waitUntil(() -> text(home, R.id.title).equals("今日共0节课"));
        assertTrue(texts(home.getWindow().getDecorView()).contains("暂无未开始的课程"));
        tap(tabView(tabs, 3));
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("暂无已结束的课程"));
        tap(tabView(tabs, 1));
        waitUntil(() -> text(home, R.id.title).equals("今日共1节课"));
        // Once a tab has courses again, the empty message must be hidden.
        assertFalse(home.findViewById(R.id.txt_error_dsc).isShown());
        assertEquals(Arrays.asList("进行中", "排球"), courses(list));
    }

    @Test
    public void courseRowOpensItsStudentsAsListAndCardsWithWarnings() {
        // Position 1 is 篮球, whose list holds four students.
        CourseContentActivity content = openCourse(login(), 1, 4);
        Intent in = content.getIntent();
        assertEquals(Arrays.asList("篮球", "七年级1班", "李明", "进行中", "11", "9001"),
                extras(in, "projectname", "project", "people", "state", "classId", "id"));
        String start = in.getStringExtra("starttime"), end = in.getStringExtra("endtime");
        // The time extra is the start's date, the start's HH:mm and the end's HH:mm. For example,
        // start "<date> 09:00:00" and end "<date> 09:45:00" give "<date> 09:00 ~ 09:45".
        assertEquals(start.substring(0, 10) + start.substring(10, 16) + " ~" + end.substring(10, 16), in.getStringExtra("time"));
        // On screen the date uses dots, then two spaces and "09:00 - 09:45" for the same example.
        assertEquals(start.substring(0, 10).replace("-", ".") + "  " + start.substring(11, 16) + " - " + end.substring(11, 16),
                text(content, R.id.txt_id_date));
        assertEquals(Arrays.asList("篮球", "进行中", "七年级1班", "李明", "共4名学生"), Arrays.asList(text(content, R.id.txt_id_course),
                text(content, R.id.txt_id_state), text(content, R.id.txt_id_class), text(content, R.id.txt_id_teacher),
                text(content, R.id.txt_student_count)));
        // The student request repeats the course's start, end, class and schedule id, with an
        // empty gender for all students.
        assertEquals(Arrays.asList(start, end, "11", "", "9001"), extras(last(STUDENTS), "startTime", "endTime", "classId", "gender", "id"));
        // three open alarms and one SOS call: the zone blinks
        assertEquals("4", text(content, R.id.txt_id_count));
        // The zone's AnimationDrawable runs only while calls are open. The not-started course
        // below shows it stopped.
        assertTrue(((AnimationDrawable) ((ImageView) content.findViewById(R.id.img_zone)).getDrawable()).isRunning());
        RecyclerView students = content.findViewById(R.id.rcl_course_content);
        assertEquals(Arrays.asList("张伟", "学号：01"), texts(row(students, 0)));
        // The pull must send exactly one more student request.
        int sent = server.requests(STUDENTS).size();
        reloads(students, () -> pullToRefresh(content.findViewById(R.id.srl_layout_list)));
        assertEquals(sent + 1, server.requests(STUDENTS).size());

        tap(row(students, 0));
        started(PersonalActivity.class);
        // Harness clears sticky events before each test, so this event can only come from the tap
        // just made.
        MessageWrap wrap = EventBus.getDefault().getStickyEvent(MessageWrap.class);
        assertEquals(Arrays.asList("111", "861234000000111", "9001", "篮球"),
                Arrays.asList(wrap.getId(), wrap.getImei(), wrap.getCourseScheduleId(), wrap.getProjectname()));
        tap(row(students, 0).findViewById(R.id.item_id_sos));
        StudentWarnActivity warn = follow(StudentWarnActivity.class);
        // The number extra is "1" while the row shows 学号：01, so the screen pads it.
        assertEquals(Arrays.asList("111", "张伟", "1", "男"), extras(warn.getIntent(), "userId", "name", "number", "sex"));

        // This switches the screen from the list to the grid of cards.
        tap(content.findViewById(R.id.img_card));
        GridView cards = content.findViewById(R.id.grd_course_content);
        // The grid fills from a server answer, so its adapter and children appear some time after
        // the tap.
        waitUntil(() -> cards.getAdapter() != null && text(content, R.id.txt_student_count).equals("共4名学生")
                && cards.getChildCount() > 0);
        assertFalse(students.isShown() || content.findViewById(R.id.lnl_active).isShown());
        assertEquals(4, cards.getChildCount());
        // 刘洋 has an open alarm, so his card reads 状态异常.
        assertEquals(Arrays.asList("刘洋 02号", "状态异常"), texts(cards.getChildAt(1)));
        // The id in the event is 112, which shows the grid passes the student at the clicked
        // position, not the first one.
        cards.performItemClick(cards.getChildAt(1), 1, 1);
        started(PersonalActivity.class);
        assertEquals("112", EventBus.getDefault().getStickyEvent(MessageWrap.class).getId());
    }

    @Test
    public void onlyAStartedCourseShowsItsStudentsAndOnlyAnOngoingOneItsMonitor() {
        MainHomeActivity home = login();
        // Position 3 is 足球, which has not started.
        CourseContentActivity ready = openCourse(home, 3, 4);
        assertEquals("未开始", text(ready, R.id.txt_id_state));
        // No calls are open, so the count is 0 and the zone does not blink.
        assertEquals("0", text(ready, R.id.txt_id_count));
        assertFalse(((AnimationDrawable) ((ImageView) ready.findViewById(R.id.img_zone)).getDrawable()).isRunning());
        // A course that has not started hides both the state box and the monitor button.
        assertFalse(ready.findViewById(R.id.lnl_state).isShown() || ready.findViewById(R.id.img_action).isShown());
        RecyclerView students = ready.findViewById(R.id.rcl_course_content);
        tap(row(students, 0).findViewById(R.id.item_id_sos));
        // Neither the SOS icon nor the row may start a screen before the course begins; only a
        // toast explains why.
        assertNull(nextStarted());
        tap(row(students, 0));
        assertEquals("课程未开始，暂不能查看学生信息", toast());
        assertNull(nextStarted());

        // Position 5 is 跳绳, with three students. A finished course opens its students but still
        // hides the monitor button.
        CourseContentActivity finished = openCourse(home, 5, 3);
        assertEquals("已结束", text(finished, R.id.txt_id_state));
        assertFalse(finished.findViewById(R.id.lnl_state).isShown() || finished.findViewById(R.id.img_action).isShown());
        tap(row(finished.findViewById(R.id.rcl_course_content), 0));
        started(PersonalActivity.class);
    }

    @Test
    public void watchActivationCountsDownThenShowsItsEnd() {
        CourseContentActivity content = openCourse(login(), 1, 4);
        tap(content.findViewById(R.id.img_watch_active));
        PopupWindow popup = latestPopup();
        View panel = popup.getContentView();
        assertTrue(popup.isShowing() && panel.findViewById(R.id.lnl_time_down).isShown());
        // The countdown starts at a single digit from 1 to 6.
        assertTrue(text(panel, R.id.txt_down).matches("[1-6]"));
        // Looper time is advanced by hand, so the countdown ends without real waiting: 5.5 s reach
        // the finish panel, and 2 s more close the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertTrue(panel.findViewById(R.id.lnl_finish).isShown() && !panel.findViewById(R.id.lnl_time_down).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(popup.isShowing());
    }

    @Test
    public void landscapeMonitorFiltersByGenderShowsAStudentAndMarksHisAlarmsRead() {
        CourseLandActivity land = openMonitor(CourseLandActivity.class);
        RecyclerView rows = land.findViewById(R.id.recycler);
        // One SOS (5002) and three alarms (5001, 5004, 5005) are counted separately.
        assertEquals(Arrays.asList("1", "3"), Arrays.asList(text(land, R.id.sossize), text(land, R.id.reportsize)));
        assertEquals(4, rows.getAdapter().getItemCount());
        assertTrue(texts(row(rows, 0)).containsAll(Arrays.asList("张伟", "SOS", "男", "01", "98%", "75/119", "1")));

        tap(tabView(land.findViewById(R.id.tab_select), 2));
        // The wait checks both the request's gender and the row count, because the adapter changes
        // only when the answer lands.
        waitUntil(() -> "1".equals(last(STUDENTS).get("gender")) && rows.getAdapter().getItemCount() == 2);
        assertEquals("陈静", texts(row(rows, 0)).get(0));
        tap(tabView(land.findViewById(R.id.tab_select), 0));
        waitUntil(() -> "".equals(last(STUDENTS).get("gender")) && rows.getAdapter().getItemCount() == 4);

        tap(row(rows, 0));
        View popup = latestPopup().getContentView();
        assertTrue(texts(popup).containsAll(Arrays.asList("体征信息", "最高心率", "175bpm", "98%")));
        // Popup tab 1 lists 张伟's two calls, the alarm 5001 and the SOS 5002.
        tap(tabView(popup.findViewById(R.id.tab), 1));
        RecyclerView alarms = popup.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("重要", "心率过高"), texts(row(alarms, 0)).subList(1, 3));
        assertEquals(2, alarms.getAdapter().getItemCount());
        // Marking read sends both ids in one request. The SOS count then hides, and the alarm
        // count drops from 3 to 2.
        tap(popup.findViewById(R.id.read));
        waitUntil(() -> !land.findViewById(R.id.sossize).isShown());
        assertEquals(Arrays.asList("5001,5002", "teacher01"), extras(last("/updateAlarmList"), "idList", "updateBy"));
        assertEquals("2", text(land, R.id.reportsize));
        assertFalse(latestPopup().isShowing());
        tap(row(rows, 0));
        // Once the student has no unread calls, the popup opens without its read button.
        assertFalse("all read: no read button", latestPopup().getContentView().findViewById(R.id.read).getVisibility() == View.VISIBLE);
        latestPopup().dismiss();

        tap(land.findViewById(R.id.details));
        View info = latestPopup().getContentView();
        Intent in = land.getIntent();
        // The time in the details drops the first ten characters of the time extra, which are the
        // date, keeping " 09:00 ~ 09:45" in the example above.
        assertEquals(Arrays.asList("篮球", "七年级1班", "进行中", "李明", "4人", in.getStringExtra("time").substring(10)),
                Arrays.asList(text(info, R.id.coursename), text(info, R.id.classgrade), text(info, R.id.state),
                        text(info, R.id.teacher_name), text(info, R.id.pagers), text(info, R.id.time)));
        tap(land.findViewById(R.id.btn_land));
        assertTrue(land.isFinishing());
    }

    @Test
    public void sosAndUnreadAlarmPopupsMarkOnlyTheirOwnCallsRead() {
        CourseLandActivity land = openMonitor(CourseLandActivity.class);
        RecyclerView rows = land.findViewById(R.id.recycler);
        tap(row(rows, 0).findViewById(R.id.couese_land_sos));
        View sos = latestPopup().getContentView();
        assertEquals("张伟的SOS", text(sos, R.id.title));
        assertTrue(texts(sos).contains("学生按下了SOS求救"));
        tap(sos.findViewById(R.id.reads));
        waitUntil(() -> !land.findViewById(R.id.sossize).isShown());
        // Only the SOS is sent, so the alarm count stays at 3 with 张伟's alarm 5001 still open.
        assertEquals("5002", last("/updateAlarmList").get("idList"));
        assertEquals("3", text(land, R.id.reportsize));

        tap(row(rows, 1).findViewById(R.id.numberwarning));
        View alarm = latestPopup().getContentView();
        assertEquals("刘洋的未读告警", text(alarm, R.id.title));
        assertTrue(texts(alarm).containsAll(Arrays.asList("血氧异常", "血氧偏低", "94%")));
        // Closing without reading must send no update; the request count stays 1.
        tap(alarm.findViewById(R.id.txt_close));
        assertFalse(latestPopup().isShowing());
        assertEquals(1, server.requests("/updateAlarmList").size());
        tap(row(rows, 1).findViewById(R.id.numberwarning));
        // Reading sends only 刘洋's 5004, and then his row's warning icon hides.
        tap(latestPopup().getContentView().findViewById(R.id.txt_read));
        waitUntil(() -> "2".equals(text(land, R.id.reportsize)));
        assertEquals("5004", last("/updateAlarmList").get("idList"));
        assertFalse(row(rows, 1).findViewById(R.id.numberwarning).isShown());
    }

    @Test
    @Config(qualifiers = "zh-rCN-w960dp-h540dp-xhdpi")
    public void wideMonitorKeepsTheChosenStudentInItsPanelAndMarksAllHisAlarmsRead() {
        CourseLand2Activity land = openMonitor(CourseLand2Activity.class);
        RecyclerView rows = land.findViewById(R.id.recycler);
        // Before any tap, the panel shows the first row's student.
        assertEquals("175bpm", text(land, R.id.txt_body_max_heart));
        tap(row(rows, 1));
        assertEquals("157bpm", text(land, R.id.txt_current_heart_rate));
        tap(tabView(land.findViewById(R.id.tab_select), 1));
        // 刘洋 is still in the boys' list, so the panel must keep him after the reload.
        waitUntil(() -> "0".equals(last(STUDENTS).get("gender")) && rows.getAdapter().getItemCount() == 2);
        assertEquals("157bpm", text(land, R.id.txt_current_heart_rate));

        tap(tabView(land.findViewById(R.id.tab_select_wing), 1));
        // Wing tab 1 swaps the body panel for the alarm panel.
        assertTrue(land.findViewById(R.id.ll_warn).isShown() && !land.findViewById(R.id.ll_body).isShown());
        RecyclerView alarms = land.findViewById(R.id.recycler2);
        assertEquals(2, alarms.getAdapter().getItemCount());
        assertTrue(texts(row(alarms, 1)).containsAll(Arrays.asList("02", "一般", "血氧偏低")));
        tap(land.findViewById(R.id.wing_read));
        waitUntil(() -> !land.findViewById(R.id.wing_read).isShown());
        // Every alarm of the student in the panel is sent in one request.
        assertEquals(Arrays.asList("5003,5004", "teacher01"), extras(last("/updateAlarmList"), "idList", "updateBy"));
        // the reload keeps the boys tab: 张伟's alarm is the boys' one left
        assertEquals("1", text(land, R.id.reportsize));
        assertEquals("157bpm", text(land, R.id.txt_current_heart_rate));

        tap(land.findViewById(R.id.details));
        // The details count the students of the filtered list, two boys here.
        assertEquals(Arrays.asList("篮球", "2人"), Arrays.asList(text(latestPopup().getContentView(), R.id.coursename),
                text(latestPopup().getContentView(), R.id.pagers)));
        tap(land.findViewById(R.id.btn_land));
        assertTrue(land.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh-rCN-w1280dp-h800dp-land-hdpi")
    public void wideMonitorShowsTheFirstRowWhenTheChosenOneIsPastTheNewList() {
        CourseLand2Activity land = openMonitor(CourseLand2Activity.class);
        RecyclerView rows = land.findViewById(R.id.recycler);
        // Row 3 is 杨丽, the last of the four.
        tap(row(rows, 3));
        assertEquals("160bpm", text(land, R.id.txt_current_heart_rate));
        tap(tabView(land.findViewById(R.id.tab_select), 2));
        waitUntil(() -> "1".equals(last(STUDENTS).get("gender")) && rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("陈静", "杨丽"), Arrays.asList(texts(row(rows, 0)).get(0), texts(row(rows, 1)).get(0)));
        // The girls' list has only two rows, so position 3 is past its end and the panel falls
        // back to row 0 (陈静).
        assertEquals("110bpm", text(land, R.id.txt_current_heart_rate));

        tap(row(rows, 1));
        // After a pull, the panel again shows the chosen row 1 (杨丽) and the girls' tab is kept.
        reloads(rows, () -> pullToRefresh(land.findViewById(R.id.refresh_layout)));
        assertEquals("1", last(STUDENTS).get("gender"));
        assertEquals("160bpm", text(land, R.id.txt_current_heart_rate));
    }

    // ------------------------------------------------------------------ steps

    private <A extends Activity> A openMonitor(Class<A> type) {
        // The monitor opens from 篮球's content screen through its action button.
        tap(openCourse(login(), 1, 4).findViewById(R.id.img_action));
        A land = follow(type);
        RecyclerView rows = land.findViewById(R.id.recycler);
        // Four students means the first full list has arrived.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        return land;
    }

    /** The group titles and course names the list shows, in order. */
    private static List<String> courses(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(list, i);
            View name = v.findViewById(R.id.txt_course);
            // Only course rows have a course name. Any other row is a group title and counts only
            // when shown, so the hidden empty group title is skipped.
            if (name != null) {
                out.add(text(v, R.id.txt_course));
            } else if (v.isShown()) {
                out.add(text(v, R.id.txt_item_state));
            }
        }
        return out;
    }

    private static PopupWindow latestPopup() {
        // Robolectric keeps the last popup across screens, so this must be called after the tap
        // that opens the popup in question.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void landscapeMonitorStaysOnTheGenderTabWhenItMarksAlarmsRead() {
        CourseLandActivity land = openMonitor(CourseLandActivity.class);
        RecyclerView rows = land.findViewById(R.id.recycler);
        tap(tabView(land.findViewById(R.id.tab_select), 2));
        waitUntil(() -> "1".equals(last(STUDENTS).get("gender")) && rows.getAdapter().getItemCount() == 2);
        // Row 1 of the girls' list is 杨丽, whose open alarm is 5005.
        tap(row(rows, 1).findViewById(R.id.numberwarning));
        reloads(rows, () -> tap(latestPopup().getContentView().findViewById(R.id.txt_read)));
        assertEquals("5005", last("/updateAlarmList").get("idList"));
        // The reload after marking read keeps the girls' gender and the two rows.
        assertEquals("1", last(STUDENTS).get("gender"));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "zh-rCN-w960dp-h540dp-xhdpi")
    public void wideMonitorOfABoysOnlyClassKeepsItsTabAfterMarkingReadAndShowsAnEmptyGirlsTab() throws Exception {
        // The server restarts with every student as a boy before login, so the monitor's first
        // request reaches the new data.
        serverWith(data -> data.getAsJsonArray("students").forEach(s -> s.getAsJsonObject().addProperty("gender", 0)));
        CourseLand2Activity land = openMonitor(CourseLand2Activity.class);
        RecyclerView rows = land.findViewById(R.id.recycler);
        reloads(rows, () -> tap(tabView(land.findViewById(R.id.tab_select), 1)));
        assertEquals(4, rows.getAdapter().getItemCount());
        tap(tabView(land.findViewById(R.id.tab_select_wing), 1));
        // No row has been tapped, so the panel holds row 0 (张伟), and his two calls are sent.
        reloads(rows, () -> tap(land.findViewById(R.id.wing_read)));
        assertEquals("5001,5002", last("/updateAlarmList").get("idList"));
        assertEquals("0", last(STUDENTS).get("gender"));

        reloads(rows, () -> tap(tabView(land.findViewById(R.id.tab_select), 2)));
        assertEquals("1", last(STUDENTS).get("gender"));
        // The girls' tab must show an empty list and keep the screen open.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(land.isFinishing());
    }

    @Test
    public void aStudentRowBoundAgainTakesNoTapForItsEarlierStudent() {
        CourseContentActivity content = openCourse(login(), 1, 4);
        RecyclerView students = content.findViewById(R.id.rcl_course_content);
        // the list binds 杨丽's row (watch and body alarms) again, for 陈静 (none), as when it scrolls
        RecyclerView.ViewHolder holder = students.getChildViewHolder(row(students, 3));
        ((RecyclerAdapterWithHF) students.getAdapter()).onBindViewHolder(holder, 2);
        assertEquals("陈静", text(holder.itemView, R.id.item_id_name));
        tap(holder.itemView.findViewById(R.id.item_id_watch));
        tap(holder.itemView.findViewById(R.id.item_id_body));
        // 陈静 has no watch or body alarm, so neither icon may open a screen for the row's earlier
        // student.
        assertNull(nextStarted());
    }

    @Test
    public void loadsThatFailCloseTheLoadingDialog() {
        MainHomeActivity home = login();
        CourseContentActivity content = openCourse(home, 1, 4);
        // a course the server no longer has: it answers code 1
        Intent gone = new Intent(content.getIntent()).putExtra("id", "9999");
        // The copied intent keeps the course's other extras and changes only the id to one the
        // server does not know.
        start(CourseContentActivity.class, gone);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        CourseLandActivity land = start(CourseLandActivity.class, gone);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // With the server stopped, every following step's request fails.
        server.stop();
        for (Runnable step : new Runnable[]{() -> tap(tabView(home.findViewById(R.id.tab), 2)),
                () -> pullToRefresh(content.findViewById(R.id.srl_layout_list)),
                () -> tap(tabView(land.findViewById(R.id.tab_select), 1))}) {
            step.run();
            // Each failed step must still close its loading dialog before the next step runs.
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
