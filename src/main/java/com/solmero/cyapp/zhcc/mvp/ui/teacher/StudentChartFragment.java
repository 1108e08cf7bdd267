/*
 * Shows one student's time-aligned charts: a time axis, a line chart and three bar charts, each
 * paired with a draggable ScrollTimeLine cursor. A sticky MessageWrap event supplies the schedule
 * and student ids, the presenter fetches the data, and its showChartView callback sets the time
 * labels, fills the step and heart bar charts and writes their minimum and maximum into four text
 * views. The step and heart lists are kept in mValue so that every touch on a cursor can look up
 * the value under the step and heart cursors and show it as their marker. The time axis width
 * divided by the number of time entries gives mDxTime, the pixels per entry that this lookup uses.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.solmero.cyapp.baselib.basemvp.ui.BaseFragment;
import com.solmero.cyapp.baselib.entity.StudentChartEntity;
import com.solmero.cyapp.baselib.widget.ChartScrollView;
import com.solmero.cyapp.baselib.widget.ScrollTimeLine;
import com.solmero.cyapp.baselib.widget.TimeLineView;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.chart.dataset.HeartDataSet;
import com.solmero.cyapp.zhcc.chart.dataset.StepDataSet;
import com.solmero.cyapp.zhcc.chart.marker.StudentMarker;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.StudentChartContract;
import com.solmero.cyapp.zhcc.mvp.presenter.teacher.StudentChartPresenter;
import com.solmero.cyapp.zhcc.utils.MessageWrap;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: init wires the charts and cursors, and showChartView fills them
 * once the data arrives.
 */
public class StudentChartFragment extends BaseFragment<StudentChartPresenter> implements StudentChartContract.View {
    @BindView(R.id.csv_chart)
    ChartScrollView mChartContainer;
    @BindView(R.id.chart_time)
    TimeLineView mTime;
    @BindView(R.id.stl_time)
    ScrollTimeLine mTimeLine;
    @BindView(R.id.chart_sport)
    LineChart mSport;
    @BindView(R.id.stl_sport)
    ScrollTimeLine mSportLine;
    @BindView(R.id.chart_step)
    BarChart mStep;
    @BindView(R.id.stl_step)
    ScrollTimeLine mStepLine;
    @BindView(R.id.chart_heart)
    BarChart mHeart;
    @BindView(R.id.stl_heart)
    ScrollTimeLine mHeartLine;
    @BindView(R.id.chart_result)
    BarChart mResult;
    @BindView(R.id.stl_result)
    ScrollTimeLine mResultLine;
    @BindView(R.id.txt_max)
    TextView mMax;
    @BindView(R.id.txt_min)
    TextView mMin;
    @BindView(R.id.txt_vv)
    TextView mVv;
    @BindView(R.id.txt_pv)
    TextView mPv;

    /**
     * Width of the time axis in pixels, replaced by the width the time axis reports through its
     * size callback; the start value holds until then, and showTimeLine's setLeftMax calls read
     * whatever it is at that moment.
     */
    private int mTimeLength = 926;
    /**
     * Number of time entries, -1 until showTimeLine runs; it serves as the step and heart x-axis
     * maximum and as the Finish threshold in XValueFormatter.
     */
    private int mDxLength = -1;
    /**
     * Pixels per time entry. For example, a width of 900 with 90 entries gives 10. While it is
     * still -1, dividing a positive cursor centre by it gives a negative index, which TouchLine
     * turns into an empty marker.
     */
    private float mDxTime = -1f;

