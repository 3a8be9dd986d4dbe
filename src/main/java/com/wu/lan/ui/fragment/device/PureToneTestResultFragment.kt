/*
 * Shows the result of a pure-tone hearing test. It reads the test mode, the channel count and the
 * left and right ear audiogram lists from the fragment arguments. It plots each ear's volumes as a
 * line over six frequency labels, and averages each ear into one level. That level selects a grade
 * from 0 to 4, which drives both a colored label and a segmented slider bar for that ear; an ear
 * with no data has its layout hidden. PureToneNavigator forwards the same arguments to the
 * user-info or result screen, while toolbar close and system back both pop to the fitting screen.
 */
package com.wu.lan.ui.fragment.device

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.ui.base.BaseBindingFragment
import app.binding.PureToneTestResultBinding
import bus.LiveDataBus
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.wu.lan.R
import com.wu.lan.been.AudiogramItemBean
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import device.receive.SuccessReceive
import com.zhouyou.view.segmentedbar.Segment
import app.util.Logger

class PureToneTestResultFragment : BaseBindingFragment<PureToneTestResultBinding>(R.layout.fragment_pure_tone_test_result) {
    private val TAG = "PureToneTestResultFragment"
    /**
     * TEST_MODE and chNum are only copied from the arguments into the outgoing bundles; chNum is
     * forwarded on the type 2 path only.
     */
    private var TEST_MODE: Int = 0
    private var chNum: Int = 0

    /**
     * 左耳数据
     */
    private var leftEarItemList: List<AudiogramItemBean> = ArrayList()

    /**
     * 右耳数据
     */
    private var rightEarItemList: List<AudiogramItemBean> = ArrayList()

    // 平均值
    private var leftEarLevel: Int = 0
    /**
     * The index fields hold the 0–4 grade that setSliderTypeBarView derives from the averages.
     * They start at 0, so an ear with no data, or a level that matches no band, shows the first
     * segment.
     */
    private var leftEarLevelIndex: Int = 0
    private var rightEarLevel: Int = 0
    private var rightEarLevelIndex: Int = 0
    override fun initView() {
        // 绑定 databinding
        mDatabind.callback = PureToneNavigator()


        // 初始化 toolbar
        initCloseTitleBar(mDatabind.toolbar.toolbar, getString(R.string.pure_tone_test_title)) {
            // Pops down to fittingFragment and keeps it on the stack (inclusive is false),
            // dropping any screens pushed after it; the back-press callback does the same.
            findNavControllerForFragment().popBackStack(R.id.fittingFragment, false)
        }

        // 初始化 测试结果数据
        arguments?.let { bundle ->
            chNum = bundle.getInt("TEST_CHANNELS_NUMBER")
            TEST_MODE = bundle.getInt("TEST_MODE")
            // A missing list key throws through !!; with no arguments at all, both lists stay
            // empty and both ear layouts are hidden below.
            leftEarItemList = bundle.getParcelableArrayList("TEST_LEFT_EAR_MODE_BEAN")!!
            rightEarItemList = bundle.getParcelableArrayList("TEST_RIGHT_EAR_MODE_BEAN")!!
        }

        // 初始化图表
        initChart()

        // 显示测试结果数值，平均值
        if (leftEarItemList.isNotEmpty()) {
            // The average uses integer division, so it truncates: volumes 30, 45 and 50 sum to
            // 125, and 125 / 3 = 41, which falls in the 41..60 band (moderate, index 2).
            leftEarLevel = 0
            leftEarItemList.forEach { item ->  leftEarLevel += item.volume }
            leftEarLevel /= leftEarItemList.size
            mDatabind.leftEarResultNum.text = leftEarLevel.toString()


            setBtnBgColor(leftEarLevel, mDatabind.leftEarResult)
        } else {
            // An empty ear keeps level 0, which setSliderTypeBarView then maps to index 0.
            mDatabind.leftEarLayout.visibility = View.GONE
        }

        if (rightEarItemList.isNotEmpty()) {
            rightEarLevel = 0
            rightEarItemList.forEach { item -> rightEarLevel += item.volume }
            rightEarLevel /= rightEarItemList.size
            mDatabind.rightEarResultNum.text = rightEarLevel.toString()


            setBtnBgColor(rightEarLevel, mDatabind.rightEarResult)
        } else {
            mDatabind.rightEarLayout.visibility = View.GONE
        }

        // 进度条
        setSliderTypeBarView(leftEarLevel,rightEarLevel)
        setFittingStatus()
    }

    private fun setFittingStatus() {
        LiveDataBus.get().with("KEY_Device_Fitting_Status", SuccessReceive::class.java)
            .observe(this) { status -> status.success }
    }

