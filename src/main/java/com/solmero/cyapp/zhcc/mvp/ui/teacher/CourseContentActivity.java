/*
 * Shows one course's header and its students' roster in one of two modes, a RecyclerView list or a
 * GridView of cards. The header text comes from the launching intent's extras. init hands that
 * intent to the presenter and asks it for course data, and the data then arrives through
 * showCourseView. showCourseView rebuilds the adapter for the current mode and drives a warning
 * animation from the alarm and SOS counts. Pull-to-refresh, returning to the screen and switching
 * modes each request the data again. The action icon forwards the extras to one of two landscape
 * activities, chosen by displayScreenDir from the screen width.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.CourseCardContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.CourseDetailsAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.CourseViewAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.CourseCardPresenter;
import com.solmero.cyapp.zhcc.utils.MessageWrap;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseContentActivity extends BaseActivity<CourseCardPresenter> implements CourseCardContract.View {

    @BindView(R.id.toolbar)
    Toolbar mBack;
    @BindView(R.id.img_action)
    ImageView mAction;

    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.txt_id_course)
    TextView mCourse;
    @BindView(R.id.txt_id_state)
    TextView mState;
    @BindView(R.id.txt_id_class)
    TextView mClass;
    @BindView(R.id.txt_id_teacher)
    TextView mTeacher;
    @BindView(R.id.txt_id_date)
    TextView mDate;

    @BindView(R.id.img_grade)
    ImageView mGrade;

    @BindView(R.id.img_zone)
    ImageView mAnim;
    @BindView(R.id.txt_id_count)
    TextView mWarnCount;
    @BindView(R.id.txt_student_count)
    TextView mStudentCount;
    @BindView(R.id.lnl_state)
    LinearLayout mStateZone;

    @BindView(R.id.img_card)
    ImageView mCard;
    @BindView(R.id.img_list)
    ImageView mList;
    @BindView(R.id.srl_layout_list)
    SwipeRefreshLayout mRefreshList;
    @BindView(R.id.rcl_course_content)
    RecyclerView mCourseList;
    @BindView(R.id.srl_layout_card)
    SwipeRefreshLayout mRefreshCard;
    @BindView(R.id.grd_course_content)
    GridView mCourseCard;
    /**
     * Adapter for card mode only, replaced on every showCardView call; list mode builds a local
     * adapter instead.
     */
    private CourseViewAdapter mAdapter;
    @BindView(R.id.lnl_active)
    LinearLayout mActiveLayout;
    @BindView(R.id.img_watch_active)
    ImageView mWatchActive;

    /**
     * Text of the running course state; displayScreenDir enables the landscape action only when
     * the state label equals it.
     */
    @BindString(R.string.course_state_on)
    String mStateOn;

    /**
     * Assigned in showCourseView, so it stays null until the first data arrives; onPause checks
     * for that.
     */
    private AnimationDrawable mAnimation;

    /**
     * Student total with the "人" suffix, for example "12人". titleAction forwards it as
     * "peoplesize", and it is null before any data has been shown.
     */
    private String mStudent;
    /**
     * Set by displayScreenDir; false selects CourseLand2Activity in titleAction and true selects
     * CourseLandActivity.
     */
    private boolean isPortrait = true;
    /**
     * True means list mode; switchState flips it and showCourseView reads it to choose the
     * renderer.
     */
    private boolean isCourseList = true;
    private boolean isState = true;

    @Override
    protected int layoutID() {
        return R.layout.activity_course_content;
    }

    @Override
    protected CourseCardPresenter createPresenter() {
        return new CourseCardPresenter(this, this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // showCourseState runs before any data is requested, so the container for the default list
        // mode is already visible. postParams receives the intent before the first getCourseData
        // call.
        initActionBar();
        mGrade.setVisibility(View.GONE);
        // Stays "0" for a course in the ready state, because showCourseView skips the warning
        // count in that state.
        mWarnCount.setText("0");
        showCourseState();
        getPresenter().postParams(getIntent());
        getPresenter().getCourseData();
        showCourseTitle();
        showCourseContent();

        // The spinner is cleared right after the request is issued rather than when the data comes
        // back.
        mRefreshList.setOnRefreshListener(() -> {
            getPresenter().getCourseData();
            mRefreshList.setRefreshing(false);
        });
        mRefreshCard.setOnRefreshListener(() -> {
            getPresenter().getCourseData();
            mRefreshCard.setRefreshing(false);
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the roster when the user comes back from a student screen or a landscape screen.
        getPresenter().getCourseData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        displayScreenDir();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null until showCourseView has run at least once.
        if (mAnimation != null) {
            mAnimation.stop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-measures the width after rotation, so the action icon and the landscape target follow
        // the new orientation.
        displayScreenDir();
    }

    private void initActionBar() {
        mBack.setNavigationIcon(R.drawable.back);
        mBack.setNavigationOnClickListener(view -> finish());
        mTitle.setText(R.string.course_content);
        mAction.setImageResource(R.drawable.hengping);
    }

    private void showCourseTitle() {
        Intent intent = getIntent();
        mCourse.setText(intent.getStringExtra("projectname"));
        mState.setText(intent.getStringExtra("state"));
        mClass.setText(intent.getStringExtra("project"));
        mTeacher.setText(intent.getStringExtra("people"));
        // Shows the raw value first; when the extra is present the formatted text below replaces
        // it.
        mDate.setText(" " + intent.getStringExtra("time"));
        // Expects "YYYY-MM-DD?hh:mm~hh:mm": the first 10 characters are the date, index 10 is
        // skipped and the rest is the time range, giving "YYYY.MM.DD  hh:mm-hh:mm". A value
        // shorter than 10 characters makes substring throw.
        if (intent.hasExtra("time")) {
            String time = intent.getStringExtra("time");
            String date = time.substring(0, 10);
            String hours = time.substring(11);
            String newDate = date.replace("-", ".");
            String newTime = hours.replace("~", "-");
            date = newDate + "  " + newTime;
            mDate.setText(date);
        }
    }

    private void showCourseContent() {
        String state = getIntent().getStringExtra("state");
        // A ready or finished course hides both the state zone and the active-watch row. Any other
        // state leaves their visibility unchanged.
        if (getString(R.string.course_ready).equals(state)) {
            mStateZone.setVisibility(View.GONE);
            mActiveLayout.setVisibility(View.GONE);
        } else {
            if (getString(R.string.course_finish).equals(state)) {
                mStateZone.setVisibility(View.GONE);
                mActiveLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showCourseState() {
        // The two modes mirror each other: the active-watch row, the highlighted icon and the
        // visible refresh container all follow isCourseList.
        if (isCourseList) {
            mActiveLayout.setVisibility(View.VISIBLE);
            mList.setSelected(true);
            mList.setBackgroundResource(R.drawable.course_list_press);
            mCard.setSelected(false);
            mCard.setBackgroundResource(R.drawable.transparent_bkg);

            mRefreshList.setVisibility(View.VISIBLE);
            mRefreshCard.setVisibility(View.GONE);
        } else {
            mActiveLayout.setVisibility(View.GONE);
            mList.setSelected(false);
            mList.setBackgroundResource(R.drawable.transparent_bkg);
            mCard.setSelected(true);
            mCard.setBackgroundResource(R.drawable.course_card_press);

            mRefreshList.setVisibility(View.GONE);
            mRefreshCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCourseView(final ClassDetailsEntity entity) {
        // The header count is the size of the result list.
        String student = String.format(getString(R.string.student_count), entity.getResult().size());
        mStudentCount.setText(student);
        if (getIntent().hasExtra("state")) {
            String state = getIntent().getStringExtra("state");
            // Warnings are the sum of the alarm and SOS counts, for example 2 alarms and 1 SOS
            // shows "3". A ready course keeps the initial "0".
            if (!getString(R.string.course_ready).equals(state)) {
                String warnCount = String.valueOf(entity.getAlarmNum() + entity.getSosNum());
                mWarnCount.setText(warnCount);
            }
        }
        final List<ClassDetailsEntity.ResultBean> list = entity.getResult();
        // Saved for titleAction to pass on as "peoplesize".
        mStudent = entity.getResult().size() + "人";
        if (isCourseList) {
            showListView(list);
        } else {
            showCardView(list);
        }

        // img_zone's drawable must be an AnimationDrawable, or this cast throws. Stopping first
        // makes start() replay from the first frame; with no alarm or SOS left it stops.
        mAnimation = (AnimationDrawable) mAnim.getDrawable();
        if ((entity.getAlarmNum() + entity.getSosNum()) > 0) {
            if (mAnimation.isRunning()) {
                mAnimation.stop();
            }
            mAnimation.start();
        } else {
            mAnimation.stop();
        }
    }

    private void showListView(final List<ClassDetailsEntity.ResultBean> list) {
        // A new layout manager and adapter are created on every data load, so a refresh replaces
        // the whole list.
        mCourseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CourseDetailsAdapter adapter = new CourseDetailsAdapter(this, list);
        adapter.setCourseState(getIntent().getStringExtra("state"));
        RecyclerAdapterWithHF adapterWithHF = new RecyclerAdapterWithHF(adapter);
        mCourseList.setAdapter(adapterWithHF);
        adapterWithHF.setOnItemClickListener((parent, holder, position) -> {
            // Reads the state from the header label, not from the intent; while the course is
            // ready, a tap shows a toast instead of opening the student.
            if (getString(R.string.course_ready).equals(mState.getText().toString())) {
                showToast(getString(R.string.toast_message_off));
            } else {
                Intent intent = new Intent(CourseContentActivity.this, PersonalActivity.class);
                // Posted as a sticky event so PersonalActivity can pick it up after it is created.
                // It carries the presenter's start and end times, the bracelet IMEI, the student
                // id, the class id, the course name and the intent's "id".
                EventBus.getDefault().postSticky(new MessageWrap(getPresenter().getStartTime(), getPresenter().getEndTime(), list.get(position).getBracelet().getImei(), list.get(position).getId() + "", list.get(position).getClassId() + "", mCourse.getText().toString() + "", getIntent().getStringExtra("id")));
                startActivity(intent);
            }
        });
        // This listener is separate from the row click and opens the student's warning screen. Its
        // extras are taken from the same list entry as the row.
        adapter.setListener(position -> {
            Intent intent = new Intent(CourseContentActivity.this, StudentWarnActivity.class);
            intent.putExtra("classid", list.get(position).getClassId() + "");
            intent.putExtra("imei", list.get(position).getBracelet().getImei());
            intent.putExtra("name", list.get(position).getName() + "");
            intent.putExtra("number", list.get(position).getSerialno() + "");
            intent.putExtra("userId", list.get(position).getId() + "");
            // A gender of 0 maps to "男"; any other value maps to "女".
            if (list.get(position).getGender() == 0) {
                intent.putExtra("sex", "男");
            } else {
                intent.putExtra("sex", "女");
            }
            startActivity(intent);
        });
    }

    private void showCardView(final List<ClassDetailsEntity.ResultBean> list) {
        // Card taps post the same sticky MessageWrap as list taps and then open PersonalActivity.
        mAdapter = new CourseViewAdapter(this, list);
        mCourseCard.setAdapter(mAdapter);
        mCourseCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CourseContentActivity.this, PersonalActivity.class);
                EventBus.getDefault().postSticky(new MessageWrap(getPresenter().getStartTime(), getPresenter().getEndTime(), list.get(position).getBracelet().getImei(), list.get(position).getId() + "", list.get(position).getClassId() + "", mCourse.getText().toString() + "", getIntent().getStringExtra("id")));
                startActivity(intent);
            }
        });
    }

    /**
     * Both icons are bound here and every click flips the mode, so tapping the already-selected
     * icon also switches.
     */
    @OnClick({R.id.img_list, R.id.img_card})
    public void switchState(View view) {
        // Cleared so the old total is not shown while the other mode waits for fresh data.
        mStudentCount.setText("");
        isCourseList = !isCourseList;
        showCourseState();
        // Runs after showCourseState so that for ready or finished courses the active-watch row
        // stays hidden even when list mode would show it.
        showCourseContent();
        // Reloads the data, and showCourseView then renders it in the new mode.
        getPresenter().getCourseData();
    }

    @OnClick(R.id.img_action)
    public void titleAction(View view) {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();

        String classId = intent.getStringExtra("classId");
        String id = intent.getStringExtra("id");
        String starttime = intent.getStringExtra("starttime");
        String endtime = intent.getStringExtra("endtime");
        String projectname = intent.getStringExtra("projectname");
        String time = intent.getStringExtra("time");
        String state = intent.getStringExtra("state");
        String people = intent.getStringExtra("people");
        String project = intent.getStringExtra("project");


        bundle.putString("classId", classId);
        bundle.putString("id", id);
        bundle.putString("starttime", starttime);
        bundle.putString("endtime", endtime);
        bundle.putString("projectname", projectname);
        bundle.putString("time", time);
        bundle.putString("state", state);
        bundle.putString("people", people);
        // The "project" extra is forwarded under the key "classgrages".
        bundle.putString("classgrages", project);
        bundle.putString("peoplesize",mStudent);
        Intent landIntent = new Intent();
        landIntent.putExtras(bundle);

        if (isPortrait) {
            landIntent.setClass(CourseContentActivity.this, CourseLandActivity.class);
        } else {
            landIntent.setClass(CourseContentActivity.this, CourseLand2Activity.class);
        }
        // Also merges the bundle into this activity's own launch intent, which adds the
        // "classgrages" and "peoplesize" keys to it.
        intent.putExtras(bundle);
        startActivity(landIntent);
    }

    private void displayScreenDir() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Only a running course offers the landscape action. For any other state the icon is
        // hidden, and nothing in this class makes it visible again.
        if (mStateOn.equals(mState.getText().toString())) {
            // A width above 1776 pixels selects the dual-pane target and its icon, and anything
            // narrower selects the single landscape target.
            if (metrics.widthPixels > 1776) {
                isPortrait = false;
                mAction.setImageResource(R.drawable.shuangping);
            } else {
                isPortrait = true;
                mAction.setImageResource(R.drawable.hengping);
            }
        } else {
            isPortrait = true;
            mAction.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.img_watch_active)
    public void watchActive(View view) {
        showActiveWindow();
    }

    private void showActiveWindow() {
        View popupView = getLayoutInflater().inflate(R.layout.layout_watch_active, null);
        final TextView downTime = (TextView) popupView.findViewById(R.id.txt_down);
        final LinearLayout finishTime = (LinearLayout) popupView.findViewById(R.id.lnl_finish);
        final LinearLayout downTimeLayout = (LinearLayout) popupView.findViewById(R.id.lnl_time_down);
        finishTime.setVisibility(View.GONE);
        downTimeLayout.setVisibility(View.VISIBLE);

        // Full-screen and focusable, with outside touches disabled, so the popup blocks the screen
        // until the timer dismisses it. Disabling clipping lets it extend beyond the screen
        // bounds.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
        // Runs 7 seconds with 1-second ticks. With 7000 ms left it shows 6, and with 3000 ms left
        // it shows 2. Once 2000 ms or less remain, the finish panel replaces the countdown, and
        // onFinish dismisses the popup at zero.
        new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 2000) {
                    downTime.setText(String.valueOf((millisUntilFinished - 1000) / 1000));
                } else {
                    finishTime.setVisibility(View.VISIBLE);
                    downTimeLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFinish() {
                popupWindow.dismiss();
            }
        }.start();
    }

}
