/*
 * Shows a three-page tabbed screen: a TabLayout above a HorizontalViewPager, with pages taken from
 * a list of fragments and titles from a parallel list of strings. init fills both lists, then
 * builds the adapter and links the tabs to the pager. The back button closes the activity. Page i
 * shows tabFragments[i] under mTitleList[i], so the two lists must be filled in the same order and
 * to the same length.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.widget.HorizontalViewPager;
import com.solmero.cyapp.zhcc.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 学生画像
 */
public class PersonalActivity extends BaseActivity implements ContainerFragment.TitleChangeListener {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    HorizontalViewPager viewpager;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    PersonalPagerAdapter mPagerAdapter;
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_personal2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The title order here must match the fragment order below: container, compare, basic.
        mTitleList.add(getString(R.string.student_body));
        mTitleList.add(getString(R.string.student_action));
        mTitleList.add(getString(R.string.student_info));

        ContainerFragment fragment = new ContainerFragment();
        // The first page gets the outer pager before it is added as page 0.
        fragment.setParentPager(viewpager);
        tabFragments.add(fragment);
        tabFragments.add(new CompareFragment());
        tabFragments.add(new BasicFragment());

        for (int i = 0; i < mTitleList.size(); i++) {
            tab.addTab(tab.newTab().setText(mTitleList.get(i)));
        }

        mPagerAdapter = new PersonalPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mPagerAdapter);
        // Links tab taps and pager swipes both ways, and the tab labels come from getPageTitle.
        tab.setupWithViewPager(viewpager);
    }

    class PersonalPagerAdapter extends FragmentPagerAdapter {

        PersonalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to getCount() - 1, and getCount is sized by mTitleList, so
            // tabFragments needs an entry for every title.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }

    @OnClick({R.id.img_back,})
    public void finishCurrent() {
        finish();
    }

    @Override
    public void changeTitle() {

    }
}
