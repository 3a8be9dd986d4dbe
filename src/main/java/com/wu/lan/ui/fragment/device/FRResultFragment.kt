/*
 * Shows a hearing aid's frequency gain result for each ear as a line chart, and lets the user
 * either save it as a record or write it to the connected device. initView reads the channel
 * count, test mode and per-ear audiogram lists from the arguments and draws the charts. While
 * drawing, it fills leftData and rightData with frequency and volume pairs that both save paths
 * reuse. The dialog handler's two buttons lead to saveVerificationRecord or writeFittingData, and
 * each stores the record locally when no token is stored and through the shared view model
 * otherwise. Device writes are chosen by deviceType, and device receipts return through a
 * LiveDataBus key, where the observer closes the loading dialog, sends the second ear in mode 3,
 * or leaves for the main page.
 */
package com.wu.lan.ui.fragment.device

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSONObject
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.wu.lan.R
import com.wu.lan.been.AudiogramItemBean
import com.wu.lan.db.entity.FittingDataEntity.FittingItemEntity
import com.wu.lan.db.entity.FittingDataEntity
import dialogs.DialogHelper
import app.binding.FragmentFrResultBinding
import bus.LiveDataBus
import app.dao.DaoRegistry
import app.hearing.HearingAidManager
import app.login.LoginViewModel
import app.prefs.AppSettings
import app.ui.base.BaseBindingFragment
import app.ui.initCloseTitleBar
import app.ui.findNavControllerForFragment
import app.ui.navigateThrottled
import app.util.Logger
import app.util.PermissionSettings
import app.util.TapThrottle
import app.util.ToastUtil
import app.util2.SpStore
import app.util4.DateUtil
import app.bluetooth.ProtocolSender
import app.bluetooth2.ProtocolWriter
import bluetooth.CommandManager
import device.receive.FittingParameterReceive
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.data.LineData

/**
 *频响调试结果界面  注意多语言匹配
 */
