/*
 * Starts a range of teacher screens directly, using the intent extras they read, and checks them
 * against the server from Harness. CourseDetailsActivity gets the most coverage: gender tabs, taps
 * through to the portrait, warnings and landscape monitor screens, its behaviour for a course not
 * yet started, at a wide screen size, after returning to it, and when loads fail. Other tests
 * cover the URLs loaded into the web views of ComparFragment and EvaluatActivity,
 * PhotoDetailActivity's image size, and where Glide stores downloaded files. course builds the row
 * extras, details starts a detail screen and waits for its first rows, and names reads the student
 * names shown.
 */
package com.solmero.cyapp.zhcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.tabs.TabLayout;
import com.solmero.cyapp.baselib.utils.cache.CacheManager;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.ComparFragment;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseDetailsActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseLand2Activity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseLandActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.EvaluatActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.PersonalActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.StudentWarnActivity;
import com.solmero.cyapp.zhcc.utils.MessageWrap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Jobs 21 and 22: the screens of other versions, started with the extras they read, and the Glide module. */
public class OtherVersionsTest extends Harness {

    /** The extras CourseFragmentAdapter gives a course row, here for today's course 9001 (class 11) or 9002. */
    private static Intent course(String id, String state) {
        // Course 9001 gets class "11" and any other id gets "12". Times, course, class and teacher
        // names are fixed.
        return new Intent().putExtra("id", id).putExtra("classId", id.equals("9001") ? "11" : "12")
                .putExtra("projectname", "篮球").putExtra("time", "2024-09-01 08:00 ~08:45")
                .putExtra("project", "一年级一班").putExtra("people", "李明").putExtra("state", state)
                .putExtra("starttime", "2024-09-01 08:00:00").putExtra("endtime", "2024-09-01 08:45:00");
    }

