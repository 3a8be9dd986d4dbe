/*
 * Scans for Bluetooth LE devices once location, Bluetooth and the required permissions are all in
 * place, lists the results sorted by signal strength, and opens the connect screen for a tapped
 * device. initView builds the list, the search animation and the permission requester, then calls
 * checkSwitch. checkSwitch stops at the first missing precondition and shows a prompt for it.
 * SwitchHandler, onNeverAskAgain and onResume can lead back into the checks or straight to
 * havePermissions. havePermissions is the only caller of searchDevice, and scanCallback then fills
 * deviceList, which the adapter displays.
 */
package com.wu.lan.ui.fragment.device

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BleDeviceAdapter
import app.binding.FragmentSearchDeviceBinding
import app.prefs.AppSettings
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import app.util.BluetoothUtil
import app.util.LocationUtil
import app.util.Logger
import app.util.PermissionSettings
import com.ble.fitble.BleManager
import com.ble.fitble.callback.ScanCallback
import com.ble.fitble.data.BleDevice
import com.wu.lan.R
import com.wu.lan.app.MApplication
import dialogs.DialogHelper
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest
import pl.droidsonroids.gif.GifDrawable

/**添加设备*/
class SearchDeviceFragment: BaseBindingFragment<FragmentSearchDeviceBinding>(R.layout.fragment_search_device), DialogHelper.ClickCallback {

    /**
     * 注意，需使用 lateinit 来延迟初始化
     */
    private lateinit var bluetoothPermissions: PermissionsRequester

    /**
     * Stays null until initView runs, and onDestroyView uses that null to skip all cleanup.
     */
    private var gifDrawable: GifDrawable? = null

    /**
     * Handed to the adapter when the adapter is built; every change here is made in place and
     * followed by notifyDataSetChanged.
     */
    private val deviceList: MutableList<BleDevice> = mutableListOf()

    private val adapter: BleDeviceAdapter by lazy { BleDeviceAdapter(deviceList) }

    private var ble = BleManager.getInstance()

    private val TAG = "SearchDeviceFragment"

    /** Gps定位权限 */
    private var GPS_REQUEST_CODE = 1

    /** 蓝牙权限*/
    private var BLE_REQUEST_CODE = 2

    /**
     * Records which switch dialog is showing, because both use the "gps" tag and onClickListener
     * needs to know whether to open the location settings or Bluetooth.
     */
    private var REQUEST_CODE = GPS_REQUEST_CODE

    /**
     * Built on first access from the fragment's context, and null if there is none then, which is
     * why every use is a safe call.
     */
    val myDialog by lazy { getContext()?.let { DialogHelper(it) } }


    /** 搜索回调 */
    private val scanCallback: ScanCallback = object : ScanCallback {

        // Replaces whatever onScanning collected with the scanner's final list. Repeated reports
        // from onScanning therefore go away here.
        override fun onScanFinished(scanResultList: List<BleDevice>){
            Logger.log(TAG+"...onScanFinished---scanResultList："+ scanResultList.size)
            deviceList.clear()
            deviceList.addAll(scanResultList)
            // Example: rssi values -70 and -40 end up ordered -40, -70.
            sortDevice(deviceList)
            adapter.notifyDataSetChanged()
            cancelScan()
            //更换UI
            if (scanResultList.isEmpty()) {
                // Only the empty case changes visibility; for a non-empty result the list stays
                // visible as searchDevice left it.
                mDatabind.recyclerView.visibility=View.GONE
                mDatabind.rootLayout.visibility=View.VISIBLE
            }
        }

        // The success flag is not checked; the ripple animation starts either way.
        override fun onScanStarted(success: Boolean)  {
            Logger.log("SearchDeviceFragment...onScanStarted---bleDevice："  )
            mDatabind.diffuseView.start()
        }

        // Appends each report and re-sorts the whole list. Nothing here checks whether the device
        // is already listed.
        override fun onScanning(bleDevice: BleDevice)  {
            Logger.log(TAG+"...onScanning---bleDevice： $bleDevice")
            deviceList.add(bleDevice)
            sortDevice(deviceList)
            adapter.notifyDataSetChanged()
        }

    }

