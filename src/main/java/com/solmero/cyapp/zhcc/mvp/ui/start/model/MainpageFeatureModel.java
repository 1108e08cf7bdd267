/*
 * Data holder for a main-page feature group: a group name plus a list of detail entries, each with
 * an id, a name, an icon string and an optional drawable.
 */
package com.solmero.cyapp.zhcc.mvp.ui.start.model;

import android.graphics.drawable.Drawable;

import com.solmero.cyapp.baselib.widget.recycler.BaseModel;

import java.util.List;

public class MainpageFeatureModel extends BaseModel {

    public String mainName;

    public List<FeatureDetail> featureDetails;


    public static class FeatureDetail extends BaseModel {

        public int id;
        public String name;
        public String icon;
        public Drawable iconDrawable;

    }

}