    /**
     * 滑块进度条设置
     */
    private fun setSliderTypeBarView(left: Int, right: Int) {
        // These bands match setBtnBgColor: ≤25 → 0, 26–40 → 1, 41–60 → 2, 61–80 → 3, 81–100 → 4. A
        // level above 100 matches no branch, so the index keeps its current value, which is 0
        // unless it was set earlier.
        if (left <= 25) {
            leftEarLevelIndex = 0
        } else if (left in 26..40) {
            leftEarLevelIndex = 1
        } else if (left in 41..60) {
            leftEarLevelIndex = 2
        } else if (left in 61..80) {
            leftEarLevelIndex = 3
        } else if (left in 81..100) {
            leftEarLevelIndex = 4
        }

        if (right <= 25) {
            rightEarLevelIndex = 0
        } else if (right in 26..40) {
            rightEarLevelIndex = 1
        } else if (right in 41..60) {
            rightEarLevelIndex = 2
        } else if (right in 61..80) {
            rightEarLevelIndex = 3
        } else if (right in 81..100) {
            rightEarLevelIndex = 4
        }
        sliderTypeBarViewLeft(leftEarLevelIndex)
        sliderTypeBarViewRight(rightEarLevelIndex)
    }

    /**
     * Builds the five segments in grade order. currentIndex is a position in this list, so the
     * order must match the bands in setSliderTypeBarView, and the segment labels match the text
     * that setBtnBgColor writes for the same level.
     */
    private fun  sliderTypeBarViewLeft(currentIndex: Int) {
        val levelColor = intArrayOf(
            Color.parseColor("#98C139"),
            Color.parseColor("#3EBEC7"),
            Color.parseColor("#757CFF"),
            Color.parseColor("#F294C0"),
            Color.parseColor("#FF4040"))
        val levelList = ArrayList<Segment>()
        levelList.add(Segment("", getString(R.string.normal), levelColor[0]))
        levelList.add(Segment("", getString(R.string.mild), levelColor[1]))
        levelList.add(Segment("", getString(R.string.moderate), levelColor[2]))
        levelList.add(Segment("", getString(R.string.severe), levelColor[3]))
        levelList.add(Segment("", getString(R.string.extremely_severe), levelColor[4]))
        mDatabind.leftSliderBar.setShowDescriptionText(true)
        mDatabind.leftSliderBar.setValueSegment(currentIndex)
        mDatabind.leftSliderBar.segments = levelList
    }
    /**
     * Same construction as the left bar, applied to rightSliderBar; a change to the grades or
     * colors has to be made in both methods.
     */
    private fun sliderTypeBarViewRight(currentIndex: Int) {
        val levelColor = intArrayOf(
            Color.parseColor("#98C139"),
            Color.parseColor("#3EBEC7"),
            Color.parseColor("#757CFF"),
            Color.parseColor("#F294C0"),
            Color.parseColor("#FF4040"))
        val levelList = ArrayList<Segment>()
        levelList.add(Segment("", getString(R.string.normal), levelColor[0]))
        levelList.add(Segment("", getString(R.string.mild), levelColor[1]))
        levelList.add(Segment("", getString(R.string.moderate), levelColor[2]))
        levelList.add(Segment("", getString(R.string.severe), levelColor[3]))
        levelList.add(Segment("", getString(R.string.extremely_severe), levelColor[4]))
        mDatabind.rightSliderBar.setShowDescriptionText(true)
        mDatabind.rightSliderBar.setValueSegment(currentIndex)
        mDatabind.rightSliderBar.segments = levelList
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }

    /**************************************************************************************************
     * 初始化图表
     **************************************************************************************************/
    private fun initChart() {
        // The chart is a static, read-only audiogram: zoom, tap and drag highlighting, the legend,
        // the description and the borders are all turned off.
        val chart = mDatabind.lineChart

        // 设置chart的基础属性
        chart.setNoDataText("没有获取到数据哦~")
        chart.setNoDataTextColor(Color.parseColor("#00bcef"))
        chart.setScaleEnabled(false)
        chart.isHighlightPerTapEnabled = false
        val descrip = chart.description
        descrip.isEnabled = false
        chart.setDrawBorders(false)
        chart.legend.isEnabled = false
        chart.isHighlightPerDragEnabled = false

        // XY轴的设置
        val xAxis = chart.xAxis
        // Entries use the list position as x, so audiogram item i sits under label i of this
        // array. The labels only match if the items arrive in this frequency order.
        xAxis.valueFormatter = IndexAxisValueFormatter(arrayOf("250", "500", "1k", "2k", "4k", "6k"))
        xAxis.setLabelCount(6, true)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10f

        val leftAxis = chart.axisLeft
        leftAxis.textColor = resources.getColor(R.color.text_gray)
        // X轴 Y轴 均从0开始
        leftAxis.isStartAtZero = true
        // The Y range is fixed at 0–100, the same span the grading bands cover.
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 100f
        leftAxis.enableGridDashedLine(10f, 10f, 2f)

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        // 加数据
        setChartData(leftEarItemList,rightEarItemList)
    }

