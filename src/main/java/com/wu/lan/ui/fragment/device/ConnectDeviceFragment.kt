/*
 * Starts a Bluetooth connection to the device passed in the arguments while a pulsing view plays.
 * The device's type code picks one of four connection managers. The fragment then waits for status
 * events on LiveDataBus: state 2 shows success and a button, and state 0 shows failure and goes
 * back after a delay. MainNavigator gives the layout a way to leave for the main screen.
 */
package com.wu.lan.ui.fragment.device

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.base.BaseBindingFragment
import app.bleconnect.BleConnectCallback
import app.bluetooth2.BluetoothManager
import bus.LiveDataBus
import com.alibaba.fastjson.JSONObject
import com.ble.fitble.data.BleDevice
import com.wu.lan.R
import app.binding.FragmentConnectDeviceBinding
import app.device.DeviceConnectCallback
import app.ui.findNavControllerForFragment
import app.ui.initTitleBar
import app.ui.navigateThrottled
import bluetooth.HeadsetManager
import app.hearing.HearingAidManager
import app.prefs.AppSettings

class ConnectDeviceFragment : BaseBindingFragment<FragmentConnectDeviceBinding>(R.layout.fragment_connect_device) {

    companion object {
        @JvmStatic
        fun newInstance(): ConnectDeviceFragment {
            return ConnectDeviceFragment()
        }
    }

    private fun addDevices() {
        val jsonObject = JSONObject()
        jsonObject["model"] = ""
        jsonObject["mac"] = AppSettings.getInstance().getLastConnectDeviceMac()
        jsonObject["sn"] = "123465789"
        jsonObject["hardwareVer"] = "1.1.1"
        jsonObject["softwareVer"] = "1.1.2"
        jsonObject["chargingCaseHardwareVer"] = "1.1.3"
        jsonObject["chargingCaseSoftwareVer"] = "1.1.4"
    }

    override fun lazyLoadData() {}

    override fun initView() {
        // The layout calls navigateOnResult through this object, so it must be bound before any
        // click.
        mDatabind.setListener(MainNavigator())

        mDatabind.diffuseView.setCoreColor(R.color.color_2565FA)
        mDatabind.diffuseView.setColor(R.color.color_157EF7)

        mDatabind.toolbar.toolbar.initTitleBar(getString(R.string.connected_device))

        val bundle = arguments
        if (bundle != null) {
            // With no bundle or no "device" entry, no connection starts, but the status observer
            // below is still registered.
            val bleDevice = bundle.getParcelable<BleDevice>("device")
            if (bleDevice != null) {
                // The reconnect counter and the user-disconnect flag are cleared before every new
                // attempt.
                AppSettings.getInstance().setRepeatConnectTime(0)
                AppSettings.getInstance().setUserDisconnect(false)
                mDatabind.diffuseView.start()
                val mac = bleDevice.serialize(bleDevice, "ConnectDeviceFragment")
                // The serialized device is saved as the last connected device, under tag 2.
                AppSettings.getInstance().setLastConnectDeviceWithTag(mac, 2)
                // A type outside these four codes starts no connection, so the animation keeps
                // running until a status event arrives.
                when (bleDevice.deviceType) {
                    "TY" -> {
                        BluetoothManager.getInstance()
                            .setConnectCallback(BleConnectCallback())
                        BluetoothManager.getInstance().connect4(bleDevice.mac)
                    }
                    "LD" -> {
                        // 助听器
                        HearingAidManager.getInstance().setContext(requireContext())
                        HearingAidManager.getInstance().connectBleDevice(bleDevice.mac)
                    }
                    "MX" -> {
                        app.bluetooth.BluetoothManager.getInstance()
                            .setCallback(DeviceConnectCallback())
                        app.bluetooth.BluetoothManager.getInstance().connect3(bleDevice.mac)
                    }
                    "YX" -> {
                        HeadsetManager.getInstance().setConnectCallback(app.ble.BleConnectCallback())
                        HeadsetManager.getInstance().connect2(bleDevice.mac)
                    }
                }
            }
        }

        // The observer is bound to the fragment's lifecycle. Any state other than 2 or 0 changes
        // nothing on screen.
        LiveDataBus.getInstance().with("KEY_CONNECT_DEVICE_STATUS", BleDevice::class.java)
            .observe(this@ConnectDeviceFragment) {
                // State 2 stops the animation, shows the success text and reveals the connect
                // button.
                if (it.connectionState == 2) {
                    mDatabind.diffuseView.stop()
                    mDatabind.tipText.setText(getString(R.string.connection_successful))
                    mDatabind.tipText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
                    mDatabind.connectButton.visibility = View.VISIBLE
                    mDatabind.tipText2.visibility = View.INVISIBLE
                } else if (it.connectionState == 0) {
                    // State 0 shows the failure text in the red colour and the secondary tip in
                    // place of the button.
                    mDatabind.diffuseView.stop()
                    mDatabind.tipText.setText(getString(R.string.connect_failed))
                    mDatabind.tipText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_fa230a))
                    mDatabind.connectButton.visibility = View.INVISIBLE
                    mDatabind.tipText2.visibility = View.VISIBLE
                    // After a failure the page waits 3 s before going back; isAdded skips the call
                    // if the fragment was detached in the meantime.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isAdded)
                            findNavControllerForFragment().navigateUp()
                    }, 3000L)
                }
            }
    }


    inner class MainNavigator {
        /**
         * Only request code 1 does anything. It takes a throttled navigation to the main fragment,
         * and every other code is ignored.
         */
        fun navigateOnResult(requestCode: Int) {
            when(requestCode) {
                1 -> {
                    findNavControllerForFragment().navigateThrottled(R.id.to_mainFragment)
                }
            }
        }
    }
}
