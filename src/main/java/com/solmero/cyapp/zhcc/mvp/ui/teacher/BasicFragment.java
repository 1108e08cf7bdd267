/*
 * Shows one student's profile in a fragment. Registering on the default EventBus in init lets a
 * sticky MessageWrap arrive on the main thread, and its id is passed to the presenter's getBasic.
 * The presenter answers through getSuccess, which fills the profile views and keeps the response
 * bean in mStudent. The two click handlers read mStudent, the visible text and the stored message
 * to open EvaluateActivity or StudentWarnActivity, and they do nothing until a response has
 * arrived. The fragment unregisters from the bus in onDestroy.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solmero.cyapp.baselib.basemvp.ui.BaseFragment;
import com.solmero.cyapp.baselib.entity.BasicEntitty;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.BasicFragmentContract;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.BasicFragmentPresenter;
import com.solmero.cyapp.zhcc.utils.MessageWrap;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicFragment extends BaseFragment<BasicFragmentPresenter> implements
        BasicFragmentContract.View {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.id)
    TextView studentId;
    @BindView(R.id.classes)
    TextView classes;
    Unbinder unbinder;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.height_date)
    TextView dateH;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.weight_date)
    TextView dateW;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.disease)
    TextView disease;
    @BindView(R.id.warn)
    TextView warn;
    @BindView(R.id.face)
    TextView face;
    @BindView(R.id.watch)
    TextView watch;
    @BindView(R.id.guardian)
    TextView guardian;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.ill)
    ImageView ill;
    private BasicEntitty.ResultBean mStudent;
    private MessageWrap mMessage;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // EventBus rejects a second register of the same subscriber, so this guard keeps a
        // repeated init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the event is sticky, a message posted before this fragment registered is still
     * delivered during registration. The message is kept because showCourseResult later reads its
     * imei.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(MessageWrap message) {
        mMessage = message;
        getPresenter().getBasic(message.getId());
    }

    @OnClick(R.id.result)
    public void showCourseResult(View view) {
        // Clicks before getSuccess has run are ignored, because the class id for the extras comes
        // from mStudent.
        if (mStudent == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), EvaluateActivity.class);
        intent.putExtra("name", name.getText().toString());
        intent.putExtra("classId", "" + mStudent.getClassId());
        // Sex is sent as a code derived from the displayed gender text: "0" when it equals the
        // gender_man string, otherwise "1".
        if (getString(R.string.gender_man).equals(gender.getText().toString())) {
            intent.putExtra("sex", "0");
        } else {
            intent.putExtra("sex", "1");
        }
        // This imei comes from the sticky message, not from the student's bracelet as in
        // showStudentWarn.
        intent.putExtra("imei",mMessage.getImei());

        startActivity(intent);
    }

    @OnClick(R.id.warn)
    public void showStudentWarn(View view) {
        if (mStudent == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), StudentWarnActivity.class);
        intent.putExtra("classid", "" + mStudent.getClassId());
        // A student without a bracelet sends a null imei extra rather than failing.
        intent.putExtra("imei", mStudent.getBracelet() == null ? null : mStudent.getBracelet().getImei());
        intent.putExtra("name", mStudent.getName());
        intent.putExtra("number", "" + mStudent.getSerialno());
        // Unlike showCourseResult, this sends the displayed gender label itself, not a 0/1 code.
        intent.putExtra("sex", gender.getText().toString());
        intent.putExtra("userId", "" + mStudent.getId());

        startActivity(intent);
    }

    @Override
    protected BasicFragmentPresenter createPresenter() {
        return new BasicFragmentPresenter(getContext(), this);
    }

    @Override
    public void getSuccess(BasicEntitty entitty) {
        // The local variable result shadows the result TextView field, so inside this method
        // result means the response bean. The bean is stored so the click handlers can use it.
        BasicEntitty.ResultBean result = entitty.getResult();
        mStudent = result;
        name.setText(result.getName());
        // Gender 0 selects the man label and the boy picture. Any other value selects the woman
        // label and the girl picture.
        if (result.getGender() == 0) {
            gender.setText(getString(R.string.gender_man));
            head.setImageResource(R.drawable.student_boy);
        } else {
            gender.setText(getString(R.string.gender_woman));
            head.setImageResource(R.drawable.student_girl);
        }
        studentId.setText(result.getSerialno());
        classes.setText(result.getGrade() == null ? getString(R.string.text_default) : result.getGrade().getName());

        // A medical history equal to the no_disease string shows that text. Anything else,
        // including null, hides the text and shows the ill image instead.
        if (getString(R.string.no_disease).equals(result.getMedicalHistory())) {
            disease.setVisibility(View.VISIBLE);
            disease.setText(R.string.no_disease);
            ill.setVisibility(View.GONE);
        } else {
            disease.setVisibility(View.GONE);
            ill.setVisibility(View.VISIBLE);
        }

        // The ###.0 pattern keeps one decimal and drops a zero integer part. For example, 172.46
        // becomes "172.5" and 0.5 becomes ".5", and the result is then inserted into the unit
        // format string.
        DecimalFormat format = new DecimalFormat("###.0");
        String heightText = String.format(getString(R.string.unit_height), format.format(result.getHeight()));
        String weightText = String.format(getString(R.string.unit_weight), format.format(result.getWeight()));
        height.setText(heightText);
        weight.setText(weightText);
        // The first ten characters of the update time are shown for both dates, so a null or
        // shorter value makes substring throw.
        dateH.setText(result.getUpdateTime().substring(0, 10));
        dateW.setText(result.getUpdateTime().substring(0, 10));
        // A positive action URL count marks the face data as collected.
        if (result.getActionUrlNum() > 0) {
            face.setText(getString(R.string.face_get));
        } else {
            face.setText(getString(R.string.face_not_get));
        }
        // The personal-watch text with the bracelet's serial number is shown only when a bracelet
        // is present and braceletType is 1. Every other case shows the shared-watch text.
        if (result.getBracelet()!=null&&result.getBraceletType()==1) {
            String personalWatch = String.format(getContext().getString(R.string.watch_personal), result.getBracelet().getSerialno());
            watch.setText(personalWatch);
        } else {
            watch.setText(getContext().getString(R.string.watch_shared));
        }
        guardian.setText(result.getParentName());
        phone.setText(result.getParentTel());

        address.setText(result.getAddress());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in init, so no further sticky events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int layoutID() {
        return R.layout.basicfragment;
    }
}
