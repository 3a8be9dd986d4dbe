/*
 * Hosts the two-tab home screen and drives device registration and auto-reconnect. createObserver
 * subscribes to bus channels. When device info arrives it is cached in deviceBean, and with a
 * saved token the server device list is fetched; if the last connected mac is not on that list,
 * addDevices posts the cached info. Without a token, addDevices instead asks the last device for
 * its info through the protocol matching its type. initView binds the pager and reconnects the
 * last device, and lazyLoadData prompts for location or Bluetooth, recording in REQUEST_CODE which
 * settings page the dialog's button opens.
 */
package com.wu.lan.ui.fragment.main

import android.bluetooth.BluetoothProfile
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.alibaba.fastjson.JSONObject
import com.ble.fitble.BleManager
import com.ble.fitble.data.BleDevice
import com.wu.lan.R
import com.wu.lan.app.MApplication
import com.wu.lan.been.MineDeviceData
import com.wu.lan.network.constant.ResponseCode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.zaldario.ZaldaRioFragment
import app.ui.base.BaseBindingFragment
import app.ui.bindFragmentPager
import app.ui.tintViews
import app.ui.findNavControllerForFragment
import app.ui.navigateThrottled
import app.util.LocationUtil
import app.util.Logger
import app.util.BluetoothUtil
import app.util.ClickGuard
import app.prefs.AppSettings
import app.ble.BleConnectCallback
import app.bleconnect.BleConnectCallback as BluetoothConnectCallback
import app.device.DeviceConnectCallback
import app.hearing.HearingAidManager
import app.login.LoginViewModel
import app.binding.MainBinding
import app.util2.SpStore
import bus.LiveDataBus
import app.bluetooth2.BluetoothManager
import app.bluetooth2.ProtocolWriter
import app.bluetooth.BluetoothManager as DeviceLinkManager
import app.bluetooth.ProtocolSender
import bluetooth.HeadsetManager
import bluetooth.CommandManager
import device.receive.FirmwareVersionReceive
import dialogs.DialogHelper

/**
 * 主页
 */
