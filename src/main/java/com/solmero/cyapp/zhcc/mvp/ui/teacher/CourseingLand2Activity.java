/*
 * Shows a full-screen monitoring view of one class session, with a student list, a vital-signs
 * panel and an alarm panel for the selected student. The presenter is asked for class details
 * using the extras of the launching Intent, and its replies arrive in classdetailssuccess and
 * readsuccess. Each reply rebuilds the student list and fills both side panels from the first
 * student. Tapping a row fills them from that row instead. The gender tabs, pull-to-refresh and
 * every "mark read" action send the same request again, differing only in the gender filter, and
 * the reply redraws everything.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.baselib.utils.CameraVideoLib.util.ScreenUtils;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.CourseingLandContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.CourseDetailsLandAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.CourseDetailsLandPopAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.CourseDetailsLandSosAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.SignsTwoAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.CourseingLandPresenter;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CourseingLand2Activity extends BaseActivity<CourseingLandPresenter> implements CourseingLandContract.View, View.OnClickListener {
    @BindView(R.id.toolbar_land)
    Toolbar toolbar_land;
    @BindView(R.id.btn_land)
    ImageView btn_land;
    @BindView(R.id.details)
    LinearLayout details;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_shishixinlv)
    TextView tvShishixinlv;
    @BindView(R.id.tv_maxxinlv)
    TextView tvMaxxinlv;
    @BindView(R.id.tv_minxinlv)
    TextView tvMinxinlv;
    @BindView(R.id.tv_agvxinlv)
    TextView tvAgvxinlv;
    @BindView(R.id.tv_agmxinlv)
    TextView tvAgmxinlv;
    @BindView(R.id.tv_xueyang)
    TextView tvXueyang;
    @BindView(R.id.tv_pilao)
    TextView tvPilao;
    @BindView(R.id.tv_hbp)
    TextView tvHbp;
    @BindView(R.id.tv_sbp)
    TextView tvSbp;
    @BindView(R.id.tv_xindian)
    TextView tvXindian;
    @BindView(R.id.tv_bushu)
    TextView tvBushu;
    @BindView(R.id.tv_xiaohao)
    TextView tvXiaohao;
    @BindView(R.id.tv_totletime)
    TextView tvTotletime;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.tab_select)
    TabLayout tab_select;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sossize)
    TextView sossize;
    @BindView(R.id.reportsize)
    TextView reportsize;
    /**
     * Points into whichever SOS popup getPopWindow built last; it is reassigned before its click
     * listener is attached.
     */
    private TextView sos_read;
    private TextView closs;
    @BindView(R.id.img_renti_state)
    ImageView img_renti_state;
    @BindView(R.id.tab_select_wing)
    TabLayout tab_select_wing;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.wing_read)
    TextView wing_read;
    @BindView(R.id.wing_no)
    TextView wingNo;
    @BindView(R.id.wing_time)
    TextView wingTime;
    @BindView(R.id.wing_type)
    TextView wingType;
    @BindView(R.id.wing_content)
    TextView wingContent;

    @BindView(R.id.ll_tizheng)
    LinearLayout ll_tizheng;
    @BindView(R.id.ll_gaojiing)
    LinearLayout ll_gaojiing;
    /**
     * Holds the most recently created popup, whether the details popup or an SOS/alarm popup; the
     * dismiss buttons inside each popup close it through this field.
     */
    private PopupWindow window;
    private TextView wing_readaa;
    private boolean popupcheck = true;
    /**
     * Captured once in init; every later request reads its extras (statetime, endtime, classId,
     * id) again from this Intent.
     */
    private Intent intent;
    private List<String> titlelist = new ArrayList<>();
    private List<String> winglist = new ArrayList<>();
    private View popView;
    @BindView(R.id.tv_pilao_state)
    TextView tv_pilao_state;
    @BindView(R.id.tv_xueya_biaoxian)
    TextView tv_xueya_biaoxian;
    @BindView(R.id.tv_xinlv_biaoxian)
    TextView tv_xinlv_biaoxian;
    @BindView(R.id.tv_xueyang_biaoxian)
    TextView tv_xueyang_biaoxian;
    @BindView(R.id.tv_renti_xueyang)
    TextView tv_renti_xueyang;
    @BindView(R.id.tv_renti_xinlv_max)
    TextView tv_renti_xinlv_max;
    @BindView(R.id.tv_renti_xinlv_min)
    TextView tv_renti_xinlv_min;
    @BindView(R.id.tv_renti_shousuoya)
    TextView tv_renti_shousuoya;
    @BindView(R.id.tv_renti_shuzhangya)
    TextView tv_renti_shuzhangya;

    /**
     * Lets the popup dismiss listeners reach this Activity's window from inside their anonymous
     * classes.
     */
    Activity activity = this;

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
        // Hides the status bar before any content is loaded.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        intent = getIntent();
        // The first load uses an empty gender filter, the same value the first tab sends. The tab
        // listeners are added only after the tabs exist, so the automatic selection of the first
        // tab does not trigger a request of its own; this call supplies the initial data.
        getPresenter().getclassdetails(intent.getStringExtra("statetime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "", intent.getStringExtra("id"));
        initland1();
        initland2();
        // The same finish also runs through the @OnClick handler below.
        btn_land.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Tab position maps to the gender filter: 0 sends "", 1 sends "0" and 2 sends "1".
                // A position outside 0..2 sends no request but still stops the spinner.
                int position = tab_select.getSelectedTabPosition();
                if (position == 0) {
                    getPresenter().getclassdetails(intent.getStringExtra("statetime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "", intent.getStringExtra("id"));
                } else if (position == 1) {
                    getPresenter().getclassdetails(intent.getStringExtra("statetime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "0", intent.getStringExtra("id"));
                } else if (position == 2) {
                    getPresenter().getclassdetails(intent.getStringExtra("statetime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "1", intent.getStringExtra("id"));
                }
                // The spinner stops as soon as getclassdetails returns, not when
                // classdetailssuccess runs, so it never waits on the reply.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the three gender tabs from titlelist, in the order that the position mapping in the
     * refresh listener and in readsuccess depends on.
     */
    private void initland1() {
        titlelist.add("全部");
        titlelist.add("男生");
        titlelist.add("女生");
        for (int i = 0; i < titlelist.size(); i++) {
            tab_select.addTab(tab_select.newTab().setText(titlelist.get(i)));
        }
        // Tab selection is matched by label text, not by position. The last branch catches every
        // other label, so any tab that is neither of the first two labels sends filter "1".
        tab_select.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().toString().equals("全部")) {
                    getPresenter().getclassdetails(intent.getStringExtra("statetime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "", intent.getStringExtra("id"));
                } else if (tab.getText().toString().equals("男生")) {
                    getPresenter().getclassdetails(intent.getStringExtra("statetime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "0", intent.getStringExtra("id"));
                } else {
                    getPresenter().getclassdetails(intent.getStringExtra("statetime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "1", intent.getStringExtra("id"));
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

    /**
     * Builds the two tabs that switch between the vital-signs panel (ll_tizheng) and the alarm
     * panel (ll_gaojiing); which panel shows first comes from the layout.
     */
    private void initland2() {
        winglist.add("体征信息");
        winglist.add("告警");
        for (int i = 0; i < winglist.size(); i++) {
            tab_select_wing.addTab(tab_select_wing.newTab().setText(winglist.get(i)));
        }

        tab_select_wing.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the label through TabLayout's internal view tree: child 0 is the tab
                // strip, its child at the tab's position is the tab view, and that view's child 1
                // is taken to be the TextView. This depends on that view structure holding.
                LinearLayout tabstrip = (LinearLayout) tab_select_wing.getChildAt(0);
                LinearLayout tabxButton = (LinearLayout) tabstrip.getChildAt(tab.getPosition());
                TextView textView1 = (TextView) tabxButton.getChildAt(1);
                // Only the alarm label shows the alarm panel; any other label shows the
                // vital-signs panel.
                if (textView1.getText().toString().equals("告警")) {
                    ll_gaojiing.setVisibility(View.VISIBLE);
                    ll_tizheng.setVisibility(View.GONE);
                } else {
                    ll_gaojiing.setVisibility(View.GONE);
                    ll_tizheng.setVisibility(View.VISIBLE);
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

    @Override
    public void classdetailssuccess(ClassDetailsEntity result) {
        // Every load, including after a tab change or a read mark, shows the student at index 0
        // again in the side panels; an empty list leaves them as they are.
        final List<ClassDetailsEntity.ResultEntity> result1 = result.getResult();
        // Fills the side panels before the list is rebuilt, so they change even if the adapter
        // setup below fails.
        oneEnterUpDate(result1);
        // A count of zero hides the badge rather than showing "0"; any other count, including a
        // negative one, is shown as text.
        if (result.getSosNum() == 0) {
            sossize.setVisibility(View.GONE);
        } else {
            sossize.setVisibility(View.VISIBLE);
            sossize.setText(result.getSosNum() + "");
        }
        if (result.getAlarmNum() == 0) {
            reportsize.setVisibility(View.GONE);
        } else {
            reportsize.setVisibility(View.VISIBLE);
            reportsize.setText(result.getAlarmNum() + "");
        }
        //*------------------------------------所有人-----------------------------------//
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A new adapter is built on every reply, so the listeners below capture this reply's list,
        // and a row tap reads data from the latest load.
        final CourseDetailsLandAdapter courseDetailsLandAdapter = new CourseDetailsLandAdapter(this, result1);
        RecyclerAdapterWithHF hf = new RecyclerAdapterWithHF(courseDetailsLandAdapter);
        recycler.setAdapter(hf);
        // Types 0 and 1 both open getPopWindow, which picks the SOS or the unread-alarm layout
        // from the type; any other type is ignored.
        courseDetailsLandAdapter.setOnClickListeners(new CourseDetailsLandAdapter.onclikeListener() {
            @Override
            public void OnclikeListener(int postion, int type, List<ClassDetailsEntity.ResultEntity> result) { //单个人的告警信息和sos信息
                switch (type) {
                    case 0: //0SOS
                        getPopWindow(postion, type, result);
                        break;
                    case 1://1新告警信息
                        getPopWindow(postion, type, result);
                        break;
                }

            }
        });
        //*------------------------------------单个人-----------------------------------//

        courseDetailsLandAdapter.setOnListeners(new CourseDetailsLandAdapter.onListener() {
            @Override
            public void OnListener(int postion) {
                // The row index comes from the adapter that wraps result1, so it indexes the same
                // list that both panel updates read.
                reflshLandWingUpDate(result1, postion);
                reflshLandTiZhengUpDate(result1, postion);
            }
        });
    }

    /**
     * Guards the index 0 used below, so an empty reply leaves both panels showing the previous
     * student.
     */
    private void oneEnterUpDate(List<ClassDetailsEntity.ResultEntity> result1) {
        if (result1.isEmpty()) {
            return;
        }
        reflshLandTiZhengUpDate(result1, 0);
        reflshLandWingUpDate(result1, 0);
    }

    /**
     * Writes one student's vital signs into the main panel (tv* fields) and the body-figure labels
     * (tv_renti_* fields), which show the same values in different formats.
     */
    private void reflshLandTiZhengUpDate(List<ClassDetailsEntity.ResultEntity> result1, int postion) {
        // With no body-sign record, every field falls back to a placeholder and every status line
        // turns the neutral colour.
        if (result1.get(postion).getBodySign() != null) {
            // A reading of zero is treated as missing: a heartbeat of 0 shows "--", while 72 shows
            // "72bpm". The same zero rule applies to every numeric field below.
            if (result1.get(postion).getBodySign().getHeartbeat() == 0) {
                tvShishixinlv.setText("--");
            } else {
                tvShishixinlv.setText(result1.get(postion).getBodySign().getHeartbeat() + "bpm");
            }
            if (result1.get(postion).getBodySign().getMaxHeartbeat() == 0) {
                tvMaxxinlv.setText("--");
                // The body figure keeps its unit even when the value is missing, so it reads
                // "--bpm" where the main panel reads "--".
                tv_renti_xinlv_max.setText("--bpm");
            } else {
                tvMaxxinlv.setText(result1.get(postion).getBodySign().getMaxHeartbeat() + "bpm");
                tv_renti_xinlv_max.setText(result1.get(postion).getBodySign().getMaxHeartbeat() + "bpm");
            }
            if (result1.get(postion).getBodySign().getMinHeartbeat() == 0) {
                tvMinxinlv.setText("--");
                tv_renti_xinlv_min.setText("--bpm");
            } else {
                tvMinxinlv.setText(result1.get(postion).getBodySign().getMinHeartbeat() + "bpm");
                tv_renti_xinlv_min.setText(result1.get(postion).getBodySign().getMinHeartbeat() + "bpm");
            }
            if (result1.get(postion).getBodySign().getSportsHeartbeat() == 0) {
                tvAgvxinlv.setText("--");
            } else {
                tvAgvxinlv.setText(result1.get(postion).getBodySign().getSportsHeartbeat() + "bpm");
            }
            if (result1.get(postion).getBodySign().getSteadyHeartbeat() == 0) {
                tvAgmxinlv.setText("--");
            } else {
                tvAgmxinlv.setText(result1.get(postion).getBodySign().getSteadyHeartbeat() + "bpm");
            }
            if (result1.get(postion).getBodySign().getBloodoxygen() == 0) {
                tvXueyang.setText("--");
                tv_renti_xueyang.setText("--" + "%");
            } else {
                tvXueyang.setText(result1.get(postion).getBodySign().getBloodoxygen() + "%");
                tv_renti_xueyang.setText(result1.get(postion).getBodySign().getBloodoxygen() + "%");
            }
            // Any nonzero ifTired value counts as tired and swaps the body image; only 0 shows the
            // normal image and colour.
            if (result1.get(postion).getBodySign().getIfTired() == 0) {
                tvPilao.setText("正常");
                img_renti_state.setImageResource(R.drawable.land2);
                tv_pilao_state.setText("疲劳状态：正常");
                tv_pilao_state.setTextColor(getResources().getColor(R.color.color_pilao_normal));
            } else {
                tvPilao.setText("疲劳");
                img_renti_state.setImageResource(R.drawable.bac_pilao);
                tv_pilao_state.setText("疲劳状态：疲劳");
                tv_pilao_state.setTextColor(getResources().getColor(R.color.color_pilao_no_normal));
            }

            // Each *Type flag is read as 0 for good and anything else for abnormal. The abnormal
            // colour for these three lines is color_xueya_no_normal, a different resource from the
            // one the fatigue line uses.
            if (result1.get(postion).getBodySign().getHbpsbpType() == 0) {
                tv_xueya_biaoxian.setText("血压表现：良好");
                tv_xueya_biaoxian.setTextColor(getResources().getColor(R.color.color_pilao_normal));
            } else {
                tv_xueya_biaoxian.setText("血压表现：异常");
                tv_xueya_biaoxian.setTextColor(getResources().getColor(R.color.color_xueya_no_normal));
            }
            if (result1.get(postion).getBodySign().getHeartbeatType() == 0) {
                tv_xinlv_biaoxian.setText("心率表现：良好");
                tv_xinlv_biaoxian.setTextColor(getResources().getColor(R.color.color_pilao_normal));
            } else {
                tv_xinlv_biaoxian.setText("心率表现：异常");
                tv_xinlv_biaoxian.setTextColor(getResources().getColor(R.color.color_xueya_no_normal));
            }
            if (result1.get(postion).getBodySign().getBloodoxygenType() == 0) {
                tv_xueyang_biaoxian.setText("血氧表现：良好");
                tv_xueyang_biaoxian.setTextColor(getResources().getColor(R.color.color_pilao_normal));
            } else {
                tv_xueyang_biaoxian.setText("血氧表现：异常");
                tv_xueyang_biaoxian.setTextColor(getResources().getColor(R.color.color_xueya_no_normal));
            }

            // hbp fills tv_renti_shuzhangya and sbp fills tv_renti_shousuoya; these pairings must
            // stay aligned with the layout labels.
            if (result1.get(postion).getBodySign().getHbp() == 0) {
                tvHbp.setText("--");
                tv_renti_shuzhangya.setText("--");
            } else {
                tvHbp.setText(result1.get(postion).getBodySign().getHbp() + "");
                tv_renti_shuzhangya.setText(result1.get(postion).getBodySign().getHbp() + "");
            }
            if (result1.get(postion).getBodySign().getSbp() == 0) {
                tvSbp.setText("--");
                tv_renti_shousuoya.setText("--");
            } else {
                tvSbp.setText(result1.get(postion).getBodySign().getSbp() + "");
                tv_renti_shousuoya.setText(result1.get(postion).getBodySign().getSbp() + "");
            }
            if (result1.get(postion).getBodySign().getEcg() == 0) {
                tvXindian.setText("--");
            } else {
                tvXindian.setText(result1.get(postion).getBodySign().getEcg() + "");
            }
            if (result1.get(postion).getBodySign().getSteps() == 0) {
                tvBushu.setText("--");
            } else {
                tvBushu.setText(result1.get(postion).getBodySign().getSteps() + "");
            }
            if (result1.get(postion).getBodySign().getCalorie() == 0) {
                tvXiaohao.setText("--");
            } else {
                tvXiaohao.setText(result1.get(postion).getBodySign().getCalorie() + "cal");
            }
            if (result1.get(postion).getBodySign().getSportsTime() == 0) {
                tvTotletime.setText("--");
            } else {
                // milliseconds to minutes, rounded half-up
                double v = result1.get(postion).getBodySign().getSportsTime() / 1000.0 / 60.0;
                // Example: 150000 ms is 2.5 minutes and becomes "3"; 95000 ms is about 1.583 and
                // becomes "2".
                BigDecimal bd = new BigDecimal(v);
                // Mode 4 is BigDecimal.ROUND_HALF_UP, and scale 0 leaves no fraction digits, so
                // toString yields a plain integer that parseInt accepts.
                bd = bd.setScale(0, 4);
                tvTotletime.setText(Integer.parseInt(bd.toString()) + "分钟");
            }

        } else {
            // These placeholders match the zero-value forms above, so a missing record and
            // all-zero readings look the same, except for the status colours.
            tvShishixinlv.setText("--");
            tvMaxxinlv.setText("--");
            tvMinxinlv.setText("--");
            tvAgvxinlv.setText("--");
            tvAgmxinlv.setText("--");
            tvXueyang.setText("--");
            tvPilao.setText("--");
            tvHbp.setText("--");
            tvSbp.setText("--");
            tvXindian.setText("--");
            tvBushu.setText("--");
            tvXiaohao.setText("--");
            tvTotletime.setText("--");
            tv_renti_xinlv_max.setText("--bpm");
            tv_renti_xinlv_min.setText("--bpm");
            tv_renti_shousuoya.setText("--");
            tv_renti_shuzhangya.setText("--");
            tv_renti_xueyang.setText("--%");
            img_renti_state.setImageResource(R.drawable.land2);
            tv_pilao_state.setText("疲劳状态：--");
            tv_pilao_state.setTextColor(getResources().getColor(R.color.write));

            tv_xueya_biaoxian.setText("血压表现：--");
            tv_xueya_biaoxian.setTextColor(getResources().getColor(R.color.write));
            tv_xinlv_biaoxian.setText("心率表现：--");
            tv_xinlv_biaoxian.setTextColor(getResources().getColor(R.color.write));
            tv_xueyang_biaoxian.setText("血氧表现：--");
            tv_xueyang_biaoxian.setTextColor(getResources().getColor(R.color.write));
        }
    }

    /**
     * 告警信息
     */
    private void reflshLandWingUpDate(List<ClassDetailsEntity.ResultEntity> result1, int postion) {
        // A new adapter is attached on every call, so the alarm list always shows the student at
        // postion.
        final List<ClassDetailsEntity.ResultEntity.AlarmAllListEntity> alarmAllList = result1.get(postion).getAlarmAllList();
        recycler2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SignsTwoAdapter courseDetailsLandTwoAdapter = new SignsTwoAdapter(this, alarmAllList);
        recycler2.setAdapter(courseDetailsLandTwoAdapter);
        // The "mark read" button shows only when at least one alarm is unread. An empty list hides
        // it and gets no new click listener.
        if (result1.get(postion).getAlarmAllList().size() > 0) {
            // Example: isRead values [1, 0, 1]. At i=0 the button is hidden, and at i=1 it is
            // shown and the loop stops. With [1, 1] it ends up hidden.
            for (int i = 0; i < result1.get(postion).getAlarmAllList().size(); i++) {
                if (result1.get(postion).getAlarmAllList().get(i).getIsRead() == 0) {
                    wing_read.setVisibility(View.VISIBLE);
                    break;
                } else {
                    wing_read.setVisibility(View.GONE);
                }
            }
            // The button marks every alarm of this student, read or not, as read. The listener is
            // only set when the list has entries, so the trim below always has a comma to remove.
            wing_read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < alarmAllList.size(); i++) {
                        buffer.append(alarmAllList.get(i).getId() + "");
                        buffer.append(",");
                    }
                    String s = String.valueOf(buffer);
                    // Drops the trailing comma: ids 12 and 15 build "12,15," and send "12,15". The
                    // reply arrives in readsuccess.
                    String s1 = s.substring(0, s.length() - 1);
                    getPresenter().getread(s1);
                }
            });
        } else {
            wing_read.setVisibility(View.GONE);
        }
    }

    /**
     * After a read mark, the reload uses the selected gender tab's filter, as refresh does.
     */
    @Override
    public void readsuccess() { //已读标记之后，刷新接口
        int position = tab_select.getSelectedTabPosition();
        // Filter mapping: position 1 sends "0", position 2 sends "1", and anything else, including
        // 0, sends "".
        getPresenter().getclassdetails(intent.getStringExtra("statetime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), position == 1 ? "0" : position == 2 ? "1" : "", intent.getStringExtra("id"));
    }

    /**
     * Builds and shows a modal popup for one student: type 0 lists that student's SOS entries,
     * type 1 their unread alarms. For any other type popView keeps its previous view.
     */
    private void getPopWindow(final int postion, final int type, final List<ClassDetailsEntity.ResultEntity> result) {
        if (type == 0) {
            popView = View.inflate(this, R.layout.courseland_pop_sos, null);
            sos_read = popView.findViewById(R.id.reads);
            TextView title = popView.findViewById(R.id.title);
            title.setText(result.get(postion).getName() + "的SOS");
        } else if (type == 1) {
            popView = View.inflate(this, R.layout.courseland_pop_wing, null);
            wing_readaa = popView.findViewById(R.id.readaa);
            closs = popView.findViewById(R.id.closs);
            TextView title = popView.findViewById(R.id.title);
            title.setText(result.get(postion).getName() + "的未读告警");
        }
        // The popup height is tied to screen width: a 1920-pixel-wide screen gives 1920 * 3 / 8 =
        // 720 pixels.
        int height = ScreenUtils.getScreenWidth(this) * 3 / 8;
        window = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, height);
        // Dims the whole Activity while the popup is open; the dismiss listener below restores
        // alpha 1 and clears the flag.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // A background drawable together with outside-touchable and focusable lets a tap outside
        // the popup, or the back key, dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setTouchable(true);
        RecyclerView sos_recycle = popView.findViewById(R.id.sos_recycle);
        sos_recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Centred, then pushed down by a third of the screen height, for example 360 pixels on a
        // 1080-pixel-high screen.
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, ScreenUtils.getScreenHeight(this) / 3);
        window.update();
        // Every way of closing, whether an outside tap, back, or one of the buttons below, ends
        // here, so the dimming is always undone.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
        // The adapter and the read handler use the same list, so exactly the entries shown are the
        // ones marked read.
        if (type == 0) {
            final List<ClassDetailsEntity.ResultEntity.SosListEntity> sosList = result.get(postion).getSosList();
            CourseDetailsLandSosAdapter sosAdapter = new CourseDetailsLandSosAdapter(this, sosList);
            sos_recycle.setAdapter(sosAdapter);
            // Sends all shown SOS ids as one comma-separated string, then closes the popup. The
            // reload comes later through readsuccess.
            sos_read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < sosList.size(); i++) {
                        buffer.append(sosList.get(i).getId() + "");
                        buffer.append(",");
                    }
                    String s = String.valueOf(buffer);
                    String s1 = s.substring(0, s.length() - 1);
                    getPresenter().getread(s1);
                    window.dismiss();
                }
            });
        } else if (type == 1) {
            final List<ClassDetailsEntity.ResultEntity.AlarmListEntity> alarmList = result.get(postion).getAlarmList();
            CourseDetailsLandPopAdapter courseDetailsLandPopAdapter = new CourseDetailsLandPopAdapter(this, alarmList);
            sos_recycle.setAdapter(courseDetailsLandPopAdapter);
            // Same joining as for SOS, but over this student's unread-alarm list.
            wing_readaa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < alarmList.size(); i++) {
                        buffer.append(alarmList.get(i).getId() + "");
                        buffer.append(",");
                    }
                    String s = String.valueOf(buffer);
                    String s1 = s.substring(0, s.length() - 1);
                    getPresenter().getread(s1);
                    window.dismiss();
                }
            });
            // Closes without marking anything read.
            closs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.dismiss();
                }
            });
        }
    }

    @Override
    @OnClick({R.id.details, R.id.btn_land})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details:
                if (popupcheck) {
                    // Each tap builds a new popup, which replaces the previous one in window.
                    final View popupView = View.inflate(this, R.layout.courseland_popup, null);
                    window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setFocusable(true);
                    TextView coursename = popupView.findViewById(R.id.coursename);
                    TextView classgrade = popupView.findViewById(R.id.classgrade);
                    TextView state = popupView.findViewById(R.id.state);
                    TextView teacherName = popupView.findViewById(R.id.teacher_name);
                    TextView pagers = popupView.findViewById(R.id.pagers);
                    TextView time = popupView.findViewById(R.id.time);
                    coursename.setText(intent.getStringExtra("projectname"));
                    classgrade.setText(intent.getStringExtra("classgrages"));
                    state.setText(intent.getStringExtra("state"));
                    teacherName.setText(intent.getStringExtra("people"));
                    pagers.setText(intent.getStringExtra("peoplesize"));
                    // The displayed time is everything from index 10 of the trimmed "time" extra
                    // on, so that extra must have at least 10 characters.
                    String time1 = intent.getStringExtra("time").trim();
                    String substring = time1.substring(10, time1.length());
                    time.setText(substring);
                    // Same dimming as the SOS/alarm popup; its dismiss listener restores it.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.4f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                    window.setBackgroundDrawable(new BitmapDrawable());
                    window.setOutsideTouchable(true);
                    window.setFocusable(true);
                    window.setTouchable(true);

                    // Drops down below the toolbar, shifted 50 pixels to the right.
                    window.showAsDropDown(toolbar_land, 50, 0);
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(lp);
                            // Turns the arrow back from 180 to 0 degrees, undoing the turn made
                            // when the popup opened.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 180, 0);
                            animator.setDuration(200);
                            animator.start();
                        }
                    });
                    // Turns the arrow to 180 degrees over 200 ms while the popup is open.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 0, 180);
                    animator.setDuration(200);
                    animator.start();
                } else {
                    window.dismiss();
                }
                break;
            case R.id.btn_land:
                finish();
                break;
        }

    }

    /**
     * Any configuration change delivered to this Activity closes it instead of relaying it out.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        finish();
    }

}
