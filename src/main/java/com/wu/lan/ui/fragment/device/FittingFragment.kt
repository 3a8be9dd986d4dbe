/*
 * Shows the hearing-aid fitting menu and routes each menu choice to a fitting screen. initView
 * installs TestSelectListener as the click presenter and sets a close title bar that navigates up.
 * It then listens on the bus key "KEY_Device_Dsp_Info" for the channel count and asks the
 * connected device for that info. Each menu choice picks an ear mode, either from a bottom-list
 * dialog when both ears are connected or from the left-ear flag, and navigates with a Bundle that
 * carries chNum. Until a DSP reply arrives, chNum stays 0 and is passed on as 0.
 */
package com.wu.lan.ui.fragment.device

import android.os.Bundle
import android.view.View
import app.binding.FragmentFittingBinding
import app.bluetooth.ProtocolSender
import app.bluetooth2.ProtocolWriter
import bus.LiveDataBus
import app.hearing.HearingAidManager
import app.login.LoginViewModel
import app.prefs.AppSettings
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import app.util.Logger
import com.ble.fitble.data.BleDevice
import com.wu.lan.R
import com.wu.lan.been.AudiogramItemBean
import device.receive.DspInfoReceive
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * des：验配
 */
class FittingFragment : BaseBindingFragment<FragmentFittingBinding>(R.layout.fragment_fitting) {
    companion object {
        @JvmStatic
        fun newInstance(): FittingFragment {
            return FittingFragment()
        }
    }

    /**
     * Channel count sent as TEST_CHANNELS_NUMBER; only the bus observer in initView changes it
     * from 0.
     */
    private var chNum = 0
    private var TAG = "FittingFragment"
    private var leftEarItemList = mutableListOf<AudiogramItemBean>()
    private var rightEarItemList = mutableListOf<AudiogramItemBean>()

