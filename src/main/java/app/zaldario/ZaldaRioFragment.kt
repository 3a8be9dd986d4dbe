/*
 * Home screen for a hearing device: it shows whether the device is connected, each ear's volume
 * and battery, and a cdzBattery level, and lets the user step each ear's volume up or down.
 * initView subscribes to string-keyed LiveDataBus events, and each handler rewrites the bound
 * views. The volume fields below are shared state: device reports write them through setVolume,
 * ControlClickHandler changes them on taps, and setDeviceVolume pushes them to the sender for the
 * remembered device type. The type string of getLastConnectDevice ("LD", "YX", "TY", "MX" or
 * other) picks the branch everywhere.
 */
package app.zaldario

import android.bluetooth.BluetoothProfile
import android.view.View
import app.binding.FragmentTab1Binding
import app.hearing.HearingAidManager
import app.bluetooth.ProtocolSender
import app.bluetooth2.ProtocolWriter
import app.prefs.AppSettings
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.navigateThrottled
import app.util.ToastUtil
import app.util2.SpStore
import bluetooth.CommandManager
import bus.LiveDataBus
import com.ble.fitble.data.BleDevice
import com.wu.zx.R
import device.receive.BatteryReceive
import device.receive.ConnectionStatusReceive
import device.receive.UnilateralVolumeReceive
import app.util.Logger

/**
 * 首页Fragment
 */
class ZaldaRioFragment : BaseBindingFragment<FragmentTab1Binding>(R.layout.fragment_tab1) {

    /**
     * Log tag passed to every Logger call in this class.
     */
    private val TAG = "Tab1Fragment"

    //默认音量
    private var leftEarLevelInt = 0
    private var rightEarLevelInt = 0
    /**
     * Upper bound for both levels; it stays 5 until the first volume report replaces it with the
     * report's maxVolume.
     */
    private var maxVolumeInt = 5
    /**
     * When true, setDeviceVolume copies a change on one ear to the other; each volume report
     * refreshes it.
     */
    private var binauralSync = false


    /**
     * Factory returning a fresh fragment; no arguments are attached.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ZaldaRioFragment {
            return ZaldaRioFragment()
        }
    }


    /**
     * Re-syncs two independent view pairs: the connected/disconnected texts follow isConnected(),
     * and the device card versus the empty-state hints follow whether a remembered device exists.
     * It is called at start and again from several bus events, so any of them refreshes the whole
     * header.
     */
    private fun hasConnectionRecord() {
        val lastDevice = getLastConnectDevice()
        Logger.logTag(TAG, "hasConnectionRecord ---lastDevice: $lastDevice")
        if (isConnected()) {
            mDatabind.textView3.visibility = View.VISIBLE
            mDatabind.textView8.visibility = View.GONE
        } else {
            mDatabind.textView3.visibility = View.GONE
            mDatabind.textView8.visibility = View.VISIBLE
        }
        // A record counts only if both the record and its inner device are non-null; the shown
        // name comes from AppSettings, not from the record.
        if (lastDevice != null && lastDevice.getDevice() != null) {
            mDatabind.textView7.visibility = View.GONE
            mDatabind.textView6.visibility = View.GONE
            mDatabind.relativeLayout.visibility = View.VISIBLE
            mDatabind.linearLayout2.visibility = View.VISIBLE
            mDatabind.textView2.text = AppSettings.getInstance().lastConnectDeviceName
        } else {
            mDatabind.textView7.visibility = View.VISIBLE
            mDatabind.textView6.visibility = View.VISIBLE
            mDatabind.relativeLayout.visibility = View.GONE
            mDatabind.linearLayout2.visibility = View.GONE
        }
    }

