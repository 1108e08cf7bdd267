/*
 * Drives the teacher's course-history screen and one past course's detail screen against the
 * server that Harness provides. Each test calls openHistory first, which logs in and waits for the
 * unfiltered list of six past courses. The tests then tap filters, rows and buttons. They check
 * two things: the texts and icons that appear, and the parameters the server recorded for each
 * endpoint. The date and class filters combine, and each reset clears only its own value. The
 * helpers at the end read list rows as lists of texts, find a dialog's visible NumberPicker
 * wheels, and imitate a user's scroll.
 */
package com.solmero.cyapp.zhcc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.cyapp.baselib.utils.time.ColumnWheelDialog;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.EvaluateActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.HistoryCourseActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.HistoryDetailsActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.PersonalActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.StudentWarnActivity;
import com.solmero.cyapp.zhcc.utils.MessageWrap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Jobs 9 and 10: the course history with its date and class filters, and one past course's details. */
public class HistoryTest extends Harness {

    /**
     * Count label for the list with no filter set. openHistory and the date reset both wait on it,
     * so its arrival marks the initial load as finished.
     */
    private static final String ALL = "共计6条课程历史记录";
    /**
     * The day the past courses are expected on, as the row and detail assertions below show. It is
     * computed once, when the class loads.
     */
    private static final LocalDate YESTERDAY = LocalDate.now().minusDays(1);

    @Test
    public void historyListsPastCoursesAndRowOpensDetails() {
        HistoryCourseActivity history = openHistory();
        assertEquals("历史课程", text(history, R.id.toolbar_title));
        // The class names shown in the class dialog come from a separate /getGrade request, and it
        // carries schoolId "1".
        assertEquals("1", server.requests("/getGrade").get(0).get("schoolId"));
        // The unfiltered load still sends courseDate and classId, with empty strings as their
        // values.
        assertEquals(Arrays.asList("1", "", ""),
                extras(last("/getCourseScheduleListBefore"), "schoolId", "courseDate", "classId"));
        assertEquals(6, rows(history));
        // Texts of row 1 in view order. The time text keeps its leading space, so the comparison
        // includes it.
        assertEquals(Arrays.asList("已结束", "排球", YESTERDAY.toString(), "七年级2班", "王芳", " 10:00 ~ 10:45"),
                row(history, 1));

        click(history, 1);
        Intent details = started(HistoryDetailsActivity.class);
        // The ten detail extras, joined with "|". "time" joins the date and the range, while
        // starttime and endtime are full timestamps with seconds; "score" carries the course grade
        // letter.
        assertEquals("排球|" + YESTERDAY + " 10:00 ~ 10:45|七年级2班|王芳|已结束|" + YESTERDAY + " 10:00:00|"
                        + YESTERDAY + " 10:45:00|12|8002|C",
                String.join("|", extras(details, "projectname", "time", "project", "people", "state", "starttime",
                        "endtime", "classId", "id", "score")));
    }

