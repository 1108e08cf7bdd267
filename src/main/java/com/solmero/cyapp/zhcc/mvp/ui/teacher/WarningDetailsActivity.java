/*
 * Lists warnings for the values passed in the intent, filtered by a level chosen from four tabs,
 * and opens a student's warning record when a row is tapped. The presenter receives the intent
 * first and is then asked for warnings at a level; the empty level is the one the first tab sends.
 * Tab selection and pull-to-refresh both map the current tab to a level and ask again. Each
 * response rebuilds the list, and a row tap asks the presenter for the student by the row's IMEI,
 * whose reply starts StudentWarnActivity.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.StudentEntity;
import com.solmero.cyapp.baselib.entity.WarningeDetailsEntity;
import com.solmero.cyapp.baselib.widget.baseAdapter.BaseRecyclerAdapter;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.WarningDetailsContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.WarningDetailsAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.WarningDetailsPresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WarningDetailsActivity extends BaseActivity<WarningDetailsPresenter> implements WarningDetailsContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_course)
    LinearLayout course;
    @BindView(R.id.tab_select)
    TabLayout tabSelect;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.not_yet)
    LinearLayout notYet;

    @BindView(R.id.available)
    TextView available;
    /**
     * Tab labels in display order; refreshWarningData relies on positions 1 to 3 matching the sos,
     * important and usual entries added below.
     */
    private List<String> mTitleList = new ArrayList<>();


    @Override
    protected int layoutID() {
        return R.layout.activity_warning_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // The intent is handed to the presenter before the first request is made.
        getPresenter().initServerParameter(getIntent());
        getPresenter().getWarning("");

        mTitleList.add(getString(R.string.warn_all));
        mTitleList.add(getString(R.string.warn_sos));
        mTitleList.add(getString(R.string.warn_important));
        mTitleList.add(getString(R.string.warn_usual));

        // Tabs are added before the listener is registered. TabLayout selects the first tab as it
        // is added, and with no listener yet that selection sends no second request besides the
        // one above.
        for (int i = 0; i < mTitleList.size(); i++) {
            tabSelect.addTab(tabSelect.newTab().setText(mTitleList.get(i)));
        }

        tabSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The level sent is the tab's localized label itself, matched against the same
                // string resources. For example, selecting the important tab sends the text of
                // warn_important.
                if (getString(R.string.warn_all).equals(tab.getText().toString())) {
                    getPresenter().getWarning("");
                } else if (getString(R.string.warn_sos).equals(tab.getText().toString())) {
                    getPresenter().getWarning(getString(R.string.warn_sos));
                } else if (getString(R.string.warn_important).equals(tab.getText().toString())) {
                    getPresenter().getWarning(getString(R.string.warn_important));
                } else if (getString(R.string.warn_usual).equals(tab.getText().toString())) {
                    getPresenter().getWarning(getString(R.string.warn_usual));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        refreshLayout.setOnRefreshListener(() -> {
            refreshWarningData();
            // The spinner is hidden right after the request is sent, not when the response
            // arrives.
            refreshLayout.setRefreshing(false);
        });

    }


    private void refreshWarningData() {
        // Maps the selected position to the same level text the tab listener sends. Position 0, or
        // -1 when nothing is selected, gives the empty level; for example, position 3 gives
        // warn_usual.
        int position = tabSelect.getSelectedTabPosition();
        String warnLevel = "";
        if (position == 1) {
            warnLevel = getString(R.string.warn_sos);
        } else if (position == 2) {
            warnLevel = getString(R.string.warn_important);
        } else if (position == 3) {
            warnLevel = getString(R.string.warn_usual);
        }
        getPresenter().getWarning(warnLevel);
    }

    @Override
    protected WarningDetailsPresenter createPresenter() {
        return new WarningDetailsPresenter(this, this);
    }

    @Override
    public void getSuccess(WarningeDetailsEntity entity) {
        List<WarningeDetailsEntity.ResultEntity> alarmList = entity.getResult();
        // An empty result shows the no-warnings panel and hides the list container; the adapter is
        // still rebuilt with the empty list.
        if (alarmList.size() > 0) {
            notYet.setVisibility(View.GONE);
            course.setVisibility(View.VISIBLE);
        } else {
            notYet.setVisibility(View.VISIBLE);
            available.setText(R.string.no_warnings);
            course.setVisibility(View.GONE);
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        WarningDetailsAdapter adapter = new WarningDetailsAdapter(this, alarmList);
        recyclerview.setAdapter(adapter);

        adapter.setListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, int position) {
                // The position indexes alarmList from this response, which is the list the adapter
                // was built with.
                getPresenter().getStudent(alarmList.get(position).getImei());
            }
        });

    }

    @Override
    public void getStudentSuccess(StudentEntity entity) {
        StudentEntity.ResultEntity bean = entity.getResult();
        Intent intent = new Intent(WarningDetailsActivity.this, StudentWarnActivity.class);
        // Concatenating with an empty string turns each value into text, so a null object value
        // arrives as the text "null".
        intent.putExtra("classid", "" + bean.getClassId());
        // Of these extras StudentWarnActivity reads only userId, and since no isCurrent extra is
        // set it opens on current warnings.
        intent.putExtra("imei", bean.getBracelet().getImei());
        intent.putExtra("name", "" + bean.getName());
        intent.putExtra("number", "" + bean.getSerialno());
        intent.putExtra("userId", "" + bean.getId());

        // Gender 0 maps to the man label; every other value maps to the woman label.
        if (bean.getGender() == 0) {
            intent.putExtra("sex", getString(R.string.gender_man));
        } else {
            intent.putExtra("sex", getString(R.string.gender_woman));
        }
        startActivity(intent);
    }
}
