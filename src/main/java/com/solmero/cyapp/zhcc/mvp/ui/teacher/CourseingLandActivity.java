/*
 * Shows a class session's student list with per-student SOS and alarm counts, lets the user filter
 * it by gender through three tabs, and opens popups for the session header, a student's vital
 * signs, and the SOS or unread-alarm lists. init reads the launch intent and asks the presenter
 * for details; the presenter answers through classdetailssuccess, which rebuilds the RecyclerView
 * and wires the adapter's callbacks to the popups. Tab selection, swipe refresh and readsuccess
 * each repeat the same details request, with a gender code of empty, "0" or "1" taken from the
 * selected tab. Marking items read goes through getPresenter().getread, and its success reloads
 * the list. Each popup dims the activity window while shown and restores it on dismiss, and the
 * shared window field holds the latest popup so that later clicks can close it.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.animation.ObjectAnimator;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.SignsAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.CourseingLandPresenter;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the MVP view that the presenter calls back. It is also the click listener that Butter
 * Knife binds to the details header and the back button.
 */
public class CourseingLandActivity extends BaseActivity<CourseingLandPresenter> implements CourseingLandContract.View,View.OnClickListener{

    @BindView(R.id.toolbar_land)
    Toolbar toolbar_land;
    @BindView(R.id.tab_select)
    TabLayout tab_select;
    @BindView(R.id.details)
    LinearLayout details;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Holds the most recent popup opened by getPopWindow or by the details header, so their click
     * handlers and onClick can dismiss it. The vital-signs popup uses its own local window
     * instead.
     */
    private PopupWindow window;
    /**
     * Read by onClick to choose between building the details popup and dismissing the current
     * window. It starts as true.
     */
    private boolean popupcheck = true;
    /**
     * The launch intent, cached in init. Its extras "statetime", "endtime", "classId" and "id"
     * feed every details request, and its other extras fill the details popup.
     */
    private Intent intent;
    /**
     * Tab titles in display order. The tab listener compares these exact strings, so renaming one
     * here also changes which gender code is sent.
     */
    private List<String> titlelist = new ArrayList<>();
    /**
     * Titles for the vital-signs popup tabs. The first entry must equal the string its tab
     * listener compares to show the signs panel.
     */
    private List<String> popuplist = new ArrayList<>();
    /**
     * popView and the three TextViews below are set only by getPopWindow. sos_read comes from the
     * SOS layout (type 0), and wing_readaa and closs come from the unread-alarm layout (type 1).
     */
    private View popView;
    private TextView sos_read;
    private TextView wing_readaa;
    private TextView closs;
    @BindView(R.id.sossize)
    TextView sossize;
    @BindView(R.id.reportsize)
    TextView reportsize;
    @BindView(R.id.btn_land)
    ImageView btn_land;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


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
        // Hides the status bar so the screen has the full display height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The first request uses an empty gender argument, which is the unfiltered "all" case and
        // matches the first tab that addTab selects by default.
        intent = getIntent();
        // 进入后请求详情 和 SOS 和未读数据
        getPresenter().getclassdetails(                                  //  请求详情和 SOS 和未读
                intent.getStringExtra("statetime"),
                intent.getStringExtra("endtime"),
                intent.getStringExtra("classId"),
                "",
                intent.getStringExtra("id")

        );

        //   TAB的数据
        titlelist.add("全部");
        titlelist.add("男生");
        titlelist.add("女生");

        //    弹窗tab的数据
        popuplist.add("体征信息");
        popuplist.add("告警");

        //      给tablayout添加tab
        for (int i=0;i<titlelist.size();i++){
            // The tabs are added before the selection listener is attached, so the default
            // selection of the first tab does not send a second request on top of the one above.
            tab_select.addTab(tab_select.newTab().setText(titlelist.get(i)));
        }


            //   修改tab字体
        TextView title1 = (TextView) ((LinearLayout) ((LinearLayout) tab_select.getChildAt(0)).getChildAt(0)).getChildAt(1);
        // The cast chain assumes the TabLayout's first child holds one view per tab, and that each
        // tab view's second child is its title TextView. The first tab starts at the selected size
        // of 18 and the others at the unselected size of 14, matching the listener below.
        title1.setTextSize(18f);
        TextView title2 = (TextView) ((LinearLayout) ((LinearLayout) tab_select.getChildAt(0)).getChildAt(1)).getChildAt(1);
        title2.setTextSize(14f);
        TextView title3 = (TextView) ((LinearLayout) ((LinearLayout) tab_select.getChildAt(0)).getChildAt(2)).getChildAt(1);
        title3.setTextSize(14f);

