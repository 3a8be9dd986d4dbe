/*
 * Base for data-binding fragments that adds shared screen behaviour: a loading dialog, handling of
 * network error codes, a connection check based on the last saved device, language detection and
 * application, runtime permission lists chosen by SDK level, visibility callbacks and hiding the
 * keyboard on pause. Before the layout is inflated, onCreateView applies the saved app language so
 * inflated resources use it. onViewCreated then closes any leftover loading dialog and reports the
 * fragment as visible. The later visibility callbacks all go through the single
 * onFragmentVisibleChange hook.
 */
package app.ui.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.bluetooth.BluetoothManager
import com.ble.fitble.data.BleDevice
import com.wu.lan.app.MApplication
import com.wu.lan.network.constant.ResponseCode
import com.wu.zx.R
import core.BaseFragment
import dialogs.DialogHelper
import dialogs.LoadingDialog
import bluetooth.HeadsetManager
import app.hearing.HearingAidManager
import androidx.core.content.ContextCompat
import tc.LocaleHelper
import app.ui.findNavControllerForFragment
import app.ui.navigateThrottled
import app.prefs.AppSettings
import app.bluetooth2.BluetoothManager as TyDeviceManager
import app.util.Logger
import app.util.ToastUtil
import java.util.Locale

abstract class BaseBindingFragment<DB : ViewDataBinding>(layoutId: Int) : BaseFragment<DB>(layoutId) {

    /**
     * Tag for the logTag calls in isConnected, isChinese and checkPermissionAllGranted.
     */
    private val TAG = "BaseFragment"

    // 通用对话框
    val comDialog by lazy {
        // If first read while the fragment is detached, context is null and lazy caches that null,
        // so later reads stay null for this instance.
        context?.let {
            DialogHelper(it)
        }
    }

    // 加载框
    private val loadingDialog by lazy {
        // Built from the current activity on first use and reused by both showLoadingDialog and
        // dismissLoadingDialog.
        LoadingDialog.LoadingDialogHolder(activity).getDialog()
    }

    /**
     * Written only in setUserVisibleHint.
     */
    private var isVisibleToUser:Boolean = false

    /**
     * Hook for subclasses. It receives true from onViewCreated, the hint from setUserVisibleHint
     * and !hidden from onHiddenChanged, so the same value can arrive more than once in a row.
     */
    open fun onFragmentVisibleChange(isVisibleToUser:Boolean){

    }
    /**
     * 显示加载框
     * @param str String
     */
    open fun showLoadingDialog(str:String){
        // Closes any dialog already showing before the tip is replaced and the dialog is shown
        // again.
        dismissLoadingDialog()
        Logger.log("MainFragment... showLoadingDialog:")
        // Skips showing when the fragment has no activity or the activity is finishing.
        if (activity != null && activity?.isFinishing == false){
            loadingDialog.setTip(str)
            loadingDialog.show()
        }
    }

    open fun dismissLoadingDialog(){
        // Reading loadingDialog here triggers its lazy creation, so even the first dismiss builds
        // the dialog from the current activity.
        if (loadingDialog != null){
            loadingDialog.dismiss()
        }
    }

    override fun createObserver() {
    }

    /**
     * 处理简单的网络错误回调
     * @param code Int
     * @param msg String
     */
    fun mResponseCode(code:Int, msg:String){
        // Both paths close the loading dialog first. Codes 401 and 10089 send the user to the
        // login screen through throttled navigation, and any other code, e.g. 500, only shows msg
        // as a toast.
        dismissLoadingDialog()
        if (code == ResponseCode.CODE_401.num || code == ResponseCode.CODE_10089.num){
            // 登录过期，再次跳至登录页面
            findNavControllerForFragment().navigateThrottled(R.id.loginFragment)
        }else{
            ToastUtil.showToast(msg)
        }
    }

    /**
     * 默认获取ble模块
     * @return BleDevice
     */
    private val mBleDevice: BleDevice = BleDevice()

    /**
     * Description 获取最近链接的BLE
     */
    fun getLastConnectDevice(): BleDevice?{
        // Null or empty saved text gives null. Otherwise the JSON is parsed through the shared
        // mBleDevice instance.
        var bleDevice: BleDevice? = null
        val lastConnectDeviceJsonStr = AppSettings.getInstance().lastConnectDevice
        if (!lastConnectDeviceJsonStr.isNullOrEmpty()){
            bleDevice = mBleDevice.fromJson(lastConnectDeviceJsonStr)
        }
        return bleDevice
    }

    /**
     * 判断当前是不是连接状态，没有最近连接的设备时返回 false
     */
    fun isConnected(): Boolean {
        // The answer comes from the saved last device record rather than a scan. Its type string
        // picks which manager is asked, and an unknown type falls back to the same manager used
        // for "MX".
        val lastConnectDevice = getLastConnectDevice()
        Logger.logTag(TAG,"lastConnectDevice: $lastConnectDevice")
        if (lastConnectDevice != null) {
            return when(lastConnectDevice.getDeviceType()){
                "MX" -> BluetoothManager.getInstance().isConnected3()
                "YX" -> HeadsetManager.getInstance().isConnected2()
                "TY" -> TyDeviceManager.getInstance().isConnected4()
                "LD" -> HearingAidManager.getInstance().isConnected()
                else -> BluetoothManager.getInstance().isConnected3()
            }
        }
        return false
    }

