/*
 * Builds a demo bar chart screen from four hard-coded step records. The chart, the axes, the
 * legend and a tap marker are set up first. Each record then becomes one bar whose x is its list
 * index and whose data is that index as text. CategoryLabelFormatter turns those indexes back into
 * x-axis labels. The visible range is fixed only after the data is attached, and the chart is
 * redrawn last.
 */
package com.wu.lan.ui.ates

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.wu.lan.R
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import app.steps.StepRecord

class TestActivity4 : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test4)

        // The !! throws at once if the layout has no view with this id.
        val barChart: BarChart = findViewById<BarChart>(R.id.chart)!!

        barChart.apply {
            //是否在柱子上方绘制数值
            setDrawValueAboveBar(false)
            //上下留出偏移
            setExtraOffsets(0f, 30f, 0f, 40f)

            setDrawGridBackground(false)
            setDrawBarShadow(false)
            // 是否绘制边线
            setDrawBorders(false)
            isScaleYEnabled = false
            isScaleXEnabled = true
            isDragEnabled = true
            description.isEnabled = false
        }

        barChart.xAxis.apply{
            setDrawAxisLine(false)
            setDrawGridLines(false)
            // 设置柱状图底部显示位置
            position = XAxis.XAxisPosition.BOTTOM
            //设置x轴字体颜色
            textColor = Color.BLACK
            // A step of 1 keeps x labels on whole numbers, which match the integer entry indexes
            // the label formatter looks up.
            setGranularity(1f)
        }

        // 移除右侧Y轴
        barChart.axisRight.apply {
            setDrawLabels(false)
            isEnabled = false
        }
        //Y轴左侧
        barChart.axisLeft.apply {
            // Leaves 15 percent headroom above the tallest bar.
            spaceTop = 15f
            setDrawLabels(true)
            isEnabled = true
            textColor = Color.parseColor("#999999")
            axisMinimum = 0f
            setDrawGridLines(false)
        }

        // 设置图例属性
        val legend = barChart.legend
        //设置显示位置
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.textColor = Color.WHITE
        legend.form = Legend.LegendForm.CIRCLE
        legend.isEnabled = false



        barChart.isDoubleTapToZoomEnabled = false // 是否双击缩放
        //设置自定义的标签显示器
        val mv: MarkerView = CustomMarkView(layoutInflater, R.layout.bar_chart_custom_marker_view)
        // The marker needs the chart reference to place itself when a bar is tapped.
        mv.setChartView(barChart)
        barChart.marker = mv


        //设置数据源以及配置数据显示
        var stepList : MutableList<StepRecord> = ArrayList<StepRecord>()
        stepList.add(StepRecord(102))
        stepList.add(StepRecord(100))
        stepList.add(StepRecord(108))
        stepList.add(StepRecord(150))
        val values = ArrayList<BarEntry>()

        val list = ArrayList<BarEntry>()
        for (i in stepList.indices) {
            val steps = stepList[i].steps
            val secondValue = (i + 1) * 80f
            val entry = BarEntry(i.toFloat(), floatArrayOf(secondValue, steps.toFloat()))
            // The bar at index i has height steps. Its data holds "i" as text, so the third bar (x
            // = 2) is labelled "2" on the axis.
            val tf = BarEntry(i.toFloat(), steps.toFloat())
            tf.data = i.toString()
            list.add(tf)
            values.add(entry)
        }

        val set = BarDataSet(list, "步数")
        set.setDrawValues(false)
        set.valueFormatter = IntegerAxisFormatter()
        set.setDrawIcons(false)
        // With two colours the data set cycles by entry index: bars 0 and 2 take the first colour,
        // and bars 1 and 3 the second.
        set.setColors(getColor(R.color.color_2565FA), getColor(R.color.color_fa230a))


        val dataSets = java.util.ArrayList<IBarDataSet>()

        dataSets.add(set)

        val data = BarData(dataSets)

        val groupSpace = 0.1f
        // The width is in x units, so each bar fills 0.1 of its slot and leaves 0.9 of gap.
        data.barWidth = groupSpace

        barChart.data = data

        // The formatter reads the same list the data set was built from, so the labels line up
        // with the bars.
        barChart.xAxis.valueFormatter = CategoryLabelFormatter(list)
        //设置x轴显示坐标个数
        barChart.setVisibleXRangeMaximum(7f)
        barChart.setVisibleXRangeMinimum(7f)

        // Resets any zoom and pan so the fixed range applies from the start.
        barChart.fitScreen()

        // Swaps in a fresh standard renderer that is built from the chart's own animator and
        // viewport handler.
        barChart.renderer = BarChartRenderer(barChart, barChart.animator, barChart.viewPortHandler)

        barChart.invalidate()
    }

}
