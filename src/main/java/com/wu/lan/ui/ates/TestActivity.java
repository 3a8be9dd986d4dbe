/*
 * Shows a line chart of two random ten-point series. onCreate inflates the layout and looks up the
 * chart. It then calls initChart, which sets interaction and axis styling and ends by calling
 * populateData. populateData builds both series, wraps them in one LineData and hands it to the
 * chart. The chart field must be set before initChart runs, because both later methods use it.
 */
package com.wu.lan.ui.ates;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.os.Bundle;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.wu.lan.R;

import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.Collections;

import com.github.mikephil.charting.utils.EntryXComparator;

public class TestActivity extends Activity {
    public LineChart chart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_aa_layout);

        chart = findViewById(R.id.chart1);

        initChart();

        // 数组
        ArrayList<Integer> integers = new ArrayList<>();
        // 集合
        ArrayList<ArrayList<Integer>> valuesList = new ArrayList<>();
        valuesList.add(integers);

    }
    public final void initChart() {
        // 不绘制网格背景
        chart.setDrawGridBackground(false);
        // 不显示描述
        chart.getDescription().setEnabled(false);
        // 允许触摸手势
        chart.setTouchEnabled(true);
        // 允许拖动
        chart.setDragEnabled(true);
        // 允许缩放
        chart.setScaleEnabled(true);
        // 启用双指缩放
        chart.setPinchZoom(true);
        // 不绘制图例
        chart.getLegend().setEnabled(false);

        // 不允许拖拽时高亮显示
        chart.setHighlightPerDragEnabled(false);

        // 设置x轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true); // 启用网格
        xAxis.setDrawAxisLine(true);  // 显示X轴轴线
        xAxis.setAxisLineWidth(1f);   // 设置X轴轴粗
        xAxis.setAxisLineColor(getResources().getColor(R.color.blue)); // 设置X轴轴线颜色
        xAxis.setGridLineWidth(2f);  // 设置X轴网格线粗
        xAxis.setGridColor(getResources().getColor(R.color.red)); // 设置X轴网格线颜色
        xAxis.setDrawGridLines(true);
        // Entries sit at x 1 to 10, so this 0 to 10 range holds every point and leaves one empty
        // unit before the first.
        xAxis.setAxisMinimum(0f); // 设置X轴的最小范围
        xAxis.setAxisMaximum(10f);  // 设置X轴的最大范围
        xAxis.setEnabled(false);

        // 设置y轴
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawZeroLine(false);
        axisLeft.setAxisMinimum(0f);
        // Series one lies in [0, 100) and series two in [0, 50), so a fixed 0 to 100 range shows
        // both without rescaling as the random values change.
        axisLeft.setAxisMaximum(100f);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false); // 禁用右侧的坐标轴
        populateData();

    }

    /**
     * Called last from initChart, so the data arrives after the axes are configured; each call
     * builds a fresh random pair of series and replaces the chart's data.
     */
    public final void populateData() {
        // 两组坐标点，X想一样即可
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Math.random() is in [0, 1), so val is in [0, 100); for example 0.42 gives 42.0 at x
            // = i + 1.
            float val = (float) (Math.random() * 100);
            values1.add(new Entry(i + 1, val));
        }

        ArrayList<Entry> values2 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            float val = (float) (Math.random() * 50);
            values2.add(new Entry(i + 1, val));
        }
        // 对X轴排序，否者界面会乱样子
        Collections.sort(values1, new EntryXComparator());
        // The loops already produce ascending x, so the sorts change nothing now, but they keep
        // each series ordered by x, as the line renderer expects, if the generation changes.
        Collections.sort(values2, new EntryXComparator());
        // DataSet1
        LineDataSet lineDataSet1 = new LineDataSet(values1, "DataSet 1");
        // DataSet2
        LineDataSet lineDataSet2 = new LineDataSet(values2, "DataSet 2");

        // 设置折线样式
        // 线
        lineDataSet1.setLineWidth(1.5f);
        // 点
        lineDataSet1.setCircleRadius(4f);

        lineDataSet2.setLineWidth(1.5f);
        lineDataSet2.setCircleRadius(4f);
        // 数据
        LineData lineData = new LineData();
        // 数据集合
        lineData.addDataSet(lineDataSet1);
        // Both sets use x 1 to 10, so their points line up vertically and the two lines share one
        // x scale.
        lineData.addDataSet(lineDataSet2);

        // 方式一：
        LineData lineData2 = new LineData(lineDataSet1);
        // 设置数据
        chart.setData(lineData);

        // 刷新绘制
        chart.invalidate();
    }
}
