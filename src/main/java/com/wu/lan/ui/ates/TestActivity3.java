/*
 * Shows a draggable bar chart of twenty labelled bars, with a marker view for highlighted bars.
 * The chart starts zoomed so that about seven bars fit the screen. onCreate styles the chart and
 * axes, fills the parallel labels and values lists, and installs an index-based x label formatter
 * built from the labels. It then calls setBarData, which either updates the existing first data
 * set or creates new bar data.
 */
package com.wu.lan.ui.ates;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.os.Bundle;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.wu.lan.R;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

public class TestActivity3 extends Activity {

    public BarChart chart;
    public ArrayList<String> labels = new ArrayList<>();
    /**
     * Parallel to labels: values.get(i) is the height of the bar labelled labels.get(i).
     */
    public ArrayList<Integer> values = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test3);
        chart = findViewById(R.id.mBarChart);
        chart.setDrawBarShadow(false);  // 不绘制柱形阴影
        chart.setDrawValueAboveBar(false);//是否显示在柱形图上面的值
        chart.getDescription().setEnabled(false);//不显示右下描述
        chart.setPinchZoom(false);//不支持双指缩放
        chart.setDrawGridBackground(false);//设置不是表格的背景
        chart.setBackgroundColor(getColor(R.color.theme_777777));//背景颜色

        // Bars grow along y over 1500 ms when the chart is first drawn.
        chart.animateY(1500);//设置动画时间
        chart.setScaleEnabled(false);//不支持缩放
        chart.setTouchEnabled(true);//允许触摸
        chart.setDragEnabled(true);//设置X轴和Y轴是否可拖动
        chart.getLegend().setEnabled(false);//不绘制图例
        app.steps.CurrencyFormatter formatter = new app.steps.CurrencyFormatter(labels);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置X轴位置在底部
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false); // 不显示X轴轴线（避免与底部的刻度线冲突）
        xAxis.setAxisLineColor(getColor(R.color.color_fa230a)); // 设置X轴轴线颜色
        xAxis.setAxisLineWidth(1f); // 设置X轴轴线宽度
        xAxis.setGranularityEnabled(true);
        // With granularity 1, labels fall only on whole x values, which are exactly the bar
        // indices, so no label repeats between two bars.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7); // 设置X轴标签数量
        xAxis.setLabelRotationAngle(45); // 设置X轴标签旋转角度
        xAxis.setTextSize(10f); // 设置X轴文本大小
        xAxis.setTextColor(getColor(R.color.color_2565FA)); // 设置X轴文本颜色
        // 配置左侧Y轴
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(true); // 显示Y轴轴线
        leftAxis.setAxisLineColor(getColor(R.color.color_fa230a)); // 设置Y轴轴线颜色
        leftAxis.setAxisLineWidth(1f); // 设置Y轴轴线宽度
        leftAxis.setAxisMinimum(0f); // 设置Y轴的最小范围值
        leftAxis.setEnabled(true); // 启用左侧Y轴
        leftAxis.setTextSize(12f); // 设置Y轴文本大小
        leftAxis.setTextColor(getColor(R.color.color_right_ear)); // 设置Y轴文本颜色
        leftAxis.setGridColor(getColor(R.color.color_88898A)); // 设置Y轴网格线颜色
        leftAxis.setGridLineWidth(1f); // 设置Y轴网格线宽度
        leftAxis.setDrawGridLines(false);

        // 禁用右侧Y轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // 设置自定义的标记视图
        MarkerView marker = new CustomMarkView(getLayoutInflater(), R.layout.bar_chart_custom_marker_view);
        // The marker keeps a reference to the chart so it can be positioned within the chart's
        // bounds.
        marker.setChartView(chart); // 为标记视图设置图表
        chart.setMarker(marker); // 设置图表的标记视图

        // Twenty pairs: bar i is labelled 数据 followed by i and has height i, so the heights run
        // from 0 to 19.
        for (int i = 0; i < 20; i++) {
            labels.add("数据" + i);
            values.add(i);
        }

        // IndexAxisValueFormatter maps x = i to the i-th string. toArray takes a copy, so labels
        // added to the list later do not appear until a new formatter is set.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels.toArray(new String[0])));
        setBarData(labels, values);

        // 每屏幕下固定X轴label的值数量,实际实现了缩放功能
        float ratio = labels.size() / 7.0f;
        chart.zoom(ratio, 1f, 0, 0);
    }

    /**
     * Bar i gets x = i and height yValue.get(i). yValue needs at least as many items as xTitle,
     * otherwise get throws IndexOutOfBoundsException.
     */
    public final void setBarData(ArrayList<String> xTitle, ArrayList<Integer> yValue) {
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < xTitle.size(); i++) {
            yValues.add(new BarEntry(i, yValue.get(i)));
        }

        // If the chart already holds data, that data is updated in place and the chart refreshed.
        // The cast requires the set at index 0 to be a BarDataSet.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(yValues);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yValues, "");
            set1.setDrawIcons(false);
            set1.setHighLightColor(getColor(R.color.color_205590));
            // With two colors the bars alternate: bar i takes the first color when i is even and
            // the second when it is odd.
            set1.setColors(getColor(R.color.color_205590), getColor(R.color.color_157EF7)); // 设置柱形图颜色
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setDrawValues(false);//设置是否显示数值文本
            // Each bar takes 0.6 of one x unit, leaving a gap of 0.4 between neighbours.
            data.setBarWidth(0.6f);//设置柱形图的宽度

            chart.setData(data);//显示数据
            chart.invalidate();//刷新图表
        }
    }

}