    @Test
    public void dateFilterSendsTheChosenDayShowsItAndResetClearsIt() {
        HistoryCourseActivity history = openHistory();
        tap(history.findViewById(R.id.text_select_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("日期选择", "取消", "确定")));
        List<NumberPicker> wheels = wheels(dialog);
        LocalDate today = LocalDate.now();
        // The wheels open on today's year, month and day.
        assertEquals(Arrays.asList(today.getYear(), today.getMonthValue(), today.getDayOfMonth()), values(wheels));
        assertEquals(2000, wheels.get(0).getMinValue());
        assertEquals(today.getYear(), wheels.get(0).getMaxValue());
        // Today is the latest day the day wheel offers, so no future date can be picked.
        assertEquals("no day after today", today.getDayOfMonth(), wheels.get(2).getMaxValue());
        press(dialog, "取消");
        assertFalse(dialog.isShowing());
        assertEquals("日期选择", text(history, R.id.text_select_time));
        // Cancel neither changes the label nor sends a request, so only the initial list request
        // exists.
        assertEquals(1, server.requests("/getCourseScheduleListBefore").size());

        pickDate(history, YESTERDAY);
        // The test waits on the count label because the list loads asynchronously; the label
        // changes only when the filtered answer arrives.
        waitUntil(() -> "共计2条课程历史记录".equals(text(history, R.id.students)));
        assertEquals(YESTERDAY.toString(), text(history, R.id.text_select_time));
        // The chosen day is sent as ISO text, for example "2024-05-06".
        assertEquals(YESTERDAY.toString(), last("/getCourseScheduleListBefore").get("courseDate"));
        assertTrue(row(history, 0).contains("排球") && row(history, 1).contains("田径"));

        // A day without courses: the empty list; month and day are sent with two digits.
        pickDate(history, LocalDate.of(2021, 3, 5));
        // A day with no courses still answers: the label reads zero and the adapter holds no
        // items.
        waitUntil(() -> "共计0条课程历史记录".equals(text(history, R.id.students)));
        assertEquals("2021-03-05", text(history, R.id.text_select_time));
        assertEquals("2021-03-05", last("/getCourseScheduleListBefore").get("courseDate"));
        assertEquals(0, rows(history));

        // Wait for the pull's answer, or it may land after the reset's.
        reloads(history.findViewById(R.id.recycler), () -> pullToRefresh(history.findViewById(R.id.refresh_layout)));
        // Four list requests in all: the initial load, yesterday, 2021-03-05, and the pull.
        assertEquals(4, server.requests("/getCourseScheduleListBefore").size());
        assertEquals("pull keeps the filter", "2021-03-05", last("/getCourseScheduleListBefore").get("courseDate"));

        // Reset sends courseDate as an empty string and puts back the placeholder label and all
        // six rows.
        tap(history.findViewById(R.id.select_time_reset));
        waitUntil(() -> ALL.equals(text(history, R.id.students)));
        assertEquals("日期选择", text(history, R.id.text_select_time));
        assertEquals("", last("/getCourseScheduleListBefore").get("courseDate"));
        assertEquals(6, rows(history));

        // A phone set to US English sends the same day.
        Locale.setDefault(Locale.US);
        pickDate(history, LocalDate.of(2021, 3, 5));
        waitUntil(() -> "共计0条课程历史记录".equals(text(history, R.id.students)));
        assertEquals("2021-03-05", last("/getCourseScheduleListBefore").get("courseDate"));
    }

    @Test
    public void classFilterOffersTheSchoolsClassesAndEachResetKeepsTheOtherFilter() {
        // The tap sits inside the polled condition. A tap before /getGrade answers opens no
        // dialog, so each poll taps again until a ColumnWheelDialog is the latest dialog.
        HistoryCourseActivity history = openHistory();
        // The class names come with an answer of their own; until then a tap opens nothing, so tap again.
        waitUntil(() -> {
            tap(history.findViewById(R.id.text_select_class));
            return ShadowDialog.getLatestDialog() instanceof ColumnWheelDialog;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("班级选择", "取消", "确定")));
        List<NumberPicker> wheels = wheels(dialog);
        // The class dialog has one wheel, and its displayed values are the class names in order.
        assertEquals(1, wheels.size());
        assertArrayEquals(new String[]{"七年级1班", "七年级2班", "八年级1班"}, wheels.get(0).getDisplayedValues());
        // Index 2 is 八年级1班, and the request below sends that class as id "13".
        scroll(wheels.get(0), 2);
        press(dialog, "确定");
        waitUntil(() -> "共计2条课程历史记录".equals(text(history, R.id.students)));
        assertEquals("八年级1班", text(history, R.id.text_select_class));
        assertEquals("13", last("/getCourseScheduleListBefore").get("classId"));
        assertTrue(row(history, 0).contains("跳绳") && row(history, 1).contains("篮球"));

        // Date and class combine: yesterday plus class 13 gives zero rows, and both values are
        // sent.
        pickDate(history, YESTERDAY);
        waitUntil(() -> "共计0条课程历史记录".equals(text(history, R.id.students)));
        assertEquals(Arrays.asList(YESTERDAY.toString(), "13"), extras(last("/getCourseScheduleListBefore"), "courseDate", "classId"));

        // Class reset clears only classId. With yesterday still set, the two courses from that day
        // come back.
        tap(history.findViewById(R.id.select_class_reset));
        waitUntil(() -> "共计2条课程历史记录".equals(text(history, R.id.students)));
        assertEquals("班级选择", text(history, R.id.text_select_class));
        assertEquals(Arrays.asList(YESTERDAY.toString(), ""), extras(last("/getCourseScheduleListBefore"), "courseDate", "classId"));
    }

