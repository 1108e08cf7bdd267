/*
 * Drives the teacher's warning screens under Robolectric against a test server and checks both the
 * views and the requests that server recorded through server.requests(path). It covers the home
 * screen's warning tab, one session's alarms filtered by level tab, and one student's current and
 * history warnings with the dialog that marks a record handled. The private helpers chain the
 * navigation. warningList opens the tab and waits for rows, session clicks a row and follows the
 * details screen, student clicks an alarm row and waits for the started StudentWarnActivity, and
 * open taps a record and returns the fragment tagged "dialog". Many assertions index a path's
 * requests by position, so the loads a test triggers earlier decide which index holds the one it
 * checks.
 */
package com.solmero.cyapp.zhcc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.cyapp.zhcc.mvp.ui.start.MainHomeActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.StudentWarnActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.WarningDetailsActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.WarningFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

/**
 * Jobs 18 to 20: the warnings tab (course sessions with alarms), one session's alarms by level, and a
 * student's warnings with the dialog that marks one handled. Stand-in data: session 9001 (ongoing, class 11)
 * has five alarms so far, 9003 (finished, class 13) an SOS and a heart alarm, 8002 (yesterday) two read ones;
 * teacher04's school has none.
 */
public class WarningTest extends Harness {

    /**
     * Paths whose recorded requests the tests inspect. Index 0 is taken as the first request on a
     * path, so a test must count every load it has caused on that path.
     */
    private static final String TAB = "/getCourseScheduleAlarmListBySchoolId";
    private static final String LEVELS = "/getAlarmListByCourseSchedule";
    private static final String RECORDS = "/getCourseScheduleAlarmList";
    private static final String MARK = "/app/school/student/updateAlarmList";

