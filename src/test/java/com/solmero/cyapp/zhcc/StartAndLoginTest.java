/*
 * Checks the app's first screens through Robolectric with the inherited server. It covers the
 * welcome screen handing over to login, a login that stores a session and fills the course list,
 * the login screen's messages, and the home screen's tabs and back handling. Each test drives its
 * screen by taps, then waits on toasts, finished activities and started intents.
 */
package com.solmero.cyapp.zhcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.zhcc.mvp.ui.mine.LoginActivity;
import com.solmero.cyapp.zhcc.mvp.ui.start.MainHomeActivity;
import com.solmero.cyapp.zhcc.mvp.ui.start.WelcomeActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseFragment;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.WarningFragment;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Jobs 1 to 3: the splash, logging in, the home screen's tabs and leaving it. */
public class StartAndLoginTest extends Harness {

    @Test
    public void splashOpensLoginAfterTwoSeconds() {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        // settle() first shows that nothing starts early. The wait then lets the two seconds pass
        // until the welcome screen finishes and opens login.
        settle();
        assertNull("nothing before 2 s", nextStarted());
        waitUntil(welcome::isFinishing);
        follow(LoginActivity.class);
    }

    @Test
    public void teacherLogsInAndSeesTodaysCourses() {
        MainHomeActivity home = login();
        List<Map<String, String>> logins = server.requests("/appLogin");
        // The first /appLogin request must carry 123456 as the password.
        assertEquals("123456", logins.get(0).get("password"));
        assertFalse(SPreference.getjsessionid(home).isEmpty());
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // The course list fills only after its request answers, so the adapter is waited for.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(server.requests("/getCourseScheduleList").size() > 0);
    }

    @Test
    public void loginMessagesKeepTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        EditText name = login.findViewById(R.id.name);
        EditText password = login.findViewById(R.id.password);
        // An empty name is refused first, then an empty password, each with its own toast.
        tap(login.findViewById(R.id.login));
        assertEquals("用户名不能为空", toast());
        name.setText("teacher01");
        tap(login.findViewById(R.id.login));
        assertEquals("密码不能为空", toast());
        password.setText("wrong");
        tap(login.findViewById(R.id.login));
        // The wrong-password message comes from the server later, so the toast is waited for.
        waitUntil(() -> "您输入的用户名和密码错误，请重新输入".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void tabsSwitchFragmentsAndBackTwiceLeaves() {
        MainHomeActivity home = login();
        Fragment course = home.getSupportFragmentManager().findFragmentById(R.id.id_content);
        assertTrue(course instanceof CourseFragment);
        tap(home.findViewById(R.id.early));
        WarningFragment warning = warningTab(home);
        // Tabs hide the other fragment rather than replacing it, so the same course fragment
        // object comes back visible.
        assertTrue(warning.isVisible() && course.isHidden());
        tap(home.findViewById(R.id.course));
        assertTrue(course.isVisible() && warning.isHidden());

        // A first back press only warns with a toast; a second one finishes the home screen.
        home.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
