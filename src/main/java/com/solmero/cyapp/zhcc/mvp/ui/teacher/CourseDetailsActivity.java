/*
 * Shows one class's details from the launching intent's extras and lists its students, filtered by
 * a gender tab, through the presenter's getClassDetails. Each load ends in classDetailSuccess,
 * which fills the count and alarm views, installs a new adapter and wires the row and alarm clicks
 * to PersonalActivity and StudentWarnActivity. Loads are started in init, on tab selection, on
 * pull to refresh and on a resume that follows a pause; all of them map tab position 0, 1, 2 to
 * the filters "", "0", "1". The two orientation buttons forward the launch extras to the two
 * landscape activities, and their visibility depends on the course state and the display width.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.CourseDetailsContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.CourseDetailsAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.CourseDetailsPresenter;
import com.solmero.cyapp.zhcc.utils.MessageWrap;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailsActivity extends BaseActivity<CourseDetailsPresenter> implements CourseDetailsContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.btn_portrait)
    ImageView btnPortrait;
    @BindView(R.id.btn_land)
    ImageView btnLand;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.projectname)
    TextView projectName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.students)
    TextView students;
    @BindView(R.id.emerg)
    TextView emerg;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Resource text compared with the "state" extra; only when they are equal can either
     * orientation button be shown.
     */
    @BindString(R.string.course_state_on)
    String mState;

    private List<String> titlelist = new ArrayList<>();
    private String mCourseState;
    private Intent intent;
    /**
     * Last loaded student count plus the "人" suffix. It stays empty until the first
     * classDetailSuccess and is forwarded as the "peoplesize" extra.
     */
    String studentsize = "";
    private String starttime;
    private String endtime;
    /**
     * Becomes false in onPause so that the next onResume reloads the selected tab's list once; init
     * already requests it, so the first resume does not.
     */
    private boolean isFirst = true;
    /**
     * Captured once in init and read on every resume and configuration change to choose which
     * button shows.
     */
    private Display display;

    @Override
    protected void init(Bundle savedInstanceState) {

        display = getWindowManager().getDefaultDisplay();
        titlelist.add(getString(R.string.student_all));
        titlelist.add(getString(R.string.student_boy));
        titlelist.add(getString(R.string.student_girl));
        intent = getIntent();
        // The presenter gets the launch intent before the first request. The empty filter matches
        // the All tab, which is selected first.
        getPresenter().postParam(getIntent());
        getPresenter().getClassDetails("");

        mCourseState = intent.getStringExtra("state");

        // Tabs are added in titlelist order, so positions 0, 1 and 2 line up with the filters "",
        // "0" and "1" used by the refresh listener and onResume.
        for (int i = 0; i < titlelist.size(); i++) {
            tab.addTab(tab.newTab().setText(titlelist.get(i)));
        }

        projectName.setText(intent.getStringExtra("projectname"));
        time.setText(" " + intent.getStringExtra("time"));
        project.setText(intent.getStringExtra("project"));
        people.setText(intent.getStringExtra("people"));
        state.setText(intent.getStringExtra("state"));
        starttime = intent.getStringExtra("starttime");
        endtime = intent.getStringExtra("endtime");

        toolbar.setNavigationOnClickListener(v -> finish());
        // Copies the launch extras to CourseLandActivity, but "project" is sent under the key
        // "classgrages". "peoplesize" is still "" if no load has finished.
        btnLand.setOnClickListener(v -> {

            Intent i = new Intent(this, CourseLandActivity.class);
            String mProjectName = intent.getStringExtra("projectname");
            String mTime = intent.getStringExtra("time");
            String mState = intent.getStringExtra("state");
            String people2 = intent.getStringExtra("people");
            String project2 = intent.getStringExtra("project");
            String starttime = intent.getStringExtra("starttime");
            String endtime = intent.getStringExtra("endtime");
            String classId = intent.getStringExtra("classId");
            String id = intent.getStringExtra("id");
            i.putExtra("classId", classId);
            i.putExtra("id", id);
            i.putExtra("starttime", starttime);
            i.putExtra("endtime", endtime);
            i.putExtra("projectname", mProjectName);
            i.putExtra("time", mTime);
            i.putExtra("state", mState);
            i.putExtra("people", people2);
            i.putExtra("classgrages", project2);
            i.putExtra("peoplesize", studentsize);
            startActivity(i);
        });

        // Same forwarding as the landscape button, but it opens CourseLand2Activity.
        btnPortrait.setOnClickListener(v -> {

            Intent i = new Intent(this, CourseLand2Activity.class);
            String mProjectName = intent.getStringExtra("projectname");
            String mTime = intent.getStringExtra("time");
            String mState = intent.getStringExtra("state");
            String people2 = intent.getStringExtra("people");
            String project2 = intent.getStringExtra("project");
            String starttime = intent.getStringExtra("starttime");
            String endtime = intent.getStringExtra("endtime");
            String classId = intent.getStringExtra("classId");
            String id = intent.getStringExtra("id");
            i.putExtra("classId", classId);
            i.putExtra("id", id);
            i.putExtra("starttime", starttime);
            i.putExtra("endtime", endtime);
            i.putExtra("projectname", mProjectName);
            i.putExtra("time", mTime);
            i.putExtra("state", mState);
            i.putExtra("people", people2);
            i.putExtra("classgrages", project2);
            i.putExtra("peoplesize", studentsize);
            startActivity(i);
        });

        refreshLayout.setOnRefreshListener(() -> {
            int tabPosition = tab.getSelectedTabPosition();
            if (tabPosition == 0) {
                getPresenter().getClassDetails("");
            } else if (tabPosition == 1) {
                getPresenter().getClassDetails("0");
            } else if (tabPosition == 2) {
                getPresenter().getClassDetails("1");
            }
            // The spinner is cleared as soon as the request is issued, not when the response
            // arrives.
            refreshLayout.setRefreshing(false);
        });

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabx) {
                // Matches on tab text rather than position. A tab whose text equals none of the
                // three strings sends no request.
                if (getString(R.string.student_all).equals(tabx.getText().toString())) {
                    getPresenter().getClassDetails("");
                } else if (getString(R.string.student_boy).equals(tabx.getText().toString())) {
                    getPresenter().getClassDetails("0");
                } else if (getString(R.string.student_girl).equals(tabx.getText().toString())) {
                    getPresenter().getClassDetails("1");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabx) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabx) {
            }
        });

    }

    @Override
    protected CourseDetailsPresenter createPresenter() {
        return new CourseDetailsPresenter(this, this);
    }

    @Override
    public void classDetailSuccess(ClassDetailsEntity classDetails) {
        // The count is the size of the returned list, so it follows the active filter: 12 results
        // on the second tab show 12 and set studentsize to "12人".
        int size = classDetails.getResult().size();
        String student = String.format(getString(R.string.student_count), size);
        students.setText(student);
        studentsize = classDetails.getResult().size() + "人";
        emerg.setText(String.valueOf(classDetails.getAlarmNum()));
        List<ClassDetailsEntity.ResultBean> classDetailResult = classDetails.getResult();
        // Every success builds a new layout manager and adapter, so the click listeners below
        // always capture the list from the latest load.
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CourseDetailsAdapter adapter = new CourseDetailsAdapter(this, classDetailResult);
        RecyclerAdapterWithHF mAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        recycler.setAdapter(mAdapterWithHF);
        mAdapterWithHF.setOnItemClickListener((parent, holder, position) -> {
            //上线情况下才会跳转人员具体界面
            if (getString(R.string.course_state_off).equals(state.getText().toString())) {
                showToast(getString(R.string.toast_message_off));
            } else {
                final Intent intent = new Intent(this, PersonalActivity.class);
                // Posted as a sticky event before startActivity, so PersonalActivity can still
                // receive the wrap when it subscribes after the post.
                final MessageWrap wrap = new MessageWrap(starttime, endtime,
                        classDetailResult.get(position).getBracelet().getImei(),
                        classDetailResult.get(position).getId() + "",
                        classDetailResult.get(position).getClassId() + "",
                        projectName.getText().toString(), getIntent().getStringExtra("id"));
                //使用EventBus进行数据传递
                EventBus.getDefault().postSticky(wrap);
                startActivity(intent);
            }
        });
        //告警按钮
        adapter.setListener(position -> {
            // Opens the warning screen for the row whose alarm button was pressed, passing that
            // student's ids, bracelet IMEI and serial number.
            Intent intent = new Intent(this, StudentWarnActivity.class);
            intent.putExtra("classid", classDetailResult.get(position).getClassId() + "");
            intent.putExtra("imei", classDetailResult.get(position).getBracelet().getImei());
            intent.putExtra("name", classDetailResult.get(position).getName() + "");
            intent.putExtra("number", classDetailResult.get(position).getSerialno() + "");
            intent.putExtra("userId", classDetailResult.get(position).getId() + "");
            // Gender 0 sends the first label, and any other value sends the second.
            if (classDetailResult.get(position).getGender() == 0) {
                intent.putExtra("sex", "男");
            } else {
                intent.putExtra("sex", "女");
            }
            startActivity(intent);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView and @BindString fields declared above; they stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both buttons show only when the course state equals mState. A display 1776 or more wide
        // shows btnPortrait, and a narrower one, such as 1080, shows btnLand. Otherwise both are
        // hidden.
        if (mState.equals(mCourseState)) {
            if (display.getWidth() >= 1776) {
                btnPortrait.setVisibility(View.VISIBLE);
                btnLand.setVisibility(View.GONE);
            } else {
                btnPortrait.setVisibility(View.GONE);
                btnLand.setVisibility(View.VISIBLE);
            }
        } else {
            btnPortrait.setVisibility(View.GONE);
            btnLand.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the selected tab's filter, as the refresh listener does, then rearms the flag.
        if (!isFirst) {
            int tabPosition = tab.getSelectedTabPosition();
            // With the third tab selected (position 2), this requests "1". Any other position,
            // including -1, falls back to "".
            getPresenter().getClassDetails(tabPosition == 1 ? "0" : tabPosition == 2 ? "1" : "");
            isFirst = true;
        }

        // Applies the same visibility rule as onConfigurationChanged, so the buttons are correct
        // on each resume as well.
        if (mState.equals(mCourseState)) {
            if (display.getWidth() >= 1776) {
                btnPortrait.setVisibility(View.VISIBLE);
                btnLand.setVisibility(View.GONE);
            } else {
                btnPortrait.setVisibility(View.GONE);
                btnLand.setVisibility(View.VISIBLE);
            }
        } else {
            btnPortrait.setVisibility(View.GONE);
            btnLand.setVisibility(View.GONE);
        }
    }


    @Override
    protected int layoutID() {
        return R.layout.activity_course_details;
    }
}