class MainFragment : BaseBindingFragment<MainBinding>(R.layout.fragment_main),
    DialogHelper.ClickCallback {

    private val TAG = "MainFragment";
    /**
     * Server device list from the latest response. It is cleared on every response, failures
     * included, and refilled only on code 0.
     */
    private val deviceList: MutableList<MineDeviceData.Data> = ArrayList()

    private val viewModel: LoginViewModel by viewModel()
    private val ble: BleManager = BleManager.getInstance()
    private val GPS_REQUEST_CODE = 1
    private val BLE_REQUEST_CODE = 2
    /**
     * Records which prompt checkSwitch showed last, so onClickListener opens the matching settings
     * screen. It starts as the location value.
     */
    private var REQUEST_CODE = GPS_REQUEST_CODE
    /**
     * Latest device info received over the bus. addDevices does nothing while it is null, so a
     * login before any info arrives registers nothing until a later info message triggers the list
     * fetch.
     */
    private var deviceBean: FirmwareVersionReceive? = null

    companion object {
        @JvmStatic
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    override fun createObserver() {
        LiveDataBus.getInstance()
            .channel("LOGIN_SUCCESS", Boolean::class.java)
            .observe(this) {
                // Login success returns the bottom bar to the home tab and tries to register the
                // current device. A false payload is ignored.
                if (it) {
                    mDatabind.bottomNav.selectedItemId = R.id.navigation_home
                    addDevices()
                }
            }

        LiveDataBus.getInstance()
            .channel("NEED_TO_LOGIN", String::class.java)
            .observe(this) {
                // Any payload on this channel sends the user to the registration check screen; the
                // string itself is not read.
                findNavControllerForFragment(this@MainFragment)
                    .navigateThrottled(R.id.to_checkRegisterFragment)
            }

        LiveDataBus.getInstance()
            .channel("KEY_CONNECT_DEVICE_STATUS", BleDevice::class.java)
            .observe(this) {
                Logger.logTag(TAG, "KEY_CONNECT_DEVICE_STATUS it:$it")
                // Connected and disconnected both just close the loading dialog. States other than
                // these and connecting are ignored.
                if (it.connectionState == BluetoothProfile.STATE_CONNECTED) {
                    dismissLoadingDialog()
                } else {
                    if (it.connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                        dismissLoadingDialog()
                    } else if (it.connectionState == BluetoothProfile.STATE_CONNECTING) {
                        // Looks up the controller of the activity's main_fragment host, not this
                        // fragment's own, to see which screen is on top.
                        val findNavController =
                            Navigation.findNavController(
                                requireActivity(),
                                R.id.main_fragment
                            )
                        if (findNavController.currentDestination != null) {
                            Logger.logTag(
                                TAG,
                                "...currentDestination:" + (R.id.mainFragment == findNavController.currentDestination!!.id)
                            )
                            // The connecting dialog appears only while a home destination is
                            // current. On any other screen the event is dropped, and with no
                            // current destination nothing is shown either.
                            if (findNavController.currentDestination!!.id != R.id.mainFragment
                                && findNavController.currentDestination!!.id != R.id.to_mainFragment
                            ) {
                                return@observe;
                            }
                            showLoadingDialog(getString(R.string.connecting_headphones))
                        }
                    }
                }
            }

        LiveDataBus.getInstance()
            .channel("KEY_DEVICE_INFO_SUCCESS", FirmwareVersionReceive::class.java)
            .observe(this) {
                // Cached even when logged out, so a later login can register the device from it.
                deviceBean = it
                val sp_token: CharSequence? = SpStore.getString("SP_TOKEN")
                // A missing or empty token stops here, and deviceBean stays cached for addDevices.
                if (sp_token == null || sp_token.isEmpty()) return@observe
                deviceList()
            }

        viewModel.deviceList.observe(this) {
            deviceList.clear()
            // Every response closes the loading dialog, success or not.
            dismissLoadingDialog()
            if (ResponseCode.CODE_0.num == it.code) {
                deviceList.addAll(it.data)
                if (deviceList.isNotEmpty()) {
                    // addDevices runs once when no listed device has the last connected mac. An
                    // empty list also triggers it.
                    if (deviceList.none { device: MineDeviceData.Data -> device.mac == AppSettings.getInstance().getLastConnectDeviceMac() }) {
                        addDevices()
                    }
                } else {
                    addDevices()
                }
            } else {
                // Non-zero codes go to mResponseCode with the server message, and the list stays
                // empty.
                mResponseCode(it.code, it.msg)
            }
        }
    }

    private fun addDevices() {
        val sp_token: CharSequence? = SpStore.getString("SP_TOKEN")
        // When logged out, it requests fresh info from the last device instead of posting, and
        // stops.
        if (sp_token == null || sp_token.isEmpty()) {
            getDeviceinfo()
            return
        }
        if (null == deviceBean) {
            return
        }
        Logger.logTag(TAG, "添加设备  deviceBean:$deviceBean")
        deviceBean?.apply {
            val body = JSONObject()
            body["model"] =
                (AppSettings.getInstance().getLastConnectDeviceName() + "," + deviceModel)
            body["mac"] = (AppSettings.getInstance().getLastConnectDeviceMac())
            body["sn"] = (sn)
            body["leftHardwareVer"] = (hardwareVersion)
            body["leftSoftwareVer"] = (softwareVersion)
            // One set of hardware and software versions fills both the left and right fields.
            body["rightHardwareVer"] = (hardwareVersion)
            body["rightSoftwareVer"] = (softwareVersion)
            body["chargingCaseHardwareVer"] = (cdzHardwareVersion)
            body["chargingCaseSoftwareVer"] = (cdzSoftwareVersion)
            // The serial is saved locally before the request is sent, whatever the request's
            // outcome.
            AppSettings.getInstance().setDeviceSn(sn)
            viewModel.addDevices(body)
        }
    }

    /**
     * 未登录时向上次连接的设备请求设备信息
     */
    private fun getDeviceinfo() {
        val lastDevice = getLastConnectDevice() ?: return
        // The type code picks the protocol stack. LD and any unknown type send no request.
        when (lastDevice.deviceType) {
            "YX" -> CommandManager.getInstance().requestEarInfo()

            "TY" -> ProtocolWriter.getInstance().requestDeviceInfo(AppSettings.getInstance().getDeviceModel())

            "MX" -> ProtocolSender.getInstance().readDeviceInfo()

            "LD" -> {
            }
        }
    }

    private fun checkSwitch() {
        // Location is checked first, so with both off only the location prompt shows. With both on
        // nothing happens, and REQUEST_CODE keeps its old value.
        when {
            !LocationUtil.isLocationEnabled(requireContext()) -> {
                comDialog?.showGpsSwitchDialog(
                    resources.getString(R.string.gps_tip),
                    this
                )
                REQUEST_CODE = GPS_REQUEST_CODE;
            }

            !ble.isBlueEnable -> {
                comDialog?.showGpsSwitchDialog(
                    resources.getString(R.string.ble_tip),
                    this
                )
                REQUEST_CODE = BLE_REQUEST_CODE;
            }
        }
    }

    private fun deviceList() {
        // The list request is sent with an empty parameter map.
        val params: HashMap<String, String> = HashMap()
        viewModel.deviceList(params)
    }


    override fun initView() {
        // The tint is applied only if an app color has already been set.
        MApplication.appViewModel.appColor.value?.let {
            tintViews(
                it,
                mDatabind.bottomNav
            )
        }
        bindFragmentPager(
            this,
            fragments,
            mDatabind.viewPager,
            mDatabind.bottomNav
        )
        LiveDataBus.getInstance()
            .channel("KEY_CLOSE_DIALOG", String::class.java)
            .observe(this) {
                dismissLoadingDialog()
                // The server error prompt is skipped when ClickGuard reports a fast repeat call.
                // The loading dialog closes either way.
                if (!ClickGuard.isFastClick()) {
                    mResponseCode(101, "Server Error")
                }
            }
        // Reconnection starts right after the pager and observers are set up.
        havePermissions();
    }

    /**
     * 已具备权限连接设备
     */
    private fun havePermissions() {
        Logger.logTag(TAG, "havePermissions...已具备权限： ")
        // A disconnect the user chose blocks automatic reconnection.
        if (AppSettings.getInstance().isUserDisconnect()) {
            return;
        }
        val lastDevice = getLastConnectDevice() ?: return
        val mac = lastDevice.mac
        if (mac.isNullOrEmpty()) return
        Logger.logTag(TAG, "havePermissions 已具备权限连接设备:$lastDevice")
        // Each type installs a new connect callback on its manager and then connects by mac. LD
        // instead passes a context before connecting, and unknown types do nothing.
        when (lastDevice.deviceType) {
            "YX" -> {
                HeadsetManager.getInstance().setConnectCallback(BleConnectCallback())
                HeadsetManager.getInstance().connect2(mac)
            }

            "TY" -> {
                BluetoothManager.getInstance().setConnectCallback(BluetoothConnectCallback())
                BluetoothManager.getInstance().connect4(mac)
            }

            "MX" -> {
                DeviceLinkManager.getInstance().setCallback(
                    DeviceConnectCallback()
                )
                DeviceLinkManager.getInstance().connect3(mac)
            }

            "LD" -> {
                HearingAidManager.getInstance().setContext(requireContext())
                HearingAidManager.getInstance().connectBleDevice(mac)
            }
        }
    }


    /**
     * Created once with the fragment, so the same two tab instances are handed to the pager
     * whenever initView runs.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf(
        ZaldaRioFragment.newInstance(), Tab2Fragment.newInstance()
    )


    /**
     * 打开定位或蓝牙设置
     */
    override fun onClickListener(inputText: Int, title: String?) {
        // Only the dialog button titled gps is handled. It closes the dialog, then opens the
        // settings page chosen by REQUEST_CODE.
        if (title == "gps") {
            comDialog?.dismissDialog()
            if (REQUEST_CODE == GPS_REQUEST_CODE) {
                LocationUtil.openLocationSettings(requireActivity())
            } else if (REQUEST_CODE == BLE_REQUEST_CODE) {
                BluetoothUtil.openBluetoothSettings();
            }
        }
    }

    override fun lazyLoadData() {
        // Runs the location and Bluetooth check whenever the base class lazily loads data.
        checkSwitch()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
