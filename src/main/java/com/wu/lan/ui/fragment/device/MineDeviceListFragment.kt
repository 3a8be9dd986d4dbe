/*
 * Shows the user's paired devices and lets them connect, disconnect or unbind each one. With no
 * stored token it works locally: one row is built from the last connected device, and unbinding
 * clears the stored records and removes that row. With a token, initView asks the LoginViewModel
 * for the list, and the deviceList observer fills the adapter. An unbind calls deleteDevice, whose
 * baseBean result triggers a fresh list request. Connection changes posted on the LiveDataBus key
 * KEY_CONNECT_DEVICE_STATUS update each row's connected value through deviceConnectedChange.
 */
package com.wu.lan.ui.fragment.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MineDeviceAdapter
import app.bleconnect.BleConnectCallback
import app.bluetooth.BluetoothManager
import app.binding.FragmentMineDeviceListBinding
import bus.LiveDataBus
import app.device.DeviceConnectCallback
import app.hearing.HearingAidManager
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import app.util.Logger
import app.login.LoginViewModel
import app.prefs.AppSettings
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.util2.SpStore
import bluetooth.HeadsetManager
import com.ble.fitble.data.BleDevice
import com.chad.library.adapter.base.BaseQuickAdapter
import com.wu.lan.R
import com.wu.lan.been.MineDeviceData
import com.wu.lan.network.constant.ResponseCode
import dialogs.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineDeviceListFragment : BaseBindingFragment<FragmentMineDeviceListBinding>(R.layout.fragment_mine_device_list),
    DialogHelper.ClickCallback {
    /**
     * Backing list for the adapter; deviceConnectedChange later replaces it with adapter.data, so
     * after that both names refer to the same list.
     */
    private var deviceList: MutableList<MineDeviceData.Data> = mutableListOf()
    val adapter by lazy { MineDeviceAdapter(deviceList) }
    private val viewModel: LoginViewModel by viewModel()
    val TAG = "MineDeviceListFragment"

    /**
     * 数据监听
     */
    override fun createObserver() {
        // Clears the list before checking the response, so a failed request leaves an empty list.
        viewModel.deviceList.observe(this) {
            deviceList.clear()//清空
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                // An empty server list means nothing is bound, so the stored connection record is
                // wiped and the empty layout is shown in place of the list.
                if (it.data.isEmpty()) {//设备列表为空时，清除连接记录并显示空页面

                    AppSettings.getInstance().setUserDisconnect(true)
                    AppSettings.getInstance().setLastConnectDevice("")
                    AppSettings.getInstance().setLastConnectDeviceName("")
                    AppSettings.getInstance().clearLastConnectDevice()
                    mDatabind.recyclerView.visibility = View.GONE
                    mDatabind.emptyDataLayout.visibility = View.VISIBLE
                    // Posts an empty string on KEY_DELETE_DEVICE_STATUS to notify other observers
                    // of that key.
                    LiveDataBus.getInstance().with<Any>("KEY_DELETE_DEVICE_STATUS")
                        .postValue("")
                    return@observe
                }
                deviceList.addAll(it.data)
                mDatabind.recyclerView.adapter = adapter
                adapter.setList(deviceList)
                adapter.notifyDataSetChanged()
                // Runs after the list is filled so the currently connected device's row can be
                // marked.
                initConnectDevice()
            } else {
                // Redraws the now-empty list before mResponseCode handles the error code and
                // message.
                adapter.notifyDataSetChanged()
                mResponseCode(it.code, it.msg)
            }
        }
        // baseBean carries the result of viewModel.deleteDevice; on success the list is requested
        // again with empty options, and the deviceList observer redraws it.
        viewModel.baseBean.observe(this) {
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                val options = HashMap<String, String>()
                viewModel.deviceList(options)
            } else {
                mResponseCode(it.code, it.msg)
            }
        }
    }

    /**
     * Asks for confirmation before unbinding; the choice goes to DeleteConfirmListener with the
     * chosen row.
     */
    private fun accountCancellation(data: MineDeviceData.Data) {
        comDialog?.showConfirmDialog(
            getString(R.string.permissions_title),
            getString(R.string.unbinding_device),
            getString(R.string.confirm),
            getString(R.string.cancel),
            0,
            DeleteConfirmListener(data, this)
        )
    }

     /**
      * Dialog callback for unbinding; it acts only when which is 1 and picks the local or server
      * path from the stored token.
      */
     class DeleteConfirmListener(
        private val deviceData: MineDeviceData.Data?,
        private val fragment: MineDeviceListFragment
    ) : DialogHelper.ClickCallback {
        override fun onClickListener(which: Int, tag: String?) {
            if (which == 1) {
                // An empty token means local mode, so the device is only disconnected and removed
                // here and not deleted on a server.
                if (SpStore.getString2("SP_TOKEN").isNullOrEmpty()) {
                    if (deviceData != null) {
                        /**
                         * 断开设备连接
                         */
                        val mac = deviceData.model
                        // The device type is the second comma-separated part of model, e.g.
                        // "Buds,TY" gives "TY"; a model with no comma counts as "MX".
                        val typeData = if (mac.contains(",")) mac.split(",")[1] else "MX"
                        typeData?.let {
                            Logger.logTag(
                                fragment.TAG,
                                "解绑设备 isConnected(): ${fragment.isConnected()} deviceData:" + deviceData
                            )
                            // The stored last-device record and the user-disconnect flag are set
                            // before the type-specific disconnect call.
                            AppSettings.getInstance().setUserDisconnect(true)
                            AppSettings.getInstance().setLastConnectDevice("")
                            AppSettings.getInstance().setLastConnectDeviceName("")
                            AppSettings.getInstance().clearLastConnectDevice()

                            when (it) {
                                "TY" -> {
                                    app.bluetooth2.BluetoothManager.getInstance().disconnect()
                                }

                                "MX" -> {
                                    app.bluetooth.BluetoothManager.getInstance().disconnect()

                                }

                                "LD" -> {
                                }

                                "YX" -> {
                                    HeadsetManager.getInstance().disconnect()

                                }
                            }
                            //移除
                            fragment.adapter.remove(deviceData)
                            // Posts an empty string on KEY_DELETE_DEVICE_STATUS so its observers
                            // learn a device was removed.
                            LiveDataBus.getInstance().with<Any>("KEY_DELETE_DEVICE_STATUS")
                                .postValue("")
                        }
                    }
                    // In local mode the list holds only the one row built in initView, so the
                    // empty layout is shown after the unbind.
                    fragment.mDatabind.recyclerView.visibility = View.GONE
                    fragment.mDatabind.emptyDataLayout.visibility = View.VISIBLE
                } else {
                    if (deviceData != null) {
                        // Logged-in path: disconnects if needed and asks the server to delete; the
                        // list refreshes through the baseBean observer.
                        fragment.deleteDevice(deviceData)
                    }
                }
            }
        }
    }

    /**
     * Disconnects only when the row's mac equals the stored last-connected mac and a connection is
     * active; the server delete is requested in every case.
     */
    internal fun deleteDevice(data: MineDeviceData.Data) {
        val lastDevice = AppSettings.getInstance().getLastConnectDeviceMac()
        if (!lastDevice.isNullOrEmpty() && lastDevice == data.mac && isConnected()) {
            // The connected device's own manager disconnects it.
            val type = getLastConnectDevice()?.deviceType
            AppSettings.getInstance().setUserDisconnect(true)
            AppSettings.getInstance().setLastConnectDevice("")
            AppSettings.getInstance().setLastConnectDeviceName("")
            AppSettings.getInstance().clearLastConnectDevice()
            Logger.logTag(TAG, "hasConnectionRecord ---lastDevice: " + AppSettings.getInstance().getLastConnectDevice())
            // Any type other than "TY" or "YX", including null, uses the app.bluetooth
            // BluetoothManager.
            when (type) {
                "TY" -> app.bluetooth2.BluetoothManager.getInstance().disconnect()
                "YX" -> HeadsetManager.getInstance().disconnect()
                else -> BluetoothManager.getInstance().disconnect()
            }
        }
        viewModel.deleteDevice(data.id)
    }

    override fun initView() {
        var title = getString(R.string.device_management)
        mDatabind.toolbar.toolbar.initCloseTitleBar(
            title,
        ) {
            findNavControllerForFragment(this).navigateUp()
        }
        Logger.logTag(TAG, "app语言---isChinese: ${isChinese()}")
        // Connected and disconnected events close the loading dialog and update the rows; a
        // connecting event shows the "connecting" loading text instead.
        LiveDataBus.getInstance().with(
            "KEY_CONNECT_DEVICE_STATUS",
            BleDevice::class.java
        ).observe(this) {
            Logger.logTag(TAG, "CONNECT_DEVICE_STATUS---: ${it.connectionState}")
            if (it.connectionState == BluetoothProfile.STATE_CONNECTED) {
                dismissLoadingDialog()
                deviceConnectedChange(it)
            } else if (it.connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                dismissLoadingDialog()
                deviceConnectedChange(it)
            } else if (it.connectionState == BluetoothProfile.STATE_CONNECTING) {
                var info = getString(R.string.connecting_headphones)
                showLoadingDialog(info)
            }
        }

        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.adapter = adapter
        // A child click on a row connects or disconnects that device, depending on whether
        // isConnected() reports a connection.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val deviceData = baseQuickAdapter.getItem(position) as MineDeviceData.Data
            val lastDevice = getLastConnectDevice()

            /**
             * 连接设备
             */
            val mac = deviceData.model
            // Same type rule as in unbinding: "Ear,YX" gives "YX", and a model with no comma gives
            // "MX".
            val typeData = if (mac.contains(",")) mac.split(",")[1] else {
                 "MX"
            }
            typeData?.let {
                // The disconnect call is chosen by the clicked row's type, whichever device the
                // active connection belongs to.
                if (isConnected()) {//如果设备已经连接，断开当前连接的设备
                    Logger.logTag(
                        TAG,
                        "解绑设备 isConnected(): ${isConnected()} deviceData:" + deviceData
                    )
                    AppSettings.getInstance().setUserDisconnect(true)
                    when (it) {
                        "TY" -> {
                            app.bluetooth2.BluetoothManager.getInstance().disconnect()
                        }

                        "MX" -> {
                            BluetoothManager.getInstance().disconnect()
                        }

                        "LD" -> {
                        }

                        "YX" -> {
                            HeadsetManager.getInstance().disconnect()
                        }
                    }
                } else {//连接设备
                    // Each type uses its own manager; the connect callback is set before the
                    // connect call so the result is not missed.
                    when (it) {
                        "TY" -> {
                            app.bluetooth2.BluetoothManager.getInstance()
                                .setConnectCallback(BleConnectCallback())
                            app.bluetooth2.BluetoothManager.getInstance().connect4(deviceData.mac)
                        }

                        "MX" -> {
                            BluetoothManager.getInstance().setCallback(DeviceConnectCallback())
                            BluetoothManager.getInstance().connect3(deviceData.mac)


                        }

                        "LD" -> {
                            // HearingAidManager is given a context before connectBleDevice is
                            // called.
                            HearingAidManager.getInstance().setContext(requireContext())
                            HearingAidManager.getInstance().connectBleDevice(deviceData.mac)
                        }

                        "YX" -> {
                            HeadsetManager.getInstance().setConnectCallback(app.ble.BleConnectCallback())
                            HeadsetManager.getInstance().connect2(deviceData.mac)
                        }
                    }
                }
            }
        }
        // A long press opens the unbind dialog; returning true consumes the event.
        adapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                val deviceData = adapter.getItem(position) as MineDeviceData.Data
                accountCancellation(deviceData)
                return true
            }
        })
        // No token: the list is built locally from the last connected device instead of being
        // fetched.
        var token = SpStore.getString2("SP_TOKEN")
        if (token.isNullOrEmpty()) {
            //本地设备,没登录手机号码
            var lastDevice = getLastConnectDevice()
            if (lastDevice != null && lastDevice.device != null) {
                // 2 equals BluetoothProfile.STATE_CONNECTED, so the row starts in the same
                // connected form that deviceConnectedChange writes.
                var connectState = if (isConnected()) 2 else 0
                // model is built as "name,deviceType" so the comma rule in the click handlers
                // finds the type again; lastDevice.mac fills two fields.
                deviceList.add(
                    MineDeviceData.Data(
                        "",
                        "",
                        "0",
                        "0",
                        "",
                        "",
                        lastDevice.mac,
                        lastDevice.name + "," + lastDevice.deviceType,
                        "",
                        "",
                        "",
                        lastDevice.mac,
                        connectState //用来存放连接状态
                    )
                )
                adapter.notifyDataSetChanged()
            } else {
                //显示无数据页面
                mDatabind.recyclerView.visibility = View.GONE
                mDatabind.emptyDataLayout.visibility = View.VISIBLE
            }
        } else {
            // Logged in: shows a loading dialog and requests the list; the deviceList observer
            // dismisses the dialog and fills the rows.
            showLoadingDialog("")
            var options = HashMap<String, String>()
            viewModel.deviceList(options)
        }

    }



    /**
     * Marks only the row whose mac matches the event's device address; every other row is set to
     * 0. For example, a STATE_CONNECTED (2) event for row B leaves A at 0 and B at 2.
     */
    private fun deviceConnectedChange(it: BleDevice) {
        Logger.logTag(TAG, "deviceConnectedChange---: ${it.connectionState}")
        if (adapter != null) {
            // Reassigns deviceList to the adapter's own data so the rows being changed are the
            // ones on screen.
            deviceList = adapter.data
            deviceList.forEach { item ->
                if (item.mac == it.device.address) {
                    item.connected = it.connectionState
                } else {
                    item.connected = 0
                }
            }
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Builds a BleDevice from the stored last-connected mac and marks it connected, then reuses
     * deviceConnectedChange to update the rows.
     */
    private fun initConnectDevice() {
        if (isConnected()) {
            var device =
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
                    AppSettings.getInstance().getLastConnectDeviceMac()
                )
            var bleDevice = BleDevice(device)
            bleDevice.setConnectionState(BluetoothProfile.STATE_CONNECTED)
            this.deviceConnectedChange(bleDevice)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MineDeviceListFragment()
    }

    /**
     * 弹窗点击回调
     */
    override fun onClickListener(which: Int, tag: String?) {
        // Only the dialog tag "gps" is handled, by dismissing the common dialog.
        if (tag == "gps") {
            comDialog?.dismissDialog()
        }
    }

    /**
     * Empty; data loading starts in initView.
     */
    override fun lazyLoadData() {}
}
