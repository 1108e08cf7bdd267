/*
 * Shows one student reading, blood oxygen or pulse, chosen by the intent's "flag" and "value"
 * extras, as a circular gauge, a bar and a coloured status line, and plots both series over time
 * on one line chart. Startup configures the toolbar, header, gauges and chart, then hands the
 * intent to the presenter; plotted data arrives later through showChartData, which keeps the
 * entity for the step, sport and calorie toggles and for redraws. The isOxygen flag is set from
 * the extras and by the two chart switches, and it decides which series is filled and how the left
 * axis labels are coloured. Tapping a point marks it with an icon in onValueSelected.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.FeatureChartEntity;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.chart.marker.FeatureMaker;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.FeatureContract;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view and as the chart's selection listener, so it receives data and
 * also reacts to taps on plotted points.
 */
public class FeatureChartActivity extends BaseActivity<FeatureChartPresenter>
        implements FeatureContract.View, OnChartValueSelectedListener {

    @BindView(R.id.rlt_axis)
    RelativeLayout mYAxisText;
    @BindView(R.id.txt_axis_unit)
    TextView mAxisUnit;
    /**
     * True while oxygen is the highlighted series; showChartData reads it to pick which set gets
     * the area fill and which colour the left axis labels use. It starts true and initFeatureTitle
     * sets it false for a pulse flag.
     */
    private boolean isOxygen = true;
    @BindView(R.id.toolbar)
    Toolbar mBar;
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.txt_feature_title)
    TextView mFeature;
    @BindView(R.id.txt_feature_dsc)
    TextView mDsc;
    @BindView(R.id.pgb_circle)
    CircleProgressBar mCircle;
    @BindView(R.id.pgb_normal)
    ProgressBar mNormal;
    @BindView(R.id.txt_chart)
    TextView mChartTitle;
    @BindView(R.id.img_line_1)
    ImageView mLine1;
    @BindView(R.id.lcv_chart)
    LineChart mChart;
    @BindView(R.id.txt_value)
    TextView mValue;
    @BindView(R.id.img_line)
    ImageView mLine;
    @BindView(R.id.txt_bkg)
    TextView mHideText;

    @BindView(R.id.rlt_step)
    RelativeLayout mStepLayout;
    @BindView(R.id.rlt_sport)
    RelativeLayout mSportLayout;
    @BindView(R.id.rlt_consume)
    RelativeLayout mConsumeLayout;

    @BindView(R.id.txt_value_step)
    TextView mStepValue;
    @BindView(R.id.txt_value_sport)
    TextView mSportValue;
    @BindView(R.id.txt_value_consume)
    TextView mConsumeValue;

    @BindView(R.id.txt_switch_step)
    TextView mStep;
    @BindView(R.id.txt_switch_sport)
    TextView mSport;
    @BindView(R.id.txt_switch_expend)
    TextView mExpend;
    @BindView(R.id.txt_chart_oxygen)
    TextView mSwitchOxygen;
    @BindView(R.id.txt_chart_heart)
    TextView mSwitchHeart;

    /**
     * Last entity passed to showChartData; it is null until then, so the toggles and chart
     * switches check it before reading from it.
     */
    private FeatureChartEntity mFeatureChart;
    /**
     * Line colours by data set index: the first is for the oxygen series and the second for pulse.
     * The same two hex values colour the attention and abnormal status words.
     */
    private final int[] colors = new int[]{
        ColorTemplate.rgb("#F5B12D"),
            ColorTemplate.rgb("#F36942")
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: the header and gauges read the intent extras, and the chart gets its
        // axes, listener and marker before the presenter is asked for data, so data drawn later
        // uses those settings.
        initActionBar();
        initFeatureTitle();
        initProgressBar();
        initChartView();
        // Nothing is returned here; the plotted series reach the screen through showChartData.
        getPresenter().getChartData(getIntent());
    }

    //设置返回按钮和标题
    private void initActionBar() {
        mBar.setNavigationIcon(R.drawable.back);
        mBar.setNavigationOnClickListener(view -> finish());
        mTitle.setText(R.string.feature_title);
    }


    //根据健康指标设置标题
    private void initFeatureTitle() {
        Intent intent = getIntent();
        // The flag is compared with localized labels, so it must hold exactly the body_oxygen or
        // body_heart text; any other value leaves the header and switches untouched. A missing
        // value extra reads as 0.
        String flag = intent.getStringExtra("flag");
        int value = intent.getIntExtra("value", 0);
        if (flag.equals(getString(R.string.body_oxygen))) {
            mHideText.setText(R.string.oxygen_dsc);
            mFeature.setText(R.string.body_oxygen);
            mLine.setImageResource(R.drawable.line_oxygen);
            // The reading is shown with its unit appended, so 97 becomes 97%.
            mValue.setText(value + "%");
            showOxygenDsc(value);

            mChartTitle.setText(R.string.chart_oxygen);
            mLine1.setImageResource(R.drawable.line_oxygen);
            isOxygen = true;
            // Oxygen mode hides the axis unit and deselects the axis label container, which
            // matches what the oxygen switch does in highLightFeature.
            mAxisUnit.setVisibility(View.GONE);
            mYAxisText.setSelected(false);
            mSwitchOxygen.setBackgroundResource(R.drawable.feature_press);
            mSwitchHeart.setBackgroundResource(R.drawable.transparent_bkg);

        } else if (flag.equals(getString(R.string.body_heart))) {
            mHideText.setText(R.string.heart_dsc);
            mFeature.setText(R.string.body_heart);
            mLine.setImageResource(R.drawable.line_heart);
            mValue.setText(value + "bpm");
            showHeartDsc(value);

            mChartTitle.setText(R.string.chart_heart);
            mLine1.setImageResource(R.drawable.line_heart);
            isOxygen = false;
            mAxisUnit.setVisibility(View.VISIBLE);
            mYAxisText.setSelected(true);
            mSwitchOxygen.setBackgroundResource(R.drawable.transparent_bkg);
            mSwitchHeart.setBackgroundResource(R.drawable.feature_press);
        }
    }

    //设置指标进度条
    private void initProgressBar() {
        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        int value = intent.getIntExtra("value", 0);
        int color = getResources().getColor(R.color.progress_normal);
        Drawable drawable = getResources().getDrawable(R.drawable.pgb_middle_selector);
        if (flag.equals(getString(R.string.body_oxygen))) {
            // A maximum of 100 lets the oxygen reading fill the gauges directly as a percentage.
            mCircle.setMax(100);
            mNormal.setMax(100);
            //设置血氧的范围，正常，稍低，偏低
            if (value >= 95 && value <= 100) {
                color = getResources().getColor(R.color.progress_normal);
                drawable = getResources().getDrawable(R.drawable.pgb_normal_selector);
            } else if (value == 94) {
                color = getResources().getColor(R.color.progress_middle);
                drawable = getResources().getDrawable(R.drawable.pgb_middle_selector);
            } else {
                color = getResources().getColor(R.color.progress_high);
                drawable = getResources().getDrawable(R.drawable.pgb_high_selector);
            }
        }

        if (flag.equals(getString(R.string.body_heart))) {
            // Pulse gauges run to 200, so a reading of 100 fills half of each.
            mCircle.setMax(200);
            mNormal.setMax(200);
            //设置脉率的范围，正常，运动，异常
            if (value >= 70 && value <= 161) {
                color = getResources().getColor(R.color.progress_normal);
                drawable = getResources().getDrawable(R.drawable.pgb_normal_selector);
            } else if (value >= 60 && value <= 171) {
                color = getResources().getColor(R.color.progress_middle);
                drawable = getResources().getDrawable(R.drawable.pgb_middle_selector);
            } else {
                color = getResources().getColor(R.color.progress_high);
                drawable = getResources().getDrawable(R.drawable.pgb_high_selector);
            }
        }
        // Start and end colour are equal, so the circle shows one solid colour rather than a
        // gradient.
        mCircle.setProgressStartColor(color);
        mCircle.setProgressEndColor(color);
        mCircle.setProgress(value);
        mNormal.setProgressDrawable(drawable);
        mNormal.setProgress(value);
    }

    /**
     * Builds the status text as a band description, four spaces, then a status word. Only the
     * status word is coloured, because the span starts at the prefix length and runs to the end of
     * the text.
     */
    private void showOxygenDsc(int value) {

        String dsc = getString(R.string.text_default);
        mDsc.setText(dsc);
        SpannableString span = new SpannableString(dsc);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
        // Uses the same 94, 95 to 100 and other split as initProgressBar, which keeps the text
        // colour and the gauge colour in step.
        if (value == 94) {
            String prefix = getString(R.string.oxygen_dsc_2) + "    ";
            dsc = prefix + getString(R.string.student_attention);
            span = new SpannableString(dsc);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#F5B12D"));
            // If the prefix with its four spaces is 10 characters long, the colour covers index 10
            // to the end, which is the status word alone.
            span.setSpan(colorSpan, prefix.length(), span.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mDsc.setText(span);
        } else if ((value >= 95) && (value <= 100)) {
            String prefix = getString(R.string.oxygen_dsc_1) + "    ";
            dsc = prefix + getString(R.string.student_normal);
            span = new SpannableString(dsc);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#32F52D"));
            span.setSpan(colorSpan, prefix.length(), span.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mDsc.setText(span);
        } else {
            String prefix = getString(R.string.oxygen_dsc_3) + "    ";
            dsc = prefix + getString(R.string.student_abnormal);
            span = new SpannableString(dsc);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#F36942"));
            span.setSpan(colorSpan, prefix.length(), span.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mDsc.setText(span);
        }
    }

    /**
     * Same layout as showOxygenDsc, with the pulse bands of initProgressBar: 70 to 161 is normal,
     * otherwise 60 to 171 needs attention, and anything else is abnormal.
     */
    private void showHeartDsc(int value) {
        String dsc = getString(R.string.text_default);
        mDsc.setText(dsc);
        SpannableString span = new SpannableString(dsc);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
        if (value >= 70 && value <= 161) {
            String prefix = getString(R.string.heart_dsc_1) + "    ";
            dsc = prefix + getString(R.string.student_normal);
            span = new SpannableString(dsc);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#32F52D"));
            span.setSpan(colorSpan, prefix.length(), span.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mDsc.setText(span);
        } else if (value >= 60 && value <= 171) {
            String prefix = getString(R.string.heart_dsc_2) + "    ";
            dsc = prefix + getString(R.string.student_attention);
            span = new SpannableString(dsc);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#F5B12D"));
            span.setSpan(colorSpan, prefix.length(), span.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mDsc.setText(span);
        } else {
            String prefix = getString(R.string.heart_dsc_3) + "    ";
            dsc = prefix + getString(R.string.student_abnormal);
            span = new SpannableString(dsc);
            colorSpan = new ForegroundColorSpan(Color.parseColor("#F36942"));
            span.setSpan(colorSpan, prefix.length(), span.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mDsc.setText(span);
        }
    }

    private void initChartView() {
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundResource(R.drawable.transparent_bkg);
        mChart.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);

        // Touch stays on while drag, scale and pinch are off, so a touch can only select a point
        // and feed onValueSelected.
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setScaleXEnabled(false);
        mChart.setPinchZoom(false);

        YAxis leftYAxis = mChart.getAxisLeft();
        leftYAxis.setEnabled(true);
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setGranularityEnabled(false);
        leftYAxis.setTextColor(getResources().getColor(R.color.white));
        leftYAxis.setTextSize(11f);
        // The left axis is fixed to 60 to 100 with two labels formatted as percentages;
        // showChartData binds the oxygen set to it.
        leftYAxis.setAxisMaximum(100f);
        leftYAxis.setAxisMinimum(60f);
        leftYAxis.setValueFormatter(new YAxisValueFormatter());
        leftYAxis.setLabelCount(2);
        leftYAxis.setSpaceBottom(3f);

        // The right axis stays hidden but still scales the pulse set bound to it over 50 to 200,
        // so the two series share one plot area with separate ranges.
        YAxis rightYAxis = mChart.getAxisRight();
        rightYAxis.setEnabled(false);
        rightYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightYAxis.setAxisMaximum(200f);
        rightYAxis.setAxisMinimum(50f);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawZeroLine(false);
        rightYAxis.setGranularityEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(11f);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setAxisLineWidth(3);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(2);
        // The X range is fixed at 0 to 100, and entries sit at their list index, so the point at
        // index i is drawn at x equal to i.
        xAxis.setAxisMaximum(100f);
        xAxis.setAxisMinimum(0f);

        Legend l = mChart.getLegend();
        l.setEnabled(false);
        mChart.setOnChartValueSelectedListener(this);
        // A marker built from layout_feature is handed the chart before it is set as the chart's
        // marker, so selected points can show a popup.
        FeatureMaker maker = new FeatureMaker(this, R.layout.layout_feature);
        maker.setChartView(mChart);
        mChart.setMarker(maker);
    }

    @Override
    protected FeatureChartPresenter createPresenter() {
        return new FeatureChartPresenter(this,this);
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_feature_chart;
    }

    @OnClick({R.id.txt_switch_step
    ,R.id.txt_switch_sport
            ,R.id.txt_switch_expend})
    public void onClick(View view){
        // Each of the three buttons toggles its own panel, and the button's selected state follows
        // the panel's visibility. Value text is refreshed only when a panel opens and only once
        // data has arrived; otherwise the previous text stays.
        switch (view.getId()){

            case R.id.txt_switch_step:
                if(mStepLayout.getVisibility() == View.VISIBLE){
                    mStep.setSelected(false);
                    mStepLayout.setVisibility(View.GONE);
                }else{
                    mStep.setSelected(true);
                    mStepLayout.setVisibility(View.VISIBLE);
                    if(mFeatureChart != null){
                        String step = String.format(getString(R.string.value_step),
                                mFeatureChart.getResult().getSteps());
                        mStepValue.setText(step);
                    }
                }
                break;

            case R.id.txt_switch_sport:
                if(mSportLayout.getVisibility() == View.VISIBLE){
                    mSport.setSelected(false);
                    mSportLayout.setVisibility(View.GONE);
                }else{
                    mSport.setSelected(true);
                    mSportLayout.setVisibility(View.VISIBLE);
                    if(mFeatureChart != null &&
                            mFeatureChart.getResult().getSportsTime() > 0){
                        // Two integer divisions turn 150000 into 150 and then 2, and anything
                        // below 60000 gives 0. A time of zero or less skips the update and keeps
                        // the old text.
                        int sport =
                                mFeatureChart.getResult().getSportsTime()/1000/60;
                        String dsc = String.format(getString(R.string.value_sport),
                                sport);
                        mSportValue.setText(dsc);
                    }
                }
                break;

            case R.id.txt_switch_expend:
                if(mConsumeLayout.getVisibility() == View.VISIBLE){
                    mExpend.setSelected(false);
                    mConsumeLayout.setVisibility(View.GONE);
                }else{
                    mExpend.setSelected(true);
                    mConsumeLayout.setVisibility(View.VISIBLE);

                    if(mFeatureChart != null){
                        String consume = String.format(getString(R.string.value_consume),
                                mFeatureChart.getResult().getCalorie());
                        mConsumeValue.setText(consume);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.txt_chart_oxygen
    ,R.id.txt_chart_heart})
    public void highLightFeature(View view){
        // Switches isOxygen and the button styling, then replots the kept entity so the fill and
        // label colour follow. Before any data arrives, only the styling changes.
        switch (view.getId()){
            case R.id.txt_chart_oxygen:
                isOxygen = true;
                mYAxisText.setSelected(false);
                mSwitchOxygen.setBackgroundResource(R.drawable.feature_press);
                mSwitchHeart.setBackgroundResource(R.drawable.transparent_bkg);
                mAxisUnit.setVisibility(View.GONE);
                break;
            case R.id.txt_chart_heart:
                isOxygen = false;
                mYAxisText.setSelected(true);
                mSwitchOxygen.setBackgroundResource(R.drawable.transparent_bkg);
                mSwitchHeart.setBackgroundResource(R.drawable.feature_press);
                mAxisUnit.setVisibility(View.VISIBLE);
                break;
        }

        if(mFeatureChart != null){
            showChartData(mFeatureChart);
        }
    }

    @Override
    public void showChartData(FeatureChartEntity featureChart) {
        // The entity is stored first so the panel toggles and chart switches can reuse it later.
        mFeatureChart = featureChart;
        List<String> timelist = featureChart
                .getResult().getTimelist();
        //X轴格式化，50和100分别显示中间和最后一个时间点
        XAxisValueFormatter formatter =
                new XAxisValueFormatter(timelist);
        mChart.getXAxis().setValueFormatter(formatter);

        //Y轴的颜色重新设置
        if(isOxygen){
            mChart.getAxisLeft().setTextColor(getResources().getColor(R.color.white));
        }else{
            mChart.getAxisLeft().setTextColor(getResources().getColor(R.color.y_axis_text));
        }

        // Each reading becomes an entry at x equal to its list position, tagged with its series
        // name. Both lists are rebuilt from scratch on every call.
        List<Entry> valueOxygen = new ArrayList<>();
        for (int i = 0; i < featureChart
                .getResult().getBloodoxygenList().size(); i++) {
            int value = featureChart
                    .getResult().getBloodoxygenList().get(i);
            valueOxygen.add(
                    new Entry(i,value,"oxygen")
            );
        }

        List<Entry> valueHeart= new ArrayList<>();
        for (int i = 0; i < featureChart
                .getResult().getHeartBeatList().size(); i++) {
            int value = featureChart
                    .getResult().getHeartBeatList().get(i);
            valueHeart.add(
                    new Entry(i,value,"heart")
            );
        }

        LineDataSet set1 = new LineDataSet(valueOxygen, "oxygen");
        LineDataSet set2 = new LineDataSet(valueHeart, "heart");
        // When the chart already holds sets, they are reused in place, so styling from the first
        // call persists and only the values and the fill choice change. The first call styles
        // fresh sets instead: oxygen on the left axis and pulse on the right.
        if(mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0){
            set1 = (LineDataSet) mChart.getData()
                    .getDataSetByIndex(0);
            set1.setValues(valueOxygen);
            set1.notifyDataSetChanged();
            set1.setDrawFilled(isOxygen);

            set2 = (LineDataSet)mChart.getData()
                    .getDataSetByIndex(1);
            set2.setValues(valueHeart);
            set2.notifyDataSetChanged();
            set2.setDrawFilled(!isOxygen);

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        }else{
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(colors[0]);
            set1.setLineWidth(1.2f);
            set1.setCircleRadius(0f);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setDrawIcons(false);
            set1.setDrawFilled(isOxygen);
            set1.setFillColor(getResources().getColor(R.color.chart_fill));

            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(colors[1]);
            set2.setLineWidth(1.2f);
            set2.setDrawCircles(false);
            set2.setDrawValues(false);
            set2.setDrawIcons(false);
            set2.setDrawFilled(!isOxygen);
            set2.setFillColor(getResources().getColor(R.color.chart_fill));
        }
        // Both branches wrap set1 and set2 in a new LineData, so index 0 stays oxygen and index 1
        // stays pulse, which onValueSelected relies on.
        LineData data = new LineData(set1, set2);
        mChart.setData(data);
        mChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Gives the tapped entry its series icon and clears the icon on every other entry in both
        // sets, so at most one point carries an icon. Entries are matched by reference, and sets
        // are told apart by the oxygen label, with any other set treated as pulse.
        List<ILineDataSet> dataSets =
                mChart.getData().getDataSets();
        List<Entry>  valueOxygen = new ArrayList<>();
        List<Entry>  valueHeart = new ArrayList<>();
        for(ILineDataSet dataSet:dataSets){
            LineDataSet lineDataSet = (LineDataSet) dataSet;
            if ("oxygen".equals(lineDataSet.getLabel())) {
                valueOxygen = lineDataSet.getValues();
                for (Entry entry : valueOxygen) {
                    if (entry == e) {
                        entry.setIcon(getResources().getDrawable(R.drawable.oxygen_value_select));
                    } else {
                        entry.setIcon(null);
                    }
                }
            }
            else{
                valueHeart = lineDataSet.getValues();
                for (Entry entry : valueHeart) {
                    if (entry == e) {
                        entry.setIcon(getResources().getDrawable(R.drawable.heart_value_select));
                    } else {
                        entry.setIcon(null);
                    }
                }
            }
            // Icon drawing is turned on here, after setup turned it off, so icons appear only once
            // a point has been tapped.
            lineDataSet.setDrawIcons(true);
        }

        // The collected lists are written back to index 0 and 1, in the same order showChartData
        // builds them. The change notices make the chart recompute before its next draw.
        if(mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0){
            LineDataSet set1 = (LineDataSet) mChart.getData()
                    .getDataSetByIndex(0);
            set1.setValues(valueOxygen);
            set1.notifyDataSetChanged();

            set1 =  (LineDataSet)mChart.getData()
                    .getDataSetByIndex(1);
            set1.setValues(valueHeart);
            set1.notifyDataSetChanged();

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        }else {
            mChart.invalidate();
        }
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Truncates the axis value and appends a percent sign, so 97.8 shows as 97%. It is set once in
     * initChartView and serves both modes.
     */
    class YAxisValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            try {
                return (int) value + "%";
            } catch (Exception e) {
                e.printStackTrace();
                return 100 + "%";
            }
        }
    }

    /**
     * Maps X positions to time labels from the list given at construction; showChartData builds a
     * new one on every call.
     */
    class XAxisValueFormatter extends ValueFormatter{

        private final List<String> mLabels;

        public XAxisValueFormatter(List<String> labels) {
            this.mLabels = labels;
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                String label;
                if (value == 50) {
                    // With 7 labels, position 50 shows index 3 and position 100 shows index 6.
                    label = mLabels.get(mLabels.size()/2);
                } else if (value == 100) {
                    label = mLabels.get(mLabels.size()-1);
                } else {
                    // Other positions are truncated to an index, so 12.7 reads label 12. A
                    // position past the end of the list throws and is caught below.
                    label = mLabels.get((int) value);
                }
                return label;
            } catch (Exception e) {
                e.printStackTrace();
                // No time list (no reading yet): an empty label.
                return mLabels.isEmpty() ? "" : mLabels.get(0);
            }
        }
    }
}