    /**
     * 判断当前语言是否为中文
     * @return Boolean
     */
    open fun isChinese(): Boolean {
        val configuration =
            MApplication.context
                .resources.configuration
        val locale = configuration.locales[0]

        // A saved value other than empty or "auto" wins. For example, "zh-TW" uppercases to
        // "ZH-TW" and counts as Chinese, while "en" does not. Otherwise the language of
        // LocaleHelper's app locale is tested. The locale read from MApplication is only logged.
        val sp_language = AppSettings.getInstance().getLanguage("auto")
        Logger.logTag(
            TAG,
            "app语言---locale: ${locale.language} ---AppLocale:${LocaleHelper.getAppLocale(requireContext()).language} sp_language:$sp_language"
        )
        return if (sp_language.isNotEmpty() && sp_language != "auto") {
            sp_language.uppercase(Locale.getDefault()).startsWith("ZH")
        } else {
            LocaleHelper.getAppLocale(requireContext()).language.uppercase(Locale.getDefault()).startsWith("ZH")
        }

    }

    // 手机状态、网络与定位权限组
    open val permissionsGroup: Array<String> = arrayOf(
        "android.permission.READ_PHONE_STATE",
        "android.permission.CHANGE_NETWORK_STATE",
        "android.permission.CHANGE_WIFI_STATE",
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.ACCESS_WIFI_STATE",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )

    /**
     * 蓝牙权限申请
     * @return Array<String>
     */
    private val bluetoothPermissionsGroup2: Array<String> = arrayOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.BLUETOOTH_ADMIN",
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_CONNECT"
        )

