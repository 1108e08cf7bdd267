package com.solmero.cyapp.zhcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.cyapp.zhcc.mvp.ui.start.MainHomeActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.StudentWarnActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.WarningDetailsActivity;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.WarningFragment;

import org.junit.Test;

/** Jobs 18 to 20: the warnings tab, a course session's warnings, a student's warnings and marking one handled. */
public class WarningTest extends Harness {

    @Test
    public void explore() {
        MainHomeActivity home = login();
        home.findViewById(R.id.early).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = warningTab(home).getView();
        RecyclerView list = tab.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        System.out.println("TAB " + texts(tab));
        row(list, 0).performClick();
        WarningDetailsActivity details = follow(WarningDetailsActivity.class);
        RecyclerView alarms = details.findViewById(R.id.recyclerview);
        waitUntil(() -> alarms.getAdapter() != null && alarms.getAdapter().getItemCount() > 0);
        System.out.println("DETAILS " + texts(details.getWindow().getDecorView()));
        row(alarms, 0).performClick();
        StudentWarnActivity warn = follow(StudentWarnActivity.class);
        RecyclerView records = warn.findViewById(R.id.recycler);
        waitUntil(() -> records.getAdapter() != null);
        System.out.println("WARN " + texts(warn.getWindow().getDecorView()));
        row(records, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DIALOG " + warn.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    private static WarningFragment warningTab(MainHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WarningFragment) return (WarningFragment) f;
        }
        throw new AssertionError("no warning tab");
    }

    private static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