    /**排序 */
    private fun sortDevice(list: MutableList<BleDevice>) {
        // Larger RSSI values come first because the comparator subtracts o1 from o2.
        list.sortWith { o1, o2 -> o2.rssi- o1.rssi }
    }

    /**
     * Order matters: the requester must be assigned before checkSwitch, because checkSwitch can
     * lead to bluetoothPermissions.launch and reading the lateinit field earlier would throw.
     */
    override fun initView() {
        //开启自动连接标识
        AppSettings.getInstance().setAutoConnect(true)
        mDatabind.setListener(SwitchHandler())
        val title =getString(R.string.add_device)
        initCloseTitleBar(mDatabind.toolbar.toolbar, title){
            findNavControllerForFragment().navigateUp()
        }
        //扩散动画颜色
        mDatabind.diffuseView.setCoreColor(R.color.color_2565FA)
        mDatabind.diffuseView.setColor(R.color.color_157EF7)
        //设备列表
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, i ->
            //连接设备，跳转前停止扫描
            cancelScan()
            // The local cancelScan only stops the animations; this call stops the scanner itself
            // before leaving the screen.
            ble.cancelScan()
            // Here "adapter" is the lambda parameter, and "i" indexes its data list.
            val bleDevice = adapter.data[i] as BleDevice
            Logger.log(TAG+"...点击链接设备---bleDevice： "+ bleDevice)
            AppSettings.getInstance().lastConnectDeviceName = bleDevice.name
            dismissLoadingDialog()
            val bundle = Bundle()
            bundle.putParcelable("device", bleDevice)
            // The connect screen receives the tapped device as a Parcelable under the "device"
            // key.
            findNavControllerForFragment().navigateThrottled(R.id.to_connectDeviceFragment,bundle)
        }
        //查找设备动画
        gifDrawable = pl.droidsonroids.gif.GifDrawable(resources, R.mipmap.search_device)
        // Stopped right away so the GIF stays still until searchDevice starts it.
        gifDrawable!!.stop()
        mDatabind.gifImageView.setImageDrawable(gifDrawable)

        // The rationale callback proceeds without showing anything extra, and a grant goes
        // straight to havePermissions.
        bluetoothPermissions = constructPermissionsRequest(
            *bluetoothPermissionsGroup(),
            onShowRationale = { permissionRequest -> permissionRequest.proceed() },
            onPermissionDenied = { onPermissionDenied() },
            onNeverAskAgain = { onNeverAskAgain() },
            requiresPermission = {

                havePermissions()
            }
        )

