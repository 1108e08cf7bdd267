/*
 * Shows one student's classroom-behaviour report: the name, a gender icon and the student number
 * come from the starting intent, and the warning list comes from the presenter. init fills the
 * header and then requests the report with the classid and imei extras, and the presenter delivers
 * the result to getsucess, which shows the warning count and the per-item list.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.ReportEntity;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.ReportContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.ReportAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.ReportPresenter;

import java.util.List;

/**
 * 课堂表现报告
 */

public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.studentnumber)
    TextView studentnumber;
    @BindView(R.id.page)
    TextView page;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.jilu)//暂无数据
    TextView jilu;

    @Override
    protected int layoutID() {
        return R.layout.activity_report;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        name.setText(intent.getStringExtra("name"));  //名字
        // Throws NullPointerException if no "sex" extra was passed; any value other than "男" gets
        // the other icon.
        if (intent.getStringExtra("sex").equals("男")) {
            img.setImageResource(R.drawable.nan);
        } else {
            img.setImageResource(R.drawable.nv);
        }
        studentnumber.setText("学号 ：" + intent.getStringExtra("number"));  //学号

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getPresenter().getreport(intent.getStringExtra("classid"), intent.getStringExtra("imei"));  //获取数据

    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this, this);
    }

    @Override
    public void getsucess(ReportEntity result) {
        //有没有数据
        if (result.getAlarmNum() == 0) {
            page.setText("0次警告");
            jilu.setVisibility(View.VISIBLE);//表示暂无数据
        } else {
            jilu.setVisibility(View.GONE);
        }
        // Runs in both branches and overwrites the text set above, so the label always shows the
        // count from the response.
        page.setText(result.getAlarmNum() + "次警告");
        List<ReportEntity.ResultEntity> result1 = result.getResult();
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A new adapter is created for each response, replacing the previous list.
        ReportAdapter reportAdapter = new ReportAdapter(this, result1);
        recycler.setAdapter(reportAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the superclass onCreate; they are null before this call.
        ButterKnife.bind(this);
    }
}