    /**
     * Writes the grade name and the matching text_level_N background for a level; a level above
     * 100 matches no branch and leaves the view unchanged.
     */
    private fun setBtnBgColor(level: Int, view: TextView) {
        if (level <= 25) {
            view.setBackgroundResource(R.drawable.text_level_1)
            view.text = getString(R.string.normal)
        } else if (level in 26..40) {
            view.setBackgroundResource(R.drawable.text_level_2)
            view.text = getString(R.string.mild)
        } else if (level in 41..60) {
            view.setBackgroundResource(R.drawable.text_level_3)
            view.text = getString(R.string.moderate)
        } else if (level in 61..80) {
            view.setBackgroundResource(R.drawable.text_level_4)
            view.text = getString(R.string.severe)
        } else if (level in 81..100) {
            view.setBackgroundResource(R.drawable.text_level_5)
            view.text = getString(R.string.extremely_severe)
        }
    }

    /**
     * Builds up to two data sets, one per ear, each with its own line and circle color. An empty
     * list adds no set for that ear.
     */
    private fun setChartData(itemLeft: List<AudiogramItemBean>, itemRight: List<AudiogramItemBean>) {
        Logger.logTag(TAG, "leftEarItemList:$itemLeft")
        Logger.logTag(TAG, "rightEarItemList:$itemRight")
        // 创建数据集
        val lineData = LineData()

        if (itemLeft.size > 0) {
            val leftValues: ArrayList<Entry> = ArrayList()
            for (i in itemLeft.indices) {
                leftValues.add(Entry(i.toFloat(), itemLeft[i].volume.toFloat()))
            }
            val leftDataSet = LineDataSet(leftValues, "")
            leftDataSet.color = Color.parseColor("#167FF7")
            leftDataSet.lineWidth = 1f
            leftDataSet.setDrawCircles(true)
            leftDataSet.setCircleColor(Color.parseColor("#167FF7")) // 圆点颜色
            leftDataSet.setCircleHoleColor(Color.parseColor("#167FF7")) // 圆点中间的孔颜色
            // HORIZONTAL_BEZIER smooths the line, so the curve drawn between frequency points is
            // interpolated, not measured.
            leftDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            leftDataSet.setDrawValues(false)
            lineData.addDataSet(leftDataSet)
        }
        if (itemRight.size > 0) {
            val rightValues: ArrayList<Entry> = ArrayList()
            for (i in itemRight.indices) {
                rightValues.add(Entry(i.toFloat(), itemRight[i].volume.toFloat()))
            }
            val rightDataSet = LineDataSet(rightValues, "")
            rightDataSet.color = Color.parseColor("#F7931E")
            rightDataSet.lineWidth = 1f
            rightDataSet.setDrawCircles(true)
            rightDataSet.setCircleColor(Color.parseColor("#F7931E")) // 圆点颜色
            rightDataSet.setCircleHoleColor(Color.parseColor("#F7931E")) // 圆点中间的孔颜色
            rightDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            rightDataSet.setDrawValues(false)
            lineData.addDataSet(rightDataSet)
        }

        // 设置是否显示对应点的值
        lineData.setDrawValues(false)

        val chart = mDatabind.lineChart
        chart.data = lineData
        // invalidate forces a redraw with the newly assigned data.
        chart.invalidate()
    }

    /**
     * Reached from the layout through the binding's callback variable. Type 1 goes to user info
     * and type 2 goes to the fR result screen; any other value does nothing.
     */
    inner class PureToneNavigator {
        fun navigate(type: Int) {
            when (type) {
                1 -> {
                    // Sends the mode and both ear lists; unlike the type 2 path, it leaves out the
                    // channel count.
                    val bundle = Bundle()
                    bundle.putInt("TEST_MODE", TEST_MODE)
                    bundle.putParcelableArrayList(
                        "TEST_LEFT_EAR_MODE_BEAN",
                        leftEarItemList as ArrayList<out Parcelable?>
                    )
                    bundle.putParcelableArrayList(
                        "TEST_RIGHT_EAR_MODE_BEAN",
                        rightEarItemList as ArrayList<out Parcelable?>
                    )
                    findNavControllerForFragment().navigateThrottled(R.id.userInfoFragment, bundle)
                }

                // Forwards the full argument set this screen received, including chNum.
                2 -> {
                    val bundle = Bundle()
                    bundle.putInt("TEST_CHANNELS_NUMBER", chNum)
                    bundle.putInt("TEST_MODE", TEST_MODE)
                    bundle.putParcelableArrayList(
                        "TEST_LEFT_EAR_MODE_BEAN",
                        leftEarItemList as ArrayList<out Parcelable?>
                    )
                    bundle.putParcelableArrayList(
                        "TEST_RIGHT_EAR_MODE_BEAN",
                        rightEarItemList as ArrayList<out Parcelable?>
                    )
                    findNavControllerForFragment().navigateThrottled(R.id.fRResultFragment, bundle)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PureToneTestResultFragment {
            return PureToneTestResultFragment()
        }
    }

    /**************************************************************************************************
     * 添加返回拦截
     **************************************************************************************************/
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Mirrors the toolbar close action, so system back also returns to fittingFragment.
        override fun handleOnBackPressed() {
            findNavControllerForFragment().popBackStack(R.id.fittingFragment, false)
        }
    }

    override fun onResume() {
        super.onResume()

        // Added on resume and removed on pause, so back is only intercepted while this fragment is
        // resumed. Removing it in onPause lets the same callback object be added again on the next
        // resume.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback,
        )
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.remove()
    }
}
