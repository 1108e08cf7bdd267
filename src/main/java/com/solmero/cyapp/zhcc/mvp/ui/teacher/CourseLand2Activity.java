/*
 * Drives a landscape screen for one class session that shows a student list with SOS and alarm
 * badges, the selected student's body-sign readings and alarm list, and the class's total SOS and
 * alarm counts. init reads the launch intent's extras and asks the presenter for the class
 * details. classDetailSuccess then rebuilds the list and draws the two side panels for the student
 * whose index is kept in positionItem. The three filter tabs and pull-to-refresh reload with a
 * filter value. Marking alarms or SOS entries read goes through getRead, and its reply,
 * readSuccess, reloads the data. The details pop-up and the warning pop-ups share the window
 * field, and each dims the activity window while it is open.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.baselib.utils.CameraVideoLib.util.ScreenUtils;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.CourseingLandContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.CourseDetailsLandAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.CourseDetailsLandPopAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.CourseDetailsLandSosAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.SignsTwoAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.CourseingLandPresenter;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CourseLand2Activity extends BaseActivity<CourseingLandPresenter> implements CourseingLandContract.View, View.OnClickListener {

    /**
     * Anchor for the details pop-up, which drops down below it.
     */
    @BindView(R.id.toolbar_land)
    Toolbar toolbarLand;
    /**
     * Arrow icon that turns to 180 degrees while the details pop-up is open and back to 0 when it
     * closes.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.details)
    LinearLayout details;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Student list; it gets a new layout manager and adapter on every load.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Badge with the class's SOS count; hidden when that count is zero.
     */
    @BindView(R.id.sossize)
    TextView sosSize;
    /**
     * Badge with the class's alarm count; hidden when that count is zero.
     */
    @BindView(R.id.reportsize)
    TextView reportSize;
    /**
     * Current, resting, exercise, maximum and minimum heart-rate readings of the selected student;
     * a reading of zero is shown as "--".
     */
    @BindView(R.id.txt_current_heart_rate)
    TextView heartRate;
    @BindView(R.id.txt_still_heart_rate)
    TextView stillHeartRate;
    @BindView(R.id.txt_sport_heart_rate)
    TextView sportHeartRate;
    @BindView(R.id.txt_max_heart_rate)
    TextView maxHeartRate;
    @BindView(R.id.txt_min_heart_rate)
    TextView minHeartRate;
    @BindView(R.id.txt_steps)
    TextView steps;
    @BindView(R.id.txt_total_time)
    TextView totalTime;
    @BindView(R.id.txt_consume)
    TextView consume;
    @BindView(R.id.txt_blood_oxygen)
    TextView bloodOxygen;
    @BindView(R.id.txt_ecg)
    TextView tvEcg;
    @BindView(R.id.tv_hbp)
    TextView tvHbp;
    @BindView(R.id.tv_sbp)
    TextView tvSbp;
    @BindView(R.id.txt_tired)
    TextView tiredDegree;
    @BindView(R.id.txt_blood_dsc)
    TextView bloodDsc;
    @BindView(R.id.txt_heart_dsc)
    TextView heartDsc;
    @BindView(R.id.txt_oxygen_dsc)
    TextView oxygenDsc;

    /**
     * Second set of body-panel views that repeat readings shown above, but keep their unit beside
     * the placeholder, for example "--bpm" or "--%".
     */
    @BindView(R.id.txt_body_min_heart)
    TextView minHeart;
    @BindView(R.id.txt_body_max_heart)
    TextView maxHeart;
    @BindView(R.id.txt_systolic_pressure)
    TextView systolicPressure;
    @BindView(R.id.txt_diastolic_pressure)
    TextView diastolicPressure;
    @BindView(R.id.txt_body_spo)
    TextView tvSpo;
    /**
     * Closes the screen; a click listener set in init and the onClick handler both call finish for
     * it.
     */
    @BindView(R.id.btn_land)
    ImageView btnLand;
    /**
     * Filter tabs; their order fixes the filter value that refresh and readSuccess derive from the
     * selected position.
     */
    @BindView(R.id.tab_select)
    TabLayout tabSelect;
    @BindView(R.id.img_body_model)
    ImageView bodyModel;
    @BindView(R.id.txt_body_tired)
    TextView bodyTired;
    /**
     * Alarm list of the selected student, filled by reflshLandWingUpDate.
     */
    @BindView(R.id.recycler2)
    RecyclerView recycler2;

    @BindView(R.id.wing_type)
    TextView wingType;
    @BindView(R.id.wing_no)
    TextView wingNo;
    @BindView(R.id.wing_time)
    TextView wingTime;
    @BindView(R.id.wing_content)
    TextView wingContent;
    /**
     * Mark-all-read control, visible only while the selected student has at least one unread
     * alarm.
     */
    @BindView(R.id.wing_read)
    TextView wingRead;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Most recent pop-up, shared by the details pop-up and both warning pop-ups; each new pop-up
     * replaces the reference.
     */
    private PopupWindow window;
    /**
     * Read control of the SOS pop-up, looked up again each time that pop-up is built.
     */
    private TextView sosRead;
    private TextView mClose;
    private TextView mWingRead;
    /**
     * Content view of the latest warning pop-up; the type argument of getPopWindow decides which
     * layout fills it.
     */
    private View popView;
    private boolean popupcheck = true;
    private List<String> mTitleList = new ArrayList<>();
    private List<String> mWingList = new ArrayList<>();

    /**
     * Switches the right side between the body-sign panel and the warning panel.
     */
    @BindView(R.id.tab_select_wing)
    TabLayout tabSelectWing;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    /**
     * Held so the pop-up dismiss listener can reach this activity's window.
     */
    Activity activity = this;

    /**
     * Launch intent; its extras supply the query arguments of every load and the text of the
     * details pop-up.
     */
    private Intent intent;
    /**
     * Read once from stored preferences and sent with every mark-read request.
     */
    private String userName;
    /**
     * Stays -1 until the first load returns. The details pop-up opens only after that.
     */
    private int size = -1;//人数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_courseing_land2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏顶部状态栏
        intent = getIntent();
        userName = SPreference.getUserName(getApplicationContext());
        // First load, with no filter. The first addTab call selects the first tab before the tab
        // listener exists, so no callback fires for it, and this call is the only initial request.
        getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "", intent.getStringExtra("id"));
        initLand1();
        initLand2();//体征预警
        // Same effect as the btn_land case in onClick: the screen closes.
        btnLand.setOnClickListener(v -> {
            finish();
        });
        // Repeats the load with the filter of the selected tab: positions 0, 1 and 2 send "", "0"
        // and "1".
        refreshLayout.setOnRefreshListener(() -> {
            if (tabSelect.getSelectedTabPosition() == 0) {
                getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "", intent.getStringExtra("id"));
            } else if (tabSelect.getSelectedTabPosition() == 1) {
                getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "0", intent.getStringExtra("id"));
            } else if (tabSelect.getSelectedTabPosition() == 2) {
                getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "1", intent.getStringExtra("id"));
            }
            // Stops the spinner as soon as the request is issued, not when the response arrives.
            refreshLayout.setRefreshing(false);
        });
    }

    private void initLand1() {
        // Titles are added in this order, and the position-based filters in refresh and
        // readSuccess depend on that order.
        mTitleList.add(getString(R.string.student_all));
        mTitleList.add(getString(R.string.student_boy));
        mTitleList.add(getString(R.string.student_girl));
        for (int i = 0; i < mTitleList.size(); i++) {
            tabSelect.addTab(tabSelect.newTab().setText(mTitleList.get(i)));
        }
        tabSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches the tab by its text, not its position. It picks the same filter as
                // refresh because the titles were added in position order. Any tab that matches
                // neither of the first two titles gets filter "1".
                if (getString(R.string.student_all).equals(tab.getText().toString())) {
                    getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "", intent.getStringExtra("id"));
                } else if (getString(R.string.student_boy).equals(tab.getText().toString())) {
                    getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "0", intent.getStringExtra("id"));
                } else {
                    getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "1", intent.getStringExtra("id"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initLand2() {
        // The body tab comes first, so it is the one selected before the user changes anything.
        mWingList.add(getString(R.string.student_body));
        mWingList.add(getString(R.string.student_warn));
        for (int i = 0; i < mWingList.size(); i++) {
            tabSelectWing.addTab(tabSelectWing.newTab().setText(mWingList.get(i)));
        }
        tabSelectWing.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the label from TabLayout's own view tree: child 0 is the strip of tab
                // views, and child 1 of each tab view is cast to TextView. This works only as long
                // as that internal layout holds.
                LinearLayout ll_tabs = (LinearLayout) tabSelectWing.getChildAt(0);
                LinearLayout ll_tab = (LinearLayout) ll_tabs.getChildAt(tab.getPosition());
                TextView tabTv = (TextView) ll_tab.getChildAt(1);

                // Only the warning title shows the warning panel, and every other tab shows the
                // body panel. Until the first tab change, visibility comes from the layout file,
                // because no callback fired for the tab selected at startup.
                if (getString(R.string.student_warn).equals(tabTv.getText().toString())) {
                    llWarn.setVisibility(View.VISIBLE);
                    llBody.setVisibility(View.GONE);
                } else {
                    llWarn.setVisibility(View.GONE);
                    llBody.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected CourseingLandPresenter createPresenter() {
        return new CourseingLandPresenter(this, this);
    }

    int positionItem = 0;

    @Override
    public void classDetailSuccess(ClassDetailsEntity classDetailsEntity) {
        List<ClassDetailsEntity.ResultBean> result = classDetailsEntity.getResult();
        // An empty result sets size to 0, so the details pop-up shows the count of this load.
        size = result.size();
        // The first load, any load while row 0 is selected, and any load with no row at the chosen
        // index show row 0 (an empty list leaves the panels as they are). Later loads keep the
        // student chosen by the last click, so a refresh or tab switch does not jump back to the top.
        if (positionItem == 0 || positionItem >= result.size()) {
            oneEnterUpDate(result);//页面一进入的默认显示
        } else {
            reflshLandWingUpDate(result, positionItem);
            reflshLandTiZhengUpDate(result, positionItem);
        }
        if (classDetailsEntity.getSosNum() == 0) {
            sosSize.setVisibility(View.GONE);
        } else {
            sosSize.setVisibility(View.VISIBLE);
            sosSize.setText(String.valueOf(classDetailsEntity.getSosNum()));
        }
        if (classDetailsEntity.getAlarmNum() == 0) {
            reportSize.setVisibility(View.GONE);
        } else {
            reportSize.setVisibility(View.VISIBLE);
            reportSize.setText(String.valueOf(classDetailsEntity.getAlarmNum()));
        }
        // Layout manager and adapter are rebuilt on each load, so the row listeners below always
        // index into this load's result list.
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final CourseDetailsLandAdapter landAdapter = new CourseDetailsLandAdapter(this, result, 1);
        RecyclerAdapterWithHF recyclerAdapter = new RecyclerAdapterWithHF(landAdapter);
        recycler.setAdapter(recyclerAdapter);
        // Badge taps inside a row open the SOS pop-up for type 0 and the alarm pop-up for type 1;
        // other types do nothing.
        landAdapter.setOnShowItemWarn((position, type, list) -> {
            if (type == 0) {
                getPopWindow(position, type, list);//sos
            } else if (type == 1) {
                getPopWindow(position, type, list);//report
            }
        });
        // A row click stores its index, which later loads reuse, and redraws both panels from the
        // current list without a new request.
        landAdapter.setItemClickListener(position -> {
            positionItem = position;
            reflshLandWingUpDate(result, position);//获得数据
            reflshLandTiZhengUpDate(result, position);
        });
    }

    //一进入的默认第一个item
    private void oneEnterUpDate(List<ClassDetailsEntity.ResultBean> result) {
        // An empty list returns early, so both panels keep what the previous load drew.
        if (result.isEmpty()) {
            return;
        }
        reflshLandTiZhengUpDate(result, 0);
        reflshLandWingUpDate(result, 0);
    }

    //体征数据
    private void reflshLandTiZhengUpDate(List<ClassDetailsEntity.ResultBean> result, int position) {
        // If body-sign data is null, every reading is blanked. Otherwise each reading of zero is
        // treated as absent and shown as "--".
        if (result.get(position).getBodySign() != null) {

            if (result.get(position).getBodySign().getHeartbeat() == 0) {
                heartRate.setText("--");
            } else {
                heartRate.setText(result.get(position).getBodySign().getHeartbeat() + "bpm");
            }
            // Maximum and minimum readings each fill two views: a value of 0 gives "--" and
            // "--bpm", and 120 gives "120bpm" in both.
            if (result.get(position).getBodySign().getMaxHeartbeat() == 0) {
                maxHeartRate.setText("--");
                maxHeart.setText("--bpm");
            } else {
                maxHeartRate.setText(result.get(position).getBodySign().getMaxHeartbeat() + "bpm");
                maxHeart.setText(result.get(position).getBodySign().getMaxHeartbeat() + "bpm");
            }
            if (result.get(position).getBodySign().getMinHeartbeat() == 0) {
                minHeartRate.setText("--");
                minHeart.setText("--bpm");
            } else {
                minHeartRate.setText(result.get(position).getBodySign().getMinHeartbeat() + "bpm");
                minHeart.setText(result.get(position).getBodySign().getMinHeartbeat() + "bpm");
            }
            if (result.get(position).getBodySign().getSportsHeartbeat() == 0) {
                sportHeartRate.setText("--");
            } else {
                sportHeartRate.setText(result.get(position).getBodySign().getSportsHeartbeat() + "bpm");
            }
            if (result.get(position).getBodySign().getSteadyHeartbeat() == 0) {
                stillHeartRate.setText("--");
            } else {
                stillHeartRate.setText(result.get(position).getBodySign().getSteadyHeartbeat() + "bpm");
            }
            // Oxygen fills two views, for example 98 gives "98%" twice, and 0 gives "--" and
            // "--%".
            if (result.get(position).getBodySign().getBloodoxygen() == 0) {
                bloodOxygen.setText("--");
                tvSpo.setText("--%");
            } else {
                bloodOxygen.setText(result.get(position).getBodySign().getBloodoxygen() + "%");
                tvSpo.setText(result.get(position).getBodySign().getBloodoxygen() + "%");
            }
            // Zero selects the normal text, image and colour; any other value selects the fatigue
            // image and the other colour.
            if (result.get(position).getBodySign().getIfTired() == 0) {
                tiredDegree.setText("正常");
                bodyModel.setImageResource(R.drawable.land2);
                bodyTired.setText("疲劳状态：正常");
                bodyTired.setTextColor(getResources().getColor(R.color.color_pilao_normal));
            } else {
                tiredDegree.setText("疲劳");
                bodyModel.setImageResource(R.drawable.bac_pilao);
                bodyTired.setText("疲劳状态：疲劳");
                bodyTired.setTextColor(getResources().getColor(R.color.color_pilao_no_normal));
            }
            // Blood-pressure text: a nonzero type marks it abnormal. With type zero, an hbp of
            // zero shows the placeholder, and any other hbp shows normal, both in the normal
            // colour.
            if (result.get(position).getBodySign().getHbpsbpType() == 0) {
                if (result.get(position).getBodySign().getHbp() == 0) {
                    bloodDsc.setText("血压表现：--");
                    bloodDsc.setTextColor(getResources().getColor(R.color.color_pilao_normal));

                } else {
                    bloodDsc.setText("血压表现：正常");
                    bloodDsc.setTextColor(getResources().getColor(R.color.color_pilao_normal));
                }
            } else {
                bloodDsc.setText("血压表现：异常");
                bloodDsc.setTextColor(getResources().getColor(R.color.color_xueya_no_normal));
            }
            // For heart rate and for oxygen alike, a type of zero reads as good and any other
            // value as abnormal.
            if (result.get(position).getBodySign().getHeartbeatType() == 0) {
                heartDsc.setText("心率表现：良好");
                heartDsc.setTextColor(getResources().getColor(R.color.color_pilao_normal));
            } else {
                heartDsc.setText("心率表现：异常");
                heartDsc.setTextColor(getResources().getColor(R.color.color_xueya_no_normal));
            }
            if (result.get(position).getBodySign().getBloodoxygenType() == 0) {
                oxygenDsc.setText("血氧表现：良好");
                oxygenDsc.setTextColor(getResources().getColor(R.color.color_pilao_normal));
            } else {
                oxygenDsc.setText("血氧表现：异常");
                oxygenDsc.setTextColor(getResources().getColor(R.color.color_xueya_no_normal));
            }
            // hbp fills tvHbp and the view bound as diastolic; sbp, below, fills tvSbp and the
            // view bound as systolic.
            if (result.get(position).getBodySign().getHbp() == 0) {
                tvHbp.setText("--");
                diastolicPressure.setText("--");

            } else {
                tvHbp.setText(result.get(position).getBodySign().getHbp() + "");
                diastolicPressure.setText(result.get(position).getBodySign().getHbp() + "");
            }
            if (result.get(position).getBodySign().getSbp() == 0) {
                tvSbp.setText("--");
                systolicPressure.setText("--");

            } else {
                tvSbp.setText(result.get(position).getBodySign().getSbp() + "");
                systolicPressure.setText(result.get(position).getBodySign().getSbp() + "");
            }
            if (result.get(position).getBodySign().getEcg() == 0) {
                tvEcg.setText("--");

            } else {
                tvEcg.setText(result.get(position).getBodySign().getEcg() + "");
            }
            if (result.get(position).getBodySign().getSteps() == 0) {
                steps.setText("--");

            } else {
                steps.setText(result.get(position).getBodySign().getSteps() + "");
            }
            // Calories get a "cal" suffix, and steps and ECG are shown bare.
            if (result.get(position).getBodySign().getCalorie() == 0) {
                consume.setText("--");
            } else {
                consume.setText(result.get(position).getBodySign().getCalorie() + "cal");
            }
            if (result.get(position).getBodySign().getSportsTime() == 0) {
                totalTime.setText("--");
            } else {
                //总时长(单位分钟)
                double totalTsport = result.get(position).getBodySign().getSportsTime() / 1000.0 / 60.0;
                BigDecimal bigDecimal = new BigDecimal(totalTsport);
                BigDecimal setScale = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
                // With scale 0, toString yields plain integer digits, so parseInt accepts it.
                totalTime.setText(Integer.parseInt(setScale.toString()) + "分钟");
            }

        } else {
            // Every reading shows its placeholder, the body image goes back to the normal one, and
            // the four description texts take the write colour.
            heartRate.setText("--");
            maxHeartRate.setText("--");
            minHeartRate.setText("--");
            sportHeartRate.setText("--");
            stillHeartRate.setText("--");
            bloodOxygen.setText("--");
            tiredDegree.setText("--");
            tvHbp.setText("--");
            tvSbp.setText("--");
            tvEcg.setText("--");
            steps.setText("--");
            consume.setText("--");
            totalTime.setText("--");
            maxHeart.setText("--bpm");
            minHeart.setText("--bpm");
            systolicPressure.setText("--");
            diastolicPressure.setText("--");
            tvSpo.setText("--%");
            bodyModel.setImageResource(R.drawable.land2);
            bodyTired.setText("疲劳状态：--");
            bodyTired.setTextColor(getResources().getColor(R.color.write));
            bloodDsc.setText("血压表现：--");
            bloodDsc.setTextColor(getResources().getColor(R.color.write));
            heartDsc.setText("心率表现：--");
            heartDsc.setTextColor(getResources().getColor(R.color.write));
            oxygenDsc.setText("血氧表现：--");
            oxygenDsc.setTextColor(getResources().getColor(R.color.write));

        }
    }

    //体征预警
    private void reflshLandWingUpDate(List<ClassDetailsEntity.ResultBean> result, final int position) {
        // Full alarm list of the selected student; the adapter and the read click below both work
        // on this same list.
        final List<ClassDetailsEntity.ResultBean.AlarmAllListBean> alarmAllList = result.get(position).getAlarmAllList();
        recycler2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SignsTwoAdapter signsTwoAdapter = new SignsTwoAdapter(this, alarmAllList);
        recycler2.setAdapter(signsTwoAdapter);
        if (result.get(position).getAlarmAllList().size() > 0) {
            for (int i = 0; i < result.get(position).getAlarmAllList().size(); i++) {
                // The loop stops at the first unread alarm (isRead 0) with the control shown. If
                // no alarm is unread, the last pass leaves it hidden.
                if (result.get(position).getAlarmAllList().get(i).getIsRead() == 0) {
                    wingRead.setVisibility(View.VISIBLE);
                    break;
                } else {
                    wingRead.setVisibility(View.GONE);
                }
            }
            // Listener is replaced on each call, so it always marks the alarms of the student now
            // shown.
            wingRead.setOnClickListener(v -> {
                // Joins every alarm id, read or not, with commas and drops the trailing comma: ids
                // 7 and 9 give "7,9," and then "7,9".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < alarmAllList.size(); i++) {
                    sb.append(alarmAllList.get(i).getId() + "");
                    sb.append(",");
                }
                String string = String.valueOf(sb);
                String substring = string.substring(0, string.length() - 1);
                // Reply arrives in readSuccess, which reloads the list so the control and badges
                // update.
                getPresenter().getRead(substring, userName);
            });

        } else {
            wingRead.setVisibility(View.GONE);
        }
    }

    @Override
    public void readSuccess() {
        // Reload with the selected tab's filter, as refresh does, so the read state and badge
        // counts show what the server now holds.
        int position = tabSelect.getSelectedTabPosition();
        getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), position == 1 ? "0" : position == 2 ? "1" : "", intent.getStringExtra("id"));
    }

    //人数的sos和预警
    private void getPopWindow(int position, int type, List<ClassDetailsEntity.ResultBean> list) {
        // Type 0 builds the SOS layout and type 1 the alarm layout; the heading is the student's
        // name plus a fixed suffix.
        if (type == 0) {
            popView = View.inflate(this, R.layout.courseland_pop_sos, null);
            sosRead = popView.findViewById(R.id.reads);
            TextView tvHead = popView.findViewById(R.id.title);
            tvHead.setText(list.get(position).getName() + "的SOS");
        } else if (type == 1) {
            popView = View.inflate(this, R.layout.courseland_pop_wing, null);
            mWingRead = popView.findViewById(R.id.txt_read);
            mClose = popView.findViewById(R.id.txt_close);
            TextView tvHead = popView.findViewById(R.id.title);
            tvHead.setText(list.get(position).getName() + "的未读告警");
        }

        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Height is three eighths of screen width, so a width of 1920 gives 720; width wraps the
        // content.
        int height = screenWidth * 3 / 8;
        window = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, height);
        // Dims the activity by setting its window alpha to 0.4 with FLAG_DIM_BEHIND; the dismiss
        // listener below restores alpha 1 and clears the flag.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        // Background drawable plus outside-touchable lets a tap outside close the pop-up;
        // focusable lets it take key presses such as back.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setTouchable(true);

        // Both layouts use the sos_recycle id, so one lookup serves either type.
        RecyclerView sosRecycle = popView.findViewById(R.id.sos_recycle);
        sosRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Centred, then moved down by a third of screen height, for example 360 px on a screen
        // 1080 px tall.
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, ScreenUtils.getScreenHeight(this) / 3);
        window.update();
        // Goes through the activity field to undo the dimming, whichever way the pop-up closes.
        window.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = activity.getWindow().getAttributes();
            params1.alpha = 1f;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(params1);
        });
        if (type == 0) {
            // SOS entries of the tapped student, shown and marked read as one list.
            List<ClassDetailsEntity.ResultBean.SosListBean> sosList = list.get(position).getSosList();
            sosRecycle.setAdapter(new CourseDetailsLandSosAdapter(this, sosList));
            // Builds the same comma-joined id string as the alarm read, then closes the pop-up;
            // readSuccess reloads afterwards.
            sosRead.setOnClickListener(v -> {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < sosList.size(); i++) {
                    sb.append(sosList.get(i).getId() + "");
                    sb.append(",");
                }
                String ids = String.valueOf(sb);
                String substring = ids.substring(0, ids.length() - 1);
                getPresenter().getRead(substring, userName);
                window.dismiss();
            });
        } else if (type == 1) {
            // Uses getAlarmList, a different list from the getAlarmAllList shown in the warning
            // panel.
            List<ClassDetailsEntity.ResultBean.AlarmListBean> alarmList = list.get(position).getAlarmList();
            sosRecycle.setAdapter(new CourseDetailsLandPopAdapter(this, alarmList));
            mWingRead.setOnClickListener(v -> {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < alarmList.size(); i++) {
                    sb.append(alarmList.get(i).getId() + "");
                    sb.append(",");
                }
                String ids = String.valueOf(sb);
                String substring = ids.substring(0, ids.length() - 1);
                getPresenter().getRead(substring, userName);
                window.dismiss();
            });
            // Closes the alarm pop-up without marking anything read.
            mClose.setOnClickListener(v -> {
                window.dismiss();
            });
        }
    }

    @OnClick({R.id.btn_land, R.id.details})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_land:
                finish();
                break;
            case R.id.details:
                // Because size stays -1 until the first load, a tap before then only closes any
                // pop-up still held in window.
                if (size != -1) {
                    View view = View.inflate(this, R.layout.courseland_popup, null);
                    // Built fresh on every tap and stored in window, replacing any earlier
                    // reference.
                    window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setFocusable(true);
                    window.update();
                    TextView courseName = (TextView) view.findViewById(R.id.coursename);
                    TextView classGrade = (TextView) view.findViewById(R.id.classgrade);
                    TextView state = (TextView) view.findViewById(R.id.state);
                    TextView teachername = (TextView) view.findViewById(R.id.teacher_name);
                    TextView pagers = (TextView) view.findViewById(R.id.pagers);
                    TextView time = (TextView) view.findViewById(R.id.time);
                    // Course name, class, state and teacher text come straight from the launch
                    // intent's extras, not from the loaded data.
                    courseName.setText(intent.getStringExtra("projectname"));
                    classGrade.setText(intent.getStringExtra("classgrages"));
                    state.setText(intent.getStringExtra("state"));
                    teachername.setText(intent.getStringExtra("people"));
                    // Headcount is the size of the latest result, so under a filter tab it counts
                    // only the filtered students.
                    pagers.setText(size + "人");
                    // Trims the time extra, drops its first ten characters and shows the rest, so
                    // the extra must be at least ten characters long after trimming.
                    String timeText = intent.getStringExtra("time").trim();
                    String substring = timeText.substring(10, timeText.length());
                    time.setText(substring);
                    // Same dimming as the warning pop-ups, undone in the dismiss listener.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.4f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(params);
                    window.setBackgroundDrawable(new BitmapDrawable());
                    window.setOutsideTouchable(true);
                    window.setFocusable(true);
                    window.setTouchable(true);
                    // Opens below the toolbar, shifted 50 px to the right.
                    window.showAsDropDown(toolbarLand, 50, 0);
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams params = getWindow().getAttributes();
                            params.alpha = 1f;
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(params);
                            // Turns the arrow back from 180 to 0 degrees over 200 ms.
                            ObjectAnimator mAnimator = ObjectAnimator.ofFloat(img, "rotation", 180, 0);
                            mAnimator.setDuration(200);
                            mAnimator.start();
                        }
                    });
                    // Turns the arrow from 0 to 180 degrees as the pop-up opens.
                    ObjectAnimator mAnimator = ObjectAnimator.ofFloat(img, "rotation", 0, 180);
                    mAnimator.setDuration(200);
                    mAnimator.start();
                } else {
                    if (window != null) {
                        window.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only configuration changes the activity handles itself reach this method, and each one
        // closes the screen instead of laying it out again.
        super.onConfigurationChanged(newConfig);//横竖屏切换时关闭页面
        finish();
    }
}
