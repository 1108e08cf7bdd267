/*
 * Shows one student's vital signs as coloured labels and a detail card for the selected sign. The
 * signs are heart rate, blood oxygen, steps, energy, sports time and tiredness. The student id and
 * course-schedule id arrive in a sticky MessageWrap event. Its handler stores them and asks
 * SignsPresenter for data, which returns through getSuccess and is kept in feature. Tapping a
 * label redraws the card from feature and marks that label selected, and the chart icon opens
 * FeatureChartActivity with the ids, the selected sign and its value. The presenter is asked again
 * each time the fragment is shown.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solmero.cyapp.baselib.basemvp.ui.BaseFragment;
import com.solmero.cyapp.baselib.entity.SignsEntity;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.SignsContract;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.FeatureChartActivity;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.SignsPresenter;
import com.solmero.cyapp.zhcc.utils.MessageWrap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 生命体征信息
 */
public class SignsFragment extends BaseFragment<SignsPresenter> implements SignsContract.View {


    @BindView(R.id.txt_heart)
    TextView mHeart;
    @BindView(R.id.txt_sport)
    TextView mSport;
    @BindView(R.id.txt_pressure)
    TextView mPressure;
    @BindView(R.id.txt_oxygen)
    TextView mOxygen;
    @BindView(R.id.txt_step)
    TextView mStep;
    @BindView(R.id.txt_expend)
    TextView mExpend;
    @BindView(R.id.img_arrow)
    ImageView mArrow;
    @BindView(R.id.txt_feature)
    TextView mFeature;
    @BindView(R.id.txt_dsc)
    TextView mFeatureDsc;
    @BindView(R.id.rlt_card)
    RelativeLayout mCard;
    @BindView(R.id.img_feature)
    ImageView mFeatureIcon;
    @BindView(R.id.img_body)
    ImageView mBody;


    private int mSelect = 0;
    private Unbinder mUnbinder;
    /**
     * Latest data from the presenter. It is null until the first getSuccess, and the card methods
     * read it without a check, so they must run only after it is set.
     */
    private SignsEntity.ResultBean feature;

    /**
     * User id and course-schedule id from the last sticky event. Both stay null until that event
     * is delivered, and later requests and the chart screen reuse them.
     */
    private String id;
    private String csi;
    /**
     * Label of the sign the chart icon opens. initCard starts it as the heart label, and only the
     * heart and oxygen taps change it.
     */
    private String mFlag;

    @Override
    protected int layoutID() {
        return R.layout.signsfragment;
    }

    @Override
    protected void init(View view, Bundle bundle) {

        // Registering delivers the last posted sticky MessageWrap at once on the main thread,
        // which starts the first request. If init runs again while still registered, no event is
        // delivered again, so the request is made here with the stored ids.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            getPresenter().getBodyFeature(csi, id);
        }

