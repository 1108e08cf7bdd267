/*
 * Shows one class session in landscape: class details are loaded through the presenter, filtered
 * by the selected top tab, and listed as students with SOS and alarm count badges. Popups open
 * from a student's details, from the student's SOS or alarm lists, and as a course summary. init
 * issues the first getClassDetail call from intent extras, and classDetailSuccess rebuilds the
 * list, stores the head count in size and wires the item listeners. The read buttons call getRead,
 * and readSuccess reloads with the current filter. Each popup dims the window to alpha 0.4, and
 * its dismiss listener restores alpha 1.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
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
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.SignsAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.CourseingLandPresenter;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 上课详情-横屏
 */
public class CourseLandActivity extends BaseActivity<CourseingLandPresenter> implements CourseingLandContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Anchor for the drop-down popups; its height is also subtracted when sizing the per-student
     * popup.
     */
    @BindView(R.id.toolbar_land)
    Toolbar toolbarLand;
    /**
     * Three filter tabs; a tab's position or text picks the filter argument passed to
     * getClassDetail.
     */
    @BindView(R.id.tab_select)
    TabLayout tabSelect;
    /**
     * Clicking this area opens the course summary popup handled in onClick.
     */
    @BindView(R.id.details)
    LinearLayout details;
    /**
     * Rotated from 0 to 180 degrees while the summary popup is open, and back when it closes.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_land)
    ImageView btnLand;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Shows the SOS count from the latest response and is hidden when that count is 0.
     */
    @BindView(R.id.sossize)
    TextView sosSize;
    /**
     * Shows the alarm count from the latest response and is hidden when that count is 0.
     */
    @BindView(R.id.reportsize)
    TextView reportSize;
    /**
     * Label of the first tab in the per-student popup, compared against tab text to choose which
     * panel is shown.
     */
    @BindString(R.string.student_body)
    String bodyInfo;
    /**
     * Holds the most recent SOS, alarm or summary popup; each open overwrites it, so a later
     * dismiss acts on the newest one only.
     */
    private PopupWindow window;
    /**
     * Order matters: the refresh handler maps positions 0, 1 and 2 to the filters "", "0" and "1".
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<String> mPopupList = new ArrayList<>();
    private Intent intent;
    /**
     * Assigned in getPopWindow; only the views for the requested popup kind are reassigned, and
     * the others keep earlier values.
     */
    private View popView;
    private TextView sosRead, wingRead, close;
    /**
     * Read once in init and sent with every getRead call.
     */
    private String userName;
    /**
     * -1 means no result has arrived yet. The details popup opens only once this holds a real
     * count, which is 0 after an empty result.
     */
    private int size=-1;

    /**
     * Adds nothing to the base class; the screen is set up in init.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_courseing_land;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Hides the status bar for the whole landscape session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        userName = SPreference.getUserName(getApplicationContext());
        intent = getIntent();
        //获取课程详情
        getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "", intent.getStringExtra("id"));
        // Tab labels are added in this order, and both the text match in onTabSelected and the
        // position match in refresh depend on it.
        mTitleList.add(getString(R.string.student_all));
        mTitleList.add(getString(R.string.student_boy));
        mTitleList.add(getString(R.string.student_girl));
        mPopupList.add(bodyInfo);
        mPopupList.add(getString(R.string.student_warn));
        // Adding the first tab to an empty TabLayout selects it, and the listener is registered
        // only later, so the initial load comes from the explicit call above instead of the
        // listener.
        for (int i = 0; i < mTitleList.size(); i++) {
            tabSelect.addTab(tabSelect.newTab().setText(mTitleList.get(i)));
        }
        //选择tab 控制tab 大小
        TextView allText = (TextView) ((LinearLayout) ((LinearLayout) tabSelect.getChildAt(0))
                .getChildAt(0)).getChildAt(1);
        // Walks TabLayout's internal view tree: child 0 is the tab strip, each tab view is one of
        // its children, and child 1 of a tab view is its label. The selected tab's label is set to
        // 18 and the others to 14.
        allText.setTextSize(18);

        TextView boyText = (TextView) ((LinearLayout) ((LinearLayout) tabSelect.getChildAt(0))
                .getChildAt(1)).getChildAt(1);
        boyText.setTextSize(14);

        TextView girlText = (TextView) ((LinearLayout) ((LinearLayout) tabSelect.getChildAt(0))
                .getChildAt(2)).getChildAt(1);
        girlText.setTextSize(14);

        tabSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Enlarges the label of the newly selected tab, using the same view-tree path as
                // in init.
                TextView tabText = (TextView) ((LinearLayout) ((LinearLayout) tabSelect.getChildAt(0))
                        .getChildAt(tab.getPosition())).getChildAt(1);
                tabText.setTextSize(18);
                // Picks the filter by matching the tab text against the string resources:
                // student_all sends "", student_boy sends "0", and any other tab sends "1".
                if (getString(R.string.student_all).equals(tab.getText().toString())) {
                    getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "", intent.getStringExtra("id"));
                } else if (getString(R.string.student_boy).equals(tab.getText().toString())) {
                    getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "0", intent.getStringExtra("id"));
                } else {
                    getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "1", intent.getStringExtra("id"));
                }

            }

            // Shrinks the label of the tab being left so that only one label stays at 18.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabText = (TextView) ((LinearLayout) ((LinearLayout) tabSelect.getChildAt(0))
                        .getChildAt(tab.getPosition())).getChildAt(1);
                tabText.setTextSize(14);
            }

            // Tapping the current tab again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The btn_land case in onClick also finishes, so either listener has the same effect.
        btnLand.setOnClickListener(v -> finish());
        // Reloads with the filter for the selected position. If no tab is selected, the position
        // is -1 and no request is sent.
        refreshLayout.setOnRefreshListener(() -> {
            int position = tabSelect.getSelectedTabPosition();
            if (position == 0) {
                getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "", intent.getStringExtra("id"));
            } else if (position == 1) {
                getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "0", intent.getStringExtra("id"));
            } else if (position == 2) {
                getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), "1", intent.getStringExtra("id"));
            }
            // The spinner is stopped as soon as the request is issued, without waiting for the
            // response.
            refreshLayout.setRefreshing(false);
        });

    }

    @Override
    protected CourseingLandPresenter createPresenter() {
        // The activity is passed for both constructor arguments.
        return new CourseingLandPresenter(this, this);
    }

    //课程详情
    @Override
    public void classDetailSuccess(ClassDetailsEntity classDetailsEntity) {
        // Each response rebuilds the whole list, replacing the layout manager, the adapter and the
        // item listeners from the previous response.
        List<ClassDetailsEntity.ResultBean> result = classDetailsEntity.getResult();
        // Every list, an empty one too, updates the head count shown in the details popup.
        size=result.size();
        // Each badge hides itself at zero, so a student set with no SOS shows no SOS marker at
        // all.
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
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CourseDetailsLandAdapter landAdapter = new CourseDetailsLandAdapter(this, result, 0);
        // The adapter is wrapped in a header/footer-capable wrapper before it is attached.
        RecyclerAdapterWithHF adapterWithHF = new RecyclerAdapterWithHF(landAdapter);
        recycler.setAdapter(adapterWithHF);
        // Kind 0 opens the SOS popup and kind 1 opens the unread-alarm popup; any other value is
        // ignored.
        landAdapter.setOnShowItemWarn((position, sos, list) -> {
            switch (sos) {
                case 0:
                    getPopWindow(position, sos, list);
                    break;
                case 1:
                    getPopWindow(position, sos, list);
                    break;
            }

        });
        // A fresh popup view is inflated on every item click, so it always reflects the result
        // list of the current response.
        landAdapter.setItemClickListener(position -> {
            View popupitem = View.inflate(this, R.layout.courseland_popupitem, null);
            TabLayout tab = popupitem.findViewById(R.id.tab);
            RelativeLayout signs = popupitem.findViewById(R.id.signs);
            LinearLayout report = popupitem.findViewById(R.id.report);
            TextView realTime = popupitem.findViewById(R.id.realtime);
            TextView maxHeart = popupitem.findViewById(R.id.maxheart);
            TextView minHeart = popupitem.findViewById(R.id.minheart);
            TextView dynaHeart = popupitem.findViewById(R.id.dynaheart);
            TextView staticHeart = popupitem.findViewById(R.id.staticheart);
            TextView bloodOxygen = popupitem.findViewById(R.id.xueyang);
            TextView fatigue = popupitem.findViewById(R.id.pilaodu);
            TextView hbp = popupitem.findViewById(R.id.hbp);
            TextView sbp = popupitem.findViewById(R.id.sbp);
            TextView xinDian = popupitem.findViewById(R.id.xindian);
            TextView step = popupitem.findViewById(R.id.bushu);
            TextView calorie = popupitem.findViewById(R.id.xiaohao);
            TextView motionTime = popupitem.findViewById(R.id.time);
            TextView read = popupitem.findViewById(R.id.read);
            RecyclerView recyclerTable = popupitem.findViewById(R.id.recycler);
            // Tabs come from mPopupList, with the body-sign label first. The tab listener is
            // attached later, so it reacts only to later switches, and the two panels start with
            // the visibility their layout gives them.
            for (int i = 0; i < mPopupList.size(); i++) {
                tab.addTab(tab.newTab().setText(mPopupList.get(i)));
            }
            // The popup is 2/5 of the screen height wide and the screen width minus the toolbar
            // height tall. For example, a height of 1080 gives a width of 432, and a width of 2340
            // with a 120 toolbar gives a height of 2220.
            int toolHeight = toolbarLand.getHeight();
            int slideWidth = ScreenUtils.getScreenWidth(this);
            final PopupWindow itemPopup = new PopupWindow(popupitem, ScreenUtils.getScreenHeight(this) * 2 / 5, slideWidth - toolHeight);
            // Dims the activity behind the popup; the dismiss listener below undoes both the alpha
            // and the flag.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.4f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params);
            // A non-null background together with setOutsideTouchable lets a touch outside the
            // popup dismiss it.
            itemPopup.setBackgroundDrawable(new BitmapDrawable());
            itemPopup.setOutsideTouchable(true);
            itemPopup.setFocusable(true);
            itemPopup.setTouchable(true);
            itemPopup.setAnimationStyle(R.style.popup_animation);
            //显示在toolbar下方，靠右对齐
            itemPopup.showAsDropDown(toolbarLand, 0, 0, Gravity.RIGHT);
            itemPopup.update();
            // Restores full opacity and clears the dim flag, however the popup was closed.
            itemPopup.setOnDismissListener(() -> {
                        WindowManager.LayoutParams params1 = getWindow().getAttributes();
                        params1.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params1);
                    }
            );
            tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The body-sign tab shows the signs panel; the other tab shows the report
                    // panel.
                    if (bodyInfo.equals(tab.getText().toString())) {
                        signs.setVisibility(View.VISIBLE);
                        report.setVisibility(View.GONE);
                    } else {
                        signs.setVisibility(View.GONE);
                        report.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            //体征数据
            if (result.get(position).getBodySign() != null) {
                // Each reading treats 0 as missing and shows "--"; otherwise it shows the value
                // with its unit, for example 72 becomes "72bpm".
                if (result.get(position).getBodySign().getHeartbeat() == 0) {
                    realTime.setText("--");
                } else {
                    realTime.setText(result.get(position).getBodySign().getHeartbeat() + "bpm");
                }
                if (result.get(position).getBodySign().getMaxHeartbeat() == 0) {
                    maxHeart.setText("--");
                } else {
                    maxHeart.setText(result.get(position).getBodySign().getMaxHeartbeat() + "bpm");
                }
                if (result.get(position).getBodySign().getMinHeartbeat() == 0) {
                    minHeart.setText("--");
                } else {
                    minHeart.setText(result.get(position).getBodySign().getMinHeartbeat() + "bpm");
                }
                if (result.get(position).getBodySign().getSportsHeartbeat() == 0) {
                    dynaHeart.setText("--");
                } else {
                    dynaHeart.setText(result.get(position).getBodySign().getSportsHeartbeat() + "bpm");
                }
                if (result.get(position).getBodySign().getSteadyHeartbeat() == 0) {
                    staticHeart.setText("--");
                } else {
                    staticHeart.setText(result.get(position).getBodySign().getSteadyHeartbeat() + "bpm");
                }
                if (result.get(position).getBodySign().getBloodoxygen() == 0) {
                    bloodOxygen.setText("--");
                } else {
                    bloodOxygen.setText(result.get(position).getBodySign().getBloodoxygen() + "%");
                }
                // Fatigue never shows "--" here: 0 shows 正常 and any other value shows 疲劳.
                if (result.get(position).getBodySign().getIfTired() == 0) {
                    fatigue.setText("正常");
                } else {
                    fatigue.setText("疲劳");
                }
                if (result.get(position).getBodySign().getHbp() == 0) {
                    hbp.setText("--");
                } else {
                    hbp.setText(result.get(position).getBodySign().getHbp() + "");
                }
                if (result.get(position).getBodySign().getSbp() == 0) {
                    sbp.setText("--");
                } else {
                    sbp.setText(result.get(position).getBodySign().getSbp() + "");
                }
                if (result.get(position).getBodySign().getEcg() == 0) {
                    xinDian.setText("--");
                } else {
                    xinDian.setText(result.get(position).getBodySign().getEcg() + "");
                }
                if (result.get(position).getBodySign().getSteps() == 0) {
                    step.setText("--");
                } else {
                    step.setText(result.get(position).getBodySign().getSteps() + "");
                }
                if (result.get(position).getBodySign().getCalorie() == 0) {
                    calorie.setText("--");
                } else {
                    calorie.setText(result.get(position).getBodySign().getCalorie() + "cal");
                }
                if (result.get(position).getBodySign().getSportsTime() == 0) {
                    motionTime.setText("--");
                } else {
                    // The cast applies to getSportsTime before the divisions, which then truncate.
                    // For example, 150000 becomes 150 and then 2, shown as "2分钟".
                    motionTime.setText((int) result.get(position).getBodySign().getSportsTime() / 1000 / 60 + "分钟");
                }
            } else {
                // Without body-sign data, every field shows "--", fatigue included.
                realTime.setText("--");
                maxHeart.setText("--");
                minHeart.setText("--");
                dynaHeart.setText("--");
                staticHeart.setText("--");
                bloodOxygen.setText("--");
                fatigue.setText("--");
                hbp.setText("--");
                sbp.setText("--");
                xinDian.setText("--");
                step.setText("--");
                calorie.setText("--");
                motionTime.setText("--");
            }
            recyclerTable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The read button shows if any alarm is unread. The loop stops at the first isRead of
            // 0; for example, [1,0,1] hides it at index 0 and shows it at index 1. If every alarm
            // is read, it ends hidden.
            if (result.get(position).getAlarmAllList().size() > 0) {
                for (int i = 0; i < result.get(position).getAlarmAllList().size(); i++) {
                    if (result.get(position).getAlarmAllList().get(i).getIsRead() == 0) {
                        read.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        read.setVisibility(View.GONE);
                    }
                }
                List<ClassDetailsEntity.ResultBean.AlarmAllListBean> alarmAllList = result.get(position).getAlarmAllList();
                SignsAdapter signsAdapter = new SignsAdapter(this, alarmAllList);
                recyclerTable.setAdapter(signsAdapter);
                // Joins every alarm id with commas and drops the trailing one; ids 12 and 15 give
                // "12,15," and then "12,15". The ids go to getRead, and readSuccess then reloads
                // the list.
                read.setOnClickListener(v -> {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < alarmAllList.size(); i++) {
                        stringBuffer.append(alarmAllList.get(i).getId() + "");
                        stringBuffer.append(",");
                    }
                    String allListId = String.valueOf(stringBuffer);
                    String allidbuffer = allListId.substring(0, allListId.length() - 1);
                    getPresenter().getRead(allidbuffer, userName);
                    itemPopup.dismiss();
                });
            } else {
                // With no alarms the read button is hidden and the table gets no adapter.
                read.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void readSuccess() {
        // Reloads with the selected tab's filter, as refresh does, so badges and list reflect the
        // ids just marked read.
        int position = tabSelect.getSelectedTabPosition();
        getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"), intent.getStringExtra("classId"), position == 1 ? "0" : position == 2 ? "1" : "", intent.getStringExtra("id"));
    }

    //弹出未读sos或告警
    private void getPopWindow(int position, int sos, List<ClassDetailsEntity.ResultBean> result) {
        // Kind 0 inflates the SOS layout, with one read button; kind 1 inflates the alarm layout,
        // with read and close buttons. The title is the student's name plus a suffix.
        if (sos == 0) {
            popView = View.inflate(this, R.layout.courseland_pop_sos, null);
            sosRead = popView.findViewById(R.id.reads);
            TextView title = popView.findViewById(R.id.title);
            title.setText(result.get(position).getName() + "的SOS");
        } else if (sos == 1) {
            popView = View.inflate(this, R.layout.courseland_pop_wing, null);
            wingRead = popView.findViewById(R.id.txt_read);
            close = popView.findViewById(R.id.txt_close);
            TextView title = popView.findViewById(R.id.title);
            title.setText(result.get(position).getName() + "的未读告警");
        }
        // The popup wraps its content horizontally and is 3/4 of the screen width tall; a width of
        // 2340 gives 1755.
        int slideWidth = ScreenUtils.getScreenWidth(this);
        int intHeight = slideWidth * 3 / 4;
        window = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, intHeight);
        // Dims the activity behind the popup, as the other popups do; the dismiss listener below
        // restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setTouchable(true);
        // The same id is looked up in both layouts, so the list setup below serves either kind.
        RecyclerView recycler = popView.findViewById(R.id.sos_recycle);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        window.update();
        window.setOnDismissListener(() -> {
                    WindowManager.LayoutParams params1 = getWindow().getAttributes();
                    params1.alpha = 1f;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(params1);
                }
        );
        // The SOS kind lists getSosList, and its read button sends every SOS id, comma-joined
        // without a trailing comma.
        if (sos == 0) {
            List<ClassDetailsEntity.ResultBean.SosListBean> sosList = result.get(position).getSosList();
            CourseDetailsLandSosAdapter courseDetailsLandSosAdapter = new CourseDetailsLandSosAdapter(this, sosList);
            recycler.setAdapter(courseDetailsLandSosAdapter);
            sosRead.setOnClickListener(v -> {
                StringBuffer sosBuffer = new StringBuffer();
                for (int i = 0; i < sosList.size(); i++) {
                    sosBuffer.append(sosList.get(i).getId() + "");
                    sosBuffer.append(",");
                }
                String id = String.valueOf(sosBuffer);
                String sosReadBuffer = id.substring(0, id.length() - 1);
                getPresenter().getRead(sosReadBuffer, userName);
                window.dismiss();
            });
        } else if (sos == 1) {
            // The alarm kind lists getAlarmList, unlike the per-student popup, which uses
            // getAlarmAllList.
            List<ClassDetailsEntity.ResultBean.AlarmListBean> alarmList = result.get(position).getAlarmList();
            CourseDetailsLandPopAdapter courseDetailsLandPopAdapter = new CourseDetailsLandPopAdapter(this, alarmList);
            recycler.setAdapter(courseDetailsLandPopAdapter);
            wingRead.setOnClickListener(v -> {
                StringBuffer wingBuffer = new StringBuffer();
                for (int i = 0; i < alarmList.size(); i++) {
                    wingBuffer.append(alarmList.get(i).getId() + "");
                    wingBuffer.append(",");
                }
                String wingId = String.valueOf(wingBuffer);
                String wingReadBuffer = wingId.substring(0, wingId.length() - 1);
                getPresenter().getRead(wingReadBuffer, userName);
                window.dismiss();
            });
            // Close only dismisses the popup; nothing is marked read.
            close.setOnClickListener(v -> {
                window.dismiss();
            });
        }
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Handles clicks on the details area and the landscape button.
     */
    @OnClick({R.id.details, R.id.btn_land})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.details:
                // The summary opens only after a response has set size. Before that, a click just
                // dismisses whichever popup window last referenced.
                if (size!=-1) {
                    //弹出课程详情界面
                    View v = View.inflate(this, R.layout.courseland_popup, null);
                    // The summary popup sizes itself to its content.
                    window = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setFocusable(true);
                    window.update();

                    TextView coursename = v.findViewById(R.id.coursename);
                    TextView grade = v.findViewById(R.id.classgrade);
                    TextView state = v.findViewById(R.id.state);
                    TextView people = v.findViewById(R.id.teacher_name);
                    TextView pagers = v.findViewById(R.id.pagers);
                    TextView time = v.findViewById(R.id.time);
                    // All summary fields come from intent extras except the head count, which
                    // comes from the latest response.
                    coursename.setText(intent.getStringExtra("projectname"));
                    grade.setText(intent.getStringExtra("classgrages"));
                    state.setText(intent.getStringExtra("state"));
                    people.setText(intent.getStringExtra("people"));
                    // A list of 32 students shows "32人"; an empty list shows "0人".
                    pagers.setText(size + "人");
                    // Drops the first ten characters of the trimmed value and shows the rest, so a
                    // 15-character value shows its last 5. A trimmed value shorter than ten
                    // characters makes substring throw.
                    String s = intent.getStringExtra("time").trim();
                    String substring = s.substring(10, s.length());
                    time.setText(substring);
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.4f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(params);
                    window.setBackgroundDrawable(new BitmapDrawable());
                    window.setOutsideTouchable(true);
                    window.setFocusable(true);
                    window.setTouchable(true);
                    // Drops below the toolbar, shifted 50 pixels to the right.
                    window.showAsDropDown(toolbarLand, 50, 0);
                    // Besides undoing the dim, turns the arrow image back from 180 to 0 degrees.
                    window.setOnDismissListener(() -> {
                                WindowManager.LayoutParams params1 = getWindow().getAttributes();
                                params1.alpha = 1f;
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                getWindow().setAttributes(params1);
                                ObjectAnimator anim = ObjectAnimator.ofFloat(img, "rotation", 180f, 0f);
                                anim.setDuration(200);
                                anim.start();
                            }
                    );
                    // Turns the arrow image to 180 degrees while the summary is open.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(img, "rotation", 0f, 180f);
                    anim.setDuration(200);
                    anim.start();
                }else {
                    if (window!=null){
                        window.dismiss();
                    }

                }
                break;
            // Same outcome as the listener set on this button in init.
            case R.id.btn_land:
                finish();
                break;

        }

    }

    /**
     * Any configuration change delivered to this activity closes the screen instead of laying it
     * out again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        finish();
    }

}
