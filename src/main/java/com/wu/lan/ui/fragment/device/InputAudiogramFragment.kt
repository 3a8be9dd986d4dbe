/*
 * Lets the user enter a volume for each test frequency for one or both ears, draws those volumes
 * as a curve, and passes the ear lists on to the pure-tone result screen. initView reads the mode,
 * the channel count and any cached ear lists from the arguments. It then builds defaults of 60 for
 * each frequency and wires two adapters, a number wheel and the chart to one shared
 * selectItemList. NextPageHandler stores that list into an ear list. In mode 3 the first confirm
 * switches to the right ear through resetView, and the second calls nextPage.
 */
package com.wu.lan.ui.fragment.device

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AudiogramResultAdapter
import app.adapter.FrequencySelectAdapter
import app.ui.base.BaseBindingFragment
import app.binding.InputAudiogramBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.wu.lan.R
import com.wu.lan.been.AudiogramItemBean
import config.FrequencyConfig
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import app.util.Logger

class InputAudiogramFragment :
    BaseBindingFragment<InputAudiogramBinding>(R.layout.fragment_input_audiogram) {
    private val TAG = "InputAudiogramFragment"
    private val hzAdapter: FrequencySelectAdapter by lazy {
        FrequencySelectAdapter(requireContext())
    }
    private val itemAdapter: AudiogramResultAdapter by lazy {
        AudiogramResultAdapter(requireContext())
    }
    /**
     * Working list with one bean per frequency from FrequencyConfig, each starting at volume 60;
     * initDataList rebuilds it in place, and the mode 3 cached path replaces it with a copy of the
     * right-ear cache.
     */
    private var defaultList: MutableList<AudiogramItemBean> = arrayListOf()
    /**
     * The list shown and edited by both adapters, the wheel and the chart; it can be the same
     * object as defaultList or an ear list, so wheel edits change those beans directly.
     */
    private var selectItemList: List<AudiogramItemBean> = arrayListOf()
    /**
     * Index of the last tapped frequency row; the wheel listener uses it to decide when to enable
     * unitLabel.
     */
    private var selectItemPosition = 0
    private var selectItemValue = 1

    //当前测试模式
    private var TEST_MODE = 0
    /**
     * Ear results carried through the arguments bundle to and from the result screen; a non-empty
     * list on entry counts as cache.
     */
    private var leftEarItemList = mutableListOf<AudiogramItemBean>()
    private var rightEarItemList = mutableListOf<AudiogramItemBean>()
    /**
     * Passed to both adapters with every setItems call; true while the left ear is being edited.
     */
    private var currentItemIsLeft = true
    /**
     * Line, circle and fill color used by setChartData, so it must be set before the chart is
     * redrawn.
     */
    private var currentItemColor = 0
    /**
     * Set in initView when either ear list arrives non-empty; nextPage and the mode 3 switch read
     * it.
     */
    private var hasCache = false
    private var chNum = 0
    /**
     * 0 while the first ear of a mode 3 test is edited; resetView increments it, so the next
     * confirm navigates instead of switching again.
     */
    private var selectItemFlag = 0 //记录是第一次还是第二次进入逻辑

    /**
     * Hides x labels, fixes the left axis at 0 to 100 with dashed grid lines, disables the right
     * axis, then draws selectItemList, so that list must be chosen before this runs.
     */
    private fun initChart() {
        mDatabind.chart.apply {
            //no data
            setNoDataText("没有获取到数据哦~")
            setNoDataTextColor(Color.parseColor("#00bcef"))
            //chat scale
            setScaleEnabled(false)
            //Not selected by default(默认不选中)
            setHighlightPerTapEnabled(false)
            description.isEnabled = false
            setDrawBorders(false)
            legend.isEnabled = false//set legend，default is true
            setHighlightPerDragEnabled(false)//拖拽不显示
            //axis
            val xAxis = xAxis
            // Six empty labels with setLabelCount(6, true) keep the x axis free of frequency text.
            val values = IndexAxisValueFormatter(
                arrayOf(
                    "", "", "", "", "", ""
                )
            )
            xAxis.setValueFormatter(values)
            xAxis.setLabelCount(6, true)
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)
            xAxis.setPosition(XAxis.XAxisPosition.TOP)//x轴位置
            xAxis.setTextSize(0f)

            //Y轴设置 left
            val axisLeft = axisLeft
            axisLeft.setTextColor(resources.getColor(R.color.color_0088898A))
            axisLeft.setDrawZeroLine(false)
            axisLeft.setAxisMinimum(0F)
            axisLeft.setAxisMaximum(100F)
            axisLeft.enableGridDashedLine(10F, 10F, 2F)
            axisLeft.setTextSize(0F)
            axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            //Y轴 right
            val axisRight = axisRight
            axisRight.isEnabled = false
            //create data set
            setChartData(selectItemList)
        }
    }

    /**
     * Clears defaultList and adds one bean per frequency at volume 60, with the boolean true only
     * for index 0; clear keeps the same list object, so anything aliasing defaultList sees the new
     * beans.
     */
    private fun initDataList() {
        defaultList.clear()
        val frequencies = FrequencyConfig.frequencies()
        frequencies.indices.forEach {
            if (it == 0) defaultList.add(
                AudiogramItemBean(
                    frequencies[it],
                    60, true
                )
            )
            else defaultList.add(AudiogramItemBean(frequencies[it], 60, false))
        }
    }

    /**
     * 下一页（观察结果页）
     * 如果是单耳测试或者用户上一页回退再此进入的情况下，清除右耳或者左耳缓存数据
     * 缓存数据一律使用当前数据而不是上一页数据
     */
    private fun nextPage() {
        // Only when the screen started with cache: mode 1 drops any left-ear data and mode 2 drops
        // any right-ear data, so the result screen gets just the tested ear.
        if (hasCache) {
            when (TEST_MODE) {
                //单耳（右耳）清除左耳缓存
                1 -> {
                    //清除左耳缓存数据
                    leftEarItemList.clear()
                }
                //单耳（左耳）清除右耳缓存
                2 -> {
                    //清除右耳缓存数据
                    rightEarItemList.clear()
                }
            }
        }
        Logger.logTag(TAG, "leftEarItemList:" + leftEarItemList)
        Logger.logTag(TAG, "rightEarItemList:" + rightEarItemList)
        // These keys match the ones initView reads, so coming back here restores mode, channel
        // count and both ear lists.
        val bundle = Bundle()
        bundle.putInt("TEST_MODE", TEST_MODE)
        bundle.putInt("TEST_CHANNELS_NUMBER", chNum)
        bundle.putParcelableArrayList(
            "TEST_LEFT_EAR_MODE_BEAN",
            leftEarItemList as ArrayList<out Parcelable?>?)
        bundle.putParcelableArrayList(
            "TEST_RIGHT_EAR_MODE_BEAN",
            rightEarItemList as ArrayList<out Parcelable?>?)
        findNavControllerForFragment(this)
            .navigateThrottled(R.id.pureToneTestResultFragment, bundle)
    }

    /**
     * Switches a mode 3 test from left to right ear by updating the buttons, the flag, the color,
     * the first row, and a fresh copy of defaultList whose beans are still shared with
     * defaultList.
     */
    private fun resetView() {
        mDatabind.leftEarButton.background = resources.getDrawable(R.drawable.white_bg7)
        mDatabind.rightEarButton.background = resources.getDrawable(R.drawable.yellow_bg2)
        currentItemIsLeft = false
        ++selectItemFlag
        // The color must change before setChartData below, or the right-ear curve would be drawn
        // in the left-ear color.
        currentItemColor = resources.getColor(R.color.color_right_ear)
        selectItemPosition = 0
        selectItemList = ArrayList(defaultList)
        setChartData(selectItemList)
        itemAdapter.setItems(selectItemList, currentItemIsLeft)
        hzAdapter.setItems(selectItemList, currentItemIsLeft)
    }

    /**
     * 绘制图图表数据
     */
    private fun setChartData(list: List<AudiogramItemBean>) {
        Logger.logTag(TAG, "setChartData:" + selectItemList)
        // Each bean becomes an Entry at x = index, y = volume; volumes 60, 40, 60 give points
        // (0,60), (1,40), (2,60).
        val entries: ArrayList<Entry> = ArrayList()
        list.indices.forEach {
            //添加一个Entry实例到集合(Entry入口)
            entries.add(Entry(it.toFloat(), list[it].volume.toFloat()))
        }
        //创建数据集
        val dataSet = LineDataSet(entries, "")
        dataSet.setColor(currentItemColor)
        dataSet.setLineWidth(1f)
        dataSet.setDrawCircles(true)
        dataSet.setCircleColor(currentItemColor)
        dataSet.setCircleHoleColor(currentItemColor)
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)//it can be set to smooth.(将它设为平滑的)
        dataSet.setDrawFilled(true)
        dataSet.setFillColor(currentItemColor)
        //set data set
        val lineData = LineData(dataSet)
        // Point values are hidden; only the filled curve and circles show.
        lineData.setDrawValues(false)
        //将设置好的数据 设置到图表
        with(mDatabind.chart) {
            setData(lineData)
            invalidate()
        }
    }

    /**
     * Order matters: arguments first, then colors and buttons, default data, listeners, cache
     * restore and finally initChart, which draws whatever selectItemList ended up being.
     */
    override fun initView() {
        mDatabind.setHandler(NextPageHandler())
        initCloseTitleBar(mDatabind.toolbar.toolbar, getString(R.string.input_audiogram_title)) {
            findNavControllerForFragment(this).navigateUp()
        }
        /**
         * 初始化数据
         * hasCache:区分是否有缓存数据
         * selectItemFlag:记录用户进入逻辑
         */
        selectItemFlag = 0
        // Reset on each view creation, so only this entry's arguments decide whether cache exists.
        hasCache = false
        arguments?.let {
            chNum = it.getInt("TEST_CHANNELS_NUMBER")
            TEST_MODE = it.getInt("TEST_MODE")
            // When arguments exist, both list keys must be present; the !! throws otherwise.
            leftEarItemList =
                it.getParcelableArrayList<AudiogramItemBean>("TEST_LEFT_EAR_MODE_BEAN")!!
            rightEarItemList =
                it.getParcelableArrayList<AudiogramItemBean>("TEST_RIGHT_EAR_MODE_BEAN")!!
        }
        //设置默认界面颜色
        Logger.logTag(TAG, "TEST_MODE:" + TEST_MODE)
        // Modes 3 and 2 start on the left ear and its color, mode 1 on the right ear; any other
        // value leaves the flag and color unchanged.
        when (TEST_MODE) {
            //双耳
            3 -> {
                currentItemIsLeft = true
                currentItemColor = resources.getColor(R.color.color_left_ear)
                mDatabind.leftEarButton.background = resources.getDrawable(R.drawable.blue_bg2)
                mDatabind.rightEarButton.background = resources.getDrawable(R.drawable.white_bg2)
            }
            //右耳
            1 -> {
                currentItemIsLeft = false
                currentItemColor = resources.getColor(R.color.color_right_ear)
                mDatabind.leftEarButton.background = resources.getDrawable(R.drawable.white_bg2)
                mDatabind.rightEarButton.background = resources.getDrawable(R.drawable.yellow_bg2)
            }
            //左耳
            2 -> {
                currentItemIsLeft = true
                currentItemColor = resources.getColor(R.color.color_left_ear)
                mDatabind.leftEarButton.background = resources.getDrawable(R.drawable.blue_bg2)
                mDatabind.rightEarButton.background = resources.getDrawable(R.drawable.white_bg2)
            }
        }
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        //recyclerview
        with(mDatabind.recyclerView1) {
            val layoutManager = GridLayoutManager(requireContext(), 1)
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            setLayoutManager(layoutManager)
            setAdapter(itemAdapter)
        }
        val outMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(outMetrics)
        //计算item 刻度大小
        itemAdapter.setItemWidth((outMetrics.widthPixels - (comDialog?.dpToPx(10) ?: 0)) / FrequencyConfig.frequencies().size)
        with(mDatabind.recyclerView) {
            setLayoutManager(LinearLayoutManager(requireContext()))
            setAdapter(hzAdapter)
        }
        initDataList()
        // Same object as defaultList here, so wheel edits change defaultList's beans too.
        selectItemList = defaultList
        hzAdapter.setItems(defaultList, currentItemIsLeft)
        itemAdapter.setItems(defaultList, currentItemIsLeft)
        //设置初始值
        mDatabind.numberWheel.wheelView.setDefaultValue(60)
        //是否选中当前项目
        hzAdapter.setOnClickListener { position: Int, it: MutableList<AudiogramItemBean> ->
            selectItemPosition = position
            // The wheel jumps to the tapped row's stored volume, and the adapter's list becomes
            // the edited list.
            mDatabind.numberWheel.wheelView.setDefaultValue(it[position].volume)
            selectItemList = it
            hzAdapter.setItems(selectItemList, currentItemIsLeft)
            itemAdapter.setItems(selectItemList, currentItemIsLeft)
            Logger.logTag(TAG, "adapter.setOnClickListener---mDataList:" + selectItemList)
            setChartData(selectItemList)
        }
        //dB控件数值监听，更新不同频率dB值
        mDatabind.numberWheel.setOnNumberSelectedListener { _: Int, number: Number ->
            Logger.logTag(TAG, "setOnNumberSelectedListener--item:" + number.toInt())
            selectItemValue = number.toInt()
            // Every bean with isItemCheck set takes the wheel value, so several checked rows
            // change together.
            selectItemList.forEach {
                if (it.isItemCheck)
                    it.volume = selectItemValue
            }
            Logger.logTag(TAG, "a--selectItemList:" + selectItemList)
            itemAdapter.setItems(selectItemList, currentItemIsLeft)
            setChartData(selectItemList)
            // With 6 frequencies this enables unitLabel only while row 5 is selected; nothing here
            // disables it again.
            if (selectItemPosition == selectItemList.size - 1) {
                mDatabind.unitLabel.isEnabled = true
            }
        }
        /**
         * 是否有缓存数据
         * 有:赋值缓存数据为显示数据
         * 没有：初始化数据
         */
        if (leftEarItemList.isNotEmpty()) {
            // In modes 3 and 2 the left cache replaces the defaults, the wheel starts at its first
            // volume and unitLabel is enabled.
            hasCache = true
            when (TEST_MODE) {
                //左耳，双耳
                3, 2 -> {
                    selectItemList = leftEarItemList
                    hzAdapter.setItems(selectItemList, currentItemIsLeft)
                    itemAdapter.setItems(selectItemList, currentItemIsLeft)
                    mDatabind.numberWheel.wheelView.setDefaultValue(selectItemList[0].volume)
                    mDatabind.unitLabel.isEnabled = true
                }
            }
        }
        if (rightEarItemList.isNotEmpty()) {
            // Right-ear cache is shown directly only in mode 1; in mode 3 onNextClick loads it
            // when switching to the right ear.
            hasCache = true
            if (TEST_MODE == 1) {
                selectItemList = rightEarItemList
                hzAdapter.setItems(selectItemList, currentItemIsLeft)
                itemAdapter.setItems(selectItemList, currentItemIsLeft)
                mDatabind.numberWheel.wheelView.setDefaultValue(selectItemList[0].volume)
                mDatabind.unitLabel.isEnabled = true
            }
        }
        initChart()
    }

    override fun createObserver() {}

    override fun lazyLoadData() {}

    /**
     * Bound to the layout through setHandler; onNextClick acts only when flag is 1.
     */
    inner class NextPageHandler {
        fun onNextClick(flag: Int) {
            if (flag == 1) {
                when (TEST_MODE) {
                    1 -> {
                        // Copies the list object, but the beans inside stay shared with
                        // selectItemList.
                        rightEarItemList =
                            ArrayList(selectItemList)//右耳数据
                        nextPage()
                    }
                    2 -> {
                        leftEarItemList =
                            ArrayList(selectItemList) //左耳数据
                        nextPage()
                    }
                    3 -> {
                        // First confirm in mode 3: store the left ear, load right-ear cache or
                        // fresh defaults, then switch with resetView.
                        if (selectItemFlag == 0) {
                            leftEarItemList =
                                ArrayList(selectItemList) //左耳数据
                            // With cache, resetView shows a copy of the right-ear cache. Without
                            // it, initDataList creates new beans, so the left-ear copy above keeps
                            // its values, and unitLabel is disabled until the last row is reached
                            // again.
                            if (hasCache) defaultList = ArrayList(rightEarItemList)
                            else {
                                initDataList()
                                mDatabind.unitLabel.isEnabled = false
                            }
                            resetView()
                        } else {
                            // Second confirm, after resetView raised selectItemFlag: store the
                            // right ear and go to the result screen.
                            rightEarItemList =
                                ArrayList(selectItemList)//右耳数据
                            nextPage()
                        }
                    }
                }
            }
        }

    }

    /**
     * newInstance sets no arguments, so initView keeps mode 0 and empty ear lists.
     */
    companion object {
        @JvmStatic
        fun newInstance(): InputAudiogramFragment = InputAudiogramFragment()
    }
}