    @Test
    public void warningTabListsSessionsWithAlarmsAndOpensDetails() {
        MainHomeActivity home = login();
        RecyclerView list = warningList(home);
        View tab = warningTab(home).getView();
        // The default login's school is id 1, against id 3 for teacher04 in the next test.
        assertEquals("1", server.requests(TAB).get(0).get("schoolId"));
        assertTrue(tab.findViewById(R.id.state).isShown());
        // Row 0's three level counts add up to 5, the number of alarms its details list shows with
        // no level chosen in sessionAlarmsByLevelOpenTheStudentsWarnings.
        assertEquals(asList("篮球", "七年级1班", "李明", "一般：1", "重要：3", "紧急：1"), texts(row(list, 0)));
        assertImage(row(list, 0), R.id.img_warn_tag, R.drawable.warn_tag_30);
        assertEquals(asList("跳绳", "八年级1班", "李明", "一般：0", "重要：1", "紧急：1"), texts(row(list, 1)));
        assertImage(row(list, 1), R.id.img_warn_tag, R.drawable.warn_tag_23);

        // A pull must send a second tab request. Leaving for the course tab and coming back must
        // then send a third, so the list reloads each time the warnings tab is shown again, not
        // only when it is first created.
        pullToRefresh(tab.findViewById(R.id.refresh_layout));
        waitUntil(() -> server.requests(TAB).size() == 2);
        tap(home.findViewById(R.id.course));
        tap(home.findViewById(R.id.early));
        waitUntil(() -> server.requests(TAB).size() == 3);

        // The click passes the session's class and id in the intent. The details screen then asks
        // LEVELS with the intent's own start and end times and an empty levelName, and with that
        // empty name all five alarms come back in the next test.
        row(list, 0).performClick();
        WarningDetailsActivity details = follow(WarningDetailsActivity.class);
        Intent extras = details.getIntent();
        assertEquals("11", extras.getStringExtra("classid"));
        assertEquals("9001", extras.getStringExtra("id"));
        waitUntil(() -> server.requests(LEVELS).size() == 1);
        Map<String, String> asked = server.requests(LEVELS).get(0);
        assertEquals(asList("9001", extras.getStringExtra("starttime"), extras.getStringExtra("endtime"), ""),
                extras(asked, "id", "startTime", "endTime", "levelName"));
        // startTime has minute precision with the seconds fixed at 00, in the form yyyy-MM-dd
        // HH:mm:00.
        assertTrue(asked.get("startTime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
    }

    @Test
    public void warningTabOfSchoolWithoutAlarmsShowsEmptyText() {
        // warningList is not used here because it waits for at least one row, which a school
        // without alarms never gives, so the tab is tapped directly.
        MainHomeActivity home = login("teacher04", "112233");
        tap(home.findViewById(R.id.early));
        View tab = warningTab(home).getView();
        // With no rows, the tab's only texts are its title and the empty message.
        waitUntil(() -> tab.findViewById(R.id.inc_no_data).isShown());
        assertEquals("3", server.requests(TAB).get(0).get("schoolId"));
        assertEquals(asList("课堂告警", "暂无告警课程"), texts(tab));
    }

    @Test
    public void sessionAlarmsByLevelOpenTheStudentsWarnings() {
        // Tab row 0 is session 9001. With no level chosen, all five of its alarms are listed.
        WarningDetailsActivity details = session(login(), 0);
        RecyclerView alarms = details.findViewById(R.id.recyclerview);
        assertEquals(5, alarms.getAdapter().getItemCount());
        assertEquals(asList("血氧异常", "一般"), texts(row(alarms, 0)).subList(0, 2));
        assertImage(row(alarms, 0), R.id.flag, R.drawable.warn_normal);

        // Level tab index 1 sends 紧急 and leaves a single alarm. The next test shows that index 2
        // sends 重要 and index 3 sends 一般.
        level(details, 1);
        assertEquals("紧急", server.requests(LEVELS).get(1).get("levelName"));
        assertEquals(1, alarms.getAdapter().getItemCount());
        assertEquals(asList("SOS求救", "紧急"), texts(row(alarms, 0)).subList(0, 2));
        assertImage(row(alarms, 0), R.id.tag, R.drawable.warn_tag_13);

        // The click first looks the student up by IMEI and class, and StudentWarnActivity starts
        // only after that answer arrives, hence arrive rather than follow.
        row(alarms, 0).performClick();
        StudentWarnActivity warn = arrive(StudentWarnActivity.class);
        assertEquals(asList("861234000000111", "11"), extras(server.requests("/getStudentByClassIdImei").get(0), "imei", "classId"));
        assertEquals("111", warn.getIntent().getStringExtra("userId"));
        assertEquals("张伟", warn.getIntent().getStringExtra("name"));
        assertEquals("男", warn.getIntent().getStringExtra("sex"));
        // The records are fetched by the userId the lookup returned, and they come back ordered 紧急
        // first, then 重要.
        RecyclerView records = loaded(warn);
        assertEquals("111", server.requests(RECORDS).get(0).get("userId"));
        assertEquals(asList("紧急", "重要"), asList(texts(row(records, 0)).get(0), texts(row(records, 1)).get(0)));
    }

    @Test
    public void emptyLevelShowsNoWarningsAndRefreshKeepsTheLevel() {
        // Tab row 1 is the finished session, with two alarms. Neither of them is 一般, so level
        // index 3 empties the list.
        WarningDetailsActivity details = session(login(), 1);
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        level(details, 3);
        assertEquals("一般", server.requests(LEVELS).get(1).get("levelName"));
        // An empty level hides the list container ll_course and shows the not_yet panel. A level
        // that has alarms swaps them back.
        assertTrue(details.findViewById(R.id.not_yet).isShown());
        assertFalse(details.findViewById(R.id.ll_course).isShown());
        assertEquals("暂无告警", text(details, R.id.available));

        level(details, 2);
        assertEquals("重要", server.requests(LEVELS).get(2).get("levelName"));
        assertTrue(details.findViewById(R.id.ll_course).isShown());
        assertFalse(details.findViewById(R.id.not_yet).isShown());
        // The refresh keeps the chosen level: the fourth LEVELS request still carries 重要, not the
        // empty value that lists every level.
        pullToRefresh(details.findViewById(R.id.refresh_layout));
        waitUntil(() -> server.requests(LEVELS).size() == 4);
        assertEquals("重要", server.requests(LEVELS).get(3).get("levelName"));
    }

    @Test
    public void handledMarksTheAlarmReadAndTheListReloads() {
        StudentWarnActivity warn = student(session(login(), 0), 0);   // 刘洋: 5004 unread, 5003 read by 李明
        RecyclerView records = loaded(warn);
        assertEquals(asList("一般", "未读"), texts(row(records, 0)).subList(0, 2));
        // An unread record shows -- in the column where a read record names who handled it. The
        // time column holds only a space followed by HH:mm:ss.
        assertEquals("--", texts(row(records, 0)).get(3));
        assertEquals(asList("重要", "已读"), texts(row(records, 1)).subList(0, 2));
        assertEquals("李明", texts(row(records, 1)).get(3));
        assertTrue(texts(row(records, 0)).get(2).matches(" \\d\\d:\\d\\d:\\d\\d"));
        // The row background is wing_item for an unread record and card_bkg for a read one.
        // Opening the dialog paints the tapped row colorPrimaryDark.
        assertEquals(asList(R.color.wing_item, R.color.card_bkg), asList(colour(row(records, 0)), colour(row(records, 1))));

        DialogFragment dialog = open(warn, records, 0);
        assertEquals(R.color.colorPrimaryDark, colour(row(records, 0)));
        List<String> shown = texts(dialog.getView());
        // The dialog's texts are, in order, the value, the description, the alarm time (checked by
        // pattern, minute precision) and the handle button's text.
        assertEquals(asList("94%", "血氧偏低", "已处理"), asList(shown.get(0), shown.get(1), shown.get(3)));
        assertTrue(shown.get(2).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertImage(dialog.getView(), R.id.img_warn_icon, R.drawable.oxygen_icon);
        // Record loads counted so far, so each later step can be checked to add exactly one
        // reload.
        int fetched = server.requests(RECORDS).size();
        View positive = dialog.getView().findViewById(R.id.txt_positive);
        // Tapping the positive button sends MARK with the record id and the logged-in account as
        // updateBy. It then dismisses the dialog and reloads the records, after which row 0 reads
        // as handled and gets its read colour back.
        reloads(records, () -> tap(positive));
        assertEquals(fetched + 1, server.requests(RECORDS).size());
        assertFalse(dialog.isAdded());
        assertEquals(asList("5004", "teacher01"), extras(server.requests(MARK).get(0), "idList", "updateBy"));
        assertEquals(asList("一般", "已读"), texts(row(records, 0)).subList(0, 2));
        assertEquals("李明", texts(row(records, 0)).get(3));
        assertEquals(R.color.card_bkg, colour(row(records, 0)));

        // Row 1 is already read, so its dialog hides the handle button. Closing it still reloads
        // the records once but sends no second MARK.
        dialog = open(warn, records, 1);
        assertFalse(dialog.getView().findViewById(R.id.txt_positive).isShown());
        View close = dialog.getView().findViewById(R.id.img_close);
        reloads(records, () -> tap(close));
        assertEquals(fetched + 2, server.requests(RECORDS).size());
        assertEquals(1, server.requests(MARK).size());

        // Switching to the history tab makes its own records request, and that tab lists a single
        // unread record.
        reloads(records, () -> tap(warn.findViewById(R.id.txt_history_warn)));
        assertEquals(fetched + 3, server.requests(RECORDS).size());
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals(asList("一般", "未读"), texts(row(records, 0)).subList(0, 2));
    }

    @Test
    public void emptyCurrentOrHistoryShowsItsTextOverTheList() {
        MainHomeActivity home = login();
        StudentWarnActivity warn = student(session(home, 0), 1);   // 杨丽: a watch alarm today, no history
        RecyclerView records = loaded(warn);
        DialogFragment dialog = open(warn, records, 0);
        // A watch alarm shows watch_icon and puts its alarm text first, where the oxygen record in
        // the previous test starts with its value.
        assertImage(dialog.getView(), R.id.img_warn_icon, R.drawable.watch_icon);
        assertEquals("手环离线", texts(dialog.getView()).get(0));
        View close = dialog.getView().findViewById(R.id.img_close);
        reloads(records, () -> tap(close));

        // Keeps a row view from the current tab, so its old screen position can be touched after
        // the history tab's empty panel has covered the list.
        View first = row(records, 0);
        tap(warn.findViewById(R.id.txt_history_warn));
        waitUntil(() -> warn.findViewById(R.id.lnl_empty).isShown());
        assertEquals("暂无历史告警", text(warn, R.id.txt_record));
        // touch dispatches a real down and up at that spot instead of calling performClick. The
        // empty panel on top therefore receives the touch, and no dialog may open.
        touch(warn, first);
        assertNull("the covered row of the other tab opens nothing",
                warn.getSupportFragmentManager().findFragmentByTag("dialog"));
        tap(warn.findViewById(R.id.txt_current_warn));
        waitUntil(() -> !warn.findViewById(R.id.lnl_empty).isShown());

        // Only the student screen is closed. home keeps its warning tab, so warningList reuses it
        // when session row 2 is opened next.
        warn.finish();
        StudentWarnActivity past = student(session(home, 2), 1);   // 吴敏: only yesterday's alarm, read by 王芳
        // This student has only yesterday's record, so the current tab opens empty with its own
        // message, and the history tab lists the read record.
        waitUntil(() -> past.findViewById(R.id.lnl_empty).isShown());
        assertEquals("暂无当前告警", text(past, R.id.txt_record));
        tap(past.findViewById(R.id.txt_history_warn));
        waitUntil(() -> !past.findViewById(R.id.lnl_empty).isShown());
        assertEquals(asList("重要", "已读"), texts(row(loaded(past), 0)).subList(0, 2));
        assertEquals("王芳", texts(row(loaded(past), 0)).get(3));
    }

    @Test
    public void failedLoadsHideTheLoadingDialog() throws IOException {
        MainHomeActivity home = login();
        // Opens the tab first, so its refresh layout exists for the last step of this test.
        warningList(home);
        // A session and a student the server does not know: code 1.
        start(WarningDetailsActivity.class, new Intent().putExtra("id", "9999"));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        start(StudentWarnActivity.class, new Intent().putExtra("userId", "999"));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // An error page in place of the answer, then no server at all.
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        page.createContext("/", ex -> {
            byte[] html = "<html>502 Bad Gateway</html>".getBytes();
            ex.sendResponseHeaders(200, html.length);
            ex.getResponseBody().write(html);
            ex.close();
        });
        page.start();
        System.setProperty("okgo.server", "http://127.0.0.1:" + page.getAddress().getPort());
        start(WarningDetailsActivity.class, new Intent().putExtra("id", "9001"));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Once the server is stopped nothing listens on that port, so the refresh cannot connect,
        // and the loading dialog must still close.
        page.stop(0);
        pullToRefresh(warningTab(home).getView().findViewById(R.id.refresh_layout));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void turningThePhoneWithTheDialogOpenKeepsTheWarnings() {
        // Starts the student screen directly and opens the first record's dialog. recreate then
        // rebuilds the activity as a rotation does, and the new instance must still list the same
        // first record.
        ActivityController<StudentWarnActivity> controller =
                Robolectric.buildActivity(StudentWarnActivity.class, new Intent().putExtra("userId", "112")).setup();
        open(controller.get(), loaded(controller.get()), 0);
        controller.recreate();
        assertEquals(asList("一般", "未读"), texts(row(loaded(controller.get()), 0)).subList(0, 2));
    }

    /** The home screen's warning tab, opened, with its sessions loaded. */
    private static RecyclerView warningList(MainHomeActivity home) {
        // Taps the tab only when no WarningFragment is attached, so a second call on the same home
        // does not tap again.
        if (home.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof WarningFragment)) {
            tap(home.findViewById(R.id.early));
        }
        RecyclerView list = warningTab(home).getView().findViewById(R.id.recycler);
        // Needs at least one row, so this wait cannot succeed for a school without alarms.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The details of the warning tab's row, with its alarms loaded. */
    private static WarningDetailsActivity session(MainHomeActivity home, int row) {
        row(warningList(home), row).performClick();
        WarningDetailsActivity details = follow(WarningDetailsActivity.class);
        // Waits for an adapter rather than for rows, so it also returns for a level or session
        // that has no alarms.
        waitUntil(() -> ((RecyclerView) details.findViewById(R.id.recyclerview)).getAdapter() != null);
        return details;
    }

    /** The student's warnings opened from the details' alarm row. */
    private static StudentWarnActivity student(WarningDetailsActivity details, int row) {
        row(details.findViewById(R.id.recyclerview), row).performClick();
        return arrive(StudentWarnActivity.class);
    }

    private static RecyclerView loaded(StudentWarnActivity warn) {
        RecyclerView records = warn.findViewById(R.id.recycler);
        waitUntil(() -> records.getAdapter() != null);
        return records;
    }

    /** Picks the level tab and waits for its alarms. */
    private static void level(WarningDetailsActivity details, int index) {
        reloads(details.findViewById(R.id.recyclerview), () -> tap(tabView(details.findViewById(R.id.tab_select), index)));
    }

    private static DialogFragment open(StudentWarnActivity warn, RecyclerView records, int row) {
        row(records, row).performClick();
        // Runs pending main-thread work, so the dialog fragment is committed before it is looked
        // up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) warn.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog != null && dialog.getDialog().isShowing());
        return dialog;
    }

    /** Waits for the activity that the app starts after a server answer, and follows it. */
    private static <A extends Activity> A arrive(Class<A> type) {
        // Polls the application's queue of started activities, because the start only happens
        // after the server answers.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(type);
    }

    private static void assertImage(View parent, int id, int drawable) {
        assertEquals(drawable, resId(parent.findViewById(id)));
    }

    /** The colour resource of the warning row's background as drawn now (unread, read or selected). */
    private static int colour(View row) {
        // getCurrent takes the layer a state-list background is drawing now, so a selected row
        // reads differently from its resting colour. A layer that is not a ColorDrawable fails the
        // cast.
        int shown = ((ColorDrawable) row.findViewById(R.id.lnl_content).getBackground().getCurrent()).getColor();
        // Maps the drawn colour back to one of three resources, and any other colour fails with
        // its hex value.
        for (int id : new int[]{R.color.wing_item, R.color.card_bkg, R.color.colorPrimaryDark}) {
            if (row.getContext().getColor(id) == shown) return id;
        }
        throw new AssertionError("row colour " + Integer.toHexString(shown));
    }

    /** A finger tapping the screen where the view is. */
    private static void touch(Activity activity, View where) {
        int[] at = new int[2];
        where.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Each event hits the view's centre in window coordinates. For example, a 200x100 view
            // at (0, 300) is touched at (100, 350).
            MotionEvent e = MotionEvent.obtain(t, t, action, at[0] + where.getWidth() / 2f, at[1] + where.getHeight() / 2f, 0);
            activity.getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }
        // Lets the click handling posted by the touch run before the caller checks for a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