    @Test
    public void detailsShowTheCourseAndLeadToPortraitAssessmentAndWarnings() {
        HistoryCourseActivity history = openHistory();
        // Row 2 is yesterday's 田径 course: id 8001, class 11.
        click(history, 2);
        HistoryDetailsActivity details = follow(HistoryDetailsActivity.class);
        waitUntil(() -> "共4名学生".equals(text(details, R.id.txt_student_count)));
        // The detail screen shows the date with dots, for example 2024.05.06, and two spaces
        // before the time range.
        String day = YESTERDAY.toString().replace("-", ".");
        // The first nine texts under the root view, in traversal order: title, course, state,
        // time, class, teacher, warning count, score caption and student count.
        assertEquals(Arrays.asList("课程详情", "田径", "已结束", day + "  08:00 - 08:45", "七年级1班", "李明", "1次警告",
                "课堂评分", "共4名学生"), texts(details.findViewById(R.id.txt_title).getRootView()).subList(0, 9));
        assertEquals(R.drawable.course_result_a, resId(details.findViewById(R.id.img_grade)));
        assertEquals(View.GONE, details.findViewById(R.id.img_zone).getVisibility());
        // The student-list request carries the course id, the class id and both timestamps. Its
        // empty gender means all students.
        assertEquals(Arrays.asList("8001", "11", YESTERDAY + " 08:00:00", YESTERDAY + " 08:45:00", ""),
                extras(last("/getCourseScheduleStudentList"), "id", "classId", "startTime", "endTime", "gender"));
        assertEquals(Arrays.asList("张伟", "学号：01", "0次警告"), row(details, 0));
        assertEquals(Arrays.asList("陈静", "学号：03", "1次警告"), row(details, 2));

        // Tapping a student row posts a sticky MessageWrap and starts PersonalActivity. The wrap
        // is then read back from EventBus.
        click(details, 2);
        started(PersonalActivity.class);
        MessageWrap student = EventBus.getDefault().getStickyEvent(MessageWrap.class);
        assertEquals("113|861234000000113|8001|田径", student.getId() + "|" + student.getImei() + "|"
                + student.getCourseScheduleId() + "|" + student.getProjectname());

        // The student's normal icon opens EvaluateActivity, which receives sex as the code "1";
        // the warnings screen below receives it as the text 女.
        tap(itemView(details, 2).findViewById(R.id.normal));
        Intent assess = started(EvaluateActivity.class);
        assertEquals("陈静|1|11|861234000000113", String.join("|", extras(assess, "name", "sex", "classId", "imei")));

        tap(itemView(details, 2).findViewById(R.id.handband));
        StudentWarnActivity warnings = follow(StudentWarnActivity.class);
        assertEquals("陈静|03|女|11|861234000000113", String.join("|",
                extras(warnings.getIntent(), "name", "number", "sex", "classid", "imei")));
        // StudentWarnActivity loads its alarms asynchronously, so the test waits for the request
        // before checking that userId is the student's id 113.
        waitUntil(() -> !server.requests("/getCourseScheduleAlarmList").isEmpty());
        assertEquals("113", last("/getCourseScheduleAlarmList").get("userId"));
    }

    @Test
    public void gradeIconsFollowTheScoresAndShortSerialsArePadded() {
        HistoryCourseActivity history = openHistory();
        // course row -> the course's grade, then each student's grade (A+/A/A- all give A, and so on)
        int[][] expected = {
                {1, R.drawable.course_result_c, R.drawable.student_grade_b, R.drawable.student_grade_a,
                        R.drawable.student_grade_a, R.drawable.student_grade_b},
                {2, R.drawable.course_result_a, R.drawable.student_grade_a, R.drawable.student_grade_a,
                        R.drawable.student_grade_a, R.drawable.student_grade_c},
                {3, R.drawable.course_result_b, R.drawable.student_grade_a, R.drawable.student_grade_b,
                        R.drawable.student_grade_d, R.drawable.student_grade_a},
                {4, R.drawable.course_result_d, R.drawable.student_grade_a, R.drawable.student_grade_a,
                        R.drawable.student_grade_b}};
        for (int[] course : expected) {
            click(history, course[0]);
            HistoryDetailsActivity details = follow(HistoryDetailsActivity.class);
            // Two leading fields per entry, so row 4 has 6 − 2 = 4 entries but only three students
            // are expected.
            int students = course.length - 2;
            // This waits until the new details activity has loaded exactly its own number of
            // students before the icons are read.
            waitUntil(() -> rows(details) == students);
            assertEquals(course[1], resId(details.findViewById(R.id.img_grade)));
            for (int i = 0; i < students; i++) {
                assertEquals("course row " + course[0] + " student " + i, course[i + 2],
                        resId(itemView(details, i).findViewById(R.id.normal)));
            }
            // Row 4's students carry one-digit serials, shown zero-padded as 08, 09 and 10.
            if (course[0] == 4) {
                assertEquals(Arrays.asList("学号：08", "学号：09", "学号：10"),
                        Arrays.asList(row(details, 0).get(1), row(details, 1).get(1), row(details, 2).get(1)));
            }
        }
    }

