/*
 * Pairs a chart-data presenter fed an Intent with a view shown a FeatureChartEntity.
 */
package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import android.content.Intent;

import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.FeatureChartEntity;

public interface FeatureContract {

    /**
     * Does not extend BasePresenter, so it carries none of that type's methods.
     */
    interface Presenter {
        void getChartData(Intent intent);
    }

    interface View extends BaseView {
        void showChartData(FeatureChartEntity data);
    }
}