    /**
     * Resolved through Koin on first access.
     */
    private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel(null, LoginViewModel::class)
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }


    //初始化UI
    override fun initView() {
        //绑定点击监听对象
        mDatabind.presenter = TestSelectListener()
        initCloseTitleBar(mDatabind.toolbarBinding.toolbar, getString(R.string.fitting)) { findNavControllerForFragment(this).navigateUp() }
        // The observer is registered before getDspInfo sends the request, and it is tied to the
        // fragment's lifecycle; each reply overwrites chNum with its ch value.
        LiveDataBus.get().with("KEY_Device_Dsp_Info", DspInfoReceive::class.java).observe(this@FittingFragment) { device ->
            chNum = device.ch
            Logger.logTag(TAG, "chNum:$chNum")
        }

        getDspInfo()

        mDatabind.titleView.visibility = View.VISIBLE
    }

    /**
     * 调节记录列表
     */
    private fun fittingDatasList() {
        // Shows a loading dialog, then asks the view model for the first page of records (pageNum
        // 0, pageSize 10).
        showLoadingDialog("")
        val map = HashMap<String, Any>()
        map["pageNum"] = 0
        map["pageSize"] = 10
        viewModel.fittingDatasList(map)
    }

    private fun getDspInfo() {
        val lastConnectDevice = getLastConnectDevice()
        Logger.logTag(TAG, "lastConnectDevice: $lastConnectDevice")
        if (lastConnectDevice != null) {
            // The request protocol depends on the device type string. "YX", any other type and a
            // null last device send nothing, so chNum keeps its previous value.
            when (lastConnectDevice.deviceType) {
                "MX" -> ProtocolSender.getInstance().readDspInfo()
                "TY" -> ProtocolWriter.getInstance().requestDspInfo()
                "LD" -> HearingAidManager.getInstance().onStart()
                "YX" -> {
                }
            }

        }
    }

    /**
     * 验配点击事件
     */
    inner class TestSelectListener {
        /**
         * Indexes 1, 2 and 4 need an ear mode; index 3 does not. Any other index does nothing.
         */
        fun onTestItemSelected(index: Int){
            when (index) {
                1 -> {//环境调节
                    // With both ears connected the user picks from getFittingType, and the tapped
                    // position goes through getTestMode, so "binaural" at position 0 becomes mode
                    // 3. If comDialog is null, no dialog appears and no navigation happens.
                    if (AppSettings.getInstance().isConnectTwoEar) {
                        comDialog?.showBottomList(getString(R.string.verification_prompt), getFittingType()) { position, _ ->
                            jumpNextPage(
                                R.id.envVolumeFragment,
                                Bundle().apply {
                                    putInt("TEST_CHANNELS_NUMBER", chNum)
                                    putInt("TEST_MODE", getTestMode(position))
                                    // TEST_METHOD 0 here and 1 in the next branch is the only
                                    // difference between indexes 1 and 2, which open the same
                                    // destination.
                                    putInt("TEST_METHOD", 0)
                                }
                            )
                        }
                    } else {
                        // One ear connected: left gives getTestMode(1) = 2, otherwise
                        // getTestMode(2) = 1 (right).
                        val testMode =
                            if (AppSettings.getInstance().isConnectLeftEar) getTestMode(1) else getTestMode(
                                2
                            )
                        jumpNextPage(
                            R.id.envVolumeFragment,
                            Bundle().apply {
                                putInt("TEST_CHANNELS_NUMBER", chNum)
                                putInt("TEST_MODE", testMode)
                                putInt("TEST_METHOD", 0)
                            }
                        )
                    }

                }
                2 -> {//调节记录
                    if (AppSettings.getInstance().isConnectTwoEar) {
                        comDialog?.showBottomList(getString(R.string.verification_prompt), getFittingType()) { position, _ ->
                            jumpNextPage(
                                R.id.envVolumeFragment,
                                Bundle().apply {
                                    putInt("TEST_CHANNELS_NUMBER", chNum)
                                    putInt("TEST_MODE", getTestMode(position))
                                    putInt("TEST_METHOD", 1)
                                }
                            )
                        }
                    } else {
                        val testMode =
                            if (AppSettings.getInstance().isConnectLeftEar) getTestMode(1) else getTestMode(2)
                        jumpNextPage(
                            R.id.envVolumeFragment,
                            Bundle().apply {
                                putInt("TEST_CHANNELS_NUMBER", chNum)
                                putInt("TEST_METHOD", 1)
                                putInt("TEST_MODE", testMode)
                            }
                        )
                    }
                }
                // The fitting records screen needs only the channel count, so no ear mode is asked
                // for.
                3 -> {//验配记录
                        jumpNextPage(
                            R.id.to_fittingRecordsFragment,
                            Bundle().apply { putInt("TEST_CHANNELS_NUMBER", chNum) })
                }
                4 -> {//验证听
                    if (AppSettings.getInstance().isConnectTwoEar) {
                        comDialog?.showBottomList(getString(R.string.verification_prompt), getFittingType()) { position, _ ->
                            jumpNextPage(
                                R.id.inputAudiogramFragment,
                                Bundle().apply {
                                    putInt("TEST_CHANNELS_NUMBER", chNum)
                                    putInt("TEST_MODE", getTestMode(position))
                                    // mutableListOf creates a java.util.ArrayList, so this cast
                                    // succeeds. The bundle carries the list as it is at the moment
                                    // of the tap.
                                    putParcelableArrayList(
                                        "TEST_LEFT_EAR_MODE_BEAN",
                                        leftEarItemList as ArrayList<AudiogramItemBean>
                                    )
                                    putParcelableArrayList(
                                        "TEST_RIGHT_EAR_MODE_BEAN",
                                        rightEarItemList as ArrayList<AudiogramItemBean>
                                    )
                                }
                            )
                        }
                    } else {
                        // Same single-ear rule as index 1: the left flag gives mode 2, otherwise
                        // mode 1.
                        val testMode =  if (AppSettings.getInstance().isConnectLeftEar) getTestMode(1) else getTestMode(2)
                        jumpNextPage(
                            R.id.inputAudiogramFragment,
                            Bundle().apply {
                                putInt("TEST_CHANNELS_NUMBER", chNum)
                                putInt("TEST_MODE", testMode)
                                putParcelableArrayList(
                                    "TEST_LEFT_EAR_MODE_BEAN",
                                    leftEarItemList as ArrayList<AudiogramItemBean>
                                )
                                putParcelableArrayList(
                                    "TEST_RIGHT_EAR_MODE_BEAN",
                                    rightEarItemList as ArrayList<AudiogramItemBean>
                                )
                            }
                        )
                    }
                }
            }
        }


    }
    /**
     * Maps a bottom-list position to a mode code. For example, position 1 (left) gives 2 and
     * position 2 (right) gives 1. Any position outside 0..2 gives 0.
     */
    private fun getTestMode(position : Int) :Int{
        return when(position){
            0 -> 3  //双耳
            1 -> 2  //左耳
            2 -> 1  //右耳
            else-> 0
        }
    }

    private fun jumpNextPage(next: Int, bundle: Bundle) {
        // Goes through navigateThrottled, so fast repeated taps are passed to its throttling
        // instead of straight to the nav controller.
        navigateThrottled(findNavControllerForFragment(this), next, bundle)
    }

    fun getFittingType() : Array<String> {
        // The order binaural, left, right must stay in step with getTestMode, because the dialog
        // reports the index into this array.
        val names = arrayOf("", "", "")
        names[0] = getString(R.string.binaural)
        names[1] = getString(R.string.left_ear)
        names[2] = getString(R.string.right_ear)
        return names
    }
}
