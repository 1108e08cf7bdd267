/*
 * Lists a teacher's course history and lets the user filter it by date and by class, then opens a
 * detail screen for a tapped entry. init first asks the presenter for the class list, then for the
 * history with empty filters, and the presenter answers through getclassidsucess and getsucess.
 * courseDate and classid hold the current filter; every picker, reset button and pull-to-refresh
 * sends both to getclassgement together with the fixed "6", so each filter change keeps the other.
 * gradelist and gradeid are parallel lists, where index i of the names matches index i of the ids.
 * The date and class pickers are created lazily on first tap and shown again afterwards.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.ClassSelectEntity;
import com.solmero.cyapp.baselib.entity.HistoryBeen;
import com.solmero.cyapp.baselib.utils.time.ColumnWheelDialog;
import com.solmero.cyapp.baselib.utils.time.DateTimeWheelDialog;
import com.solmero.cyapp.baselib.utils.time.WheelItem;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.HistoryContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.HistoryAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.HistoryPresenter;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 历史记录排课
 */

public class HistoryActivity extends BaseActivity<HistoryPresenter> implements HistoryContract.View, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.select_class)
    ImageView select_class;
    @BindView(R.id.select_time)
    ImageView select_time;
    @BindView(R.id.text_select_time)
    TextView text_select_time;
    @BindView(R.id.text_select_class)
    TextView text_select_class;
    @BindView(R.id.select_time_reset)
    TextView select_time_reset;
    @BindView(R.id.select_class_reset)
    TextView select_class_reset;
    @BindView(R.id.students)
    TextView students;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.notyet)
    LinearLayout notyet;  //暂无数据
    @BindView(R.id.available)
    TextView available;//刷新
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;//刷新重新加载数据
    /**
     * Created on the first tap by createDialogs and reused after that, so its wheel items are
     * fixed to the class list as it was at that moment.
     */
    ColumnWheelDialog dialog2 = null;   //班级选择
    DateTimeWheelDialog dialog3 = null;  //时间选择
    /**
     * Filled only by getclassidsucess, which appends and never clears, so a second class-list
     * response would add duplicates.
     */
    List gradelist = new ArrayList<>();
    List gradeid = new ArrayList<>();
    /**
     * Empty string means no date filter; otherwise holds yyyy-MM-dd as built in createDialog.
     */
    String courseDate = "";
    /**
     * Empty string means no class filter; otherwise the id found for the chosen class name.
     */
    String classid = "";  //班级


    @Override
    protected int layoutID() {
        return R.layout.activity_history;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The class list is requested before the history, but both calls are asynchronous, so the
        // class picker stays disabled until getclassidsucess has filled gradelist.
        getclassid();
        getPresenter().getclassgement("6", courseDate, classid);//第一次进来加载全部数据
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //刷新重新加载数据
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right away rather than when the response arrives; only
                // the history is reloaded, not the class list.
                getPresenter().getclassgement("6", courseDate, classid);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(this, this);
    }

    //网络请求的数据回传和填充


    @Override
    public void getsucess(final HistoryBeen result) {
        // Each response replaces the adapter outright, so the list always shows only the latest
        // result.
        students.setText("共计" + result.getResult().getTotal() + "条课程历史记录");
        final List<HistoryBeen.ResultEntity.DataListEntity> result1 = result.getResult().getDataList();
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        HistoryAdapter historyAdapter = new HistoryAdapter(this, result1);
        //添加头部和底部的封装
        RecyclerAdapterWithHF hf = new RecyclerAdapterWithHF(historyAdapter);
        recycler.setAdapter(hf);
        // position indexes result1 directly; this relies on the header/footer wrapper having no
        // header so that its positions match the data list.
        hf.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                //课程历史记录详情
                Intent intent = new Intent(HistoryActivity.this, HistoryDetailsActivity.class);
                // For times of the form yyyy-MM-dd HH:mm:ss, substring(0, 10) is the date and
                // substring(10, 16) is a space plus HH:mm, so a start of 08:00:00 and an end of
                // 09:40:00 give "date 08:00 ~ 09:40"; a value shorter than 16 characters throws
                // StringIndexOutOfBoundsException.
                String endtime = result1.get(position).getEndTime();
                String date = endtime.substring(0, 10);
                String string = result1.get(position).getStartTime();
                intent.putExtra("projectname", result1.get(position).getCourse());  //课程名称
                intent.putExtra("time", date + string.substring(10, 16) + " ~" + endtime.substring(10, 16));//上课时间
                intent.putExtra("project", result1.get(position).getGrade().getName());
                intent.putExtra("people", result1.get(position).getTeacher().getName());  //授课老师
                intent.putExtra("state", result1.get(position).getRemark()); //上课状态
                intent.putExtra("statetime", result1.get(position).getStartTime()); //开始时间
                intent.putExtra("endtime", result1.get(position).getEndTime()); //结束时间
                // Appending "" turns the id into a string, since the detail screen reads extras as
                // strings.
                intent.putExtra("classId", result1.get(position).getClassId() + ""); //班级id
                startActivity(intent);
            }
        });
    }

    /**
     * 首先加载班级名称
     */
    public void getclassid() {
        getPresenter().getclassid("6");
    }

    //班级列表
    @Override
    public void getclassidsucess(ClassSelectEntity result) {
        List<ClassSelectEntity.ResultEntity> result1 = result.getResult();
        // Names and ids are added in the same pass, which keeps the two lists index-aligned.
        if (result1.size() > 0) {
            for (int i = 0; i < result1.size(); i++) {
                gradelist.add(result1.get(i).getClassName());
                gradeid.add(result1.get(i).getClassId());
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.text_select_time, R.id.select_time_reset, R.id.text_select_class, R.id.select_class_reset})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_select_time:
                // createDialog already calls show() on the new dialog, so only later taps need the
                // explicit show.
                if (dialog3 == null) {
                    dialog3 = createDialog(3);
                } else {
                    dialog3.show();
                }
                break;
            case R.id.select_time_reset:
                text_select_time.setText("日期选择");
                courseDate = "";
                getPresenter().getclassgement("6", courseDate, classid);//重置时间
                break;
            case R.id.text_select_class:
                // Guards createDialogs, whose Random().nextInt(gradelist.size()) would throw
                // IllegalArgumentException on an empty list.
                if (gradelist.size() > 0) {
                    if (dialog2 == null) {
                        dialog2 = createDialogs(1);
                    } else {
                        dialog2.show();
                    }
                }
                break;

            case R.id.select_class_reset:
                text_select_class.setText("班级选择");
                // Clearing classid alone drops the class filter while keeping any selected date.
                classid = "";
                getPresenter().getclassgement("6", courseDate, classid);//重置班级
                break;

        }
    }


    //选择时间
    private DateTimeWheelDialog createDialog(int type) {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        Date selectedDate = calendar.getTime();
        // The lower bound is a fixed start day with hour and minute zeroed; seconds and
        // milliseconds keep their current values.
        calendar.set(Calendar.YEAR, 2000);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date minDate = calendar.getTime();

        final DateTimeWheelDialog pd = new DateTimeWheelDialog(this);
        pd.show();
        pd.setTitle("日期选择");
        int config = 2;
        // Maps type 1 to 5 onto configShowUI values 0 to 4 (type n gives n-1); any other type
        // keeps 2, which is also what the only caller's type 3 gives.
        switch (type) {
            case 1:
                config = 0;
                break;
            case 2:
                config = 1;
                break;
            case 3:
                config = 2;
                break;
            case 4:
                config = 3;
                break;
            case 5:
                config = 4;
                break;
        }
        pd.configShowUI(config);
        pd.setCancelButton("取消", null);
        pd.setOKButton("确定", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View v, @NonNull Date selectedDate) {
                // The pattern has no space, so split(" ") always returns one element and the
                // length check always passes.
                String[] string_array = new SimpleDateFormat("yyyy/M/d", Locale.US).format(selectedDate).split(" ");
                //当前时间
                if (string_array.length > 0) {
                    String[] split_date = string_array[0].split("/");
                    String s_month = split_date[1];
                    String s_data = split_date[2];
                    // Zero-pads month and day to two digits, for example month 3 and day 7 become
                    // "03" and "07", so courseDate reads yyyy-03-07.
                    if (Integer.valueOf(s_month) < 10) {
                        s_month = "0" + s_month;
                    }
                    if (Integer.valueOf(s_data) < 10) {
                        s_data = "0" + s_data;
                    }
                    courseDate = split_date[0] + "-" + s_month + "-" + s_data;
                    text_select_time.setText(courseDate);
                    getPresenter().getclassgement("6", courseDate, classid);//设置时间获取数据
                }

                return false;
            }
        });
        pd.setDateArea(minDate, selectedDate, true);
        //默认选择时间
        pd.updateSelectedDate(new Date());

        return pd;
    }

    //班级选择
    private ColumnWheelDialog createDialogs(int type) {
        final ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem> pw = new ColumnWheelDialog<>(this);
        pw.show();

        pw.setTitle("班级选择");
        pw.setCancelButton("取消", null);
        pw.setOKButton("确定", new ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>() {
            @Override
            public boolean callBack(View v, @Nullable WheelItem col1, @Nullable WheelItem col2, @Nullable WheelItem col3, @Nullable WheelItem col4, @Nullable WheelItem col5) {
                String class_text = "";
                // Only the first column is given items, so class_text is normally just the chosen
                // class name.
                if (col1 != null) class_text = class_text + col1.getShowText();
                if (col2 != null) class_text = class_text + col2.getShowText();
                if (col3 != null) class_text = class_text + col3.getShowText();
                if (col4 != null) class_text = class_text + col4.getShowText();
                if (col5 != null) class_text = class_text + col5.getShowText();
                text_select_class.setText(class_text);
                // Looks up the id by name; if two classes share a name the last one wins, and if
                // none match classid keeps its previous value.
                for (int i = 0; i < gradelist.size(); i++) {
                    if (class_text.equals(gradelist.get(i))) {
                        classid = gradeid.get(i).toString();
                    }
                }
                getPresenter().getclassgement("6", courseDate, classid);//设置班级获取数据
                return false;
            }
        });

        switch (type) {
            case 1:
                pw.setItems(initItemss(gradelist), null, null, null, null);
                // The wheel opens on a random class; the filter changes only when the user
                // confirms.
                pw.setSelected(new Random().nextInt(gradelist.size()), 0, 0, 0, 0);
                break;
            default:
                break;
        }
        return pw;
    }


    /**
     * gradelist is a raw List, so its elements are used here as strings without a compile-time
     * check.
     */
    private WheelItem[] initItemss(List<String> label) {
        WheelItem[] items = new WheelItem[label.size()];
        for (int i = 0; i < label.size(); ++i) {
            items[i] = new WheelItem(label.get(i));
        }
        return items;
    }


}
