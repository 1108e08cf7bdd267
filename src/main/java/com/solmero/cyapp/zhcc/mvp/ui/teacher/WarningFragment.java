/*
 * Shows the warnings for the school id saved in preferences and opens WarningDetailsActivity for a
 * tapped entry. init builds one adapter and requests the list. Each response replaces the
 * adapter's data and switches between the state label and an empty panel. The same request runs
 * again on pull-to-refresh and whenever the fragment is shown after being hidden.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solmero.cyapp.baselib.basemvp.ui.BaseFragment;
import com.solmero.cyapp.baselib.entity.WarningEntity;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.baselib.widget.baseAdapter.BaseRecyclerAdapter;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.WarningFragmentContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.WarningAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.WarningFragmentPresenter;

import java.util.List;

public class WarningFragment extends BaseFragment<WarningFragmentPresenter> implements WarningFragmentContract.View {




    @BindView(R.id.state) TextView state;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txt_title) TextView toolbarTitle;
    @BindView(R.id.txt_error_dsc) TextView mDsc;
    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.inc_no_data) LinearLayout notYet;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;

    /**
     * Read once in init and reused by refresh and onHiddenChanged; it stays null if init returned
     * early.
     */
    private String schoolId;
    private WarningAdapter mAdapter;

    @Override
    protected int layoutID() {
        return  R.layout.warningfragment;
    }


    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Without a context nothing is set up, so mAdapter stays null and getSuccess skips setting
        // data.
        if(getContext()==null){
            return;
        }
        initActionBar();
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        mAdapter=new WarningAdapter(getContext());
        recycler.setAdapter(mAdapter);
        schoolId= SPreference.getSchoolId(getContext());
        getPresenter().getWarning(schoolId);
        // Every bundle value is a string, with class id and id turned into text by concatenation.
        // WarningDetailsActivity hands the resulting intent to its presenter before its first
        // request.
        mAdapter.setListener((adapter, holder, position) -> {
            Bundle bundle=new Bundle();
                    WarningEntity.ResultEntity bean= (WarningEntity.ResultEntity) adapter.getItem(position);
                    bundle.putString("starttime",bean.getStartTime());
                    bundle.putString("endtime",bean.getEndTime());
                    bundle.putString("classid",""+bean.getClassId());
                    bundle.putString("id",""+bean.getId());
                    openActivity(WarningDetailsActivity.class,bundle);
        });

        refreshLayout.setOnRefreshListener(()->{
            getPresenter().getWarning(schoolId);
            // The spinner is hidden at once; the list updates only when getSuccess runs.
            refreshLayout.setRefreshing(false);
        });

    }

    private void initActionBar(){
        toolbarTitle.setText(R.string.course_warn);
    }

    @Override
    protected WarningFragmentPresenter createPresenter() {
        return new WarningFragmentPresenter(getContext(),this);
    }

    @Override
    public void getSuccess(WarningEntity entity) {
        List<WarningEntity.ResultEntity> alarmMessage = entity.getResult();
        // The state label shows only when there is at least one warning; otherwise the no-data
        // panel shows with the course message.
        if(alarmMessage.size()>0){
            state.setVisibility(View.VISIBLE);
            notYet.setVisibility(View.GONE);
        }else{
            state.setVisibility(View.GONE);
            notYet.setVisibility(View.VISIBLE);
            mDsc.setText(R.string.course_no_warn);
        }
        if(mAdapter!=null){
            mAdapter.setData(alarmMessage);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again after being hidden, so the list is fetched
        // fresh whenever it comes back into view.
        if(!hidden){
            getPresenter().getWarning(schoolId);
        }

    }

}