        //   给tablayout设置监听事件
        tab_select.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //  给选中的tab字体增大
                TextView text = (TextView) ((LinearLayout) ((LinearLayout) tab_select.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                text.setTextSize(18f);

                //   根据选中的tab请求数据
                if (tab.getText().toString().equals("全部")) {
                    getPresenter().getclassdetails(                                  //  全部
                            intent.getStringExtra("statetime"),
                            intent.getStringExtra("endtime"),
                            intent.getStringExtra("classId"),
                            "",
                            intent.getStringExtra("id")

                    );

                } else if (tab.getText().toString().equals("男生")) {
                    getPresenter().getclassdetails(                                  //  男
                            intent.getStringExtra("statetime"),
                            intent.getStringExtra("endtime"),
                            intent.getStringExtra("classId"),
                            "0",
                            intent.getStringExtra("id")

                    );
                } else {
                    getPresenter().getclassdetails(                                  //  女
                            intent.getStringExtra("statetime"),
                            intent.getStringExtra("endtime"),
                            intent.getStringExtra("classId"),
                            "1",
                            intent.getStringExtra("id")

                    );
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //   取消选中的tab字体减小
                TextView text = (TextView) ((LinearLayout) ((LinearLayout) tab_select.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                text.setTextSize(14f);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //  返回键
        btn_land.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen. The Butter Knife binding in onClick does the same for this
                // view.
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The gender code comes from the tab position: 0 sends "", 1 sends "0", 2 sends
                // "1". If no tab is selected the position is -1 and no request is made.
                int position = tab_select.getSelectedTabPosition();
                if(position == 0){
                    getPresenter().getclassdetails(                                  //  全部
                            intent.getStringExtra("statetime"),
                            intent.getStringExtra("endtime"),
                            intent.getStringExtra("classId"),
                            "",
                            intent.getStringExtra("id")

                    );
                }else if(position == 1){
                    getPresenter().getclassdetails(                                  //  男生
                            intent.getStringExtra("statetime"),
                            intent.getStringExtra("endtime"),
                            intent.getStringExtra("classId"),
                            "0",
                            intent.getStringExtra("id")

                    );
                }else if(position == 2){
                    getPresenter().getclassdetails(                                  //  女生
                            intent.getStringExtra("statetime"),
                            intent.getStringExtra("endtime"),
                            intent.getStringExtra("classId"),
                            "1",
                            intent.getStringExtra("id")

                    );
                }


                // The spinner is stopped as soon as the request is issued, without waiting for the
                // response.
                refreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    protected CourseingLandPresenter createPresenter() {
        // The activity is passed for both constructor arguments.
        return new CourseingLandPresenter(this,this);
    }


    @Override
    public void classdetailssuccess(ClassDetailsEntity result) {
        // This list is captured by the item-click listener below. Each position the adapter
        // reports is used as an index into it, so it must be the same list the adapter shows.
        List<ClassDetailsEntity.ResultEntity> result1 = result.getResult();

        //     此状态的SOS和告警数量
         if(result.getSosNum() == 0){
            sossize.setVisibility(View.GONE);
         }else{
            sossize.setVisibility(View.VISIBLE);
            sossize.setText(result.getSosNum()+"");
         }
        if(result.getAlarmNum() == 0){
            reportsize.setVisibility(View.GONE);
        }else{
            reportsize.setVisibility(View.VISIBLE);
            reportsize.setText(result.getAlarmNum()+"");
        }
         //   设置课堂列表数据
        recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        CourseDetailsLandAdapter courseDetailsLandAdapter = new CourseDetailsLandAdapter(this, result1);
        RecyclerAdapterWithHF hf = new RecyclerAdapterWithHF(courseDetailsLandAdapter);
        recycler.setAdapter(hf);

           //   SOS和未读的点击事件
        courseDetailsLandAdapter.setOnClickListeners(new CourseDetailsLandAdapter.onclikeListener() {
            @Override
            public void OnclikeListener(int postion, int type, List<ClassDetailsEntity.ResultEntity> result) {
                // Type 0 opens the SOS popup and type 1 opens the unread-alarm popup. Any other
                // type value does nothing.
                switch (type) {
                    case 0:
                        getPopWindow(postion, type, result);
                        break;
                    case 1:
                        getPopWindow(postion, type, result);
                        break;
                }
            }
        });


        //       列表item点击事件
        courseDetailsLandAdapter.setOnListeners(new CourseDetailsLandAdapter.onListener() {
            @Override
            public void OnListener(int postion) {
                //     点击item显示体征和告警
                View popupView = View.inflate(CourseingLandActivity.this, R.layout.courseland_popupitem, null);   //  获取popuwindow布局
                //                  获取体征和告警的布局
                TabLayout tab = popupView.findViewById(R.id.tab);
                RelativeLayout signs = popupView.findViewById(R.id.signs);
                LinearLayout report = popupView.findViewById(R.id.report);

                TextView realtime = popupView.findViewById(R.id.realtime);
                TextView maxheart = popupView.findViewById(R.id.maxheart);
                TextView minheart = popupView.findViewById(R.id.minheart);
                TextView dynaheart = popupView.findViewById(R.id.dynaheart);
                TextView staticheart = popupView.findViewById(R.id.staticheart);
                TextView xueyang = popupView.findViewById(R.id.xueyang);
                TextView pilaodu = popupView.findViewById(R.id.pilaodu);
                TextView hbp = popupView.findViewById(R.id.hbp);
                TextView sbp = popupView.findViewById(R.id.sbp);
                TextView xindian = popupView.findViewById(R.id.xindian);
                TextView bushu = popupView.findViewById(R.id.bushu);
                TextView xiaohao = popupView.findViewById(R.id.xiaohao);
                TextView time = popupView.findViewById(R.id.time);

                TextView read = popupView.findViewById(R.id.read);
                RecyclerView popuprecyclerView = popupView.findViewById(R.id.recycler);

                //      设置tab数据
                for (int i=0;i<popuplist.size();i++){
                    // Adds the popup's two tabs from popuplist. The first text must match the
                    // string checked in the tab listener below.
                    tab.addTab(tab.newTab().setText(popuplist.get(i)));
                }

                //    设置popuwindow
                int height = toolbar_land.getHeight();
                int screenWidth = ScreenUtils.getScreenWidth(CourseingLandActivity.this);
                // The width is two fifths of the screen height, and the height is the screen width
                // minus the toolbar height. For example, a height of 1080 gives a width of 432,
                // and a width of 1920 with a 120 px toolbar gives a height of 1800.
                PopupWindow window = new PopupWindow(popupView, ScreenUtils.getScreenHeight(CourseingLandActivity.this) * 2 / 5, screenWidth - height);

                //       弹窗的背景色设置

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                //设置背景颜色变暗
                lp.alpha = 0.4f;
                // Dims the whole activity window by lowering its alpha and setting
                // FLAG_DIM_BEHIND. The dismiss listener sets alpha back to 1 and clears the flag.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                // A background drawable is set so that, with outside-touchable enabled, a touch
                // outside the popup dismisses it and runs the restore listener.
                window.setBackgroundDrawable(new BitmapDrawable());
                window.setOutsideTouchable(true);
                window.setFocusable(true);
                //设置加载动画
                window.setTouchable(true);
                window.setAnimationStyle(R.style.popup_animation);							//动画

                // Anchors the popup just below the toolbar, aligned to its right edge.
                window.showAsDropDown(toolbar_land,0,0,Gravity.RIGHT);				//   靠右对齐
                window.update();
                //当弹出的popWindow消失时，背景恢复成原来的颜色
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);

                    };
                });
                //         设置tab的切换事件
                tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        // Only one panel is visible at a time. The vital-signs tab shows the signs
                        // layout, and any other tab shows the alarm list.
                        if(tab.getText().toString().equals("体征信息")){
                            signs.setVisibility(View.VISIBLE);
                            report.setVisibility(View.GONE);
                        }else {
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

               //    从list里面获取出bodysign  来显示体征
                //        体征信息
                if(result1.get(postion).getBodySign() != null){
                // A reading of zero counts as missing and shows "--". Otherwise the value is shown
                // with its unit, so a heartbeat of 72 shows "72bpm".
                if(result1.get(postion).getBodySign().getHeartbeat()==0){
                    realtime.setText("--");
                }else{
                    realtime.setText(result1.get(postion).getBodySign().getHeartbeat()+"bpm");
                }
                if(result1.get(postion).getBodySign().getMaxHeartbeat()==0){
                    maxheart.setText("--");
                }else{
                    maxheart.setText(result1.get(postion).getBodySign().getMaxHeartbeat()+"bpm");
                }
                if(result1.get(postion).getBodySign().getMinHeartbeat()==0){
                    minheart.setText("--");
                }else{
                    minheart.setText(result1.get(postion).getBodySign().getMinHeartbeat()+"bpm");
                }
                if(result1.get(postion).getBodySign().getSportsHeartbeat()==0){
                    dynaheart.setText("--");
                }else{
                    dynaheart.setText(result1.get(postion).getBodySign().getSportsHeartbeat()+"bpm");
                }
                if(result1.get(postion).getBodySign().getSteadyHeartbeat()==0){
                    staticheart.setText("--");
                }else{
                    staticheart.setText(result1.get(postion).getBodySign().getSteadyHeartbeat()+"bpm");
                }
                if(result1.get(postion).getBodySign().getBloodoxygen()==0){
                    xueyang.setText("--");
                }else{
                    xueyang.setText(result1.get(postion).getBodySign().getBloodoxygen()+"%");
                }
                // Fatigue is a flag: 0 shows the normal text, and any other value shows the tired
                // text. Zero is not treated as missing here.
                if(result1.get(postion).getBodySign().getIfTired()==0){
                    pilaodu.setText("正常");
                }else{
                    pilaodu.setText("疲劳");
                }
                if(result1.get(postion).getBodySign().getHbp()==0){
                    hbp.setText("--");
                }else{
                    hbp.setText(result1.get(postion).getBodySign().getHbp()+"");
                }
                if(result1.get(postion).getBodySign().getSbp()==0){
                    sbp.setText("--");
                }else{
                    sbp.setText(result1.get(postion).getBodySign().getSbp()+"");
                }
                if(result1.get(postion).getBodySign().getEcg()==0){
                    xindian.setText("--");
                }else{
                    xindian.setText(result1.get(postion).getBodySign().getEcg()+"");
                }
                if(result1.get(postion).getBodySign().getSteps()==0){
                    bushu.setText("--");
                }else{
                    bushu.setText(result1.get(postion).getBodySign().getSteps()+"");
                }
                if(result1.get(postion).getBodySign().getCalorie()==0){
                    xiaohao.setText("--");
                }else{
                    xiaohao.setText(result1.get(postion).getBodySign().getCalorie()+"cal");
                }
                if(result1.get(postion).getBodySign().getSportsTime()==0){
                    time.setText("--");
                }else{
                    // The sports time is divided by 1000 and then by 60 as whole numbers. 150000
                    // gives 2, and anything under 60000 gives 0 minutes.
                    int number = result1.get(postion).getBodySign().getSportsTime()/1000/60;
                    time.setText(number+"分钟");
                }
                }else{
                    realtime.setText("--");
                    maxheart.setText("--");
                    minheart.setText("--");
                    dynaheart.setText("--");
                    staticheart.setText("--");
                    xueyang.setText("--");
                    pilaodu.setText("--");
                    hbp.setText("--");
                    sbp.setText("--");
                    xindian.setText("--");
                    bushu.setText("--");
                    xiaohao.setText("--");
                    time.setText("--");
                }
                //          告警消息列表
                   popuprecyclerView.setLayoutManager(new LinearLayoutManager(CourseingLandActivity.this,LinearLayoutManager.VERTICAL,false));

                  // The read button is shown if any alarm has isRead 0. The loop breaks on the
                  // first unread entry and otherwise hides the button each time, so it ends hidden
                  // only when every alarm is read.
                  if(result1.get(postion).getAlarmAllList().size()>0){
                      for(int i = 0;i<result1.get(postion).getAlarmAllList().size();i++){
                          if(result1.get(postion).getAlarmAllList().get(i).getIsRead() == 0){
                              read.setVisibility(View.VISIBLE);
                              break;
                          }
                          read.setVisibility(View.GONE);
                      }

                      List<ClassDetailsEntity.ResultEntity.AlarmAllListEntity> alarmAllList = result1.get(postion).getAlarmAllList();
                      // The popup's alarm list shows every alarm for the student, read or not. The
                      // read button sends all of their ids.
                      SignsAdapter signsAdapter = new SignsAdapter(CourseingLandActivity.this, alarmAllList);
                      popuprecyclerView.setAdapter(signsAdapter);

                      // 已读切换
                      read.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              // Joins every alarm id with a trailing comma each time, then the
                              // substring drops the last comma. For example, ids 3, 7 and 9 become
                              // "3,7,9," and then "3,7,9".
                              StringBuffer buffer = new StringBuffer();
                              for (int i = 0; i < alarmAllList.size(); i++) {
                                  buffer.append(alarmAllList.get(i).getId() + "");
                                  buffer.append(",");
                              }
                              String idList = String.valueOf(buffer);
                              String substring = idList.substring(0, idList.length() - 1);
                              getPresenter().getread(substring);                              // 点击后请求已读
                              // This dismisses the local popup created in this listener. It
                              // shadows the window field.
                              window.dismiss();
                          }
                      });
                  }else{
                      // With no alarms there is nothing to mark, so the read button stays hidden.
                      read.setVisibility(View.GONE);
                  }

            }
        });



    }


    //   告警已读后重新请求数据改变当前页面状态
    @Override
    public void readsuccess() {
        // After marking items read the list reloads with the selected tab's gender filter, the
        // same request as refresh.
        int position = tab_select.getSelectedTabPosition();
        // For example, with the girls tab selected the position is 2, so "1" is sent. Position 0,
        // or -1 when nothing is selected, sends "".
        getPresenter().getclassdetails(                                  //  请求数据刷新界面
                intent.getStringExtra("statetime"),
                intent.getStringExtra("endtime"),
                intent.getStringExtra("classId"),
                position == 1 ? "0" : position == 2 ? "1" : "",
                intent.getStringExtra("id")

        );
    }


    //         SOS 和未读告警弹窗
    private void getPopWindow(int postion, int type, List<ClassDetailsEntity.ResultEntity> result) {

        // Type 0 inflates the SOS layout and sets sos_read. Type 1 inflates the unread-alarm
        // layout and sets wing_readaa and closs. The later blocks use only the fields set for the
        // same type.
        if (type == 0) {
            // 设置popuwindow布局
            popView = View.inflate(this, R.layout.courseland_pop_sos, null);
              sos_read = popView.findViewById(R.id.reads);
              TextView title = popView.findViewById(R.id.title);
             title.setText(result.get(postion).getName()+"的SOS");
        } else if (type == 1) {
            popView = View.inflate(this, R.layout.courseland_pop_wing, null);
               wing_readaa = popView.findViewById(R.id.readaa);
               closs = popView.findViewById(R.id.closs);
               TextView title = popView.findViewById(R.id.title);
             title.setText(result.get(postion).getName()+"的未读告警");
        }
        // The popup height is three quarters of the screen width, so a width of 1920 gives 1440.
        // The popup width wraps its content.
        int height = ScreenUtils.getScreenWidth(this)*3/4;
        window = new PopupWindow(popView,
               WindowManager.LayoutParams.WRAP_CONTENT,height);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置背景颜色变暗
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);

        window.setTouchable(true);

        // Both popup layouts must contain a RecyclerView with this id, since it is looked up the
        // same way for either type.
        RecyclerView sos_recycle = popView.findViewById(R.id.sos_recycle);
        sos_recycle.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        // Centers the popup over the activity's decor view. The popup is stored in the window
        // field, which the read and cancel handlers dismiss.
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        window.update();
        //当弹出的popWindow消失时，背景恢复成原来的颜色
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);

            }
        });

        if(type == 0){
            // Shows the student's SOS entries. Its read button marks all of them at once.
            List<ClassDetailsEntity.ResultEntity.SosListEntity> sosList = result.get(postion).getSosList();
            CourseDetailsLandSosAdapter sosAdapter = new CourseDetailsLandSosAdapter(this, sosList);
            sos_recycle.setAdapter(sosAdapter);

            // SOS 已读切换
            sos_read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a comma-separated id list the same way as the alarm popup. For
                    // example, ids 4 and 5 give "4,5".
                    StringBuffer buffer = new StringBuffer();
                    for(int i = 0;i<sosList.size();i++){
                        buffer.append(sosList.get(i).getId()+"");
                        buffer.append(",");
                    }
                    String idList = String.valueOf(buffer);
                    String substring = idList.substring(0, idList.length() - 1);
                    getPresenter().getread(substring);                              // 点击后请求已读

                    window.dismiss();
                }
            });
        }else if(type == 1){
            // The unread-alarm popup uses the student's alarm list, not the full alarm history
            // used by the vital-signs popup.
            List<ClassDetailsEntity.ResultEntity.AlarmListEntity> alarmList = result.get(postion).getAlarmList();
                CourseDetailsLandPopAdapter courseDetailsLandPopAdapter = new CourseDetailsLandPopAdapter(this, alarmList);
                sos_recycle.setAdapter(courseDetailsLandPopAdapter);

            // 未读告警 已读切换
            wing_readaa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StringBuffer buffer = new StringBuffer();
                    for(int i = 0;i<alarmList.size();i++){
                        // Joins every unread alarm id and drops the trailing comma. getread's
                        // success then triggers readsuccess, which reloads the list with the
                        // current filter.
                        buffer.append(alarmList.get(i).getId()+"");
                        buffer.append(",");
                    }
                    String idList = String.valueOf(buffer);
                    String substring = idList.substring(0, idList.length() - 1);
                    getPresenter().getread(substring);                              // 点击后请求已读

                    window.dismiss();
                }
            });

            // 未读告警取消
            closs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only closes the popup. Nothing is marked read, and the dismiss
                    // listener still restores the window's brightness.
                    window.dismiss();
                }
            });
        }


        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    @Override
    @OnClick({R.id.details, R.id.btn_land})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.details:
                // When popupcheck is true, a header popup is built from the launch extras and
                // dropped below the toolbar. Otherwise the popup held in window is dismissed.
                if (popupcheck){        // 当popupcheck为true的时候点击需要弹出
                    // 设置popuwindow布局
                    View popupView = View.inflate(this, R.layout.courseland_popup, null);

              // 设置popuwindow的样式
                 window = new PopupWindow(popupView,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                 // The popup wraps its content in both directions and is focusable, so it receives
                 // input while open.
                 window.setFocusable(true);

                //   popuwindow上的参数获取

                     TextView coursename = popupView.findViewById(R.id.coursename);
                     TextView classgrade = popupView.findViewById(R.id.classgrade);
                     TextView state = popupView.findViewById(R.id.state);
                     TextView teacherName = popupView.findViewById(R.id.teacher_name);
                     TextView pagers = popupView.findViewById(R.id.pagers);
                     TextView time = popupView.findViewById(R.id.time);

                //        设置popuwindow的展示信息
                 coursename.setText(intent.getStringExtra("projectname"));
                 // Each text view shows a launch extra exactly as passed in. No formatting is
                 // applied.
                 classgrade.setText(intent.getStringExtra("classgrages"));
                 state.setText(intent.getStringExtra("state"));
                 teacherName.setText(intent.getStringExtra("people"));
                 pagers.setText(intent.getStringExtra("peoplesize"));
                 // The time extra must be non-null and, once trimmed, at least 10 characters long.
                 // Only the text from index 10 onward is shown, so a 16-character value shows its
                 // last 6 characters.
                 String time1 = intent.getStringExtra("time").trim();
                 String substring = time1.substring(10,time1.length());
                 time.setText(substring);

               //    设置popuwindow的样式

                  WindowManager.LayoutParams lp = getWindow().getAttributes();
                   //设置背景颜色变暗
                   lp.alpha = 0.4f;
                   getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                   getWindow().setAttributes(lp);
                   window.setBackgroundDrawable(new BitmapDrawable());
                   window.setOutsideTouchable(true);
                   window.setFocusable(true);

                    window.setTouchable(true);

                 // Drops the popup below the toolbar, shifted 50 px to the right of its left edge.
                 window.showAsDropDown(toolbar_land, 50, 0);
                        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

                             // popu消失后的监听
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1f;
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                getWindow().setAttributes(lp);

                                //  popu底部三角形的动画

                               ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 180f, 0f);
                               // When the popup closes, the indicator image turns back from 180 to
                               // 0 degrees over 200 ms, undoing the turn made on open.
                               animator.setDuration(200);
                               animator.start();
                            }
                        });
                    //  popu底部三角形的动画
                    ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 0f, 180f);
                    // Turns the indicator image from 0 to 180 degrees over 200 ms while the popup
                    // is open.
                    animator.setDuration(200);
                    animator.start();
                }else {
                    // Dismisses whichever popup the window field holds at the moment. That may be
                    // an SOS or alarm popup if one was opened later.
                    window.dismiss();
                }
                break;
            case R.id.btn_land:
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change delivered to this method closes the screen instead of re-laying
        // it out.
        finish();
    }
}
