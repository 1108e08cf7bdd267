/*
 * Full-screen dialog fragment that displays one alarm record and lets the user mark it read on the
 * server. The host shows it, then calls setViewContent and setState once the views are bound.
 * Closing it, or a successful read update, calls the optional listener's refreshState so the host
 * can reload. Views are bound in onCreateView and released in onDestroyView.
 */
package com.solmero.cyapp.zhcc.utils;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solmero.cyapp.baselib.entity.ReportEntity;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.zhcc.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WarnDialog extends DialogFragment {

    /**
     * Handle from binding, kept so onDestroyView can clear the view fields and click listeners.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.img_close)
    ImageView mClose;
    @BindView(R.id.img_warn_icon)
    ImageView mIcon;
    @BindView(R.id.txt_warn_info)
    TextView mInfo;
    @BindView(R.id.txt_warn_dsc)
    TextView mDsc;
    @BindView(R.id.txt_warn_date)
    TextView mDate;
    @BindView(R.id.txt_positive)
    TextView mPositive;
    private OnPositiveClickListener mListener;
    /**
     * Alarm last shown; its id is what gets sent when the user marks it read.
     */
    private ReportEntity.ResultBean.WarnBean mWarn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_warn, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which the super call does,
        // so it comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        /*去掉windows背景*/
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /*设置宽高*/
        getDialog().getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
    }

    /**
     * State 1 hides the mark-read button; any other value shows it. The views must already be
     * bound.
     */
    public void setState(int state) {
        if (state == 1) {
            mPositive.setVisibility(View.GONE);
        } else {
            mPositive.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks icon and reading by alarm type: 22 shows the reading with a heart-rate unit, 21 with a
     * percent sign, 19 and 24 set only an icon, and other types keep the current icon. For 19, 24
     * and other types the reading text is left as it was, while description and time are always
     * set.
     */
    public void setViewContent(ReportEntity.ResultBean.WarnBean warnBean) {
        mWarn = warnBean;
        if (warnBean.getType() == 22) {//心率异常
            mIcon.setImageResource(R.drawable.heart_icon);
            String heart_num = warnBean.getHeartNum() + getString(R.string.unit_heart);
            mInfo.setText(heart_num);
        } else if (warnBean.getType() == 21) {//血氧异常
            mIcon.setImageResource(R.drawable.oxygen_icon);
            String oxygen_num = warnBean.getHeartNum() + "%";
            mInfo.setText(oxygen_num);
        } else if (warnBean.getType() == 19) {//SOS报警
            mIcon.setImageResource(R.drawable.sos_icon);
        } else if (warnBean.getType() == 24) {//设备报警

            mIcon.setImageResource(R.drawable.watch_icon);
        }
        mDsc.setText(warnBean.getContent());
        // With no time a default text is shown; otherwise only the first 16 characters of the time
        // string are kept.
        mDate.setText(warnBean.getBtUtcTime() == null ? getString(R.string.text_default) : warnBean.getBtUtcTime()
                .substring(0, 16));
    }

    @OnClick(R.id.img_close)
    public void dialogDismiss(View view) {
        // Closing the dialog also asks the listener to refresh, even though nothing was sent.
        dismiss();
        if (null != mListener)
            mListener.refreshState();
    }

    @OnClick(R.id.txt_positive)
    public void switchReadState(View view) {
        // Sends the shown alarm's id and the stored user name, so mWarn must already be set by
        // setViewContent.
        final String name = SPreference.getUserName(getContext());//获取用户名
        OkGo.<String>get("https://api.example/app/school/student/updateAlarmList")
                .params("idList", mWarn.getId())
                .params("updateBy", name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // The reply can arrive after the fragment's view is gone; in that case
                        // neither the listener nor dismiss is called.
                        if (null == getView()) return;
                        if (null != mListener) {
                            mListener.refreshState();
                        }
                        dismiss();
                    }

                    // A failed request leaves the dialog open.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    public void setListener(OnPositiveClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != mUnbinder)
            mUnbinder.unbind();
    }

    public interface OnPositiveClickListener {
        void refreshState();
    }
}