        checkSwitch()
    }

    /**
     * Checks location first, then Bluetooth, then permissions, and returns after the first
     * failure. Each call therefore shows at most one prompt, and REQUEST_CODE records which switch
     * that prompt was for.
     */
    private fun checkSwitch() {

        //申请gps定位
        if (!LocationUtil.isLocationEnabled(requireContext())) {
            myDialog?.showGpsSwitchDialog(resources.getString(R.string.gps_tip), this)
            REQUEST_CODE = GPS_REQUEST_CODE
            return
        }
        if (!ble.isBlueEnable) {
            myDialog?.showGpsSwitchDialog(resources.getString(R.string.ble_tip), this)
            REQUEST_CODE = BLE_REQUEST_CODE
            return
        }
        if (checkPermissions(bluetoothPermissionsGroup())) {
            havePermissions()
        } else {
            //提示请求权限
            funPermissionTip()
        }

    }

    /**
     * Only opens the system screen. The checks run again later through SwitchHandler or onResume,
     * not here.
     */
    override fun onClickListener(pos: Int, tag: String?) {
        if (tag == "gps") {
            myDialog?.dismissDialog()
            if (REQUEST_CODE == GPS_REQUEST_CODE) {
                LocationUtil.openLocationSettings(requireContext())
            }
            else if(REQUEST_CODE == BLE_REQUEST_CODE) {
                BluetoothUtil.openBluetooth()
            }

        }
    }

    /** 权限说明弹窗 */
    private fun funPermissionTip() {
        val title=getString(R.string.bluetooth_perm)
        val tipMsg=getString(R.string.bluetooth_perm_tip)
        // Only pos 2 moves on to the real request; any other click just leaves the tip.
        myDialog?.showPermissionsTipsDialog({pos, tag ->
            if(pos==2){
               permissionTip()
            }
        },title,tipMsg)
    }



    /** 显示权限弹窗并申请权限 */
    private fun permissionTip() {
        val title=getString(R.string.bluetooth_perm)
        val tipMsg=getString(R.string.bluetooth_perm_tip2)
        // The explanation dialog is shown and the system request is launched right after it,
        // without waiting for a click.
        myDialog?.showGetPermissionsDialog(NoOpDialogListener(),title,tipMsg)
        bluetoothPermissions.launch()
    }

    /** 拒绝权限*/
    private fun onPermissionDenied() {
        // A denial only closes the dialog, so no scan starts.
        myDialog?.dismissDialog()
    }

    /**已具权限, 开始搜索 */
    private fun havePermissions() {
        Logger.log(TAG+"...已具备权限： ")
        myDialog?.dismissDialog()
        searchDevice()
    }


    /** 选择了“不再询问”*/
    private fun onNeverAskAgain() {
        Logger.log(TAG+"...onNeverAskAgain： ")
        myDialog?.dismissDialog()
        // The permissions are checked again; only when they are still missing does the user get
        // sent to the app settings.
        if(checkPermissions(bluetoothPermissionsGroup())){
            /** 已有权限，开始扫描 */
            havePermissions()
        }
        else {
            toSetPermissions()
        }

    }

    private fun toSetPermissions() {
        val title=MApplication.context.getString(R.string.bluetooth_perm)
        val tipMsg=MApplication.context.getString(R.string.bluetooth_perm_tip2)
        // Only pos 11 opens the app's settings page.
        myDialog?.showSetPermissionsDialog({pos, tag ->
            Logger.logTag(TAG,"toSetPermissions...pos: $pos")
            if(pos==11){
                PermissionSettings.openAppSettings(requireActivity())
            }
        },title,tipMsg)
    }

    /**
     * 搜索设备。
     */
    private fun searchDevice() {
        // Clears old results so a new scan does not mix with the previous one.
        deviceList.clear()
        ble.scan(scanCallback)
        mDatabind.recyclerView.visibility=View.VISIBLE
        // Hides the empty-result layout in case an earlier scan found nothing.
        mDatabind.rootLayout.visibility=View.GONE
        gifDrawable?.start()

    }

    /**
     * Stops only the ripple and GIF animations; the scanner is stopped by ble.cancelScan.
     */
    private fun cancelScan() {
        mDatabind.diffuseView.stop()
        gifDrawable?.stop()

    }

    /**
     * Passed to the layout binding in initView. A result of 1 runs the whole chain of checks
     * again.
     */
    inner class SwitchHandler {
        fun onSwitchResult(result: Int) {
            if (result == 1) {
                checkSwitch()
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        Logger.log("SearchDeviceFragment...onDestroyView ")
        // A null GIF means initView never ran, so there is no scan or animation to stop.
        if (gifDrawable == null) {
            return
        }
        ble?.cancelScan()
        cancelScan()
        // Recycling comes last because cancelScan still calls stop on this drawable.
        gifDrawable!!.recycle()

    }

    override fun createObserver() {

    }

    override fun lazyLoadData() {

    }

    override fun onResume() {
        super.onResume()
        // Coming back from system settings with permissions granted and location and Bluetooth on
        // starts a scan here.
        if(checkPermissions(bluetoothPermissionsGroup())
            && LocationUtil.isLocationEnabled(requireContext()) && ble.isBlueEnable){
            /** 已有权限，开始扫描 */
            havePermissions()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): SearchDeviceFragment {
            // Takes no arguments; the fragment needs none.
            return SearchDeviceFragment()
        }
    }
}