    /**
     * Registers every observer with this fragment as owner. It then runs loginStatus and
     * hasConnectionRecord directly, so the views are filled without waiting for an event.
     */
    override fun initView() {
        mDatabind.listener = ControlClickHandler()

        // The Boolean payload is ignored; the handler just re-reads the stored token.
        LiveDataBus.get().with("LOGIN_SUCCESS", Boolean::class.java)
            .observe(this) {
                loginStatus()
            }


        loginStatus()
        hasConnectionRecord()

        LiveDataBus.get().with("KEY_CONNECT_DEVICE_STATUS", BleDevice::class.java)
            .observe(this) { bleDevice ->
                Logger.logTag(
                    TAG,
                    "onConnectionChanged   bleDevice:$bleDevice",
                )

                val lastDevice = getLastConnectDevice()
                // Events for a device of another type than the remembered one are dropped before
                // any view changes. For example, if "LD" is remembered and a "YX" event arrives,
                // the handler returns. With no remembered device, every event passes.
                if (lastDevice != null && lastDevice.getDevice() != null && bleDevice.getDeviceType() != lastDevice.getDeviceType()) {//不是同一设备
                    Logger.logTag(TAG, "onConnectionChanged  设备不同  bleDevice:$bleDevice lastDevice:$lastDevice")
                    return@observe
                }
                hasConnectionRecord()

                // These checks run after hasConnectionRecord and override its isConnected-based
                // texts with the event's own state; any other state keeps what hasConnectionRecord
                // set.
                if (bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {//已连接
                    mDatabind.textView3.visibility = View.VISIBLE
                    mDatabind.textView8.visibility = View.GONE
                } else if (bleDevice.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {//断开连接
                    // On disconnect, both volume fields reset to "--" and both battery fields to
                    // "--%", so stale values are not shown.
                    dismissLoadingDialog()
                    mDatabind.textView3.visibility = View.GONE
                    mDatabind.textView8.visibility = View.VISIBLE

                    mDatabind.textView5.text = "--"
                    mDatabind.textView10.text = "--"
                    mDatabind.textView4.text = "--%"
                    mDatabind.textView9.text = "--%"
                }


            }

        // The address is only logged; the header is rebuilt from whatever record remains.
        LiveDataBus.get().with("KEY_DELETE_DEVICE_STATUS", String::class.java)
            .observe(this) { address ->
                Logger.logTag(TAG, "KEY_DELETE_DEVICE_STATUS   bleDevice:$address")
                hasConnectionRecord()
            }
        /**
         * 左右耳连接状态
         */
        LiveDataBus.get()
            .with("KEY_CONNECT_DEVICE_STATUS_BY_EARS", ConnectionStatusReceive::class.java)
            .observe(this) {
                // While deviceModelCode is 0 these per-ear events are ignored entirely.
                if (AppSettings.getInstance().deviceModelCode == 0) {
                    return@observe
                }

                // The else-if clears at most one side per event: the right side is cleared only
                // when the left is connected. With both flags false, only the left fields change.
                if (!it.connectLeftEar) {//没有连接左耳
                    mDatabind.textView5.text = "--"
                    mDatabind.textView4.text = "--%"
                } else if (!it.connectRightEar) {//没有连接右耳
                    mDatabind.textView10.text = "--"
                    mDatabind.textView9.text = "--%"
                }
            }
        /**
         * 获取左耳跟右耳音量
         */
        LiveDataBus.get()
            .with("KEY_Get_Unilateral_Volume", UnilateralVolumeReceive::class.java)
            .observe(this) { it ->
                Logger.logTag(
                    TAG,
                    "KEY_GET_UNILATERAL_VOLUME 音量 " +
                            "--connectLeftEar:${AppSettings.getInstance().isConnectLeftEar} " +
                            "--connectRightEar:${AppSettings.getInstance().isConnectRightEar} " +
                            "it:$it"
                )
                // maxVolume and binauralSync are stored before setVolume runs, because setVolume
                // clamps against maxVolumeInt.
                maxVolumeInt = it.maxVolume
                binauralSync = it.binauralSync

                setVolume(it)
            }

        /**
         * 设备音量改变通知
         */
        LiveDataBus.get()
            .with("KEY_Device_Volume_Change", UnilateralVolumeReceive::class.java)
            .observe(this) {
                Logger.logTag(
                    TAG,
                    "KEY_DEVICE_VOLUME_CHANGE 音量 " +
                            "--connectLeftEar:${AppSettings.getInstance().isConnectLeftEar} " +
                            "--connectRightEar:${AppSettings.getInstance().isConnectRightEar} " +
                            "it:$it"
                )
                // Same order as the volume query: store the bound and the sync flag first, then
                // clamp and show.
                maxVolumeInt = it.maxVolume
                binauralSync = it.binauralSync

                setVolume(it)
            }
        /**
         * 获取左右耳电量通知，图标通知
         */
        LiveDataBus.get().with("KEY_Get_EAR_Battery", BatteryReceive::class.java)
            .observe(this) {
                // Rebuilds the header first, so a battery report also refreshes the connection
                // texts.
                hasConnectionRecord()

                Logger.logTag(
                    TAG,
                    "KEY_GET_EAR_BATTERY " +
                            "--connectLeftEar:${AppSettings.getInstance().isConnectLeftEar} " +
                            "--connectRightEar:${AppSettings.getInstance().isConnectRightEar} " +
                            "it:$it"
                )
                //设备型号
                val lastDevice = getLastConnectDevice()?: return@observe
                // Each branch is keyed by the remembered device's type string, and with no
                // remembered device the handler returned just above. The first three branches show
                // "--" for non-positive levels.
                if (lastDevice.getDeviceType() == "LD") {

                    // A positive level becomes a percent and zero or below becomes "--":
                    // leftEarBattery 80 gives "80%", and 0 gives "--".
                    mDatabind.textView4.text = if (it.leftEarBattery > 0) {
                        "${it.leftEarBattery}%"
                    } else {
                        "--"
                    }

                    mDatabind.textView9.text = if (it.rightEarBattery > 0) {
                        "${it.rightEarBattery}%"
                    } else {
                        "--"
                    }

                    mDatabind.textView1.text = if (it.cdzBattery > 0) {
                        "${it.cdzBattery}%"
                    } else {
                        "--"
                    }
                    // The cdzBattery row is visible only while its level is positive.
                    if (it.cdzBattery <= 0) {
                        mDatabind.linearLayout.visibility = View.GONE
                    } else {
                        mDatabind.linearLayout.visibility = View.VISIBLE
                    }
                }else if (lastDevice.getDeviceType() == "YX") {
                    mDatabind.textView4.text = if (it.leftEarBattery > 0) {
                        "${it.leftEarBattery}%"
                    } else {
                        "--"
                    }
                    mDatabind.textView9.text = if (it.rightEarBattery > 0) {
                        "${it.rightEarBattery}%"
                    } else {
                        "--"
                    }
                    if (it.cdzBattery > 0) {
                        mDatabind.textView1.text = "${it.cdzBattery}%"
                    } else {
                        mDatabind.textView1.text = "--"
                    }
                    if (it.cdzBattery <= 0) {
                        mDatabind.linearLayout.visibility = View.GONE
                    } else {
                        mDatabind.linearLayout.visibility = View.VISIBLE
                    }
                }else if (lastDevice.getDeviceType() == "TY") {
                    mDatabind.textView4.text = if (it.leftEarBattery > 0) {
                        "${it.leftEarBattery}%"
                    } else {
                        "--"
                    }
                    mDatabind.textView9.text = if (it.rightEarBattery > 0) {
                        "${it.rightEarBattery}%"
                    } else {
                        "--"
                    }
                    // For "TY", the cdzBattery row is always hidden and textView1 is not written.
                    mDatabind.linearLayout.visibility = View.GONE
                }
                else {
                    // For any other type, only the side flagged in the report is written, and its
                    // raw value is shown without the >0 check, so 0 shows "0%". textView1 is
                    // written only when one flag is set.
                    if (it.left) {
                        mDatabind.textView4.text = "${it.leftEarBattery}%"
                        mDatabind.textView1.text = "${it.cdzBattery}%"
                    } else if (it.right) {
                        mDatabind.textView9.text = "${it.rightEarBattery}%"
                        mDatabind.textView1.text = "${it.cdzBattery}%"
                    }
                    if (it.cdzBattery <= 0) {
                        mDatabind.linearLayout.visibility = View.GONE
                    } else {
                        mDatabind.linearLayout.visibility = View.VISIBLE
                    }
                }
            }

    }

    /**
     * 设置音量
     */
    private fun setVolume(it: UnilateralVolumeReceive) {
        // Fills both volume texts from a device report and updates the level fields; it returns
        // without changes when no device is remembered. The branches differ only in which flag
        // decides whether a side is written.
        val lastDevice = getLastConnectDevice()?: return

        Logger.logTag(
            TAG,
            "setVolume " +
                    "--connectLeftEar:${AppSettings.getInstance().isConnectLeftEar} " +
                    "--connectRightEar:${AppSettings.getInstance().isConnectRightEar} " +
                    "deviceModel:${lastDevice.getDeviceType()}"
        )
        // "LD" gates each side on the AppSettings connection flags and shows "--" for a side that
        // is not connected.
        if (lastDevice.getDeviceType() == "LD") {
            if (AppSettings.getInstance().isConnectLeftEar) {
                leftEarLevelInt = it.leftEarVolume
                // Clamp into 0..maxVolumeInt: with max 5, a reported 7 becomes 5 and a reported -1
                // becomes 0.
                if (leftEarLevelInt >= maxVolumeInt) {
                    leftEarLevelInt = maxVolumeInt
                }
                if (leftEarLevelInt <= 0) {
                    leftEarLevelInt = 0
                }
                mDatabind.textView5.text = leftEarLevelInt.toString()
            } else {
                mDatabind.textView5.text = "--"
            }
            if (AppSettings.getInstance().isConnectRightEar) {
                rightEarLevelInt = it.rightEarVolume
                if (rightEarLevelInt >= maxVolumeInt) {
                    rightEarLevelInt = maxVolumeInt
                }
                if (rightEarLevelInt <= 0) {
                    rightEarLevelInt = 0
                }
                mDatabind.textView10.text = rightEarLevelInt.toString()
            } else {
                mDatabind.textView10.text = "--"
            }
        }

        else if (lastDevice.getDeviceType() == "YX") {
            // "YX" gates each side on the left/right flags carried by the report itself, not on
            // AppSettings.
            if (it.left) {
                leftEarLevelInt = it.leftEarVolume
                if (leftEarLevelInt >= maxVolumeInt) {
                    leftEarLevelInt = maxVolumeInt
                }
                if (leftEarLevelInt <= 0) {
                    leftEarLevelInt = 0
                }
                mDatabind.textView5.text = leftEarLevelInt.toString()
            } else {
                mDatabind.textView5.text = "--"
            }

            if (it.right) {
                rightEarLevelInt = it.rightEarVolume
                if (rightEarLevelInt >= maxVolumeInt) {
                    rightEarLevelInt = maxVolumeInt
                }
                if (rightEarLevelInt <= 0) {
                    rightEarLevelInt = 0
                }
                mDatabind.textView10.text = rightEarLevelInt.toString()
            } else {
                mDatabind.textView10.text = "--"
            }

        }else if (lastDevice.getDeviceType() == "TY") {
            // "TY" writes both sides on every report, with no side or connection check.
            leftEarLevelInt = it.leftEarVolume
            if (leftEarLevelInt >= maxVolumeInt) {
                leftEarLevelInt = maxVolumeInt
            }
            if (leftEarLevelInt <= 0) {
                leftEarLevelInt = 0
            }
            mDatabind.textView5.text = leftEarLevelInt.toString()

            rightEarLevelInt = it.rightEarVolume
            if (rightEarLevelInt >= maxVolumeInt) {
                rightEarLevelInt = maxVolumeInt
            }
            if (rightEarLevelInt <= 0) {
                rightEarLevelInt = 0
            }
            mDatabind.textView10.text = rightEarLevelInt.toString()

        }
        else {
            // Other types update only the flagged sides and leave an unflagged side's text and
            // level untouched, with no "--".
            if (it.left) {
                leftEarLevelInt = it.leftEarVolume
                if (leftEarLevelInt >= maxVolumeInt) {
                    leftEarLevelInt = maxVolumeInt
                }
                if (leftEarLevelInt <= 0) {
                    leftEarLevelInt = 0
                }
                mDatabind.textView5.text = leftEarLevelInt.toString()
            }
            if (it.right) {
                rightEarLevelInt = it.rightEarVolume
                if (rightEarLevelInt >= maxVolumeInt) {
                    rightEarLevelInt = maxVolumeInt
                }
                if (rightEarLevelInt <= 0) {
                    rightEarLevelInt = 0
                }
                mDatabind.textView10.text = rightEarLevelInt.toString()
            }
        }
    }

    /**
     * Returns the stored left-ear flag; when it is false, it also shows a toast, so calling it has
     * a visible side effect.
     */
    private fun isConnectLeftEar(): Boolean {
        Logger.logTag(TAG, "isConnectLeftEar: ${AppSettings.getInstance().isConnectLeftEar}")
        return if (AppSettings.getInstance().isConnectLeftEar) {
            true
        } else {
            ToastUtil.show(getString(R.string.left_ear_not_connected))
            false
        }
    }


    private fun isConnectRightEar(): Boolean {
        Logger.logTag(TAG, "isConnectRightEar: ${AppSettings.getInstance().isConnectRightEar}")
        return if (AppSettings.getInstance().isConnectRightEar) {
            true
        } else {
            ToastUtil.show(getString(R.string.right_ear_not_connected))
            false
        }
    }


    /**
     * Returns false silently when no device is remembered, and returns false with a toast (from
     * isConnectRightEar) when the right ear is not connected.
     */
    private fun rightEarConnect(): Boolean {
        val lastDevice = getLastConnectDevice()
        if (lastDevice != null && lastDevice.getDevice() != null) {
            if (!isConnectRightEar()) {
                return false
            }
        } else {
            return false
        }
        return true
    }


    /**
     * Mirror of rightEarConnect for the left ear.
     */
    private fun leftEarISConnect(): Boolean {
        val lastDevice = getLastConnectDevice()
        if (lastDevice != null && lastDevice.getDevice() != null) {
            if (!isConnectLeftEar()) {
                return false
            }
        } else {
            return false
        }
        return true
    }


    /**
     * 调整音量
     */
    private fun setDeviceVolume(isLeftEar: Boolean, volume: Int) {
        // With sync on, the left level always takes the new value, whichever side was tapped.
        // Example with sync on: a right tap from 3 to 4 sets both levels to 4 and shows 4 on both
        // sides.
        if (binauralSync) {
            leftEarLevelInt = volume
        }
        if (isLeftEar) {
            if (binauralSync) {
                rightEarLevelInt = volume
                mDatabind.textView10.text = rightEarLevelInt.toString()
            }
            // The views are updated before the device check below, so the texts change even if
            // nothing is sent.
            mDatabind.textView5.text = leftEarLevelInt.toString()
        } else {
            mDatabind.textView10.text = rightEarLevelInt.toString()
            if (binauralSync) {
                leftEarLevelInt = volume
                mDatabind.textView5.text = leftEarLevelInt.toString()
            }
        }
        // Sending: "LD" gets the side and both levels, "YX" gets both levels, "MX" gets the side
        // and the single value, and "TY" gets only the value. Any other type sends nothing.
        val lastDevice = getLastConnectDevice()?: return
        // 按设备型号下发音量
        when (lastDevice.getDeviceType()) {
            "LD" -> HearingAidManager.getInstance()
                .setDeviceVolume(isLeftEar, leftEarLevelInt, rightEarLevelInt)
            "YX" -> CommandManager.getInstance()
                .setVolume(leftEarLevelInt, rightEarLevelInt)
            "MX" -> ProtocolSender.getInstance()
                .setSingleVolume(isLeftEar, volume)
            "TY" -> ProtocolWriter.getInstance().setSingleVolume(volume)
        }
    }

    /**
     * Set as the layout's listener in initView. As an inner class it reads and changes the
     * fragment's level fields directly.
     */
    inner class ControlClickHandler {
        /**
         * 对应xml中的id
         *
         * 0：场景选择  1：听力检测  5：左耳音量减  6：左耳音量加
         * 7：右耳音量减  8：右耳音量加
         */
        fun handleAction(id: Int) {
            // Every action here, including navigation to the scenes and hearing-test screens,
            // first needs isConnected(); ids not listed in the when do nothing.
            if (!isConnected()) {
                ToastUtil.show(getString(R.string.please_connect_device_first))
                return
            }
            when (id) {
                0 -> {
                    findNavControllerForFragment().navigateThrottled(R.id.scenesFragment)
                }
                1 -> {
                    findNavControllerForFragment().navigateThrottled(R.id.hearingTestFragment)
                }
                5 -> {
                    val leftEar = leftEarISConnect()
                    Logger.logTag(TAG, "leftEarISConnect: $leftEar")
                    if (!leftEar) return
                    // At 0 already, it returns without sending anything. From 1, the level drops
                    // to 0 and 0 is sent.
                    if (leftEarLevelInt <= 0) {
                        leftEarLevelInt = 0
                        return
                    }
                    leftEarLevelInt -= 1
                    if (leftEarLevelInt <= 0) {
                        leftEarLevelInt = 0
                    }
                    //调整音量
                    setDeviceVolume(true, leftEarLevelInt)
                }
                6 -> {
                    if (!leftEarISConnect()) return
                    // At the maximum, nothing is sent. With max 5, a level of 4 becomes 5 and 5 is
                    // sent.
                    if (leftEarLevelInt >= maxVolumeInt) {
                        leftEarLevelInt = maxVolumeInt
                        return
                    }
                    leftEarLevelInt += 1
                    if (leftEarLevelInt >= maxVolumeInt) {
                        leftEarLevelInt = maxVolumeInt
                    }
                    //调整音量
                    setDeviceVolume(true, leftEarLevelInt)
                }
                7 -> {
                    val rightEar = rightEarConnect()
                    Logger.logTag(TAG, "rightEarConnect: $rightEar")
                    if (!rightEar) return
                    // Right-ear decrease: the same floor rule as id 5, gated by rightEarConnect.
                    if (rightEarLevelInt <= 0) {
                        rightEarLevelInt = 0
                        return
                    }
                    rightEarLevelInt -= 1
                    if (rightEarLevelInt <= 0) {
                        rightEarLevelInt = 0
                    }
                    //调整音量
                    setDeviceVolume(false, rightEarLevelInt)
                }
                8 -> {
                    if (!rightEarConnect()) return
                    // Right-ear increase: the same ceiling rule as id 6.
                    if (rightEarLevelInt >= maxVolumeInt) {
                        rightEarLevelInt = maxVolumeInt
                        return
                    }
                    rightEarLevelInt += 1
                    if (rightEarLevelInt >= maxVolumeInt) {
                        rightEarLevelInt = maxVolumeInt
                    }
                    //调整音量
                    setDeviceVolume(false, rightEarLevelInt)
                }
            }
        }

        /**
         * 跳转
         *
         * 1：搜索耳机  2：搜索耳机  3：登录
         */
        fun navigateTo(id: Int) {
            // Unlike handleAction, navigation is not gated on a connection; ids 1 and 2 lead to
            // the same destination.
            when (id) {
                1 -> {
                    findNavControllerForFragment().navigateThrottled(R.id.searchDeviceFragment)
                }
                2 -> {
                    findNavControllerForFragment().navigateThrottled(R.id.searchDeviceFragment)
                }
                3 -> {
                    findNavControllerForFragment().navigateThrottled(R.id.to_loginFragment)
                }
            }
        }
    }

    /**
     * The login prompt (linearLayout3) shows when the stored token is missing or empty, and hides
     * otherwise.
     */
    private fun loginStatus() {
        val spString = SpStore.instance.getString("SP_TOKEN")
        if (spString.isNullOrEmpty()) {
            mDatabind.linearLayout3.visibility = View.VISIBLE
        } else {
            mDatabind.linearLayout3.visibility = View.GONE
        }
    }

    /**
     * Left empty; all setup runs in initView.
     */
    override fun lazyLoadData() {
    }

    /**
     * Left empty; the observers are registered in initView instead.
     */
    override fun createObserver() {
    }

}
