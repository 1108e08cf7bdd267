/*
 * Shows one student's warning records in two views, current and history, chosen by tapping one of
 * two header labels. Every load asks the presenter for the full report of the "userId" extra: on
 * start, on each label tap, and from the dialog's refresh callback. getSuccess then picks the
 * current or history list according to isCurrent and builds a fresh list adapter. Tapping a row
 * opens a single dialog, registered under a tag, that shows the record and can trigger a reload.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.ReportEntity;
import com.solmero.cyapp.baselib.widget.baseAdapter.BaseRecyclerAdapter;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.ReportContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.StudentWarnAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.ReportPresenter;
import com.solmero.cyapp.zhcc.utils.WarnDialog;

import java.util.List;

public class StudentWarnActivity extends BaseActivity<ReportPresenter> implements ReportContract.View {
    @BindView(R.id.toolbar)
    Toolbar mBar;
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.txt_current_warn)
    TextView mCurrent;
    @BindView(R.id.txt_history_warn)
    TextView mHistory;

    @BindView(R.id.recycler)  RecyclerView recycler;
    @BindView(R.id.lnl_empty) LinearLayout mEmpty;
    @BindView(R.id.txt_record) TextView record;


    /**
     * Selects which list getSuccess reads: true takes getNow and false takes getBefore. It is set
     * from the intent in initStateBar and by each label tap, always before the matching request is
     * sent.
     */
    private boolean isCurrent=true;

    /**
     * Kept so onDestroy can dismiss a dialog that is still attached when the screen goes away.
     */
    private WarnDialog mDialog;


    @Override
    protected void init(Bundle savedInstanceState) {
        // initStateBar runs before the request so isCurrent already holds the intent value when
        // getSuccess reads it.
        initActionBar();
        initStateBar();
        getPresenter().getReport(getIntent().getStringExtra("userId"));
    }

    private void initActionBar() {
        mTitle.setText(R.string.warn_record);
        mBar.setNavigationIcon(R.drawable.back);
        mBar.setNavigationOnClickListener(v -> finish());
    }

    private void initStateBar() {
        // Without the extra the screen opens on the current view; WarningDetailsActivity starts
        // this screen without setting it, so it opens on current from there.
        isCurrent=getIntent().getBooleanExtra("isCurrent",true);
        if (isCurrent){
            mCurrent.setBackgroundResource(R.drawable.warn_current_bkg);
            mHistory.setBackgroundResource(R.drawable.transparent_bkg);
            mCurrent.setSelected(true);
            mHistory.setSelected(false);
        }else {
            mCurrent.setBackgroundResource(R.drawable.transparent_bkg);
            mHistory.setBackgroundResource(R.drawable.warn_history_bkg);
            mCurrent.setSelected(false);
            mHistory.setSelected(true);
        }


    }

    @OnClick({R.id.txt_current_warn, R.id.txt_history_warn})
    public void switchWarnState(View view){
        // Both branches refetch the whole report, and only isCurrent differs, so the shown list
        // changes when the response arrives. For example, tapping the history label sets isCurrent
        // to false, and the next getSuccess reads getBefore.
        switch (view.getId()){
            case R.id.txt_current_warn:
                isCurrent=true;
                mCurrent.setBackgroundResource(R.drawable.warn_current_bkg);
                mHistory.setBackgroundResource(R.drawable.transparent_bkg);
                mCurrent.setSelected(true);
                mHistory.setSelected(false);
                getPresenter().getReport(getIntent().getStringExtra("userId"));
                break;
            case R.id.txt_history_warn:
                isCurrent=false;
                mCurrent.setBackgroundResource(R.drawable.transparent_bkg);
                mHistory.setBackgroundResource(R.drawable.warn_history_bkg);
                mCurrent.setSelected(false);
                mHistory.setSelected(true);
                getPresenter().getReport(getIntent().getStringExtra("userId"));
                break;

        }
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_report;
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this,this);
    }

    @Override
    public void getSuccess(ReportEntity entity) {
        //成功
        List<ReportEntity.ResultBean.WarnBean> warns=null;
        if (isCurrent){
            warns=entity.getResult().getNow();
            if (warns==null){
                mEmpty.setVisibility(View.VISIBLE);
                record.setText(R.string.student_no_current);
                return;
            }else {
                mEmpty.setVisibility(View.GONE);
            }
        }else {
            warns=entity.getResult().getBefore();
            if (warns==null){
                mEmpty.setVisibility(View.VISIBLE);
                record.setText(R.string.student_no_history);
                return;
            }else {
                mEmpty.setVisibility(View.GONE);
            }
        }

        // A new layout manager and adapter are set on every response, built from the list chosen
        // above.
        recycler.setLayoutManager(new LinearLayoutManager(StudentWarnActivity.this, RecyclerView.VERTICAL,false));
        StudentWarnAdapter adapter=new StudentWarnAdapter(StudentWarnActivity.this,warns);
        recycler.setAdapter(adapter);

        adapter.setListener( new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, int position) {
                ReportEntity.ResultBean.WarnBean warn= (ReportEntity.ResultBean.WarnBean) adapter.getItem(position);
                // Marks the tapped row; refreshState clears it again before reloading.
                holder.itemView.setSelected(true);

                // Reuses a dialog already registered under the "dialog" tag, dismissing it first
                // if it is showing; a new one is created only when none is found.
                mDialog=(WarnDialog) getSupportFragmentManager().findFragmentByTag("dialog");
                if (mDialog != null) {
                    if (mDialog.isResumed()){
                        mDialog.dismiss();
                    }
                }else {
                    mDialog=new WarnDialog();
                }

                // showNow commits the fragment transaction immediately, so the dialog is attached
                // before the listener, the read state and the record are passed to it.
                mDialog.showNow(getSupportFragmentManager(),"dialog");
                mDialog.setListener(new WarnDialog.OnPositiveClickListener() {
                    @Override
                    public void refreshState() {
                        // The row view captured by this click is cleared, then the report is
                        // reloaded, which rebuilds the list through getSuccess.
                        holder.itemView.setSelected(false);
                        getPresenter().getReport(getIntent().getStringExtra("userId"));
                    }
                });
                mDialog.setState(warn.getIsRead());
                mDialog.setViewContent(warn);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are filled only by this call, through
        // StudentWarnActivity_ViewBinding, and stay null until it returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDialog stays null until a row has been clicked. A dialog that the fragment manager has
        // already taken down with the screen is left alone.
        if (mDialog!=null && mDialog.isAdded()){
            mDialog.dismiss();
        }

    }
}