        // Draws the heart card with placeholder text until data arrives.
        initCard();

    }

    private void initCard() {
        // The heart card starts clickable with its arrow shown, the same state the heart tap sets
        // later.
        mCard.setClickable(true);
        mArrow.setVisibility(View.VISIBLE);
        mFeatureIcon.setImageResource(R.drawable.body_heart);
        mFeature.setTextColor(getResources().getColor(R.color.oxygen));
        String featureString = getString(R.string.body_heart) + ":" + getString(R.string.text_default);
        mFeature.setText(featureString);
        mFeatureDsc.setText(R.string.heart_dsc_1);
        mFlag = getString(R.string.body_heart);
        // Marks heart as the selected label, the same state showSelectFeature(5) sets.
        mHeart.setSelected(true);
    }

    @Override
    protected SignsPresenter createPresenter() {
        return new SignsPresenter(getContext(), this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(MessageWrap event) {
        // The ids are stored after the request so later refreshes in onFragmentShow and the chart
        // screen can use them.
        getPresenter().getBodyFeature(event.getCourseScheduleId(), event.getId());
        id = event.getId();
        csi = event.getCourseScheduleId();
    }

    @Override
    public void getSuccess(SignsEntity entity) {
        // Stored first because showCardHeart below and all later taps read feature.
        feature = entity.getResult();

        // A tired value of 1 shows the normal body picture, and any other value shows the tired
        // one.
        if (feature.getTired() == 1) {
            mBody.setImageResource(R.drawable.student_body_normal);
        } else {
            mBody.setImageResource(R.drawable.student_body_tired);
        }
        String text;
        SpannableString string;
        text = getString(R.string.text_default);
        text = getString(R.string.body_pressure) + text;
        string = new SpannableString(text);
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#F49534"));
        // The span runs from index 2 to the end, so the first two characters keep the default
        // colour and the rest turns orange. setSpan needs index 2 to fall inside the text.
        string.setSpan(orangeSpan, 2, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mPressure.setText(string);

        text = getString(R.string.text_default);
        text = feature.getBloodOxygen() + "%";
        // For an oxygen value of 97 the text is the oxygen label followed by "97%", coloured
        // yellow from index 2.
        text = getString(R.string.body_oxygen) + text;
        string = new SpannableString(text);
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FFDC00"));
        string.setSpan(yellowSpan, 2, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mOxygen.setText(string);

        text = getString(R.string.text_default);
        text = String.valueOf(feature.getSteps());
        // Same layout as oxygen: the step label, then the step count, coloured green from index 2.
        text = getString(R.string.body_step) + text;
        string = new SpannableString(text);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#4CCBA9"));
        string.setSpan(greenSpan, 2, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mStep.setText(string);

        text = getString(R.string.text_default);
        text = String.valueOf(feature.getCalorie());
        text = text + getString(R.string.body_consume);
        // Only the calorie digits at the front are coloured. For 350 the range is 0 to 3, and the
        // unit text after it stays plain.
        int length = String.valueOf(feature.getCalorie()).length();
        string = new SpannableString(text);
        ForegroundColorSpan pinkSpan = new ForegroundColorSpan(Color.parseColor("#E780F3"));
        string.setSpan(pinkSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mExpend.setText(string);

        text = getString(R.string.text_default);
        text = String.valueOf(feature.getHeartbeat());
        // For a heartbeat of 88, heartLength is 2, so only "88" is coloured.
        int heartLength = String.valueOf(feature.getHeartbeat()).length();
        // Unlike the labels above, the heart value comes first and the label follows it.
        text = text + getString(R.string.body_heart);
        string = new SpannableString(text);
        ForegroundColorSpan toSpan = new ForegroundColorSpan(Color.parseColor("#F36942"));
        string.setSpan(toSpan, 0, heartLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mHeart.setText(string);
        //默认显示坐标为心率
        text = getString(R.string.body_heart) + ":" + String.valueOf(feature.getHeartbeat()) + getString(R.string.unit_heart);
        // Replaces the placeholder heart text from initCard with the real value and unit.
        mFeature.setText(text);
        //默认显示心率页面卡片
        showCardHeart();

        text = getString(R.string.text_default);
        // For 125000 ms the time is 2'5'', five characters, and only those five are coloured
        // before the sport label.
        String time = calculateTime(feature.getSportsTime());
        text = time + getString(R.string.body_sport);
        int sportLength = time.length();
        string = new SpannableString(text);
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#F28830")), 0, sportLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mSport.setText(string);
    }

    /**
     * Formats a duration in milliseconds as minutes'seconds''.
     */
    private String calculateTime(long duration) {

        // Integer division drops leftover milliseconds, and the seconds are not padded. For
        // example, 125000 gives 125 seconds, then 2 and 5, so 2'5''. Minutes are not carried into
        // hours, so 3900000 gives 65'0''.
        long second = duration / 1000;
        return (int) (second / 60) + "'" + (int) (second % 60) + "''";

    }

    /**
     * @Describe 切换生命体征特征
     */
    @OnClick({R.id.txt_oxygen,
            R.id.txt_heart,
            R.id.txt_step,
            R.id.txt_expend,
            R.id.txt_pressure,
            R.id.txt_sport })
    public void showBodyFeature(View view) {

        // feature is null until getSuccess runs, and a tap before that changes nothing. Each case
        // passes its own code to showSelectFeature.
        if (feature == null) {
            return;
        }
        switch (view.getId()) {

            // The heart and oxygen cases set mFlag and keep the card clickable with its arrow, so
            // the chart can open. The step, energy and sport cases hide the arrow, make the card
            // unclickable and leave mFlag as it was.
            case R.id.txt_heart:

                showSelectFeature(5);

                mFeatureIcon.setImageResource(R.drawable.body_heart);
                String heartString = getString(R.string.body_heart) + ":" + feature.getHeartbeat() + "bpm";
                mFeature.setText(heartString);
                mArrow.setVisibility(View.VISIBLE);
                mCard.setClickable(true);
                mFlag = getString(R.string.body_heart);
                showCardHeart();
                break;
            case R.id.txt_oxygen:

                showSelectFeature(2);

                mFeatureIcon.setImageResource(R.drawable.body_oxgyen);
                String oxygenString = getString(R.string.body_oxygen) + ":" + feature.getBloodOxygen() + "%";
                mFeature.setText(oxygenString);
                mArrow.setVisibility(View.VISIBLE);
                mCard.setClickable(true);
                mFlag = getString(R.string.body_oxygen);
                showCardOxygen();
                break;
            case R.id.txt_pressure:

                break;
            case R.id.txt_step:

                showSelectFeature(3);

                mFeatureIcon.setImageResource(R.drawable.body_step);
                String stepString = getString(R.string.body_step) + ":" + feature.getSteps() + getString(R.string.unit_step);
                mFeature.setText(stepString);
                mArrow.setVisibility(View.GONE);
                mCard.setClickable(false);
                mFeatureDsc.setText(R.string.step_dsc);

                break;
            case R.id.txt_expend:

                showSelectFeature(4);

                mFeatureIcon.setImageResource(R.drawable.body_consume);
                String consumeString = getString(R.string.body_consume) + ":" + feature.getCalorie() + getString(R.string.unit_calorie);
                mFeature.setText(consumeString);
                mArrow.setVisibility(View.GONE);
                mCard.setClickable(false);
                mFeatureDsc.setText(R.string.consume_dsc);

                break;
            case R.id.txt_sport:

                showSelectFeature(6);

                mFeatureIcon.setImageResource(R.drawable.body_duration);
                // Uses the same minute'second'' format as the sport label.
                String sportString = getString(R.string.body_sport) + ":" + calculateTime(feature.getSportsTime());
                mFeature.setText(sportString);
                mArrow.setVisibility(View.GONE);
                mCard.setClickable(false);
                mFeatureDsc.setText(R.string.sport_dsc);

                break;

            default:
                break;

        }


    }


    private void showSelectFeature(int select) {

        // The codes are 1 pressure, 2 oxygen, 3 step, 4 energy, 5 heart and 6 sport. Each case
        // selects exactly one of the six labels and clears the other five, so the selection moves
        // instead of adding up. Any other code leaves all six as they were.
        switch (select) {

            case 1:
                mPressure.setSelected(true);
                mOxygen.setSelected(false);
                mStep.setSelected(false);
                mExpend.setSelected(false);
                mHeart.setSelected(false);
                mSport.setSelected(false);

                break;

            case 2:
                mPressure.setSelected(false);
                mOxygen.setSelected(true);
                mStep.setSelected(false);
                mExpend.setSelected(false);
                mHeart.setSelected(false);
                mSport.setSelected(false);

                break;

            case 3:
                mPressure.setSelected(false);
                mOxygen.setSelected(false);
                mStep.setSelected(true);
                mExpend.setSelected(false);
                mHeart.setSelected(false);
                mSport.setSelected(false);

                break;

            case 4:
                mPressure.setSelected(false);
                mOxygen.setSelected(false);
                mStep.setSelected(false);
                mExpend.setSelected(true);
                mHeart.setSelected(false);
                mSport.setSelected(false);
                break;

            case 5:
                mPressure.setSelected(false);
                mOxygen.setSelected(false);
                mStep.setSelected(false);
                mExpend.setSelected(false);
                mHeart.setSelected(true);
                mSport.setSelected(false);
                break;

            case 6:
                mPressure.setSelected(false);
                mOxygen.setSelected(false);
                mStep.setSelected(false);
                mExpend.setSelected(false);
                mHeart.setSelected(false);
                mSport.setSelected(true);
                break;

            default:
                break;
        }

    }

    /**
     * Shows the blood oxygen description with a coloured status suffix.
     */
    private void showCardOxygen() {
        SpannableString spannableString;
        ForegroundColorSpan colorSpan;
        String dscText = getString(R.string.text_default);
        mFeatureDsc.setText(dscText);
        spannableString = new SpannableString(dscText);
        colorSpan = new ForegroundColorSpan(Color.WHITE);
        // Exactly 94 alone takes the student_attention text, and 95 to 100 takes student_normal.
        // Anything else, such as 93 or 101, falls to the abnormal text. In each branch only the
        // appended status text is coloured, starting at the length of the description.
        if (feature.getBloodOxygen() == 94) {
            String heartNormal = getString(R.string.oxygen_dsc_2);
            dscText = heartNormal + getString(R.string.student_attention);
            spannableString = new SpannableString(dscText);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#F5B12D"));
            spannableString.setSpan(colorSpan, heartNormal.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mFeatureDsc.setText(spannableString);
        } else if (feature.getBloodOxygen() >= 95 && feature.getBloodOxygen() <= 100) {
            String heartNormal = getString(R.string.oxygen_dsc_1);
            dscText = heartNormal + getString(R.string.student_normal);
            spannableString = new SpannableString(dscText);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#32F52D"));
            spannableString.setSpan(colorSpan, heartNormal.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mFeatureDsc.setText(spannableString);
        } else {
            String heartNormal = getString(R.string.oxygen_dsc_3);
            dscText = heartNormal + getString(R.string.student_abnormal);
            spannableString = new SpannableString(dscText);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#F36942"));
            spannableString.setSpan(colorSpan, heartNormal.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mFeatureDsc.setText(spannableString);
        }
    }

    /**
     * Shows the heart rate description with a coloured status suffix.
     */
    private void showCardHeart() {
        SpannableString spannableString;
        ForegroundColorSpan colorSpan;
        String dscText = getString(R.string.text_default);
        mFeatureDsc.setText(dscText);
        spannableString = new SpannableString(dscText);
        colorSpan = new ForegroundColorSpan(Color.WHITE);
        // The 70 to 161 range is tested first because it lies inside the wider 60 to 171 range. So
        // 65 or 165 reach the attention branch, while 59 or 172 reach the abnormal one. Each
        // branch colours only the appended status text, from the end of the description onward.
        if (feature.getHeartbeat() >= 70 && feature.getHeartbeat() <= 161) {
            String heartNormal = getString(R.string.heart_dsc_1);
            dscText = heartNormal + getString(R.string.student_normal);
            spannableString = new SpannableString(dscText);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#32F52D"));
            spannableString.setSpan(colorSpan, heartNormal.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mFeatureDsc.setText(spannableString);
        } else if (feature.getHeartbeat() >= 60 && feature.getHeartbeat() <= 171) {
            String heartNormal = getString(R.string.heart_dsc_2);
            dscText = heartNormal + getString(R.string.student_attention);
            spannableString = new SpannableString(dscText);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#F5B12D"));
            spannableString.setSpan(colorSpan, heartNormal.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mFeatureDsc.setText(spannableString);
        } else {
            String heartNormal = getString(R.string.heart_dsc_3);
            dscText = heartNormal + getString(R.string.student_abnormal);
            spannableString = new SpannableString(dscText);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#F36942"));
            spannableString.setSpan(colorSpan, heartNormal.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mFeatureDsc.setText(spannableString);
        }
    }

    /**
     * @Describe 显示坐标折线图
     */
    @OnClick(R.id.img_right)
    public void showChartView(View view) {
        // id and csi stay null until the sticky event has been handled, and they are passed on as
        // they are.
        Bundle bundle = new Bundle();
        bundle.putString("userId", id);
        bundle.putString("courseScheduleId", csi);
        bundle.putString("flag", mFlag);
        // mFlag is compared with localized strings, so it must be set from the same resources. A
        // value is added only for oxygen or heart, once feature has loaded.
        if (feature != null && mFlag.equals(getString(R.string.body_oxygen))) {
            bundle.putInt("value", feature.getBloodOxygen());
        } else if (feature != null && mFlag.equals(getString(R.string.body_heart))) {
            bundle.putInt("value", feature.getHeartbeat());
        }
        openActivity(FeatureChartActivity.class, bundle);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus keeps no reference to the destroyed fragment. Registration
        // happens in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the view from the base class, and keeps the Unbinder so
        // onDestroyView can release them.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so they are unusable until the next onCreateView
        // binds them again.
        mUnbinder.unbind();
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // Refreshes the data each time the page is shown, using the stored ids, which are null
        // before the sticky event arrives.
        getPresenter().getBodyFeature(csi, id);

    }
}