    @Test
    public void failedLoadsHideTheLoadingDialog() {
        HistoryCourseActivity history = openHistory();
        click(history, 1);
        Intent details = started(HistoryDetailsActivity.class);
        // A course the server does not know: code 1.
        start(HistoryDetailsActivity.class, new Intent(details).putExtra("id", "9999"));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // No server: the list's pull and the details.
        server.stop();
        pullToRefresh(history.findViewById(R.id.refresh_layout));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        start(HistoryDetailsActivity.class, details);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Logs in, follows the course list's history link and waits for the school's past courses. */
    private HistoryCourseActivity openHistory() {
        // After login, txt_action leads from the course list to the history screen.
        tap(login().findViewById(R.id.txt_action));
        HistoryCourseActivity history = follow(HistoryCourseActivity.class);
        waitUntil(() -> ALL.equals(text(history, R.id.students)));
        return history;
    }

    private static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler);
        // Returns -1 when no adapter is set yet, which tells "not loaded" apart from an empty list
        // (0).
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View itemView(Activity a, int position) {
        return row((RecyclerView) a.findViewById(R.id.recycler), position);
    }

    private static List<String> row(Activity a, int position) {
        return texts(itemView(a, position));
    }

    private static void click(Activity a, int position) {
        tap(itemView(a, position));
    }

    /** Opens the date dialog and scrolls year, month and day to the date, then confirms. */
    private static void pickDate(Activity history, LocalDate date) {
        // The wheels are scrolled year, then month, then day, so the day is set last, after the
        // month it belongs to. The assertion checks that every wheel took its value before
        // confirming.
        tap(history.findViewById(R.id.text_select_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(dialog);
        scroll(wheels.get(0), date.getYear());
        scroll(wheels.get(1), date.getMonthValue());
        scroll(wheels.get(2), date.getDayOfMonth());
        assertEquals(Arrays.asList(date.getYear(), date.getMonthValue(), date.getDayOfMonth()), values(wheels));
        press(dialog, "确定");
    }

    /** The dialog's shown wheels, in order. */
    private static List<NumberPicker> wheels(Dialog dialog) {
        // Breadth-first walk from the decor view, which returns wheels in layout order: year,
        // month, day.
        List<NumberPicker> out = new ArrayList<>();
        List<View> todo = new ArrayList<>(Arrays.asList(dialog.getWindow().getDecorView()));
        while (!todo.isEmpty()) {
            View v = todo.remove(0);
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
                out.add((NumberPicker) v);
            } else if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    todo.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return out;
    }

    private static List<Integer> values(List<NumberPicker> wheels) {
        List<Integer> out = new ArrayList<>();
        for (NumberPicker w : wheels) {
            out.add(w.getValue());
        }
        return out;
    }

    /** A user's scroll: the wheel moves to the value and tells its listener. */
    private static void scroll(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // setValue alone does not call the change listener. The listener is fetched from the
        // Robolectric shadow and called with the old and new values, as a real scroll would do.
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(wheel, old, value);
        }
    }

    private static void press(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text case-insensitively as a substring, so titles or other
        // TextViews can match too. Only the first Button among the matches is tapped.
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof Button) {
                tap(v);
                return;
            }
        }
        // Reached when no Button carries the label. The test fails here instead of tapping
        // nothing.
        throw new AssertionError("no button " + label);
    }
}
