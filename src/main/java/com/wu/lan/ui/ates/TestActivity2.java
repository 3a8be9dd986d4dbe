/*
 * Shows one random ten-point line series in a chart with a top x axis and a dashed-grid left y
 * axis. onCreate looks up the chart, then initChart configures interaction and axes. initChart
 * finishes by calling createData, which builds, sorts and attaches the series and then redraws.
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

public class TestActivity2 extends Activity {

    public LineChart chart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_aa_layout);

        chart = findViewById(R.id.chart1);
        initChart();
        prepareData();
    }

    public final void prepareData() {

    }

    public final void initChart() {
        // 不绘制网格背景
        chart.setDrawGridBackground(false);
        // 不显示图表边框
        chart.setDrawBorders(false);
        // 不显示右下描述
        chart.getDescription().setEnabled(false);
        // 设置是否可以触摸（包括缩放、拖动等）
        chart.setTouchEnabled(true);
        // 设置X轴和Y轴是否可拖动
        chart.setDragEnabled(true);
        // 允许缩放
        chart.setScaleEnabled(true);
        // 启用双指缩放
        chart.setPinchZoom(true);

        // 配置X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);//启用网格
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);//不显示X轴轴线
        xAxis.setPosition(XAxis.XAxisPosition.TOP);  // 设置X轴显示在图表的顶部
        xAxis.setAxisMinimum(0f); // 设置X轴的最小范围
        // Points use x 1 to 10, so the 0 to 10 range fits them all with one spare unit on the
        // left.
        xAxis.setAxisMaximum(10f);  // 设置X轴的最大范围

        // 配置Y轴
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawZeroLine(true);
        axisLeft.setAxisMinimum(0f);
        // Values from createData lie in [0, 100), so this fixed range holds any of them without
        // rescaling.
        axisLeft.setAxisMaximum(100f);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(true);         // 显示Y轴轴线
        // Grid lines are drawn as 10-pixel dashes with 10-pixel gaps, with the pattern starting 2
        // pixels in.
        axisLeft.enableGridDashedLine(10f, 10f, 2f);

        // 不显示右侧的坐标轴
        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);

        // Data is attached only after the axis ranges are set, so the first draw already uses
        // them; a later call to createData replaces the series with new random values.
        createData();
    }

    public final void createData() {


        // 定义一个数据列表，用于存储图表上的数据点
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // 循环10次，创建10个数据点
            float val = (float) (Math.random() * 100); // 生成一个随机的数据值
            entries.add(new Entry(i + 1, val)); // 将数据点添加到列表中，(i+1, val)表示x坐标和y坐标
        }

        // 对entries列表进行排序
        // 根据数据点的x坐标进行排序，以确保数据点按顺序排列
        Collections.sort(entries, new EntryXComparator());

        // 创建一个线性数据集，用于折线图
        LineDataSet lineDataSet = new LineDataSet(entries, "DataSet 1");

        // 设置数据集的样式
        lineDataSet.setLineWidth(1.5f); // 设置折线的宽度
        lineDataSet.setCircleRadius(4f); // 设置数据点圆圈的半径

        // 创建一个线数据对象
        LineData lineData = new LineData(lineDataSet);

        // 将数据对象设置到图表中
        chart.setData(lineData);
        // 刷新图表，使数据显示出来
        chart.invalidate();
    }
}
