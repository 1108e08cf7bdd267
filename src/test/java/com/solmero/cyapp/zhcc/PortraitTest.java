package com.solmero.cyapp.zhcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.cyapp.zhcc.mvp.ui.start.MainHomeActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseContentActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.PersonalActivity;

import org.junit.Test;

public class PortraitTest extends Harness {

    @Test
    public void explore() {
        MainHomeActivity home = login();
        RecyclerView courses = home.findViewById(R.id.recyclerview);
        waitUntil(() -> rowOf(courses, "篮球") != null);
        rowOf(courses, "篮球").performClick();
        CourseContentActivity content = follow(CourseContentActivity.class);
        RecyclerView students = content.findViewById(R.id.rcl_course_content);
        waitUntil(() -> students.getAdapter() != null && students.getChildCount() > 0);
        students.getChildAt(0).performClick();
        PersonalActivity personal = follow(PersonalActivity.class);
        settle();
        System.out.println("TEXTS " + texts(personal.getWindow().getDecorView()));
        System.out.println("REQ " + server.requests("/getCollectNew") + server.requests("/getUserCollectList") + server.requests("/getStudentById"));
    }

    private static View rowOf(RecyclerView list, String course) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.txt_course);
            if (t != null && course.equals(t.getText().toString())) return list.getChildAt(i).findViewById(R.id.item_content);
        }
        return null;
    }
}
