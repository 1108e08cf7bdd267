package com.solmero.cyapp.zhcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solmero.cyapp.zhcc.mvp.ui.mine.LoginActivity;
import com.solmero.cyapp.zhcc.mvp.ui.start.MainHomeActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseContentActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.WarningFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.SchoolServer;

/**
 * Base of the screen tests: a fresh stand-in school server per test (the OkGo stand-in is pointed at it),
 * and the few steps every test takes the way a user does (log in, follow the started activity, wait for
 * the server's answer to reach the screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-mdpi")
public abstract class Harness {

    static {
        // Local time around noon, whatever the hour the JVM started: the server's sessions of today (about now) and the
        // app keep one date. One offset for the whole run, so that a day computed early stays right.
        Instant started = Instant.ofEpochMilli(ManagementFactory.getRuntimeMXBean().getStartTime());
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - started.atOffset(ZoneOffset.UTC).getHour())));
    }

    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        Locale.setDefault(Locale.CHINA);
        server = SchoolServer.start(0);
        System.setProperty("okgo.server", server.baseUrl());
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void stopServer() {
        System.clearProperty("okgo.server");
        server.stop();
    }

    /** Runs the main looper and real threads until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.nanoTime() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen settle: waits a little real time for answers of the stand-in server. */
    protected static void settle() {
        long end = System.nanoTime() + 600_000_000L;
        waitUntil(() -> System.nanoTime() > end);
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The activity the app started last, checked to be of the given class, started as the app asked. */
    protected static <A extends Activity> A follow(Class<A> type) {
        return start(type, started(type));
    }

    /** The intent the app started last, checked to be for the given class. */
    protected static Intent started(Class<?> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(),
                next == null || next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName());
        return next;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Logs the stand-in data's teacher in through the login screen and returns the home screen. */
    protected static MainHomeActivity login() {
        return login("teacher01", "123456");
    }

    protected static MainHomeActivity login(String name, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.name)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        waitUntil(login::isFinishing);
        return follow(MainHomeActivity.class);
    }

    /** The texts a user sees under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A click, and the main looper run once (ButterKnife's debouncing lets the next click through). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> extras(Intent intent, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            out.add(intent.getStringExtra(k));
        }
        return out;
    }

    protected static List<String> extras(Map<String, String> values, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            out.add(values.get(k));
        }
        return out;
    }

    /** The parameters of the last request the stand-in server received on the path. */
    protected Map<String, String> last(String path) {
        List<Map<String, String>> all = server.requests(path);
        return all.get(all.size() - 1);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The drawable resource the image view shows. */
    protected static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The list's row at the position, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs the user's step and waits for the answer that reaches the list: the screens set a new adapter
     * with each answer.
     */
    protected static void reloads(RecyclerView list, Runnable step) {
        RecyclerView.Adapter<?> shown = list.getAdapter();
        step.run();
        waitUntil(() -> list.getAdapter() != shown);
    }

    protected static View tabView(TabLayout tabs, int position) {
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(position);
    }

    /** The home screen's warning tab, once it has been opened. */
    protected static WarningFragment warningTab(MainHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WarningFragment) return (WarningFragment) f;
        }
        throw new AssertionError("no warning tab");
    }

    /**
     * Taps the course at the position of teacher01's list of today (1 篮球, 3 足球, 5 跳绳) and waits for
     * its students.
     */
    protected static CourseContentActivity openCourse(MainHomeActivity home, int position, int students) {
        RecyclerView list = home.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        tap(row(list, position));
        CourseContentActivity content = follow(CourseContentActivity.class);
        RecyclerView rows = content.findViewById(R.id.rcl_course_content);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == students);
        return content;
    }

    /**
     * A finger pulling a SwipeRefreshLayout down. Robolectric does not draw, so the spinner's view
     * animation never reports its end; this ends it as drawing would, and the layout then calls its
     * refresh listener if the pull started a refresh.
     */
    protected static void pullToRefresh(View layout) {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}};
        for (int[] m : moves) {
            MotionEvent e = MotionEvent.obtain(t, t, m[0], layout.getWidth() / 2f, m[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
                if (((ViewGroup) layout).getChildAt(i) instanceof ImageView) {  // the spinner
                    end.invoke(((ViewGroup) layout).getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife ignores clicks while a static flag is off; a test that ends right after a click
     * leaves it off (the runnable that turns it on again dies with the test's looper).
     */
    @Before
    public void enableButterKnifeClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Restarts the stand-in server on a copy of its data changed by edit (e.g. its "versions" list). */
    protected void serverWith(Consumer<JsonObject> edit) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/school-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        File copy = File.createTempFile("school-data", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("school.data", copy.getPath());
        try {
            server = SchoolServer.start(0);
        } finally {
            System.clearProperty("school.data");
        }
        System.setProperty("okgo.server", server.baseUrl());
    }
}
