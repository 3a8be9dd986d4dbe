/*
 * Runs the same splash flow through a runtime-permission object built in init. init wires four
 * callbacks into it: rationale, denial, never-ask-again and granted. onCreate shows the privacy
 * dialog on first open and otherwise calls A9 on that object. It also installs a
 * DeviceConnectCallback on the BluetoothManager singleton. The granted path leads through
 * havePermissions to toMain. toMain waits 500 ms, starts MainActivity, finishes, and stores the
 * first-open flag as false so later launches skip the privacy dialog. gotoSettingFalg makes
 * onResume re-check permissions only after a trip to settings.
 */
package com.wu.lan.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityWelcomeBinding
import app.bluetooth.BluetoothManager
import app.device.DeviceConnectCallback
import app.util.Logger
import app.util.PermissionSettings
import app.util2.SpStore
import com.wu.lan.R
import com.wu.lan.app.BaseActivity
import dialogs.DialogHelper
import kotlinx.coroutines.delay
import rj.TF_2
import rj.TH_2
import sj.TC
import sj.TI_2

@TH_2
class WelcomeActivity_copy : BaseActivity<ActivityWelcomeBinding?>(R.layout.activity_welcome),
    DialogHelper.ClickCallback {
    private val TAG:String = "WelcomeActivity1"
    /**
     * This has no initializer. The init block below assigns it while the object is constructed,
     * before onCreate reads it.
     */
    private val getPermissions: TI_2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.logTag(TAG, " 启动页...initView....:  ")
        if (SpStore.instance.getBoolean2("SP_USER_FIRST_OPNE", true)) {
            comDialog.showPrivacyDialog(this@WelcomeActivity_copy, isChinese())
        } else {
            Logger.logTag(TAG, " 启动页...initView....getPermissions.launch():  ")
            getPermissions.A9()
        }
        Logger.logTag(TAG, " 启动页...initView....getPermissions.launch():  ")
        // This runs on every onCreate, whichever branch was taken above.
        BluetoothManager.getInstance().setCallback(DeviceConnectCallback())


    }

    val comDialog: DialogHelper by lazy {
        DialogHelper(this)
    }

    override fun createObserver() {}

    /**
     * Any message other than "first", including null, opens settings and arms the re-check in
     * onResume.
     */
    override fun onClickListener(what: Int, msg: String?) {
        //启动页颁发权限
        if ("first" == msg) {
            getPermissions.A9()
        } else {
            comDialog?.dismissDialog()
            gotoSettingFalg = true
            PermissionSettings.openSettings(this)
        }
    }

    // 上次按下返回键的时间
    private var firstTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 两秒内再次按返回键退出应用
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val secondTime = System.currentTimeMillis()
            // Presses 1500 ms apart exit the process. Presses 2500 ms apart only record the new
            // time and consume the key.
            if (secondTime - firstTime > 2000) {
                firstTime = secondTime
                return true
            } else {
                System.exit(0)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private var gotoSettingFalg = false
    override fun onResume() {
        super.onResume()
        // This runs on every resume, but only acts after a trip to the settings screen. So a grant made in
        // the settings screen is picked up on return.
        if (!gotoSettingFalg) return
        if (checkPermissions(startPageReguestPermissionsGroup())) {
            havePermissions()
        } else {
            comDialog.SMSPermissionsDialog(this)
        }
    }

    private fun havePermissions() {
        Logger.logTag(TAG, " 启动页...havePermissions:  ")
        gotoSettingFalg = false
        toMain()
    }

    private fun onNeverAskAgain() {
        Logger.logTag(TAG, " 启动页...onNeverAskAgain:  ")
        comDialog?.SMSPermissionsDialog(this)
    }

    private fun onPermissionDenied() {
        // A denial calls A9 again straight away, with no limit on repeats.
        getPermissions.A9()
        Logger.logTag(TAG, " 启动页...onPermissionDenied:  ")
    }

    /**
     * The request object is passed back in through the lambda registered in init.
     */
    private fun onShowRationale(request: TF_2) {
        request.B9()
        Logger.logTag(TAG,  " 启动页...onShowRationale:  ")
    }

    private fun toMain() {
        lifecycleScope.launchWhenCreated {
            delay(500)
            val intent = Intent(this@WelcomeActivity_copy, MainActivity::class.java)
            startActivity(intent)
            finish()
            // This runs in the same block right after finish(), with no suspension between them,
            // so the flag is stored before the activity goes away.
            SpStore.instance.put("SP_USER_FIRST_OPNE", false)
        }
    }

    override fun initView() {}

    /**
     * The spread operator passes the permission array as separate vararg entries. Each lambda
     * reads TAG and calls the member methods only when it is invoked.
     */
    init {
        val startPageReguestPermissionsGroup = startPageReguestPermissionsGroup()
        getPermissions = TC(
            *startPageReguestPermissionsGroup,
            onShowRationale = { request: TF_2 -> onShowRationale(request) },
            onPermissionDenied = { onPermissionDenied() },
            onNeverAskAgain = { onNeverAskAgain() },
            requiresPermission = {
                Logger.logTag(TAG, " 启动页...initView....havePermissions:  ")
                havePermissions()
            })
    }
}
