/*
 * Lists past course sessions for the stored school, filtered by an optional date and an optional
 * class. On start it asks the presenter for the class list and for the unfiltered session list.
 * The presenter answers through getSuccess, which rebuilds the visible list, and through
 * getClassSuccess, which fills the class name and id lists. The date picker, the class picker,
 * both reset buttons and pull-to-refresh all re-query with the current courseDate and mClassId, so
 * the two filters always travel together. Tapping a session opens HistoryDetailsActivity with that
 * session's fields packed as string extras.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.ClassSelectEntity;
import com.solmero.cyapp.baselib.entity.HistoryBeen;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.baselib.utils.time.ColumnWheelDialog;
import com.solmero.cyapp.baselib.utils.time.DateTimeWheelDialog;
import com.solmero.cyapp.baselib.utils.time.WheelItem;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.HistoryContract;
import com.solmero.cyapp.zhcc.mvp.presenter.adapter.HistoryAdapter;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.HistoryPresenter;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 历史课程
 */
public class HistoryCourseActivity extends BaseActivity<HistoryPresenter> implements HistoryContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.students)
    TextView students;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.available)
    TextView available;
    @BindView(R.id.not_yet)
    LinearLayout notYet;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.select_time)
    ImageView selectTime;
    @BindView(R.id.text_select_time)
    TextView textSelectTime;
    @BindView(R.id.select_time_reset)
    TextView selectTimeReset;
    @BindView(R.id.select_class)
    ImageView selectClass;
    @BindView(R.id.text_select_class)
    TextView textSelectClass;
    @BindView(R.id.select_class_reset)
    TextView selectClassReset;
    /**
     * Read once in init and reused for every request this screen makes.
     */
    private String schoolId;
    /**
     * Both dialogs are built on the first tap and only re-shown afterwards, so their items and
     * date limits are fixed when they are first created.
     */
    ColumnWheelDialog classDialog = null;
    DateTimeWheelDialog dateDialog = null;
    /**
     * Parallel lists: index i holds one class's display name and its id. getClassSuccess fills
     * them together, and the class picker matches a name to find the id at the same index.
     */
    List<String> mGradeList = new ArrayList<>();
    List<String> mGradeId = new ArrayList<>();
    /**
     * Empty at start and after reset, which is when the label shows the choose-date prompt; a
     * picked date is stored as year-MM-dd text with dashes.
     */
    String courseDate = "";
    /**
     * Empty means no class chosen; it is set from mGradeId when a picked name matches an entry in
     * mGradeList.
     */
    String mClassId="";

    @Override
    protected int layoutID() {
        return R.layout.activity_history;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both requests go out before any filter is chosen, so the first list is fetched with an
        // empty courseDate and an empty mClassId.
        schoolId = SPreference.getSchoolId(getApplicationContext());
        getPresenter().getClass(schoolId);
        getPresenter().getCourseScheduleListBefore(schoolId,courseDate,mClassId);
        toolbar.setNavigationOnClickListener((v) -> finish());
        refreshLayout.setOnRefreshListener(() -> {
            getPresenter().getCourseScheduleListBefore(schoolId, courseDate, mClassId);
            // The spinner is hidden as soon as the request is issued, not when getSuccess later
            // delivers the data.
            refreshLayout.setRefreshing(false);
        });
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(this, this);
    }

    @Override
    public void getSuccess(HistoryBeen historyBeen) {
        // The result's total, not the size of the returned list, fills the placeholder in the
        // header string resource.
        String studentCount = String.format(getString(R.string.course_history_course), historyBeen.getResult().getTotal());
        students.setText(studentCount);
        List<HistoryBeen.ResultBean.DataListBean> list = historyBeen.getResult().getDataList();
        // Every success builds a fresh layout manager and adapter, so the previous list is
        // replaced entirely rather than appended to.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        HistoryAdapter mAdapter = new HistoryAdapter(list);
        RecyclerAdapterWithHF hf = new RecyclerAdapterWithHF(mAdapter);
        recycler.setAdapter(hf);
        hf.setOnItemClickListener((adapter, holder, position) -> {
            // The position indexes straight into the list captured for this adapter, so a click
            // always reads from the data that was shown with it.
            HistoryBeen.ResultBean.DataListBean bean = list.get(position);
            Intent intent = new Intent(this, HistoryDetailsActivity.class);
            String endTime = bean.getEndTime();
            String startTime = bean.getStartTime();
            // Times must be "YYYY-MM-DD hh:mm..." text at least 16 characters long, or substring
            // throws. Index 10 is the separator, so substring(10, 16) is the separator plus hh:mm.
            // For example, " 08:30" and " 09:15" give "YYYY-MM-DD 08:30 ~ 09:15", with the date
            // taken from the end time only; HistoryDetailsActivity splits this text again at the
            // same offsets.
            String endDate = endTime.substring(0, 10);
            String timePart1 = startTime.substring(10, 16);
            String timePart2 = endTime.substring(10, 16);
            String timeC = endDate + timePart1 + " ~" + timePart2;
            intent.putExtra("projectname", bean.getCourse());
            intent.putExtra("time", timeC);
            intent.putExtra("project", bean.getGrade().getName());
            intent.putExtra("people", bean.getTeacher().getName());
            intent.putExtra("state", bean.getRemark());
            intent.putExtra("starttime", bean.getStartTime());
            intent.putExtra("endtime", bean.getEndTime());
            // Numeric ids are sent as strings by joining them with "", because the details screen
            // reads them with getStringExtra.
            intent.putExtra("classId", "" + bean.getClassId());
            intent.putExtra("id", "" + bean.getId());
            intent.putExtra("score", bean.getScore());
            startActivity(intent);
        });
    }

    @Override
    public void getClassSuccess(ClassSelectEntity classSelectEntity) {
        // Names and ids are appended without clearing either list, so a repeated callback adds to
        // the entries already there.
        List<ClassSelectEntity.ResultEntity> result = classSelectEntity.getResult();
        if (result.size() > 0) {
            for (int num = 0; num < result.size(); num++) {
                mGradeList.add(result.get(num).getClassName());
                mGradeId.add(result.get(num).getClassId());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind attaches HistoryCourseActivity_ViewBinding, which fills the @BindView
        // fields and routes the four clickable ids to onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.text_select_time, R.id.select_time_reset, R.id.text_select_class, R.id.select_class_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_select_time:
                // createDialog shows the dialog it builds, so the first tap both creates and opens
                // it; later taps re-show the same instance.
                if (dateDialog == null) {
                    dateDialog = createDialog(3);
                } else {
                    dateDialog.show();
                }
                break;
            case R.id.select_time_reset:
                // Only the date is cleared; any chosen class stays in the new request.
                textSelectTime.setText(R.string.choose_date);
                courseDate = "";
                getPresenter().getCourseScheduleListBefore(schoolId, courseDate, mClassId);
                break;
            case R.id.text_select_class:
                // The class picker opens only once getClassSuccess has supplied at least one
                // class; until then the tap does nothing.
                if (mGradeList.size() > 0) {
                    if (classDialog == null) {
                        classDialog = createDialogs(1);
                    } else {
                        classDialog.show();
                    }
                }
                break;
            case R.id.select_class_reset:
                // Only the class is cleared; any chosen date stays in the new request.
                textSelectClass.setText(R.string.choose_class);
                mClassId="";
                getPresenter().getCourseScheduleListBefore(schoolId, courseDate, mClassId);
                break;
        }
    }

    /**
     * 创建弹出时间选择对话框
     *
     * @param type 对话框显示类型
     */
    private DateTimeWheelDialog createDialog(int type) {
        // The first block sets year, month and day to the values they already hold, so today is
        // the current moment. The second block moves the same calendar back to midnight of a fixed
        // earliest day, which becomes the lower end of the range passed to setDateArea.
        Calendar calendar = Calendar.getInstance();
        int year_now = calendar.get(Calendar.YEAR);
        int month_now = calendar.get(Calendar.MONTH);
        int day_now = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.YEAR, year_now);
        calendar.set(Calendar.MONTH, month_now);
        calendar.set(Calendar.DATE, day_now);
        Date today = calendar.getTime();
        calendar.set(Calendar.YEAR, 2000);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date startday = calendar.getTime();
        // Types 1 to 5 map to 0 to 4, and any other type keeps the default of 2; onClick passes 3,
        // which also yields 2.
        int ui = 2;
        // The dialog is shown here, before its title, buttons and range are set, so callers never
        // need to call show on a new dialog.
        DateTimeWheelDialog dialog = new DateTimeWheelDialog(this);
        dialog.show();
        dialog.setTitle(R.string.choose_date);
        switch (type) {
            case 1:
                ui = 0;
                break;
            case 2:
                ui = 1;
                break;
            case 3:
                ui = 2;
                break;
            case 4:
                ui = 3;
                break;
            case 5:
                ui = 4;
                break;
        }
        dialog.configShowUI(ui);
        dialog.setCancelButton(getString(R.string.negative), null);
        dialog.setOKButton(getString(R.string.positive), (view, date) -> {
            // The pattern puts year, month and day first, split by "/", in any locale. Single digits
            // are padded, so month "3" becomes "03" while "12" stays as it is.
            DateFormat format = new SimpleDateFormat("yyyy/M/d", Locale.US);
            String time = format.format(date);
            // The pattern contains no space, so times holds the whole formatted text as its only
            // element, and the length check passes for every date.
            String[] times = time.split(" ");
            if (times.length > 0) {
                // The slash-separated parts become dash-separated, so "y/3/5" is stored as
                // "y-03-05", while "y/12/25" becomes "y-12-25".
                String[] slipt = times[0].split("/");
                String month = slipt[1];
                String day = slipt[2];
                if (Integer.valueOf(slipt[1]) < 10) {
                    month = "0" + month;
                }
                if (Integer.valueOf(slipt[2]) < 10) {
                    day = "0" + day;
                }
                courseDate = slipt[0] + "-" + month + "-" + day;
                textSelectTime.setText(courseDate);
                // The picked date is shown in the label and sent at once together with the current
                // class filter.
                getPresenter().getCourseScheduleListBefore(schoolId, courseDate, mClassId);
            }
            return false;
        });
        // The selectable range runs from startday up to today, and the initial selection is the
        // current moment.
        dialog.setDateArea(startday, today, true);
        dialog.updateSelectedDate(new Date());
        return dialog;
    }

    /**
     * 创建弹出框
     */
    private ColumnWheelDialog createDialogs(int type) {
        // Like createDialog, this both builds and shows the dialog.
        ColumnWheelDialog dialog = new ColumnWheelDialog(this);
        dialog.show();
        dialog.setTitle(R.string.choose_class);
        dialog.setCancelButton(getString(R.string.negative), null);
        dialog.setOKButton(getString(R.string.positive), new ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>() {
            @Override
            public boolean callBack(View view, @Nullable WheelItem item0, @Nullable WheelItem item1, @Nullable WheelItem item2, @Nullable WheelItem item3, @Nullable WheelItem item4) {
                // The text of every non-null wheel item is joined. Only the first column is filled
                // by setItems below, so the result is just the picked class name.
                StringBuffer text = new StringBuffer();
                if (item0 != null) {
                    text.append(item0.getShowText());
                }
                if (item1 != null) {
                    text.append(item1.getShowText());
                }
                if (item2 != null) {
                    text.append(item2.getShowText());
                }
                if (item3 != null) {
                    text.append(item3.getShowText());
                }
                if (item4 != null) {
                    text.append(item4.getShowText());
                }
                String selectClass = text.toString();
                textSelectClass.setText(selectClass);
                // A linear search maps the name back to its id through the parallel lists. With
                // duplicate names the last match wins; with no match, mClassId keeps its previous
                // value.
                for (int i = 0; i < mGradeList.size(); i++) {
                    if (selectClass.equals(mGradeList.get(i))) {
                        mClassId = mGradeId.get(i).toString();
                    }
                }
                getPresenter().getCourseScheduleListBefore(schoolId, courseDate, mClassId);
                return false;
            }
        });
        // Only type 1 loads items. The initial selection is a random index from 0 to size-1, and
        // size is at least 1 because onClick opens this dialog only for a non-empty list.
        switch (type) {
            case 1:
                WheelItem[] items1 = initItems(mGradeList);
                dialog.setItems(items1, null, null, null, null);
                dialog.setSelected(new Random().nextInt(mGradeList.size()), 0, 0, 0, 0);
                break;
        }
        return dialog;
    }

    /**
     * 初始化对话款内容
     */
    private WheelItem[] initItems(List<String> items) {
        // Each string becomes one WheelItem in the same order, so wheel index i lines up with
        // mGradeList index i.
        WheelItem[] Items = new WheelItem[items.size()];
        for (int i = 0; i < items.size(); i++) {
            Items[i] = new WheelItem(items.get(i));
        }
        return Items;
    }
}
