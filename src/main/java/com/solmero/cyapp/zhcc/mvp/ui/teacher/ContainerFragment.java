/*
 * Hosts two child pages, SignsFragment followed by StudentChartFragment, in a vertical pager.
 * Selecting the second page switches the pager into nested mode and asks the optional
 * TitleChangeListener to change the title. Selecting the first page switches nested mode off. The
 * enclosing horizontal pager can be handed in through setParentPager, and no presenter is created.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.basemvp.ui.BaseFragment;
import com.solmero.cyapp.baselib.widget.HorizontalViewPager;
import com.solmero.cyapp.baselib.widget.VerticalViewPager;
import com.solmero.cyapp.zhcc.R;

import java.util.ArrayList;
import java.util.List;

public class ContainerFragment extends BaseFragment {

    @BindView(R.id.vwp_container)
    VerticalViewPager mPager;

    HorizontalViewPager mParentPager;

    private TitleChangeListener mListener;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        SignsFragment signsFragment = new SignsFragment();
        StudentChartFragment chartFragment = new StudentChartFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(signsFragment);
        fragments.add(chartFragment);
        // The child fragment manager makes this fragment, not the activity, the owner of the two
        // pages.
        StudentAdapter studentAdapter = new StudentAdapter(getChildFragmentManager());
        studentAdapter.setFragments(fragments);
        mPager.setAdapter(studentAdapter);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the chart page only because of the order in which the fragments
                // were added above, so reordering the list changes which page triggers this.
                if (position == 1) {
                    mPager.setInNest(true);
                    // The listener is optional and may be set later, so it can be null.
                    if (mListener != null) {
                        mListener.changeTitle();
                    }
                } else {
                    mPager.setInNest(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    public void setParentPager(HorizontalViewPager mParentPager) {
        this.mParentPager = mParentPager;
    }

    public void setListener(TitleChangeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected int layoutID() {
        return R.layout.fragment_container;
    }

    /**
     * Serves the fixed fragment list to the pager. The list must be set before the adapter is
     * attached; until then getCount reports 0 pages.
     */
    class StudentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public StudentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setFragments(List<Fragment> fragments) {
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The position is expected to be within getCount, because list get throws for an index
            // outside it.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }
    }

    /**
     * Implemented by the host to react when the chart page is selected.
     */
    interface TitleChangeListener{
        void changeTitle();
    }
}
