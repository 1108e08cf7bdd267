/*
 * Shows one past session: its header comes from the extras sent by HistoryCourseActivity, and its
 * student list comes from the presenter. init fills the header, then requests the class detail;
 * pull-to-refresh repeats the same request. classDetailSuccess fills the counts and list and wires
 * three ways out: a row click posts a sticky MessageWrap and opens PersonalActivity, one adapter
 * callback opens EvaluateActivity, and the other opens StudentWarnActivity.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.HistoryDetailsContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.HistoryDetailsAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.HistoryDetailsPresenter;
import com.solmero.cyapp.zhcc.utils.MessageWrap;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史课程详情
 */
public class HistoryDetailsActivity extends BaseActivity<HistoryDetailsPresenter> implements HistoryDetailsContract.View {

    @BindView(R.id.toolbar)
    Toolbar mBar;
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.txt_id_course)
    TextView mCourse;
    @BindView(R.id.txt_id_date)
    TextView mDate;
    @BindView(R.id.txt_id_class)
    TextView mClass;
    @BindView(R.id.txt_id_teacher)
    TextView mTeacher;
    /**
     * Bound to the state id, but classDetailSuccess writes the alarm plus SOS count here, while
     * mState shows the state extra.
     */
    @BindView(R.id.txt_id_state)
    TextView mWarnCount;
    @BindView(R.id.txt_id_status)
    TextView mState;
    @BindView(R.id.txt_id_warn)
    TextView mTag;
    @BindView(R.id.img_zone)
    ImageView mAnim;
    @BindView(R.id.txt_id_count)
    TextView mCount;
    @BindView(R.id.img_grade)
    ImageView mGrade;
    @BindView(R.id.txt_student_count)
    TextView mStudentCount;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Kept from the extras so that the sticky event posted on a row click carries the session's
     * time range.
     */
    private String starttime;
    private String endtime;
    private List<String> mTitleList = new ArrayList<>();


    @Override
    protected int layoutID() {
        return R.layout.activity_history_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The header is filled from the extras before the request goes out, so it shows while the
        // list is loading.
        initActionBar();
        Intent intent = getIntent();
        showCourseTitle();
        starttime = intent.getStringExtra("starttime");
        endtime = intent.getStringExtra("endtime");
        // The extras are the strings sent by HistoryCourseActivity, with an empty fourth argument.
        // The refresh listener re-reads the same extras and sends an identical request, then hides
        // the spinner right away.
        getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"),intent.getStringExtra("classId"), "", intent.getStringExtra("id"));
        refreshLayout.setOnRefreshListener(()->{
            getPresenter().getClassDetail(intent.getStringExtra("starttime"), intent.getStringExtra("endtime"),intent.getStringExtra("classId"), "", intent.getStringExtra("id"));
            refreshLayout.setRefreshing(false);
        });
    }


    /**
     * 填充课程标题
     */
    private void showCourseTitle() {
        Intent intent = getIntent();
        mCourse.setText(intent.getStringExtra("projectname"));
        // This is provisional text, overwritten below whenever the time extra is present.
        mDate.setText(" " + intent.getStringExtra("time"));
        if (intent.hasExtra("time")) {
            String time = intent.getStringExtra("time");
            // This expects the "YYYY-MM-DD hh:mm ~ hh:mm" text built by HistoryCourseActivity:
            // substring(11) skips the separator after the date. Dashes in the date become dots and
            // the tilde becomes a dash, so "YYYY-MM-DD 08:30 ~ 09:15" becomes "YYYY.MM.DD  08:30 -
            // 09:15".
            String date = time.substring(0, 10);
            String timeC = time.substring(11);
            date = date.replace("-", ".");
            timeC = timeC.replace("~", "-");
            String times = date + "  " + timeC;
            mDate.setText(times);
        }
        mClass.setText(intent.getStringExtra("project"));
        mTeacher.setText(intent.getStringExtra("people"));
        mState.setText(intent.getStringExtra("state"));
        mTag.setText(R.string.course_grade);
        // On this screen the tag shows the grade label, and the zone image and count text are
        // hidden.
        mAnim.setVisibility(View.GONE);
        mCount.setVisibility(View.GONE);
        String grade = intent.getStringExtra("score");
        // The score is compared case-insensitively against a to d. Any other value, including a
        // missing extra, leaves mGrade with the image the layout gives it.
        if ("a".equalsIgnoreCase(grade)) {
            mGrade.setImageResource(R.drawable.course_result_a);
        } else if ("b".equalsIgnoreCase(grade)) {
            mGrade.setImageResource(R.drawable.course_result_b);
        } else if ("c".equalsIgnoreCase(grade)) {
            mGrade.setImageResource(R.drawable.course_result_c);
        } else if ("d".equalsIgnoreCase(grade)) {
            mGrade.setImageResource(R.drawable.course_result_d);
        }
    }

    /**
     * 初始化标题栏
     */
    private void initActionBar() {
        mTitle.setText(R.string.course_content);
        mBar.setNavigationIcon(R.drawable.back);
        mBar.setNavigationOnClickListener((v) -> {
            finish();
        });
    }


    @Override
    protected HistoryDetailsPresenter createPresenter() {
        return new HistoryDetailsPresenter(this, this);
    }

    @Override
    public void classDetailSuccess(ClassDetailsEntity classDetailsEntity) {
        // The student count is the number of result entries. The warning count adds the alarm and
        // SOS numbers, so 2 alarms and 1 SOS show 3.
        String studentCount = String.format(getString(R.string.student_count), classDetailsEntity.getResult().size());
        mStudentCount.setText(studentCount);
        int num = classDetailsEntity.getAlarmNum()+classDetailsEntity.getSosNum();
        String warnCount = String.format(getString(R.string.history_warn_num), num);
        mWarnCount.setText(warnCount);
        List<ClassDetailsEntity.ResultBean> data = classDetailsEntity.getResult();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        // Each success builds a fresh adapter, and every listener below reads from this call's
        // data list by the row position.
        HistoryDetailsAdapter mAdapter = new HistoryDetailsAdapter(this,data);
        RecyclerAdapterWithHF hf = new RecyclerAdapterWithHF(mAdapter);
        recycler.setAdapter(hf);
        hf.setOnItemClickListener((adapter, holder, position)->{
            Intent intent = new Intent(this, PersonalActivity.class);
            // The event is posted sticky before startActivity, so PersonalActivity can still
            // receive it when it subscribes after starting. It carries the time range, the
            // bracelet IMEI, the student and class ids, the course title from the header and the
            // session id.
            EventBus.getDefault().postSticky(new MessageWrap(starttime,endtime, data.get(position).getBracelet().getImei(), data.get(position).getId() + "",data.get(position).getClassId()+"",mCourse.getText().toString(),getIntent().getStringExtra("id")));
            startActivity(intent);
        });
        // setListener and setListeners are separate adapter callbacks. EvaluateActivity receives
        // the gender as its raw number text, while StudentWarnActivity receives a localized word.
        mAdapter.setListener(position -> {
            Intent intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("name",data.get(position).getName());
            intent.putExtra("classId",data.get(position).getClassId()+"");
            intent.putExtra("sex",data.get(position).getGender()+"");
            intent.putExtra("imei",data.get(position).getBracelet().getImei());
            startActivity(intent);
        });
        mAdapter.setListeners(position->{
            Intent intent = new Intent(this, StudentWarnActivity.class);
            intent.putExtra("classid",data.get(position).getClassId()+"");
            intent.putExtra("imei",data.get(position).getBracelet().getImei());
            intent.putExtra("name",data.get(position).getName()+"");
            intent.putExtra("number",data.get(position).getSerialno()+"");
            intent.putExtra("userId",data.get(position).getId()+"");
            // A gender of 0 maps to the man string, and any other value maps to the woman string.
            if (data.get(position).getGender()==0){
                intent.putExtra("sex",getString(R.string.gender_man));
            }else{
                intent.putExtra("sex",getString(R.string.gender_woman));
            }
            startActivity(intent);
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields that init and the callbacks rely on.
        ButterKnife.bind(this);
    }
}
