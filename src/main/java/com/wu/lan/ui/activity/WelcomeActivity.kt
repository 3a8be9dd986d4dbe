/*
 * Gates entry to MainActivity on a splash screen. It first requires location to be on, then shows
 * the privacy dialog while the first-open flag is still true, and otherwise goes straight on to
 * the main screen. Dialog buttons come back through onClickListener as message strings. Sending
 * the user to location or app settings sets isHasGpsFlag, so onResume repeats the checks on
 * return. getPermissions calls havePermissions directly, so only onResume checks the permission
 * group here. toMain waits 300 ms, then starts MainActivity and finishes.
 */
package com.wu.lan.ui.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityWelcomeBinding
import app.util.LocationUtil
import app.util.Logger
import app.util.PermissionSettings
import app.util2.SpStore
import com.wu.lan.R
import com.wu.lan.app.BaseActivity
import dialogs.AppUpdateHelper
import dialogs.DialogHelper
import kotlinx.coroutines.delay
import permissions.dispatcher.RuntimePermissions
import kotlin.system.exitProcess

@RuntimePermissions
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(R.layout.activity_welcome) , DialogHelper.ClickCallback,
    AppUpdateHelper.OnConfirmListener {
    private var isEnter:Boolean=false
    /**
     * Once set it is never cleared in this class, so every later resume repeats the location and
     * permission checks.
     */
    private  var isHasGpsFlag =false
    private var isHasPermissions = false
    private var gotoSettingFalg= false
    /**
     * Starts at 0, so the first back press is always treated as the first of a pair.
     */
    private var firstTime: Long = 0

    override fun initView() {
        if (LocationUtil.isLocationEnabled(this)) {
            if (SpStore.instance.getBoolean2("SP_USER_FIRST_OPNE", true)) {
                myDialog.showPrivacyDialog(this, isChinese())
            } else {
                getPermissions()
            }
        }else {
            myDialog.showGpsSwitchDialog(resources.getString(R.string.gps_tip), this@WelcomeActivity)
        }
        // 非 JALRITRO 版本隐藏该布局
        if (!"FREE".equals("JALRITRO")) {
            // The two literals above never match, so this line always runs and the root layout is
            // always hidden.
            mDatabind.rootLayout.visibility = View.GONE
        }
    }

    val myDialog: DialogHelper by lazy {
        DialogHelper(this)
    }

    /**
     * A null or unmatched message falls to the else branch, which opens app settings and sets both
     * flags for the onResume re-check.
     */
    override fun onClickListener(what: Int, msg: String?) {
        when(msg){
            "first" -> {
                getPermissions()
            }
            "gps" -> {
                isHasGpsFlag = true
                LocationUtil.openLocationSettings(this@WelcomeActivity)
            }
            "refuse" -> {

            }
            "logout" -> {
                finish()
            }
            else -> {
                myDialog?.dismissDialog()
                gotoSettingFalg = true
                isHasGpsFlag =true
                PermissionSettings.openAppSettings(this)
            }
        }
    }

    private fun havePermissions() {
        Logger.log("WelcomeActivity:      havePermissions")
        gotoSettingFalg = false
        toMain()
    }

    override fun createObserver() {
    }

    override fun onClick() {
        toMain()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 两秒内再次按返回键退出应用
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            var secondTime= System.currentTimeMillis();
            // Presses at 1000 and 2500 ms differ by 1500, which exits. Presses at 1000 and 3500
            // differ by 2500, so the second press only becomes the new first press and is
            // consumed.
            if (secondTime - firstTime > 2000) {
                firstTime = secondTime;
                return true;
            } else {
                exitProcess(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private fun getPermissions() {
        havePermissions()
    }

    override fun onResume() {
        super.onResume()
        if (isHasGpsFlag==true) {
            if (LocationUtil.isLocationEnabled(this)) {
                if (SpStore.instance.getBoolean2("SP_USER_FIRST_OPNE", true)){
                    myDialog.showPrivacyDialog(this, isChinese())
                }else{
                    // This branch is reached only after returning from settings with location on
                    // and the first-open flag already cleared.
                    if (checkPermissions(startPageReguestPermissionsGroup())) {
                        havePermissions()
                    } else {
                        myDialog.SMSPermissionsDialog(this)
                    }
                }
            } else {
                myDialog.showGpsSwitchDialog("", this@WelcomeActivity);
            }
        }
    }

    private fun queryVersion() {
    }

    private  fun toMain(){
        // The block suspends until the activity is at least CREATED, then waits 300 ms before
        // leaving.
        lifecycleScope.launchWhenCreated {
            delay(300)
            val intent = Intent(this@WelcomeActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }


}