    /**
     * Reads only the child views laid out in the list, not the adapter's item count.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.item_id_name)).getText().toString());
        }
        return out;
    }

    private static CourseDetailsActivity details(Intent intent) {
        // This waits until an adapter is set and at least one row view exists, so callers can read
        // rows at once.
        CourseDetailsActivity details = start(CourseDetailsActivity.class, intent);
        RecyclerView list = details.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return details;
    }

    @Test
    public void courseDetailsListsTheStudentsUnderGenderTabs() {
        CourseDetailsActivity details = details(course("9001", "进行中"));
        RecyclerView list = details.findViewById(R.id.recycler);
        assertEquals("篮球", text(details, R.id.projectname));
        assertEquals("共4名学生", text(details, R.id.students));
        assertEquals("3", text(details, R.id.emerg));
        assertEquals(Arrays.asList("张伟", "刘洋", "陈静", "杨丽"), names(list));
        assertEquals("学号：01", ((TextView) list.getChildAt(0).findViewById(R.id.item_id_number)).getText().toString());
        // The first request, for the "all" tab, sends the course id and an empty gender.
        Map<String, String> sent = server.requests("/getCourseScheduleStudentList").get(0);
        assertEquals("9001", sent.get("id"));
        assertEquals("", sent.get("gender"));

        TabLayout tabs = details.findViewById(R.id.tab);
        assertEquals("男生", tabs.getTabAt(1).getText().toString());
        // Tab 1 (男生) narrows the list to the two boys.
        tabs.getTabAt(1).select();
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("张伟", "刘洋"), names(list));
        tabs.getTabAt(2).select();
        // The old rows stay until the answer arrives, so the test waits for the third request and
        // for 陈静 to appear. That request sends gender "1".
        waitUntil(() -> server.requests("/getCourseScheduleStudentList").size() == 3 && names(list).contains("陈静"));
        assertEquals(Arrays.asList("陈静", "杨丽"), names(list));
        assertEquals("1", server.requests("/getCourseScheduleStudentList").get(2).get("gender"));
        // The student count follows the filtered list.
        assertEquals("共2名学生", text(details, R.id.students));
    }

    @Test
    public void courseDetailsOpensPortraitWarningsAndLandscapeMonitor() {
        CourseDetailsActivity details = details(course("9001", "进行中"));
        RecyclerView list = details.findViewById(R.id.recycler);

        // A row tap posts a sticky MessageWrap with the student's id and the course id before
        // PersonalActivity is started.
        list.getChildAt(0).performClick();
        MessageWrap wrap = EventBus.getDefault().getStickyEvent(MessageWrap.class);
        assertEquals("111", wrap.getId());
        assertEquals("9001", wrap.getCourseScheduleId());
        follow(PersonalActivity.class);
        // PersonalActivity asks /getCollectNew for the course id taken from the wrap.
        waitUntil(() -> !server.requests("/getCollectNew").isEmpty());
        assertEquals("9001", server.requests("/getCollectNew").get(0).get("courseScheduleId"));

        // item_id_body opens StudentWarnActivity with the student's id and the sex as text.
        list.getChildAt(0).findViewById(R.id.item_id_body).performClick();
        Intent warn = started(StudentWarnActivity.class);
        assertEquals("111", warn.getStringExtra("userId"));
        assertEquals("男", warn.getStringExtra("sex"));

        // At the default size, the portrait button is hidden and the landscape button leads to
        // CourseLandActivity.
        assertEquals(View.GONE, details.findViewById(R.id.btn_portrait).getVisibility());
        details.findViewById(R.id.btn_land).performClick();
        CourseLandActivity land = follow(CourseLandActivity.class);
        assertEquals("9001", land.getIntent().getStringExtra("id"));
        assertEquals("一年级一班", land.getIntent().getStringExtra("classgrages"));
        // The student count reaches the monitor as text, here "4人".
        assertEquals("4人", land.getIntent().getStringExtra("peoplesize"));
    }

    @Test
    public void courseNotStartedShowsNoMonitorAndRefusesThePortrait() {
        // For a course in state 未开始, both monitor buttons are hidden and a row tap shows a toast
        // without starting any activity.
        CourseDetailsActivity details = details(course("9002", "未开始"));
        assertEquals(View.GONE, details.findViewById(R.id.btn_land).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btn_portrait).getVisibility());
        ((RecyclerView) details.findViewById(R.id.recycler)).getChildAt(0).performClick();
        assertEquals("课程未开始，暂不能查看学生信息", toast());
        assertNull(nextStarted());
    }

    @Test
    @Config(qualifiers = "+w1776dp-h1000dp")
    public void at1776PixelsTheWideMonitorAndTheWideContrastPageAreUsed() {
        CourseDetailsActivity details = details(course("9001", "进行中"));
        assertEquals(View.GONE, details.findViewById(R.id.btn_land).getVisibility());
        details.findViewById(R.id.btn_portrait).performClick();
        follow(CourseLand2Activity.class);

        // The wrap is posted as sticky before the fragment is added, so it is already there when
        // the fragment is created.
        EventBus.getDefault().postSticky(new MessageWrap("", "", "861234000000111", "111", "11", "篮球", "9001"));
        WebView web = hostCompar().getView().findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/web/app/action-contrast2.html?id=111&"));
    }

    private static ComparFragment hostCompar() {
        // A blank AppCompatActivity hosts the fragment. commitNow adds it at once, and idling the
        // main looper runs any work it posted.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ComparFragment fragment = new ComparFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void comparFragmentGivesItsWebViewTheContrastPageOfTheStudent() {
        // Logs in and keeps the session id that the expected URL must carry.
        String session = SPreference.getjsessionid(login());
        EventBus.getDefault().postSticky(new MessageWrap("", "", "861234000000112", "112", "11", "篮球", "9001"));
        WebView web = hostCompar().getView().findViewById(R.id.webview);
        // the code names a fixed address (203.0.113.10); Robolectric's WebView only records it
        assertEquals("https://203.0.113.10/web/app/action-contrast.html?id=112&jsessionid=" + session
                + "YOUR_SESSION_SUFFIX", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void evaluatActivityGivesItsWebViewTheAssessmentPage() {
        String session = SPreference.getjsessionid(login());
        EvaluatActivity page = start(EvaluatActivity.class, new Intent().putExtra("name", "张伟").putExtra("sex", "0")
                .putExtra("classId", "11").putExtra("imei", "861234000000111"));
        WebView web = page.findViewById(R.id.webview);
        // the code names a fixed address (203.0.113.1); Robolectric's WebView only records it
        assertEquals("https://203.0.113.1/web/app/assess.html?name=%E5%BC%A0%E4%BC%9F&sex=0&classId=11&imei=861234000000111"
                + "&jsessionid=" + session, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void photoDetailShowsTheImageAcrossTheScreen() {
        // With an empty intent, the screen shows the default add_goods_chose_image drawable.
        PhotoDetailActivity photo = start(PhotoDetailActivity.class, new Intent());
        ImageView image = photo.findViewById(R.id.image_photo_detail);
        assertNotNull(image.getDrawable());
        assertEquals(R.drawable.add_goods_chose_image, resId(image));
        // 48 px image on a 360 px screen: scaled by 7.5
        assertEquals(360, image.getLayoutParams().width);
        assertEquals(360, image.getLayoutParams().height);
    }

    @Test
    public void glideKeepsItsDiskCacheWhereGlideConfigurationSays() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The drawable's raw bytes are copied to a file, so Glide loads from a file path.
        File picture = new File(app.getFilesDir(), "photo.png");
        try (InputStream in = app.getResources().openRawResource(R.drawable.add_goods_chose_image);
             OutputStream out = new FileOutputStream(picture)) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        // One-element array, so the anonymous target can hand the file back to the test thread.
        File[] cached = new File[1];
        Glide.with(app).load(picture).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File file, GlideAnimation<? super File> animation) {
                cached[0] = file;
            }
        });
        waitUntil(() -> cached[0] != null);
        // The cached file must sit directly in CacheManager's image cache directory.
        assertEquals(new File(CacheManager.getCachePath(app, CacheManager.TYPE_IMAGE)), cached[0].getParentFile());
    }

    @Test
    public void courseDetailsReloadsTheChosenTabWhenTheTeacherComesBack() {
        // The controller is kept so the test can drive the lifecycle by hand.
        ActivityController<CourseDetailsActivity> screen =
                Robolectric.buildActivity(CourseDetailsActivity.class, course("9001", "进行中")).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() == 4);
        ((TabLayout) screen.get().findViewById(R.id.tab)).getTabAt(2).select();
        waitUntil(() -> names(list).equals(Arrays.asList("陈静", "杨丽")));
        list.getChildAt(0).performClick();
        started(PersonalActivity.class);
        // Pause, stop, restart, start and resume imitate coming back from PersonalActivity.
        // reloads waits for the list that this triggers.
        reloads(list, () -> screen.pause().stop().restart().start().resume());
        // The reload request keeps the chosen tab's gender "1", and the list and count show only
        // the girls again.
        assertEquals("1", last("/getCourseScheduleStudentList").get("gender"));
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals(Arrays.asList("陈静", "杨丽"), names(list));
        assertEquals("共2名学生", text(screen.get(), R.id.students));
    }

    @Test
    public void courseDetailsCloseTheLoadingDialogWhenALoadFails() {
        // a course the server no longer has: it answers code 1
        start(CourseDetailsActivity.class, course("9999", "进行中"));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        CourseDetailsActivity details = details(course("9001", "进行中"));
        server.stop();
        ((TabLayout) details.findViewById(R.id.tab)).getTabAt(1).select();
        // Selecting a tab shows the loading dialog at once. It closes after the request fails
        // because the server has stopped.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
