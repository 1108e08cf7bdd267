package com.solmero.cyapp.zhcc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.SchoolServer;

/**
 * Starts the app as a user's tap would, lets it run, and saves a screenshot. Not a test: Surefire's default
 * includes (Test*, *Test, *Tests, *TestCase) skip this class; run it with
 *   mvn -B test -Dtest=Launch [-Dlaunch.seconds=3] [-Dlaunch.name=login] [-Dlaunch.qualifiers=+land]
 * It first starts the stand-in school server on a free loopback port and points every OkGo request at it (system
 * property okgo.server). Then it resolves the MAIN/LAUNCHER activity (WelcomeActivity) through the PackageManager;
 * for launch.seconds of wall-clock time (enough for the 2 s splash) it sleeps and idles the main looper in 50 ms
 * steps, so both Handler.postDelayed timers and real background threads (OkHttp's) fire, and follows every
 * startActivity() the app makes. Finally it draws the top activity's decor view (NATIVE graphics) to
 * target/screens/NAME.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        long t0 = System.nanoTime();
        SchoolServer server = SchoolServer.start(0);
        try {
            System.setProperty("okgo.server", server.baseUrl());
            System.out.println("school server: " + server.baseUrl());
            run(t0);
        } finally {
            server.stop();
        }
    }

    private static void run(long t0) throws Exception {
        double seconds = Double.parseDouble(System.getProperty("launch.seconds", "3"));
        String qualifiers = System.getProperty("launch.qualifiers"); // e.g. w411dp-h891dp-xhdpi, or +land
        if (qualifiers != null) RuntimeEnvironment.setQualifiers(qualifiers);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        ActivityController<? extends Activity> top = start(intent, t0);

        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) {
            Thread.sleep(50);                     // real time, for background threads
            main.idleFor(Duration.ofMillis(50));  // fake clock, for Handler/Choreographer timers
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ActivityController<? extends Activity> started = start(next, t0);
                if (started == null) continue;
                top.pause();
                ActivityController<? extends Activity> previous = top;
                top = started;
                previous.stop();
                if (previous.get().isFinishing()) previous.destroy();
            }
        }
        main.idle();

        Activity activity = top.get();
        String name = System.getProperty("launch.name", activity.getClass().getSimpleName());
        File png = save(activity.getWindow().getDecorView(), name + ".png");
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("screen: " + png.getAbsolutePath() + " (" + activity.getWindow().getDecorView().getWidth()
                + "x" + activity.getWindow().getDecorView().getHeight() + ")");
        printTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog screen: " + save(dialog.getWindow().getDecorView(), name + "-dialog.png").getAbsolutePath());
            printTexts(dialog.getWindow().getDecorView());
        }
        System.out.printf("launch: %.1f s%n", (System.nanoTime() - t0) / 1e9);
    }

    /** Resolves an intent (explicit or implicit) to one of the app's activities and takes it to RESUMED. */
    private static ActivityController<? extends Activity> start(Intent intent, long t0) throws ClassNotFoundException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String cls = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info != null ? info.activityInfo.name : null;
        if (cls == null) {
            System.out.println("not an activity of this app, ignored: " + intent);
            return null;
        }
        System.out.printf("start %s at %.1f s%n", cls, (System.nanoTime() - t0) / 1e9);
        return Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup();
    }

    private static File save(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
            System.out.println("text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
