/*
 * Shows the left-ear and right-ear gain curves that arrive in the fragment arguments, and lets the
 * user write them to the last connected hearing device. initView reads the arguments, draws a
 * chart for each non-empty ear list and hides the layout of an empty one, then subscribes to
 * write-status reports. When the user confirms a write, setFittingParameters sends volumes through
 * the writer that matches the device type. The status observer then either ends the flow or, in
 * TEST_MODE 3, sends the second ear. chNum, TEST_MODE and the two ear lists are fragment state
 * that both the write call and the observer read.
 */
package com.wu.lan.ui.fragment.device

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.FragmentFrDetailsBinding
import app.bluetooth.ProtocolSender
import app.bluetooth2.ProtocolWriter
import app.hearing.HearingAidManager
import app.prefs.AppSettings
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import app.util.Logger
import app.util.PermissionSettings
import app.util.TapThrottle
import app.util.ToastUtil
import app.util4.DateUtil
import bluetooth.CommandManager
import bus.LiveDataBus
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.wu.lan.R
import com.wu.lan.been.AudiogramItemBean
import com.wu.lan.db.entity.FittingDataEntity.FittingItemEntity
import device.receive.FittingParameterReceive
import dialogs.DialogHelper
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * Also acts as the DialogHelper click callback, and every such click opens the app settings
 * screen.
 */
class FittingRecordsDetailsFragment : BaseBindingFragment<FragmentFrDetailsBinding>(R.layout.fragment_fr_details), DialogHelper.ClickCallback {

    private val TAG = "FRResultFragment"
    /**
     * Channel count from the arguments, passed unchanged to the TY and MX writers in both the
     * first and the follow-up write.
     */
    private var chNum = 0
    /**
     * Replaced by the argument list in initView, so the starting empty list only remains when the
     * fragment has no arguments.
     */
    private var leftEarItemList: MutableList<AudiogramItemBean> = ArrayList()
    private var rightEarItemList: MutableList<AudiogramItemBean> = ArrayList()
    /**
     * Frequency and volume pairs collected while the charts are drawn; initView clears both lists
     * before redrawing so the entries do not pile up when the view is created again.
     */
    private val leftData: MutableList<FittingItemEntity> = ArrayList()
    private val rightData: MutableList<FittingItemEntity> = ArrayList()

    /**
     * Chooses which side the first write targets: 1 calls setFittingParameters(false), while 2 and
     * 3 call it with true, and only 3 triggers a follow-up write from the observer.
     */
    private var TEST_MODE = 0

    companion object {
        /**
         * Creates the fragment without arguments, so initView skips its arguments block and hides
         * both ear layouts.
         */
        @JvmStatic
        fun newInstance(): FittingRecordsDetailsFragment {
            return FittingRecordsDetailsFragment()
        }
    }

    /**
     * Copies each bean's volume into an array in list order, and returns null for an empty side;
     * for example, left volumes 30, 40, 50 with an empty right list give ([30, 40, 50], null).
     */
    private fun getDBDataArray(): Pair<IntArray?, IntArray?> {
        var leftData: IntArray? = null
        var rightData: IntArray? = null
        if (leftEarItemList.size > 0) {
            leftData = IntArray(leftEarItemList.size)
            var index = 0
            for (bean in leftEarItemList) {
                leftData[index] = bean.volume
                index++
            }
        }

        if (rightEarItemList.size > 0) {
            rightData = IntArray(rightEarItemList.size)
            var index = 0
            for (bean in rightEarItemList) {
                rightData[index] = bean.volume
                index++
            }
        }

        return Pair(leftData, rightData)
    }

