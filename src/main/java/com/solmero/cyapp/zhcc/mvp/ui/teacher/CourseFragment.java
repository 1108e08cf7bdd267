/*
 * Lists the school's course schedule under a state tab, with a header total and an empty-state
 * message. init reads the school id, requests all courses and builds the four tabs. Each request,
 * whether from a tab selection, pull to refresh or the fragment being shown again, returns through
 * getSuccess or getError. getSuccess first decides the empty view for the current tab, then
 * updates the title and hands the data list to the adapter.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.basemvp.ui.BaseFragment;
import com.solmero.cyapp.baselib.entity.ClassgementEntity;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.CourseContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.CourseFragmentAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.CoursePresenter;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CourseFragment extends BaseFragment<CoursePresenter> implements CourseContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.time_data)
    TextView timeData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView toolbarTitle;
    @BindView(R.id.txt_action)
    TextView courseHistory;
    @BindView(R.id.vws_stub)
    ViewStub mStub;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Assigned only by the stub's inflate listener. Setting a ViewStub to VISIBLE inflates it, so
     * the listener sets this before showNoDataView calls setText.
     */
    TextView mDsc;

    private CourseFragmentAdapter mAdapter;

    private String schoolId;

    //课程
    private static final int COURSE_ALL = 0;
    private static final int COURSE_GOING = 1;
    private static final int COURSE_READY = 2;
    private static final int COURSE_FINISH = 3;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // With no context, nothing is set up and no request is sent.
        if (getContext() == null) {
            return;
        }
        initActionBar();
        // Read once from preferences and reused by every schedule request.
        schoolId = SPreference.getSchoolId(getContext());
        getPresenter().getCourseSchedule(schoolId, "");
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.course_all));
        tabTitles.add(getString(R.string.course_ongoing));
        tabTitles.add(getString(R.string.course_ready));
        tabTitles.add(getString(R.string.course_finish));
        for (String tabTitle : tabTitles) {
            tab.addTab(tab.newTab().setText(tabTitle));
        }
        // Shows the device's current date as year.month.day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        Date d = new Date(System.currentTimeMillis());
        timeData.setText(format.format(d));
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The filter sent is the tab's own title text. Only the All tab sends "" instead.
                String tabType = tab.getText().toString();
                if (getString(R.string.course_all).equals(tabType)) {
                    getPresenter().getCourseSchedule(schoolId, "");
                } else {
                    getPresenter().getCourseSchedule(schoolId, tabType);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Counts whole rows, so a zero-height title of an empty group at the top is not taken for
        // content above the list, which would stop pull to refresh.
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Starts with no data; getSuccess supplies the list.
        mAdapter = new CourseFragmentAdapter(getActivity(), null);
        recyclerview.setAdapter(mAdapter);


        refreshLayout.setOnRefreshListener(() -> {
            //调用刷新网络数据
            refreshCourseData();
            // The spinner stops right after the request is sent, not when data arrives.
            refreshLayout.setRefreshing(false);
        });
        mStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                mDsc = (TextView) inflated.findViewById(R.id.txt_error_dsc);
            }
        });
    }

    private void initActionBar() {
        toolbarTitle.setText(R.string.class_course);
        courseHistory.setText(R.string.course_history);
    }

    @OnClick(R.id.txt_action)
    void showHistoryCourse(View view) {
        openActivity(HistoryCourseActivity.class);
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter(getContext(), this);
    }

    @Override
    protected int layoutID() {
        return R.layout.coursefragmnet;
    }

    @Override
    public void getSuccess(ClassgementEntity entity) {
        // Runs before the adapter update and reads the currently selected tab, not the tab that
        // sent the request.
        showNoDataView(entity);
        title.setText(String.format(getString(R.string.has_course), entity.getResult().getTotal()));
        mAdapter.setResult(entity.getResult().getDataList());
    }

    private void showNoDataView(ClassgementEntity entity) {
        int currentTabIndex = tab.getSelectedTabPosition();
        List<ClassgementEntity.ResultEntity.DataListEntity> lists = entity.getResult().getDataList();
        // The All tab checks the total. The other tabs check the group at index position minus one
        // in the data list: 0 for ongoing, 1 for ready, 2 for finished.
        if (currentTabIndex == COURSE_ALL) {
            if (entity.getResult().getTotal() == 0) {
                mStub.setVisibility(View.VISIBLE);
                mDsc.setText(R.string.today_no_course);
            } else {
                mStub.setVisibility(View.GONE);
            }
        } else if (currentTabIndex == COURSE_GOING) {
            if (checkServerData(lists.get(0).getData())) {
                mStub.setVisibility(View.VISIBLE);
                mDsc.setText(R.string.no_going_course);
            } else {
                mStub.setVisibility(View.GONE);
            }
        } else if (currentTabIndex == COURSE_READY) {
            if (checkServerData(lists.get(1).getData())) {
                mStub.setVisibility(View.VISIBLE);
                mDsc.setText(R.string.no_ready_course);
            } else {
                mStub.setVisibility(View.GONE);
            }
        } else if (currentTabIndex == COURSE_FINISH) {
            if (checkServerData(lists.get(2).getData())) {
                mStub.setVisibility(View.VISIBLE);
                mDsc.setText(R.string.no_finish_course);
            } else {
                mStub.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true for a null or empty group, which means the empty view should show.
     */
    private boolean checkServerData(List<ClassgementEntity.ResultEntity.DataListEntity.DataEntity>  dataEntities) {
        if (dataEntities == null || dataEntities.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever the fragment becomes visible again, keeping the selected tab's filter.
        if (hidden == false) {
            refreshCourseData();
        }
    }

    /**
     * Rebuilds the same filter as onTabSelected: position 0 or none sends "", and the others send
     * their tab title.
     */
    private void refreshCourseData() {
        //调用刷新网络数据
        int tabPosition = tab.getSelectedTabPosition();
        String state = "";
        if (tabPosition == COURSE_GOING) {
            state = getString(R.string.course_ongoing);
        } else if (tabPosition == COURSE_READY) {
            state = getString(R.string.course_ready);
        } else if (tabPosition == COURSE_FINISH) {
            state = getString(R.string.course_finish);
        }
        getPresenter().getCourseSchedule(schoolId, state);
    }

    @Override
    public void getError(String error) {
        // The presenter's error text is shown as a short toast.
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