    /**
     * Holds the lists under the keys "step" and "heart", filled by showStepChart and
     * showHeartChart; TouchLine reads both keys once the map is non-empty, and showChartView
     * always puts both.
     */
    private Map<String, List<Integer>> mValue = new HashMap<>();

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Registering the same subscriber twice makes EventBus throw. The guard keeps a repeated
        // init() from failing.
        // A rebuilt view (the fragment stays registered) loads the data again from the sticky event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            onGetStickyEvent(EventBus.getDefault().getStickyEvent(MessageWrap.class));
        }
        // The charts are configured only after the subscription is in place. Data reaches them
        // later through showChartView.
        initChartView();

        // Only when the fragment is nested in a parent does the scroll container get that parent's
        // pager.
        if (getParentFragment() != null) {
            mChartContainer.setPager(((ContainerFragment) getParentFragment()).mPager);
        }
    }

    /**
     * Because the subscription is sticky, the latest posted MessageWrap is delivered at
     * registration as well as on each later post, always on the main thread; each delivery asks
     * the presenter to load the student's data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(MessageWrap messageWrap) {
        getPresenter().getStudentData(messageWrap.getCourseScheduleId(), messageWrap.getId());
    }

    /**
     * Undoes the registration made in init. Registration lasts for the fragment's life, not the
     * view's, which is why init checks isRegistered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The time line comes first because it links the five cursors; the chart methods set
     * appearance only.
     */
    private void initChartView() {
        initTimeLine();
        initSportChart();
        initStepChart();
        initHeartChart();
        initResultChart();
    }

    /**
     * Hands all five cursors to the time axis, gives each its own TouchLine, and passes each one
     * the parent's outer pager and the scroll container. The cast requires the parent fragment to
     * be a ContainerFragment.
     */
    private void initTimeLine() {
        List<ScrollTimeLine> lines = new ArrayList<>();
        lines.add(mTimeLine);
        lines.add(mSportLine);
        lines.add(mStepLine);
        lines.add(mHeartLine);
        lines.add(mResultLine);
        mTime.setLines(lines);

        mTimeLine.setOnTouchListener(new TouchLine());
        mSportLine.setOnTouchListener(new TouchLine());
        mStepLine.setOnTouchListener(new TouchLine());
        mHeartLine.setOnTouchListener(new TouchLine());
        mResultLine.setOnTouchListener(new TouchLine());

        mTimeLine.setPager(((ContainerFragment) getParentFragment()).mParentPager, mChartContainer);
        mSportLine.setPager(((ContainerFragment) getParentFragment()).mParentPager, mChartContainer);
        mStepLine.setPager(((ContainerFragment) getParentFragment()).mParentPager, mChartContainer);
        mHeartLine.setPager(((ContainerFragment) getParentFragment()).mParentPager, mChartContainer);
        mResultLine.setPager(((ContainerFragment) getParentFragment()).mParentPager, mChartContainer);
    }

    /**
     * Forwards a touch on any one cursor to all five so that they move together, then refreshes
     * the markers from the cursor positions.
     */
    class TouchLine implements View.OnTouchListener {
        List<ScrollTimeLine> lines = new ArrayList<>();

        private float mX, mY, deltaX, deltaY;

        /**
         * Reads the bound cursor fields when it is built, so it must be created after view
         * binding, as initTimeLine does.
         */
        public TouchLine() {
            lines.add(mTimeLine);
            lines.add(mSportLine);
            lines.add(mStepLine);
            lines.add(mHeartLine);
            lines.add(mResultLine);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The touched cursor receives the event through this loop like the other four.
            for (ScrollTimeLine line : lines) {
                line.handEvent(event);
            }
            // Before any data has arrived the map is empty, so only the cursors move.
            if (mValue.size() > 0) {
                // The sport and result charts carry no per-entry values here, so their markers
                // always show "--".
                mSportLine.setMarker("--", false);
                List<Integer> step = mValue.get("step");
                List<Integer> heart = mValue.get("heart");
                // The index is the centre of the step cursor in pixels divided by pixels per
                // entry. For example, a left of 295 and a width of 10 give a centre of 300, and
                // with mDxTime 10 the marker shows step.get(30).
                int stepX = (int) ((mStepLine.getLeft() + mStepLine.getMeasuredWidth() / 2) / mDxTime);
                // An empty list or an index outside the list gives an empty marker instead of an
                // IndexOutOfBoundsException.
                mStepLine.setMarker(step.isEmpty() || stepX < 0 || stepX >= step.size() ? "" : String.valueOf(step.get(stepX)), true);
                int heartX = (int) ((mHeartLine.getLeft() + mHeartLine.getMeasuredWidth() / 2) / mDxTime);
                mHeartLine.setMarker(heart.isEmpty() || heartX < 0 || heartX >= heart.size() ? "" : String.valueOf(heart.get(heartX)), true);
                mResultLine.setMarker("--", false);
            }
            // Returning true consumes the event, so this cursor keeps receiving the move events of
            // the same gesture.
            return true;
        }
    }


    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at a density of
     * 2.75 gives 27.5 + 0.5, which truncates to 28.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 运动图表
     */
    private void initSportChart() {
        XAxis xAxis = mSport.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴数值位置
        xAxis.setTextSize(11f);//数值文字尺寸
        xAxis.setTextColor(getResources().getColor(R.color.axis_text));//数值文字颜色
        // This axis stays at 0 to 100. The formatter labels 0 as Initial and any value at or above
        // mDxLength - 1 as Finish, so while mDxLength is -1 every non-zero label reads Finish.
        xAxis.setAxisMaximum(100);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(2);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(1.4f);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setValueFormatter(new XValueFormatter());


        YAxis yLAxis = mSport.getAxisLeft();
        yLAxis.setEnabled(true);
        yLAxis.setDrawGridLines(true);
        yLAxis.enableGridDashedLine(1.6f, 1.2f, 0);
        yLAxis.setGridLineWidth(1f);
        yLAxis.setGridColor(getResources().getColor(R.color.limit_line));
        yLAxis.setLabelCount(5);
        yLAxis.setDrawAxisLine(false);
        // The left axis draws only its five dashed grid lines, with no labels or axis line.
        yLAxis.setDrawLabels(false);

        mSport.getAxisRight().setEnabled(false);//右侧Y轴
        mSport.getAxisRight().setDrawGridLines(false);


        Legend legend = mSport.getLegend();
        legend.setEnabled(false);

        mSport.setBackgroundResource(R.drawable.transparent_bkg);
        mSport.getDescription().setEnabled(false);
        mSport.setDrawGridBackground(false);
        mSport.setDragEnabled(false);
        // With touch off, the chart ignores gestures, and dragging is handled by the
        // ScrollTimeLine cursors.
        mSport.setTouchEnabled(false);

        // The marker is tied to this chart and appears when the chart highlights an entry.
        StudentMarker markerView = new StudentMarker(getContext(), R.layout.layout_student_marker);
        markerView.setChartView(mSport);
        mSport.setMarker(markerView);
    }

    /**
     * 步数表格
     */
    private void initStepChart() {
        // The 0 to 100 x range and the missing formatter set below are replaced by showStepChart
        // once data arrives.
        mStep.setDrawBarShadow(false);
        mStep.setDrawValueAboveBar(false);
        mStep.getDescription().setEnabled(false);

        mStep.setPinchZoom(false);
        mStep.setDrawGridBackground(false);
        mStep.setDragEnabled(false);
        mStep.setTouchEnabled(false);

        XAxis xAxis = mStep.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴数值位置
        xAxis.setTextSize(11f);//数值文字尺寸
        xAxis.setTextColor(getResources().getColor(R.color.axis_text));//数值文字颜色
        xAxis.setAxisMaximum(100);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(2);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(1.4f);
        xAxis.setAxisLineColor(Color.WHITE);

        YAxis leftAxis = mStep.getAxisLeft();
        // Three left-axis labels with a dashed grid give the value scale for the bars.
        leftAxis.setLabelCount(3);
        leftAxis.setTextColor(getResources().getColor(R.color.chart_internal));
        leftAxis.setTextSize(11f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(1f, 1f, 0);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setGridColor(getResources().getColor(R.color.limit_line));

        mStep.getAxisRight().setEnabled(false);
        mStep.getAxisRight().setDrawGridLines(false);

        Legend l = mStep.getLegend();
        l.setEnabled(false);

        StudentMarker markerView = new StudentMarker(getContext(), R.layout.layout_student_marker);
        markerView.setChartView(mStep);
        mStep.setMarker(markerView);
    }

    /**
     * 心跳图表
     */
    private void initHeartChart() {
        // Uses the same settings as the step chart; showHeartChart later replaces the x range and
        // sets the formatter.
        mHeart.setDrawBarShadow(false);
        mHeart.setDrawValueAboveBar(false);
        mHeart.getDescription().setEnabled(false);

        mHeart.setPinchZoom(false);
        mHeart.setDrawGridBackground(false);
        mHeart.setDragEnabled(false);
        mHeart.setTouchEnabled(false);

        XAxis xAxis = mHeart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴数值位置
        xAxis.setTextSize(11f);//数值文字尺寸
        xAxis.setTextColor(getResources().getColor(R.color.axis_text));//数值文字颜色
        xAxis.setAxisMaximum(100);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(2);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(1.4f);
        xAxis.setAxisLineColor(Color.WHITE);

        YAxis leftAxis = mHeart.getAxisLeft();
        leftAxis.setLabelCount(3);
        leftAxis.setTextColor(getResources().getColor(R.color.chart_internal));
        leftAxis.setTextSize(11f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(1f, 1f, 0);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setGridColor(getResources().getColor(R.color.limit_line));

        mHeart.getAxisRight().setEnabled(false);
        mHeart.getAxisRight().setDrawGridLines(false);

        Legend l = mHeart.getLegend();
        l.setEnabled(false);
        StudentMarker markerView = new StudentMarker(getContext(), R.layout.layout_student_marker);
        markerView.setChartView(mHeart);
        mHeart.setMarker(markerView);
    }

    /**
     * 成绩图表
     */
    private void initResultChart() {
        // Unlike the step and heart charts, this one keeps the 0 to 100 x range set here, because
        // showResultChart sets no data or range.
        mResult.setDrawBarShadow(false);
        mResult.setDrawValueAboveBar(false);
        mResult.getDescription().setEnabled(false);

        mResult.setPinchZoom(false);
        mResult.setDrawGridBackground(false);
        mResult.setDragEnabled(false);
        mResult.setTouchEnabled(false);

        XAxis xAxis = mResult.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴数值位置
        xAxis.setTextSize(11f);//数值文字尺寸
        xAxis.setTextColor(getResources().getColor(R.color.axis_text));//数值文字颜色
        xAxis.setAxisMaximum(100);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(2);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(1.4f);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setValueFormatter(new XValueFormatter());

        YAxis leftAxis = mResult.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        // With labels, axis line and grid turned off, the zero line is the only horizontal guide
        // drawn.
        leftAxis.setDrawZeroLine(true);
        leftAxis.enableAxisLineDashedLine(1, 1, 0);
        leftAxis.setZeroLineColor(getResources().getColor(R.color.limit_line));
        leftAxis.setZeroLineWidth(1);

        mResult.getAxisRight().setEnabled(false);
        mResult.getAxisRight().setDrawGridLines(false);

        Legend l = mResult.getLegend();
        l.setEnabled(false);
        StudentMarker markerView = new StudentMarker(getContext(), R.layout.layout_student_marker);
        markerView.setChartView(mResult);
        mResult.setMarker(markerView);
    }

    /**
     * This layout must contain every id bound in StudentChartFragment_ViewBinding, or binding
     * fails.
     */
    @Override
    protected int layoutID() {
        return R.layout.fragment_student_chart;
    }

    /**
     * The presenter receives this fragment as its view, which is how showChartView gets called.
     */
    @Override
    protected StudentChartPresenter createPresenter() {
        return new StudentChartPresenter(getContext(), this);
    }

    /**
     * Order matters: showTimeLine sets mDxLength before the step and heart charts use it for their
     * x range and formatter. The result lists are read without null checks.
     */
    @Override
    public void showChartView(StudentChartEntity entity) {
        List<String> timeList = entity.getResult().getTimelist();
        showTimeLine(timeList);
        showSportChart(timeList.size());
        showStepChart(entity.getResult().getStepList());
        showHeartChart(entity.getResult().getHeartBeatList());
        showResultChart(timeList.size());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the sport chart's no-data text is reapplied and
        // the chart is redrawn.
        if (!hidden) {
            showSportChart(100);
        }
    }

    /**
     * 加载时间轴
     *
     * @param timeList
     */
    private void showTimeLine(List<String> timeList) {
        // Stored first because the size callback and both bar charts divide by or scale to this
        // count.
        mDxLength = timeList.size();
        String[] shows = {"", "", "", "", ""};
        // Takes every tenth time entry as a label, up to five labels (indexes 0, 10, 20, 30, 40).
        // With fewer than 41 entries the remaining slots stay empty (the time line cannot draw
        // null). For example, 25 entries fill only shows[0] to shows[2].
        for (int i = 0, j = 0; i < timeList.size() && j != shows.length; i += 10, j++) {
            shows[j] = timeList.get(i);
        }
        mTime.setPointStrings(shows, 1.0f);

        // When the time axis reports its width, the pixels per entry are recomputed. With zero
        // entries the float division gives Infinity rather than throwing.
        mTime.setSizeGet(new TimeLineView.OnSizeGet() {
            @Override
            public void getSize(int width) {
                mTimeLength = width;
                mDxTime = mTimeLength / (float) mDxLength;
            }
        });

        // Passes the width held at this moment; a later size callback changes mTimeLength and
        // mDxTime but makes no new setLeftMax calls.
        mTimeLine.setLeftMax(mTimeLength);
        mSportLine.setLeftMax(mTimeLength);
        mStepLine.setLeftMax(mTimeLength);
        mHeartLine.setLeftMax(mTimeLength);
        mResultLine.setLeftMax(mTimeLength);
    }

    /**
     * No data set is attached, so the chart draws the no-data text in white.
     */
    private void showSportChart(int length) {
        mSport.setNoDataTextColor(Color.WHITE);
        mSport.setNoDataText(getString(R.string.chart_no_data));

        mSport.invalidate();
    }

    /**
     * 加载步数图表
     *
     * @param step
     */
    private void showStepChart(List<Integer> step) {
        // Stored under "step" so that TouchLine can read the value under the step cursor.
        mValue.put("step", step);
        // Shown in the text views as the lowest and highest step values; an empty list shows 0 for
        // both.
        int[] minMax = getMinMax(step);
        mMin.setText(String.format(getString(R.string.chart_step_min), minMax[0]));
        mMax.setText(String.format(getString(R.string.chart_step_max), minMax[1]));

        XAxis xAxis = mStep.getXAxis();
        // Bar i sits at x = i on an axis from 0 to the number of time entries.
        xAxis.setAxisMaximum(mDxLength);
        xAxis.setAxisMinimum(0);
        // Forcing two labels puts them exactly at the axis ends, which XValueFormatter turns into
        // Initial and Finish.
        xAxis.setLabelCount(2, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new XValueFormatter());

        List<BarEntry> list = new ArrayList<>();
        // The bar x equals the list index, the same index TouchLine computes from the cursor
        // position.
        for (int i = 0; i < step.size(); i++) {
            list.add(new BarEntry(i, step.get(i)));
        }
        BarDataSet set = new StepDataSet(list, "step");
        set.setDrawValues(false);
        set.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.step_bar_1), ContextCompat.getColor(getContext(), R.color.step_bar_2)});
        BarData data = new BarData(set);
        mStep.setData(data);
        mStep.invalidate();
    }

    /**
     * 加载心跳图表
     *
     * @param heart
     */
    private void showHeartChart(List<Integer> heart) {
        // Mirrors showStepChart for heart data; the minimum goes to mVv and the maximum to mPv.
        mValue.put("heart", heart);
        int[] minMax = getMinMax(heart);
        mVv.setText(String.format(getString(R.string.chart_thrill_min), minMax[0]));
        mPv.setText(String.format(getString(R.string.chart_thrill_max), minMax[1]));

        XAxis xAxis = mHeart.getXAxis();
        xAxis.setAxisMaximum(mDxLength);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(2, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new XValueFormatter());

        ArrayList<BarEntry> list = new ArrayList<>();
        for (int i = 0; i < heart.size(); i++) {
            list.add(new BarEntry(i, heart.get(i)));
        }
        BarDataSet set = new HeartDataSet(list, "heart");
        set.setDrawValues(false);
        set.setColors(ContextCompat.getColor(getContext(), R.color.heart_bar_1),
                ContextCompat.getColor(getContext(), R.color.heart_bar_2),
                ContextCompat.getColor(getContext(), R.color.heart_bar_3),
                ContextCompat.getColor(getContext(), R.color.heart_bar_4),
                ContextCompat.getColor(getContext(), R.color.heart_bar_5),
                ContextCompat.getColor(getContext(), R.color.heart_bar_6),
                ContextCompat.getColor(getContext(), R.color.heart_bar_7)
        );
        BarData data = new BarData(set);
        mHeart.setData(data);
        mHeart.invalidate();
    }

    /**
     * Returns {min, max} in one pass, starting both from the first element. For example, [5, 2, 9]
     * starts at 5 and 5, then 2 lowers the minimum and 9 raises the maximum, giving {2, 9}. An
     * empty list gives {0, 0}.
     */
    private int[] getMinMax(List<Integer> list) {
        int[] minMax = new int[]{0, 0};
        if (list.isEmpty()) return minMax;
        minMax[0] = list.get(0);
        minMax[1] = list.get(0);
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i) < minMax[0]) {
                minMax[0] = list.get(i);
            }

            if (list.get(i) > minMax[1]) {
                minMax[1] = list.get(i);
            }
        }
        return minMax;
    }

    /**
     * 加载成绩图表
     *
     * @param length
     */
    private void showResultChart(int length) {
        mResult.setNoDataTextColor(Color.WHITE);
        mResult.setNoDataText(getString(R.string.chart_no_data));
        mResult.invalidate();
    }

    /**
     * Maps an axis value to Initial at 0, Finish at or above mDxLength - 1, and an empty label
     * otherwise. For example, with 90 entries 0 gives Initial, 89 or 90 gives Finish and 45 gives
     * an empty label.
     */
    class XValueFormatter extends ValueFormatter {
        private String[] mLabels = {"Initial", "", "Finish"};

        @Override
        public String getFormattedValue(float value) {
            if (value == 0) {
                return mLabels[0];
            } else if (value >= mDxLength - 1) {
                return mLabels[2];
            }
            return mLabels[1];
        }
    }
}