    override fun initView() {
        mDatabind.listener = ActionHandler()

        leftData.clear()
        rightData.clear()

        initCloseTitleBar(mDatabind.includeToolbar.toolbar, getString(R.string.frequency_gain_response)) {
            findNavControllerForFragment().navigateUp()
        }

        // The two ear lists use !!, so a bundle that carries the mode keys but lacks either list
        // key throws here.
        arguments?.let {
            chNum = it.getInt("TEST_CHANNELS_NUMBER")
            TEST_MODE = it.getInt("TEST_MODE")
            leftEarItemList = it.getParcelableArrayList<AudiogramItemBean>("TEST_LEFT_EAR_MODE_BEAN")!!
            rightEarItemList = it.getParcelableArrayList<AudiogramItemBean>("TEST_RIGHT_EAR_MODE_BEAN")!!

            Logger.logTag(TAG, "leftEarItemList: $leftEarItemList")
            Logger.logTag(TAG, "rightEarItemList: $rightEarItemList")
        }

        // A side gets a chart only when it has at least one point; otherwise its whole layout is
        // removed from the screen.
        if (leftEarItemList.size > 0) {
            initLeftEarChart()
        } else {
            mDatabind.leftEarLayout.visibility = View.GONE
        }

        if (rightEarItemList.size > 0) {
            initRightEarChart()
        } else {
            mDatabind.rightEarLayout.visibility = View.GONE
        }

        // 观察测试数据接收情况
        observeFittingParameterReceive()
    }

