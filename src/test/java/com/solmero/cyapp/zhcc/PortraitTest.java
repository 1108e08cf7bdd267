/*
 * Drives a student's portrait screens end to end through Robolectric, against the server inherited
 * from Harness. Most tests call portrait(). It posts the sticky MessageWrap for a tapped student,
 * starts PersonalActivity and waits for the heart card before the test clicks cards, tabs and the
 * chart arrow. Charts and markers are checked by drawing views onto a bitmap canvas and reading
 * the shadow canvas's text, circle and arc history. Colours are read from text spans or data-set
 * colours. basic() switches to the third tab and waits for the profile, and the assessment and
 * warning pages are reached from there.
 */
package com.solmero.cyapp.zhcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.baselib.widget.ScrollTimeLine;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.FeatureChartActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseContentActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.EvaluateActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.PersonalActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.StudentChartFragment;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.StudentWarnActivity;
import com.solmero.cyapp.zhcc.utils.MessageWrap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 11 to 17: a student's portrait (signs, timeline charts, sign chart, action page, profile, assessment). */
public class PortraitTest extends Harness {

    /**
     * Colours the status words take in the descriptions. GREEN goes with 正常, AMBER with 注意 and RED
     * with 异常, matched below through colourOf.
     */
    private static final int GREEN = Color.parseColor("#32F52D"), AMBER = Color.parseColor("#F5B12D"),
            RED = Color.parseColor("#F36942");

    @Test
    public void tappedStudentOpensHisPortrait() {
        // Row 0 of this course is student 111 in course 9001, as the request checks below show.
        // The wait is for the heart card to show its reading.
        CourseContentActivity content = openCourse(login(), 1, 4);
        tap(row(content.findViewById(R.id.rcl_course_content), 0));
        PersonalActivity personal = follow(PersonalActivity.class);
        waitUntil(() -> texts(personal.getWindow().getDecorView()).contains("108心率"));

        TabLayout tab = personal.findViewById(R.id.tab);
        assertEquals(Arrays.asList("体征信息", "动作对比", "基本信息"),
                Arrays.asList(tab.getTabAt(0).getText().toString(), tab.getTabAt(1).getText().toString(), tab.getTabAt(2).getText().toString()));
        // Both reading requests carry the course and the student of the tapped row.
        assertTrue(server.requests("/getCollectNew").toString().contains("{courseScheduleId=9001, userId=111}"));
        assertTrue(server.requests("/getUserCollectList").toString().contains("{courseScheduleId=9001, userId=111}"));
        // Selecting the third tab brings the profile, and its name field fills once
        // /getStudentById, sent with id 111, has answered.
        tab.getTabAt(2).select();
        waitUntil(() -> "张伟".equals(text(personal, R.id.name)));
        assertEquals("{id=111}", last("/getStudentById").toString());
        click(personal, R.id.img_back);
        assertTrue(personal.isFinishing());
    }

    @Test
    public void signsShowValuesAndHeartOrOxygenCardOpensItsChart() {
        PersonalActivity personal = portrait("9001", "111");
        List<String> shown = texts(personal.getWindow().getDecorView());
        // Each card shows its reading with its label. Blood pressure shows -- here, and 20'0''
        // goes with the 20 minutes the chart page shows for sport time.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("108心率", "血氧98%", "血压--", "步数925", "46消耗", "20'0''运动时长")));
        assertEquals(R.drawable.student_body_normal, resId(personal.findViewById(R.id.img_body)));
        // The heart card is the selected one at start, so the feature line and its description
        // speak of heart rate. For 108 the word 正常 is drawn green.
        assertEquals("心率:108bpm", text(personal, R.id.txt_feature));
        assertEquals(GREEN, colourOf(personal.findViewById(R.id.txt_dsc), "正常"));

        // Each card click rewrites the feature line and marks that card selected.
        click(personal, R.id.txt_oxygen);
        assertEquals("血氧:98%", text(personal, R.id.txt_feature));
        assertEquals("血氧在95%~100%之间，状态：正常", text(personal, R.id.txt_dsc));
        assertTrue(personal.findViewById(R.id.txt_oxygen).isSelected());
        click(personal, R.id.txt_step);
        assertEquals("步数:925步", text(personal, R.id.txt_feature));
        // The arrow is hidden while the step card is picked and shown again once heart is picked.
        assertEquals(View.GONE, personal.findViewById(R.id.img_arrow).getVisibility());
        click(personal, R.id.txt_sport);
        assertEquals("运动时长:20'0''", text(personal, R.id.txt_feature));

        click(personal, R.id.txt_heart);
        assertEquals(View.VISIBLE, personal.findViewById(R.id.img_arrow).getVisibility());
        // The arrow opens FeatureChartActivity for the picked card, with its label as flag, the
        // reading as value, and the student and course ids.
        click(personal, R.id.img_right);
        Intent chart = started(FeatureChartActivity.class);
        assertEquals(Arrays.asList("心率", 108, "111", "9001"), Arrays.asList(chart.getStringExtra("flag"),
                chart.getIntExtra("value", -1), chart.getStringExtra("userId"), chart.getStringExtra("courseScheduleId")));
        click(personal, R.id.txt_oxygen);
        click(personal, R.id.img_right);
        // nextStarted() gives the next started intent, here the second chart launch, for oxygen.
        chart = nextStarted();
        assertEquals(Arrays.asList("血氧", 98), Arrays.asList(chart.getStringExtra("flag"), chart.getIntExtra("value", -1)));
    }

