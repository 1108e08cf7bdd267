package com.solmero.cyapp.zhcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Map;

/** Jobs 9 and 10: the course history with its date and class filters, and one past course's details. */
public class HistoryTest extends Harness {

    private static final String ALL = "共计6条课程历史记录";

    /** Logs in, follows the course list's history link and waits for the school's past courses. */
    private HistoryCourseActivity openHistory() {
        login().findViewById(R.id.txt_action).performClick();
        HistoryCourseActivity history = follow(HistoryCourseActivity.class);
        waitUntil(() -> ALL.equals(text(history, R.id.students)));
        return history;
    }

    private static List<String> row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycler);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static int rows(android.app.Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