    /**
     * Drives the rest of the write sequence. In TEST_MODE 3 the left ear is written first, so a
     * left success starts a second write with false (TY, MX), and the flow ends when the right-ear
     * success arrives; YX and LD write both ears at once, so their left success ends it. In other
     * modes a success report for either side ends it. A report with fittingSuccess false closes
     * the loading dialog.
     */
    private fun observeFittingParameterReceive() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so reports stop
        // arriving once the view is destroyed and each new view subscribes again.
        LiveDataBus.getInstance().with<FittingParameterReceive>("KEY_Send_Fitting_Data_Status", FittingParameterReceive::class.java)
            .observe(viewLifecycleOwner) { fittingParameterReceive: FittingParameterReceive ->
                Logger.logTag(TAG, "FittingParameterReceive: $fittingParameterReceive")
                Logger.logTag(TAG, "TEST_MODE: $TEST_MODE")

                if (fittingParameterReceive.fittingSuccess) {
                    if (fittingParameterReceive.left) {
                        if (TEST_MODE == 3) {
                            // With no connected device nothing is sent and the loading dialog
                            // stays open.
                            getLastConnectDevice()?.let {

                                val (leftData: IntArray?, rightData: IntArray?) = getDBDataArray()

                                when (it.deviceType) {
                                    "TY" -> {
                                        ProtocolWriter.getInstance().setFittingParams(
                                            false,
                                            leftData,
                                            rightData, chNum)
                                    }

                                    "MX" -> {
                                        ProtocolSender.getInstance().setTuningParams(
                                            false,
                                            rightData,
                                            chNum,
                                            AppSettings.getInstance().currentSceneModel
                                        )
                                    }

                                    // YX (and LD) wrote both ears at once: its report ends it.
                                    else -> {
                                        dismissLoadingDialog()
                                        ToastUtil.show(getString(R.string.write_device_successful))
                                        findNavControllerForFragment().navigateThrottled(R.id.to_mainFragment)
                                    }
                                }
                            }

                        } else {
                            dismissLoadingDialog()
                            ToastUtil.show(getString(R.string.write_device_successful))
                            findNavControllerForFragment().navigateThrottled(R.id.to_mainFragment)
                        }

                    } else if (fittingParameterReceive.right) {
                        dismissLoadingDialog()
                        ToastUtil.show(getString(R.string.write_device_successful))
                        findNavControllerForFragment().navigateThrottled(R.id.to_mainFragment)
                    }
                } else {
                    // A failed report only closes the loading dialog, with no message, and the
                    // user stays on this screen.
                    dismissLoadingDialog()
                }
            }
    }

    override fun lazyLoadData() {

    }

    private fun initLeftEarChart() {
        val chart = mDatabind.leftEarChart
        chart.setNoDataText("没有获取到数据哦~")
        chart.setNoDataTextColor(Color.parseColor("#00bcef"))

        //禁止缩放操作
        chart.setScaleEnabled(false)

        //点击图标中的一个点的时候，是否高亮显示（双击空白处取消选择）
        chart.setHighlightPerTapEnabled(false)
        //Describe text
        chart.getDescription().setEnabled(false)
        chart.setDrawBorders(false)
        //设置图例是否可见。
        chart.getLegend().setEnabled(false)
        //设置是否可以通过拖动来突出显示值。
        chart.setHighlightPerDragEnabled(false)

        val x = chart.getXAxis()
        // Entry x values are list indexes, so index 0 is labelled "250" and index 2 is labelled
        // "1k"; the six labels fit lists of up to six points.
        x.setValueFormatter(IndexAxisValueFormatter(arrayOf<String>("250", "500", "1k", "2k", "4k", "6k")))
        x.setLabelCount(6, true)
        x.setDrawAxisLine(false)
        x.setDrawGridLines(false)
        x.setPosition(XAxis.XAxisPosition.BOTTOM)
        x.setTextSize(10f)
        x.setEnabled(true)

        /*
         * Y
         * */
        val y = chart.getAxisLeft()
        y.setTextColor(resources.getColor(R.color.text_gray))
        y.setDrawZeroLine(false)
        // The Y range is fixed at 0 to 100 whatever volumes the list holds.
        y.setAxisMinimum(0f)
        y.setAxisMaximum(100f)
        y.enableGridDashedLine(10f, 10f, 2f)

        /*
         * Y
         * */
        val yAxisRight = chart.getAxisRight()
        yAxisRight.setEnabled(false)

        setLeftEarChartData(leftEarItemList)
    }

    private fun setLeftEarChartData(list: List<AudiogramItemBean>) {
        Logger.logTag(TAG, "setChartData:$leftEarItemList")
        val values1 = java.util.ArrayList<Entry>()
        for (i in list.indices) {
            // The left copy is stored as a FittingItemEntity while the chart point uses the same
            // volume with the list index as x.
            leftData.add(FittingItemEntity(list[i].frequencyForInt, list[i].volume))
            values1.add(Entry(i.toFloat(), list[i].volume.toFloat()))
        }
        //设置数据1    参数1：数据源 参数2：图例名称
        val set1 = LineDataSet(values1, "")
        set1.setColor(Color.parseColor("#4099FF"))
        set1.setLineWidth(1.0f)
        set1.setDrawCircles(true)
        set1.setCircleColor(Color.parseColor("#4099FF"))
        set1.setCircleHoleColor(Color.parseColor("#4099FF"))
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER) //设置折线集的mode 贝塞尔曲线
        set1.setDrawFilled(true)
        set1.setFillColor(Color.parseColor("#4099FF"))

        val dataSet: LineData = LineData(set1)
        dataSet.setDrawValues(false)

        val chart = mDatabind.leftEarChart

        chart.setData(dataSet)

        //刷新图表
        chart.invalidate()
    }

    private fun initRightEarChart() {
        val chart = mDatabind.rightEarChart

        chart.setNoDataText("没有获取到数据哦~")
        chart.setNoDataTextColor(Color.parseColor("#00bcef"))

        //禁止缩放操作
        chart.setScaleEnabled(false)

        //点击图标中的一个点的时候，是否高亮显示（双击空白处取消选择）
        chart.setHighlightPerTapEnabled(false)
        //Describe text
        chart.getDescription().setEnabled(false)
        chart.setDrawBorders(false)
        //设置图例是否可见。
        chart.getLegend().setEnabled(false)
        //设置是否可以通过拖动来突出显示值。
        chart.setHighlightPerDragEnabled(false)

        val x = chart.getXAxis()
        // Uses the same six-label index mapping as the left chart, so both curves line up by
        // position.
        x.setValueFormatter(IndexAxisValueFormatter(arrayOf<String>("250", "500", "1k", "2k", "4k", "6k")))
        x.setLabelCount(6, true)
        x.setDrawAxisLine(false)
        x.setDrawGridLines(false)
        x.setPosition(XAxis.XAxisPosition.BOTTOM)
        x.setTextSize(10f)

        /*
         * Y
         * */
        val y = chart.getAxisLeft()
        y.setTextColor(resources.getColor(R.color.text_gray))
        y.setDrawZeroLine(false)
        y.setAxisMinimum(0f)
        y.setAxisMaximum(100f)
        y.enableGridDashedLine(10f, 10f, 2f)

        /*
         * Y
         * */
        val yAxisRight = chart.getAxisRight()
        yAxisRight.setEnabled(false)

        setRightEarChartData(rightEarItemList)
    }

    private fun setRightEarChartData(list: List<AudiogramItemBean>) {
        Logger.logTag(TAG, "setChartData:$list")
        val values1 = java.util.ArrayList<Entry>()

        for (i in list.indices) {
            // Fills rightData in the same way the left chart fills leftData.
            rightData.add(FittingItemEntity(list[i].frequencyForInt, list[i].volume))
            values1.add(Entry(i.toFloat(), list[i].volume.toFloat()))
        }
        //设置数据1    参数1：数据源 参数2：图例名称
        val set1 = LineDataSet(values1, "")
        set1.setColor(Color.parseColor("#F7B068"))
        set1.setLineWidth(1.0f)
        set1.setDrawCircles(true)
        set1.setCircleColor(Color.parseColor("#F7B068"))
        set1.setCircleHoleColor(Color.parseColor("#F7B068"))
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER) //设置折线集的mode 贝塞尔曲线
        set1.setDrawFilled(true)
        set1.setFillColor(Color.parseColor("#F7B068"))

        val dataSet: LineData = LineData(set1)
        dataSet.setDrawValues(false)

        val chart = mDatabind.rightEarChart

        chart.setData(dataSet)

        //刷新图表
        chart.invalidate()
    }

    /**
     * The flag is passed to TY and picks the side for MX; LD and YX ignore it and write both ears
     * at once. An unknown device type or a missing device sends nothing.
     */
    private fun setFittingParameters(isLeftRight: Boolean) {
        getLastConnectDevice()?.let {

            val (leftData: IntArray?, rightData: IntArray?) = getDBDataArray()

            when (it.deviceType) {
                "TY" -> {
                    ProtocolWriter.getInstance().setFittingParams(isLeftRight, leftData, rightData, chNum)
                }

                "MX" -> {
                    // 只写入一侧的数据：isLeftRight 为 true 时写左耳，否则写右耳
                    ProtocolSender.getInstance().setTuningParams(
                        isLeftRight, if(isLeftRight) leftData else rightData, chNum,
                        AppSettings.getInstance().currentSceneModel
                    )
                }

                "LD" -> {
                    // Unlike the other types, LD receives the bean lists rather than volume
                    // arrays.
                    HearingAidManager.getInstance().computeApplyEq(leftEarItemList, rightEarItemList)
                }

                "YX" -> {
                    CommandManager.getInstance().setFittingParams(leftData, rightData)
                }
            }

        }
    }

    inner class ActionHandler {
        fun onTestModeSelected(mode: Int) {
            // Returns early when TapThrottle.isRepeatKey reports the mode as a repeat, so a fast
            // double tap does not navigate or open the dialog twice.
            if (TapThrottle.isRepeatKey(mode)) return

            when (mode) {
                1 -> {
                    val bundle = Bundle()
                    bundle.putInt("TEST_CHANNELS_NUMBER", chNum)
                    bundle.putInt("TEST_MODE", TEST_MODE)
                    // Passes the same keys that initView reads, so the input screen gets back the
                    // current channel count, mode and both lists; the casts hold because the lists
                    // are ArrayList instances.
                    bundle.putParcelableArrayList("TEST_LEFT_EAR_MODE_BEAN", leftEarItemList as ArrayList<AudiogramItemBean>)
                    bundle.putParcelableArrayList("TEST_RIGHT_EAR_MODE_BEAN", rightEarItemList as ArrayList<AudiogramItemBean>)

                    findNavControllerForFragment().navigateThrottled(R.id.inputAudiogramFragment, bundle)
                }

                2 -> {
                    // If comDialog is null, nothing is shown and no write starts.
                    comDialog?.showConfirmCancelDialog(
                        getString(R.string.confirm_writing_hearing_aids), "", DateUtil.getInstance().formatCurrentDateTime()) { i,s ->
                        showLoadingDialog(getString(R.string.data_is_written))
                        when (TEST_MODE) {
                            1 -> {
                                setFittingParameters(false)
                            }

                            2 -> {
                                setFittingParameters(true)
                            }

                            3 -> {
                                setFittingParameters(true)
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClickListener(position: Int, content: String?) {
        // Ignores position and content and always opens the app settings.
        PermissionSettings.openAppSettings(activity)
    }

}