    /**
     * Requested below Android 12: location plus the older BLUETOOTH and BLUETOOTH_ADMIN
     * permissions, without BLUETOOTH_SCAN or BLUETOOTH_CONNECT.
     */
    private val bluetoothPermissionsGroup1: Array<String> = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.BLUETOOTH_ADMIN",
        "android.permission.BLUETOOTH"
    )
    /**
     * Same six entries as bluetoothPermissionsGroup2; it is selected for SDK 33 and above.
     */
    private val bluetoothPermissionsGroup_13: Array<String> = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.BLUETOOTH_ADMIN",
        "android.permission.BLUETOOTH_SCAN",
        "android.permission.BLUETOOTH",
        "android.permission.BLUETOOTH_CONNECT"
    )
    open fun bluetoothPermissionsGroup(): Array<String> {
        // SDK 33+ gets the _13 array, 31–32 gets Group2, and anything lower gets Group1. For
        // example, SDK 30 yields the four-entry list.
        val os = when {
            //a.系统版本为 android 13 及以上
            Build.VERSION.SDK_INT >= 33 -> bluetoothPermissionsGroup_13
            //b.系统版本为 android 12，并且小于 android 13
            Build.VERSION.SDK_INT >= 31 -> bluetoothPermissionsGroup2
            //c.系统版本小于 android 12
            else -> bluetoothPermissionsGroup1
        }
        return os
    }

    /**
     * 相机权限申请
     * @return Array<String>
     */
    private val cameraPermissionsGroup1: Array<String> = arrayOf("android.permission.CAMERA")
    private val cameraPermissionsGroup2: Array<String> = arrayOf("android.permission.CAMERA")
    private val cameraPermissionsGroup_13: Array<String> = arrayOf("android.permission.CAMERA")
    open fun cameraPermissionsGroup(): Array<String> {
        // Same SDK thresholds as bluetoothPermissionsGroup; each branch returns a one-entry CAMERA
        // array.
        val os = when {
            //a.系统版本为 android 13 及以上
            Build.VERSION.SDK_INT >= 33 -> cameraPermissionsGroup_13
            //b.系统版本为 android 12，并且小于 android 13
            Build.VERSION.SDK_INT >= 31 -> cameraPermissionsGroup2
            //c.系统版本小于 android 12
            else -> cameraPermissionsGroup1
        }
        return os
    }

    /**
     * 相册权限申请
     * @return Array<String>
     */
    private val photoPermissionsGroup1: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_EXTERNAL_STORAGE")
    private val photoPermissionsGroup2: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_EXTERNAL_STORAGE")
    private val photoPermissionsGroup_13: Array<String> = arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
    open fun photoPermissionsGroup(): Array<String> {
        // SDK 34+ asks for READ_MEDIA_IMAGES plus READ_MEDIA_VISUAL_USER_SELECTED. SDK 33 asks for
        // READ_MEDIA_IMAGES alone. SDK 32 and below ask for the external storage read and write
        // pair.
        val os = when {
            //a.系统版本为 android 13 及以上
            Build.VERSION.SDK_INT >= 34 -> photoPermissionsGroup_13
            // A new one-entry array is created on each call for this level.
            Build.VERSION.SDK_INT >= 33 -> arrayOf("android.permission.READ_MEDIA_IMAGES")
            //b.系统版本为 android 12，并且小于 android 13
            Build.VERSION.SDK_INT >= 31 -> photoPermissionsGroup2
            //c.系统版本小于 android 12
            else -> photoPermissionsGroup1
        }
        return os
    }

    private val recordAudioPermissionsGroup1: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)
    private val recordAudioPermissionsGroup2: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)
    private val recordAudioPermissionsGroup_13: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)
    /**
     * 录制音频权限
     * @return Array<String>
     */
    open fun recordAudioReguestPermissionsGroup(): Array<String> {
        // Returns the same RECORD_AUDIO array whatever the SDK level.
        return recordAudioPermissionsGroup1
    }

    private val filePermissionsGroup1: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_EXTERNAL_STORAGE")
    private val filePermissionsGroup2: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_EXTERNAL_STORAGE")
    private val filePermissionsGroup_13: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_EXTERNAL_STORAGE")
    /**
     * 读取文件权限
     * @return Array<String>
     */
    open fun fileReguestPermissionsGroup(): Array<String> {
        // Returns the storage read and write pair whatever the SDK level.
        return filePermissionsGroup1
    }

    /**
     * 验证一些权限
     * @param permissionsGroup Array<String>
     * @return Boolean
     */
    open fun checkPermissions(permissionsGroup: Array<String>):Boolean{
        // Open so subclasses can override the check; by default it defers to
        // checkPermissionAllGranted.
        return checkPermissionAllGranted(permissionsGroup)
    }

    /**
     * 检测权限组是否全部授予，按顺序检查并记录每个权限的结果
     * @param permissions Array<String>
     */
    open fun checkPermissionAllGranted(permissions:Array<String>):Boolean {
        // Checks against the application context, not the fragment's. It stops at the first
        // permission not granted, and an empty array returns true. Each permission is queried
        // twice, once for the log line and once for the decision.
        for (permission in permissions) {
            Logger.logTag(TAG, "checkPermissionAllGranted :" + permission + "   " + (ContextCompat.checkSelfPermission(MApplication.context, permission) == PackageManager.PERMISSION_GRANTED));
            if (ContextCompat.checkSelfPermission(MApplication.context, permission)
                != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes a dialog that may have been left from before the view was recreated, then reports
        // the fragment as visible.
        dismissLoadingDialog()
        onFragmentVisibleChange(true)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Stores the hint before the hook runs, so subclasses reading it from the hook see the new
        // value.
        this.isVisibleToUser = isVisibleToUser
        onFragmentVisibleChange(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Inverts hidden, so hiding the fragment reports false.
        onFragmentVisibleChange(!hidden)
    }

    /**
     * 隐藏键盘
     */
    fun View.hideKeyboard() {
        // These extensions are members of this class, so they can be called only inside it and its
        // subclasses.
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }

    fun Fragment.hideKeyboard() {
        // Returns without doing anything when the fragment has no view or is not attached to an
        // activity.
        val view = this.view ?: return
        val activity = this.activity ?: return
        activity.hideKeyboard(view)
    }

    fun Context.hideKeyboard(view: View) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onPause() {
        super.onPause()
        // Resolves to the Fragment.hideKeyboard member extension and closes the soft keyboard for
        // this fragment's view whenever it pauses.
        this.hideKeyboard()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 读取用户存储的app语言，设置显示语言;此段代码必须放在initdatabind前
        applySavedLanguage()
        // Runs after applySavedLanguage so that binding inflation in the base class reads
        // resources in the chosen locale.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // 读取用户保存的app语言并应用，未保存时为 "auto"
    private fun applySavedLanguage() {
        // "auto" is used when nothing is saved, which follows the system language.
        val saved = AppSettings.getInstance().getLanguage("auto")
        setAppLanguage(requireContext(), saved)
    }

    // 按照语言代码切换app语言，传入 "auto" 可跟随系统语言
    private fun setAppLanguage(context: Context, languageCode: String) {

        // "auto" takes the first system locale. Any other code builds a language-only Locale, e.g.
        // "zh" with no country. The result also becomes the JVM default that isChinese's uppercase
        // calls use.
        val locale: Locale = if (languageCode == "auto") {
            // 使用系统默认语言
            Resources.getSystem().configuration.locales.get(0) // 获取系统默认语言
        } else {
            // 构建新的语言环境
            Locale(languageCode)
        }

        // 设置默认语言
        Locale.setDefault(locale)

        // 获取当前的资源配置信息
        val resources = context.resources
        // setLocale changes this configuration object, and updateConfiguration then applies it to
        // the context's resources together with their display metrics.
        val configuration = resources.configuration

        // 更新语言环境
        configuration.setLocale(locale)

        // 设置新的配置
        context.createConfigurationContext(configuration)

        // 更新资源
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