    @Test
    public void chartsShowTimeAxisBarsAndTheValuesUnderADraggedMarker() {
        PersonalActivity personal = portrait("9001", "111");
        ((ViewPager) personal.findViewById(R.id.vwp_container)).setCurrentItem(1);
        waitUntil(() -> ((BarChart) personal.findViewById(R.id.chart_step)).getData() != null);

        // Only the first time label is drawn as a clock time; the next four are empty strings.
        List<String> axis = drawnTexts(personal.findViewById(R.id.chart_time));
        assertTrue(axis.toString(), axis.get(0).matches("\\d\\d:\\d\\d") && axis.subList(1, 5).equals(Arrays.asList("", "", "", "")));
        BarChart step = personal.findViewById(R.id.chart_step), heart = personal.findViewById(R.id.chart_heart);
        int s1 = colour(R.color.step_bar_1), s2 = colour(R.color.step_bar_2);
        // Each chart has five bars, listed as value then colour. The zero step bar takes
        // step_bar_1 and every other step bar step_bar_2. Heart bars take colours by value, so 84
        // and 108 share heart_bar_7 while 175 gets heart_bar_1.
        assertEquals(Arrays.asList("0", s1, "242", s2, "246", s2, "182", s2, "255", s2), bars(step.getData().getDataSetByIndex(0)));
        assertEquals(Arrays.asList("84", colour(R.color.heart_bar_7), "175", colour(R.color.heart_bar_1), "142", colour(R.color.heart_bar_4),
                "111", colour(R.color.heart_bar_6), "108", colour(R.color.heart_bar_7)), bars(heart.getData().getDataSetByIndex(0)));
        // The summary lines give the extremes of the bars above: 0 and 255 steps, 84 and 175 bpm.
        assertEquals("最少0步 最多255步 最低心率84bpm 最高心率175bpm", String.join(" ", text(personal, R.id.txt_min),
                text(personal, R.id.txt_max), text(personal, R.id.txt_vv), text(personal, R.id.txt_pv)));

        View line = personal.findViewById(R.id.stl_heart);
        // All three events share one timestamp. x goes 20, 120, 120 while y stays at 30, a 100 px
        // drag to the right.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 120}, {MotionEvent.ACTION_UP, 120}}) {
            line.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 30, 0));
        }
        // The drag moves the step marker as well, to a left of 108. Both markers then draw the
        // value of the second bar: 242 steps and 175 bpm.
        assertEquals(108, personal.findViewById(R.id.stl_step).getLeft());
        assertEquals(Arrays.asList("242"), drawnTexts(personal.findViewById(R.id.stl_step)));
        assertEquals(Arrays.asList("175"), drawnTexts(line));

        // The charts page is built again when the portrait comes back from the third tab.
        TabLayout tab = personal.findViewById(R.id.tab);
        // Idling the main looper after each selection lets the tab change and the page rebuild run
        // before the next step.
        tab.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        tab.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> ((BarChart) personal.findViewById(R.id.chart_step)).getData() != null);
        assertEquals("最少0步", text(personal, R.id.txt_min));
    }

    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h640dp-hdpi")
    public void markersStopAtTheirMarginAndOnlyTheirLineIsDashed() {
        PersonalActivity personal = portrait("9001", "111");
        ((ViewPager) personal.findViewById(R.id.vwp_container)).setCurrentItem(1);
        waitUntil(() -> ((BarChart) personal.findViewById(R.id.chart_step)).getData() != null);

        // Dragged far left, the markers stop at their 8dp margin (12 px at hdpi), and a release ends the drag.
        ScrollTimeLine heart = personal.findViewById(R.id.stl_heart), time = personal.findViewById(R.id.stl_time),
                step = personal.findViewById(R.id.stl_step);
        // Before any drag the heart marker already sits at the margin.
        assertEquals(12, heart.getLeft());
        long t = SystemClock.uptimeMillis();
        // Going from x 20 to -200 is a 220 px drag left, far more than the room the markers have
        // before the margin.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, -200}, {MotionEvent.ACTION_UP, -200}}) {
            heart.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 30, 0));
        }
        // All three markers end clamped at the margin together, including the time marker, which
        // was never touched.
        assertEquals(Arrays.asList(12, 12, 12), Arrays.asList(time.getLeft(), step.getLeft(), heart.getLeft()));
        assertFalse(heart.isDrag() || step.isDrag());

        // The time marker's dot and the step marker's value are not drawn with the line's dashes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(step.getWidth(), step.getHeight(), Bitmap.Config.ARGB_8888));
        time.draw(canvas);
        time.draw(canvas);
        step.draw(canvas);
        // The third drawn circle and the first drawn text must carry no path effect, which is what
        // makes the dashes.
        assertNull(shadowOf(canvas).getDrawnCircle(2).paint.getPathEffect());
        assertNull(shadowOf(canvas).getDrawnTextEvent(0).paint.getPathEffect());
    }

    @Test
    public void featureChartShowsBandLinesAndSwitches() {
        PersonalActivity personal = portrait("9001", "111");
        // Heart is the selected card on start, so the arrow opens the heart chart.
        click(personal, R.id.img_right);
        FeatureChartActivity chart = follow(FeatureChartActivity.class);
        LineChart lines = chart.findViewById(R.id.lcv_chart);
        waitUntil(() -> lines.getData() != null);

        assertEquals(Arrays.asList("体征详情", "心率", "108bpm", "心率变化曲线"), Arrays.asList(text(chart, R.id.txt_title),
                text(chart, R.id.txt_feature_title), text(chart, R.id.txt_value), text(chart, R.id.txt_chart)));
        assertEquals(GREEN, colourOf(chart.findViewById(R.id.txt_feature_dsc), "正常"));
        // Heart-rate progress runs on a scale of 200, and 108 uses progress_normal.
        assertProgress(chart, 108, 200, R.color.progress_normal);
        // Index 0 holds oxygen and index 1 heart, with five entries each. The heart values match
        // the heart bars of the timeline.
        LineDataSet oxygen = (LineDataSet) lines.getData().getDataSetByIndex(0), heart = (LineDataSet) lines.getData().getDataSetByIndex(1);
        assertEquals(Arrays.asList("98", "99", "98", "98", "98"), ys(oxygen));
        assertEquals(Arrays.asList("84", "175", "142", "111", "108"), ys(heart));
        // Only the line of the selected feature is filled.
        assertTrue(heart.isDrawFilledEnabled() && !oxygen.isDrawFilledEnabled());
        List<String> labels = drawnTexts(lines);
        // The last three drawn labels are the x-axis times and must all differ. The percent labels
        // 60%, 80% and 100% must be drawn too.
        List<String> times = labels.subList(labels.size() - 3, labels.size());
        assertEquals(times.toString(), 3, new java.util.HashSet<>(times).size());
        assertTrue(labels.containsAll(Arrays.asList("60%", "80%", "100%")));

        // Switching to oxygen moves the fill to the oxygen line and hides the axis unit.
        click(chart, R.id.txt_chart_oxygen);
        assertTrue(oxygen.isDrawFilledEnabled() && !heart.isDrawFilledEnabled());
        assertEquals(View.GONE, chart.findViewById(R.id.txt_axis_unit).getVisibility());
        // Each switch toggles its own row. After one click the sport row is shown and its switch
        // selected, and a second click reverses both.
        click(chart, R.id.txt_switch_step);
        click(chart, R.id.txt_switch_sport);
        click(chart, R.id.txt_switch_expend);
        assertEquals(Arrays.asList("步数：925步", "运动时长：20分钟", "消耗：46千卡"), Arrays.asList(text(chart, R.id.txt_value_step),
                text(chart, R.id.txt_value_sport), text(chart, R.id.txt_value_consume)));
        assertTrue(chart.findViewById(R.id.rlt_sport).isShown() && chart.findViewById(R.id.txt_switch_sport).isSelected());
        click(chart, R.id.txt_switch_sport);
        assertFalse(chart.findViewById(R.id.rlt_sport).isShown() || chart.findViewById(R.id.txt_switch_sport).isSelected());
    }

    @Test
    public void actionTabLoadsTheStudentsComparePage() {
        // login() supplies the session id. It is read before the portrait opens so the expected
        // URL can be built from it.
        String session = SPreference.getjsessionid(login());
        PersonalActivity personal = portrait("9001", "111");
        ((TabLayout) personal.findViewById(R.id.tab)).getTabAt(1).select();
        // The compare page loads into the portrait's WebView once the second tab's selection has
        // been idled through.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://webapp.example/web/app/action-contrast.html?id=111&jsessionid=" + session + "SESSION_SUFFIX_PLACEHOLDER",
                shadowOf((WebView) personal.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void basicTabShowsTheProfileAndOpensTheWarnings() {
        PersonalActivity personal = basic(portrait("9001", "111"), "张伟");
        // Twelve profile fields are checked in order, with 无 for disease and 已采集 for face.
        assertEquals(Arrays.asList("男", "1", "七年级1班", "158.1cm", "2024-09-01", "43.0kg", "无", "已采集", "个人手环（W0111）", "张家长",
                "13800000111", "阳光路111号"), texts(personal, R.id.gender, R.id.id, R.id.classes, R.id.height, R.id.height_date,
                R.id.weight, R.id.disease, R.id.face, R.id.watch, R.id.guardian, R.id.phone, R.id.address));
        // A boy gets student_boy as head, and the ill view stays hidden.
        assertEquals(R.drawable.student_boy, resId(personal.findViewById(R.id.head)));
        assertEquals(View.GONE, personal.findViewById(R.id.ill).getVisibility());

        // The warn entry opens StudentWarnActivity for this student.
        click(personal, R.id.warn);
        assertEquals("111", started(StudentWarnActivity.class).getStringExtra("userId"));
    }

    @Test
    public void assessmentPageGetsTheStudentAndSession() {
        String session = SPreference.getjsessionid(login());
        // Student 113 gets imei 861234000000113 and class 11 from portrait(), and both reappear in
        // the assessment URL together with sex=1. A later test shows 113 as 女.
        PersonalActivity personal = basic(portrait("9001", "113"), "陈静");
        click(personal, R.id.result);
        EvaluateActivity page = follow(EvaluateActivity.class);
        assertEquals("https://assessment.example/web/app/assess.html?name=%E9%99%88%E9%9D%99&sex=1&classId=11&imei=861234000000113"
                + "&jsessionid=" + session, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Back on the assessment page finishes it.
        click(page, R.id.img_goback);
        assertTrue(page.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh-rCN-w1800dp-h1000dp-mdpi")
    public void wideScreenLoadsTheWidePages() {
        // At 1800dp wide both pages switch to their "2" variants: assess2.html, and
        // action-contrast2.html in the portrait's own WebView. 张伟 goes with sex=0.
        PersonalActivity personal = basic(portrait("9001", "111"), "张伟");
        click(personal, R.id.result);
        String url = shadowOf((WebView) follow(EvaluateActivity.class).findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://assessment.example/web/app/assess2.html?name=%E5%BC%A0%E4%BC%9F&sex=0&"));
        url = shadowOf((WebView) personal.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://webapp.example/web/app/action-contrast2.html?id=111&"));
    }

    @Test
    public void bandsAndBodyFollowTheReadings() {
        // Oxygen 94 is "attention"; the chart's progress takes the middle colour.
        PersonalActivity personal = portrait("9001", "112");
        click(personal, R.id.txt_oxygen);
        assertEquals("血氧为94%，状态：注意", text(personal, R.id.txt_dsc));
        assertEquals(AMBER, colourOf(personal.findViewById(R.id.txt_dsc), "注意"));
        click(personal, R.id.img_right);
        // Oxygen progress runs on a scale of 100, unlike heart's 200.
        assertProgress(follow(FeatureChartActivity.class), 94, 100, R.color.progress_middle);

        // A course not started yet has no reading: zeros, both abnormal.
        personal = portrait("9002", "121");
        // With a zero heart rate the description names the bounds 60 and 171 bpm, and 异常 is drawn
        // red.
        assertEquals("心率低于60或高于171bpm，状态：异常", text(personal, R.id.txt_dsc));
        assertEquals(RED, colourOf(personal.findViewById(R.id.txt_dsc), "异常"));
        click(personal, R.id.txt_oxygen);
        assertEquals("血氧低于94%，状态：异常", text(personal, R.id.txt_dsc));
        click(personal, R.id.img_right);
        // start() launches the captured intent so the chart for a reading of 0 can be inspected.
        // Its circle uses progress_high.
        FeatureChartActivity empty = start(FeatureChartActivity.class, nextStarted());
        assertProgress(empty, 0, 100, R.color.progress_high);
        // Without a time list the chart still draws (its time labels stay empty).
        LineChart line = empty.findViewById(R.id.lcv_chart);
        waitUntil(() -> line.getData() != null);
        // Only the draw matters here; the returned texts are not checked.
        drawnTexts(line);

        // A tired student (past course) gets the tired figure; a girl on a shared watch without face photo.
        personal = portrait("8003", "114");
        assertEquals(R.drawable.student_body_tired, resId(personal.findViewById(R.id.img_body)));
        basic(personal, "杨丽");
        assertEquals(R.drawable.student_girl, resId(personal.findViewById(R.id.head)));
        personal = basic(portrait("9001", "113"), "陈静");
        assertEquals(Arrays.asList("女", "公用手环"), texts(personal, R.id.gender, R.id.watch));
        // Student 112's profile says the face photo was not collected.
        personal = basic(portrait("9001", "112"), "刘洋");
        assertEquals("未采集", text(personal, R.id.face));
    }

    @Test
    public void failedLoadsHideTheLoadingDialog() {
        // A student the server does not know: code 1.
        Intent intent = new Intent().putExtra("flag", "心率").putExtra("value", 108).putExtra("courseScheduleId", "9001");
        // A copy takes the unknown id, so the shared intent carries no userId into the second
        // launch.
        start(FeatureChartActivity.class, new Intent(intent).putExtra("userId", "999"));
        // The wait passes only once the latest dialog, the chart's loading dialog, is no longer
        // showing.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // No server: the chart and the profile tab.
        PersonalActivity personal = portrait("9001", "111");
        server.stop();
        // This time putExtra writes into the shared intent itself.
        start(FeatureChartActivity.class, intent.putExtra("userId", "111"));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((TabLayout) personal.findViewById(R.id.tab)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tapsBeforeTheDataHasComeOpenOnlyTheChartAndALeftPortraitLeavesNoSubscriber() {
        // Student 111 in course 9001 is posted the way portrait() posts it, but the server is
        // stopped before the screen opens.
        EventBus.getDefault().postSticky(new MessageWrap(null, null, "861234000000111", "111", "11", "篮球", "9001"));
        server.stop();   // no answer comes
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class, new Intent()).setup();
        PersonalActivity personal = controller.get();
        // Every card is clicked before any reading has come, and none of the clicks may fail.
        // Heart is clicked last, so its line shows --.
        for (int id : new int[]{R.id.txt_oxygen, R.id.txt_step, R.id.txt_expend, R.id.txt_sport, R.id.txt_heart}) {
            click(personal, id);
        }
        assertEquals("心率:--", text(personal, R.id.txt_feature));
        // With no reading, the launch carries no value extra at all.
        click(personal, R.id.img_right);
        Intent chart = started(FeatureChartActivity.class);
        assertEquals(Arrays.asList("心率", false, "111", "9001"), Arrays.asList(chart.getStringExtra("flag"),
                chart.hasExtra("value"), chart.getStringExtra("userId"), chart.getStringExtra("courseScheduleId")));

        ((TabLayout) personal.findViewById(R.id.tab)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // On the profile tab, with no profile loaded, neither the assessment entry nor the warning
        // entry starts anything.
        click(personal, R.id.result);
        click(personal, R.id.warn);
        assertNull(nextStarted());

        // StudentChartFragment sits among the child fragments of the portrait's fragments; the
        // last one found is kept.
        Fragment charts = null;
        for (Fragment f : personal.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof StudentChartFragment) charts = c;
            }
        }
        assertTrue(EventBus.getDefault().isRegistered(charts));
        // Destroying the portrait must unregister the fragment from EventBus.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(charts));
    }

    // ------------------------------------------------------------------ helpers

    /** Posts the sticky MessageWrap the course screen posts for a tapped student and opens the portrait. */
    private PersonalActivity portrait(String course, String student) {
        // The imei is 861234000000 plus the student id, and the class id is the id's first two
        // characters. So "113" gives 861234000000113 and 11, and the id needs at least two
        // characters. The event is sticky and is posted before the start, so it is already there
        // when the portrait opens.
        EventBus.getDefault().postSticky(new MessageWrap(null, null, "861234000000" + student, student,
                student.substring(0, 2), "篮球", course));
        PersonalActivity personal = start(PersonalActivity.class, new Intent());
        // Returns once the heart card has any text.
        waitUntil(() -> text(personal, R.id.txt_heart).length() > 0);
        return personal;
    }

    /** The portrait on its third tab, once the profile has come. */
    private PersonalActivity basic(PersonalActivity personal, String name) {
        ((TabLayout) personal.findViewById(R.id.tab)).getTabAt(2).select();
        // The name field filling shows that the profile has arrived.
        waitUntil(() -> name.equals(text(personal, R.id.name)));
        return personal;
    }

    private static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static List<String> texts(Activity activity, int... ids) {
        List<String> out = new ArrayList<>();
        // The texts come back in the order of the ids.
        for (int id : ids) out.add(text(activity, id));
        return out;
    }

    private static int colour(int id) {
        return ContextCompat.getColor(org.robolectric.RuntimeEnvironment.getApplication(), id);
    }

    /** The colour of the span over part of the view's text (0 when it has none). */
    private static int colourOf(TextView view, String part) {
        // The view's text must be Spanned. Spans are looked up over the last occurrence of the
        // part, and the first span found gives the colour.
        Spanned text = (Spanned) view.getText();
        int at = text.toString().lastIndexOf(part);
        ForegroundColorSpan[] spans = text.getSpans(at, at + part.length(), ForegroundColorSpan.class);
        return spans.length == 0 ? 0 : spans[0].getForegroundColor();
    }

    private static void assertProgress(Activity chart, int value, int max, int colourId) {
        ProgressBar line = chart.findViewById(R.id.pgb_normal);
        // Value and maximum are compared as one pair, so a failure shows both.
        assertEquals(Arrays.asList(value, max), Arrays.asList(line.getProgress(), line.getMax()));
        View circle = chart.findViewById(R.id.pgb_circle);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        circle.draw(canvas);
        // The second arc the circle draws, index 1, must use the band's colour.
        assertEquals(colour(colourId), shadowOf(canvas).getDrawnArc(1).paint.getColor());
    }

    /** The texts the view draws (legacy graphics keeps them). */
    private static List<String> drawnTexts(View view) {
        // Width and height are raised to at least 1 because a bitmap of zero size cannot be
        // created, as for a view that has not been laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        List<String> out = new ArrayList<>();
        // Every text event on the canvas is collected, in draw order.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) out.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        return out;
    }

    private static List<String> ys(IDataSet<?> set) {
        List<String> out = new ArrayList<>();
        // Y values are truncated to int and kept as strings so lists compare directly.
        for (int i = 0; i < set.getEntryCount(); i++) out.add(String.valueOf((int) set.getEntryForIndex(i).getY()));
        return out;
    }

    private static List<Object> bars(IDataSet<?> set) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add(String.valueOf((int) set.getEntryForIndex(i).getY()));
            // Each value is followed by the colour the set gives for that index, so the list
            // alternates value and colour.
            out.add(set.getColor(i));
        }
        return out;
    }
}