class FRResultFragment : BaseBindingFragment<FragmentFrResultBinding>(R.layout.fragment_fr_result),
    DialogHelper.ClickCallback {
    /**
     * Bound to the layout through setListener in initView. Button type 1 asks to save a
     * verification record and type 2 asks to write to the hearing aids, each through a confirm
     * dialog prefilled with the current date and time.
     */
    inner class DialogActionHandler {
        fun onDialogButton(buttonType: Int) {
            // Taps that TapThrottle reports as repeats of this button type are ignored before any
            // dialog is built.
            if (TapThrottle.isRepeatKey(buttonType)) return
            when (buttonType) {
                // When comDialog is null the tap does nothing. The dialog callback's type and text
                // are passed on, but neither handler reads them.
                1 -> comDialog?.let { safeComDialog ->
                    safeComDialog.showConfirmCancelDialog(
                        getString(R.string.save_verification_record),
                        "",
                        DateUtil.getInstance().formatCurrentDateTime()
                    ) { type, text -> saveVerificationRecord(type, text) }
                }

                2 -> comDialog?.let { safeComDialog ->
                    safeComDialog.showConfirmCancelDialog(
                        getString(R.string.confirm_writing_hearing_aids),
                        "",
                        DateUtil.getInstance().formatCurrentDateTime()
                    ) { type, text -> writeFittingData(type, text) }
                }
            }
        }

        /**
         * Saves the record and leaves the page at once, without waiting for the save to finish;
         * the success toast is shown whichever store was chosen.
         */
        private fun saveVerificationRecord(type: Int, text: String?) {
            val dateTime = DateUtil.getInstance().formatDateTime(DateUtil.getInstance().getNowMillis())

            // A missing or empty token selects the local database; any stored token selects the
            // server upload.
            val token = SpStore.getString("SP_TOKEN")
            //判断是否登录过

            if (token.isNullOrEmpty()) {
                //没有登录，保存到本地
                saveToDB(dateTime)
            } else {
                //登录了，直接保存到服务器
                addFittingDatas(dateTime)
            }

            ToastUtil.show(getString(R.string.operation_successful))
            jumpMainPage()
        }

        /**
         * Starts the device write, then stores the record the same way saveVerificationRecord
         * does, without waiting for the device. Unlike that path it stays on the page, and leaving
         * is handled by the receipt observer in initView.
         */
        private fun writeFittingData(type: Int, text: String?) {
            showLoadingDialog(getString(R.string.data_is_written))
            // Mode 1 writes with isSaveDL false, and modes 2 and 3 with true. For an MX device
            // this flag also decides which ear's array is sent (see setFittingParameters).
            when (TEST_MODE) {
                1 -> {
                    //需要在蓝牙接收响应处关闭Loading
                    setFittingParameters(false)
                }

                2 -> {
                    setFittingParameters(true)
                }

                3 -> {
                    //先发送一侧耳朵，接收完毕蓝牙数据后，再发送另一耳朵
                    setFittingParameters(true)
                }

                else -> {}
            }
            val dateTime = DateUtil.getInstance().formatDateTime(DateUtil.getInstance().getNowMillis())
            val token = SpStore.getString("SP_TOKEN")
            //判断是否登录过

            if (token.isNullOrEmpty()) {
                //没有登录，保存到本地
                saveToDB(dateTime)
            } else {
                //登录了，直接保存到服务器
                addFittingDatas(dateTime)
            }
        }
    }

    /**
     * Read from the arguments and stays 0 when there are none. It is also stored as fittingObject
     * in both kinds of saved record.
     */
    private var TEST_MODE: Int = 0

    private var chNum = 0  //写入数据时，频段信道数量

    private val TAG = "FRResultFragment"

    /**
     * Builds the server request with the same fields that saveToDB stores. leftData and rightData
     * are sent as they are, as the point lists collected while the charts were drawn.
     */
    private fun addFittingDatas(dateTime: String) {
        val jsonObject = JSONObject()
        jsonObject["fittingObject"] = TEST_MODE
        jsonObject["leftData"] = leftData
        jsonObject["rightData"] = rightData
        jsonObject["fittingTime"] = dateTime
        jsonObject["model"] = AppSettings.getInstance().lastConnectDeviceName
        jsonObject["sn"] = AppSettings.getInstance().deviceSn
        viewModel.addFittingDatas(jsonObject)
    }


    /**
     * The back callback is removed on pause and added again on resume, so it is registered once
     * per resume. Being added last, it is asked before callbacks added earlier.
     */
    override fun onPause() {
        super.onPause()
        this.backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        //重新添加返回监听
        this.requireActivity()
            .onBackPressedDispatcher.addCallback(this, this.backPressedCallback)
    }

    /**
     * Audiogram points per ear, taken from the arguments. An empty list hides that ear's chart and
     * is written to the device as null.
     */
    private var leftEarItemList: List<AudiogramItemBean> = ArrayList()
    private var rightEarItemList: List<AudiogramItemBean> = ArrayList()

    /**
     * Maps each ear's items to their volumes in list order for the device writers; an empty ear
     * gives null rather than an empty array. Example: left volumes 30, 40, 50 and no right items
     * give Pair([30, 40, 50], null).
     */
    private fun getDBDataArray(): Pair<IntArray?, IntArray?> {
        var leftData: IntArray? = null
        var rightData: IntArray? = null
        if (leftEarItemList.size > 0) {
            leftData = IntArray(leftEarItemList.size)
            var counter = 0
            for (item in leftEarItemList) {
                leftData[counter++] = item.volume
            }
        }
        if (rightEarItemList.size > 0) {
            rightData = IntArray(rightEarItemList.size)
            var counter = 0
            for (item in rightEarItemList) {
                rightData[counter++] = item.volume
            }
        }

        return Pair(leftData, rightData)
    }

    /**
     * Filled only by setLeftEarChartData and setRightEarChartData, which append (initView empties
     * them first), and each point keeps its frequency and volume.
     */
    private var leftData: MutableList<FittingItemEntity> = ArrayList()
    private var rightData: MutableList<FittingItemEntity> = ArrayList()

    // The page is left as soon as a save starts; the activity's view model finishes the request.
    private val viewModel by sharedViewModel<LoginViewModel>()
    override fun initView() {
        mDatabind.setListener(DialogActionHandler())
        // The chart setters append to these lists, so a recreated view starts them empty.
        leftData.clear()
        rightData.clear()
        initCloseTitleBar(mDatabind.includeToolbar.toolbar, getString(R.string.frequency_gain_response)) {
            findNavControllerForFragment().navigateUp()
        }


        // With no arguments, chNum and TEST_MODE stay 0 and both lists stay empty, so both ear
        // layouts are hidden. When arguments exist, both list keys must be present, since !!
        // throws otherwise.
        arguments?.let {
            chNum = it.getInt("TEST_CHANNELS_NUMBER")
            TEST_MODE = it.getInt("TEST_MODE")
            leftEarItemList =
                it.getParcelableArrayList<AudiogramItemBean>("TEST_LEFT_EAR_MODE_BEAN")!!
            rightEarItemList =
                it.getParcelableArrayList<AudiogramItemBean>("TEST_RIGHT_EAR_MODE_BEAN")!!
            Logger.logTag(TAG, "leftEarItemList: $leftEarItemList")
            Logger.logTag(TAG, "rightEarItemList: $rightEarItemList")

            getLastConnectDevice()?.let { bleDevice ->
                if (bleDevice.deviceType == "MX") {

                }
            }
        }


        // Charts are set up only for ears with data. Drawing is also what fills leftData and
        // rightData, so a hidden ear saves no points.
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
        // Observed with viewLifecycleOwner, so it stops with the view. A failed receipt only
        // closes the loading dialog and keeps the user on the page. A success flagged as neither
        // left nor right changes nothing.
        LiveDataBus.getInstance()
            .with(
                "KEY_Send_Fitting_Data_Status",
                FittingParameterReceive::class.java
            ).observe(viewLifecycleOwner, Observer { receive ->
                Logger.logTag(TAG, "FittingParameterReceive: $receive")
                Logger.logTag(TAG, "TEST_MODE: $TEST_MODE")
                // Each receipt from the device arrives here. In mode 3 a successful left receipt
                // triggers the write of the other ear with isSaveDL false, and the loading dialog
                // stays open. Otherwise a successful receipt closes the dialog and leaves the page.
                if (receive.fittingSuccess) {
                    if (receive.left) {
                        if (TEST_MODE == 3) {
                            //先发送一侧耳朵，接收完毕蓝牙数据后，再发送另一耳朵
                            getLastConnectDevice()?.let { bleDevice ->
                                val fittingData = getDBDataArray()
                                // For TY, both arrays are passed again with isSaveDL false. For
                                // MX, only the right array is sent, because the left array went
                                // out in the first write with isSaveDL true.
                                if (bleDevice.deviceType == "TY") {
                                    ProtocolWriter.getInstance()
                                        .setFittingParams(
                                            false,
                                            fittingData.first,
                                            fittingData.second, chNum
                                        )
                                } else if (bleDevice.deviceType == "MX") {
                                    ProtocolSender.getInstance()
                                        .setTuningParams(
                                            false,
                                            fittingData.second, chNum,
                                            AppSettings.getInstance().currentSceneModel
                                        )
                                } else {
                                    // YX (and LD) wrote both ears at once: its report ends it.
                                    dismissLoadingDialog()
                                    ToastUtil.show(getString(R.string.write_device_successful))
                                    jumpMainPage()
                                }
                            }
                        } else {
                            //关闭加载动画
                            dismissLoadingDialog()
                            ToastUtil.show(getString(R.string.write_device_successful))
                            jumpMainPage()
                        }
                    } else if (receive.right) {
                        //关闭加载动画
                        dismissLoadingDialog()
                        ToastUtil.show(getString(R.string.write_device_successful))
                        jumpMainPage()
                    }
                } else {
                    //关闭加载动画
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Every exit after a save or a successful write goes through this throttled navigation to the
     * main fragment.
     */
    private fun jumpMainPage() {
        findNavControllerForFragment().navigateThrottled(R.id.to_mainFragment)
    }

    /**
     * Copies the chart points into new item entities; an ear with no points leaves that side of
     * the entity unset. fittingObject holds the test mode, and model and sn come from the stored
     * last-connected device settings.
     */
    private fun saveToDB(dateTime: String) {
        val item = FittingDataEntity()
        item.fittingObject = TEST_MODE
        item.fittingTime = dateTime
        item.model = AppSettings.getInstance().lastConnectDeviceName
        item.sn = AppSettings.getInstance().deviceSn
        if (leftData.size > 0) {
            val leftDbItemList: MutableList<FittingDataEntity.FittingItemEntity> = ArrayList()
            for (fittingData in leftData) {
                leftDbItemList.add(
                    FittingDataEntity.FittingItemEntity(
                        fittingData.frequency,
                        fittingData.volume
                    )
                )
            }
            item.leftData = leftDbItemList
        }
        if (rightData.size > 0) {
            val rightDbItemList: MutableList<FittingDataEntity.FittingItemEntity> = ArrayList()
            for (fittingData in rightData) {
                rightDbItemList.add(
                    FittingDataEntity.FittingItemEntity(
                        fittingData.frequency,
                        fittingData.volume
                    )
                )
            }
            item.rightData = rightDbItemList
        }
        DaoRegistry.fittingRepo.insert(item)
    }

    /**
     * Sends the per-ear data according to the last connected device's type; with no such device,
     * nothing is sent. YX gets both volume arrays and LD gets the full item lists, and both ignore
     * isSaveDL. TY gets both arrays together with isSaveDL and chNum.
     */
    private fun setFittingParameters(isSaveDL: Boolean) {
        getLastConnectDevice()?.let { bleDevice ->
            val fittingData = getDBDataArray()
            if (bleDevice.deviceType == "YX") {
                CommandManager
                    .getInstance()
                    .setFittingParams(fittingData.first, fittingData.second)
            } else if (bleDevice.deviceType == "TY") {
                ProtocolWriter
                    .getInstance()
                    .setFittingParams(
                        isSaveDL,
                        fittingData.first,
                        fittingData.second, chNum
                    )
            } else if (bleDevice.deviceType == "MX") {
                // MX takes one ear per call: the left array when isSaveDL is true, otherwise the
                // right. So mode 1 sends only the right ear and modes 2 and 3 send the left, and
                // in mode 3 the right ear follows from the receipt observer.
                ProtocolSender.getInstance()
                    .setTuningParams(
                        isSaveDL,
                        if (isSaveDL) fittingData.first else fittingData.second, chNum,
                        AppSettings.getInstance().currentSceneModel
                    )
            } else if (bleDevice.deviceType == "LD") {
                HearingAidManager.getInstance().computeApplyEq(
                    leftEarItemList,
                    rightEarItemList
                )
            }
        }
    }

    /**
     * Sets up the left chart as a fixed, non-interactive view with no zoom, no highlighting, no
     * legend and no description. The Y range is fixed at 0 to 100 before the data is set.
     */
    private fun initLeftEarChart() {
        //颜色.
        val lineColor = "#00bcef"
        mDatabind.leftEarChart.setNoDataText("没有获取到数据哦~")
        //设置图表没有数据时显示字体的颜色
        mDatabind.leftEarChart.setNoDataTextColor(Color.parseColor(lineColor))
        //禁止缩放
        mDatabind.leftEarChart.setScaleEnabled(false)

        mDatabind.leftEarChart.setHighlightPerTapEnabled(false)

//获取右下角的备注
        val description = mDatabind.leftEarChart.getDescription()
//设置不显示备注内容
        description.setEnabled(false)
//设置表格不显示边线
        mDatabind.leftEarChart.setDrawBorders(false)
//获得图例
        val legend = mDatabind.leftEarChart.getLegend()
//设置不显示图例
        legend.setEnabled(false)
        mDatabind.leftEarChart.setHighlightPerDragEnabled(false)
//获取X轴
        val x = mDatabind.leftEarChart.getXAxis()
        // Labels are looked up by x value, and setLeftEarChartData uses the item index as x, so
        // the first six items sit under these six labels in order.
        x.setValueFormatter(IndexAxisValueFormatter(arrayOf("250", "500", "1k", "2k", "4k", "6k")))
//设置标签的数量
        x.setLabelCount(6, true)
        x.setDrawAxisLine(false)
        x.setDrawGridLines(false)
        x.setPosition(XAxis.XAxisPosition.BOTTOM)
        x.setTextSize(10f)
        x.setEnabled(true)

//获取Y轴
        val yAxis = mDatabind.leftEarChart.getAxisLeft()
        yAxis.setTextColor(resources.getColor(R.color.text_gray))
        yAxis.setDrawZeroLine(false)
        yAxis.setAxisMinimum(0F)
        yAxis.setAxisMaximum(100f)
        yAxis.enableGridDashedLine(10f, 10f, 2f)
        val yAxis_right = mDatabind.leftEarChart.getAxisRight()
//禁用右侧的Y轴
        yAxis_right.setEnabled(false)
        setLeftEarChartData(leftEarItemList)
    }

    /**
     * Mirrors initLeftEarChart for the right chart, except that the X axis enabled state is left
     * at its default.
     */
    private fun initRightEarChart() {
        //颜色.
        val lineColor = "#00bcef"
        mDatabind.rightEarChart.setNoDataText("没有获取到数据哦~")
        //设置图表没有数据时显示字体的颜色
        mDatabind.rightEarChart.setNoDataTextColor(Color.parseColor(lineColor))
        //禁止缩放
        mDatabind.rightEarChart.setScaleEnabled(false)

        mDatabind.rightEarChart.setHighlightPerTapEnabled(false)

//获取右下角的备注
        val description = mDatabind.rightEarChart.getDescription()
//设置不显示备注内容
        description.setEnabled(false)
//设置表格不显示边线
        mDatabind.rightEarChart.setDrawBorders(false)
//获得图例
        val legend = mDatabind.rightEarChart.getLegend()
//设置不显示图例
        legend.setEnabled(false)
        mDatabind.rightEarChart.setHighlightPerDragEnabled(false)
//获取X轴
        val x = mDatabind.rightEarChart.getXAxis()

        x.setValueFormatter(IndexAxisValueFormatter(arrayOf("250", "500", "1k", "2k", "4k", "6k")))
//设置标签的数量
        x.setLabelCount(6, true)
        x.setDrawAxisLine(false)
        x.setDrawGridLines(false)
        x.setPosition(XAxis.XAxisPosition.BOTTOM)
        x.setTextSize(10f)

//获取Y轴
        val yAxis = mDatabind.rightEarChart.getAxisLeft()
        yAxis.setTextColor(resources.getColor(R.color.text_gray))
        yAxis.setDrawZeroLine(false)
        yAxis.setAxisMinimum(0F)
        yAxis.setAxisMaximum(100f)
        yAxis.enableGridDashedLine(10f, 10f, 2f)

        val yAxis_right = mDatabind.rightEarChart.getAxisRight()
//禁用右侧的Y轴
        yAxis_right.setEnabled(false)
        setRightEarChartData(rightEarItemList)
    }

    /**
     * Each call appends to leftData, which is why initView clears it first. Frequencies are kept
     * only in leftData, since the chart plots index against volume. Example: items with frequency
     * 500, volume 40 and frequency 1000, volume 55 give entries (0, 40) and (1, 55).
     */
    private fun setLeftEarChartData(list: List<AudiogramItemBean>) {
        Logger.logTag(TAG, "setChartData:$leftEarItemList")
        val yValues = ArrayList<Entry>()
        for (i in list.indices) {
            val fittingDataItem =
                FittingItemEntity(list[i].frequencyForInt, list[i].volume)
            leftData.add(fittingDataItem)
            yValues.add(
                Entry(
                    i.toFloat(),
                    list[i].volume.toFloat()
                )
            )
        }

        //表的数据的设置的类
        val lineDataSet = LineDataSet(yValues, "")
        lineDataSet.setColor(Color.parseColor("#4099FF"))
        lineDataSet.setLineWidth(1f)
        lineDataSet.setDrawCircles(true)
        lineDataSet.setCircleColor(Color.parseColor("#4099FF"))
        lineDataSet.setCircleHoleColor(Color.parseColor("#4099FF"))
        // The line is smoothed between points and filled beneath, and setDrawValues(false) below
        // keeps point values from being printed.
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        lineDataSet.setDrawFilled(true)
        lineDataSet.setFillColor(Color.parseColor("#4099FF"))
        val lineData = LineData(lineDataSet)
        lineData.setDrawValues(false)
        //再把数据放到表标内
        mDatabind.leftEarChart.setData(lineData)
        mDatabind.leftEarChart.invalidate()
    }


    /**
     * Same as setLeftEarChartData but for the right ear, appending to rightData and using its own
     * colour.
     */
    private fun setRightEarChartData(list: List<AudiogramItemBean>) {
        Logger.logTag(TAG, "setChartData:$list")
        val yValues = ArrayList<Entry>()
        for (i in list.indices) {
            val fittingDataItem =
                FittingItemEntity(list[i].frequencyForInt, list[i].volume)
            rightData.add(fittingDataItem)
            yValues.add(
                Entry(
                    i.toFloat(),
                    list[i].volume.toFloat()
                )
            )
        }

        //表的数据的设置的类
        val lineDataSet = LineDataSet(yValues, "")
        lineDataSet.setColor(Color.parseColor("#F7B068"))
        lineDataSet.setLineWidth(1f)
        lineDataSet.setDrawCircles(true)
        lineDataSet.setCircleColor(Color.parseColor("#F7B068"))
        lineDataSet.setCircleHoleColor(Color.parseColor("#F7B068"))
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        lineDataSet.setDrawFilled(true)
        lineDataSet.setFillColor(Color.parseColor("#F7B068"))
        val lineData = LineData(lineDataSet)
        lineData.setDrawValues(false)
        //再把数据放到表标内
        mDatabind.rightEarChart.setData(lineData)
        mDatabind.rightEarChart.invalidate()
    }

    override fun lazyLoadData() {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Any button of a DialogHelper dialog that reports through this callback opens the app's
     * system settings page.
     */
    override fun onClickListener(buttonType: Int, sureText: String?) {
        PermissionSettings.openAppSettings(activity)
    }

    /**
     * Enabled from creation and only navigates up. onResume attaches it and onPause removes it.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavControllerForFragment().navigateUp()
            }
        }

    companion object {

        /**
         * Creates the fragment without arguments, so initView hides both ear charts and the test
         * mode stays 0.
         */
        @JvmStatic
        fun newInstance(): FRResultFragment {
            return FRResultFragment()
        }
    }
}
