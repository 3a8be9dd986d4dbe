/*
 * Hosts the app's navigation graph in main_fragment and reacts to LiveDataBus events for its
 * lifetime. A status-bar event switches light or dark text. A device connection event with state 0
 * clears the saved device and sends device-related pages back to the main page. A reload event
 * restarts this activity with its own intent. The back key is intercepted: on the main page it
 * needs a second press within 2 seconds to exit, and other pages get page-specific handling before
 * the default back behaviour. HearingAidManager is released when the activity is destroyed.
 */
package com.wu.lan.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import androidx.navigation.NavController
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.ble.fitble.data.BleDevice
import com.wu.lan.R
import com.wu.lan.app.BaseActivity
import com.wu.lan.ui.fragment.device.EnvVolumeFragment
import com.wu.lan.ui.fragment.device.PureToneTestFragment
import app.util.Logger
import app.util.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import app.hearing.HearingAidManager
import app.prefs.AppSettings
import bus.LiveDataBus
import app.ui.navigateThrottled
import app.binding.ActivityMainBinding

@Route(path = "/app/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>(R.layout.activity_main) {
    /**
     * Time in milliseconds of the last unconsumed back press on the main page; starting at 0 makes
     * the first press always count as a first press.
     */
    private var firstTime: Long = 0

    @SuppressLint("RestrictedApi")
    override fun initView() {
    }

    override fun createObserver() {
        // The parameter is a String despite its name: "1" selects light status-bar text, and any
        // other value selects dark text.
        LiveDataBus.with().of("CHANGE_STATUSBAR", String::class.java)
            .observe(this, { Boolean ->
                if (Boolean == "1"){
                    StatusBarUtils.setTransparentLightText(this)
                }
                else{
                    StatusBarUtils.setTransparentDarkText(this)
                }
            })
        LiveDataBus.with().of(
            "KEY_CONNECT_DEVICE_STATUS",
            BleDevice::class.java
        )
            .observe(this) { device ->
                if (device.connectionState != 2) {
                    if (device.connectionState == 0) {
                        AppSettings.getInstance().clearLastConnectDevice()
                        // Looked up on each event, so it always reflects the current back stack.
                        val controller: NavController = findNavController(this, R.id.main_fragment)
                        if (controller.currentDestination != null){
                            Logger.log("MainActivity...currentDestination.id:" + controller.currentDestination!!.id + " mainFragment:2131231099")
                            // Leave the device pages for the main page when the device drops
                            if(controller.currentDestination!!.id != R.id.loginFragment && (controller.currentDestination!!.id == R.id.envVolumeFragment || controller.currentDestination!!.id == R.id.fittingFragment
                                || controller.currentDestination!!.id == R.id.fRResultFragment || controller.currentDestination!!.id == R.id.hearingReportFragment || controller.currentDestination!!.id == R.id.hearingTestFragment
                                || controller.currentDestination!!.id == R.id.inputAudiogramFragment || controller.currentDestination!!.id == R.id.pureToneTestFragment || controller.currentDestination!!.id == R.id.pureToneTestResultFragment
                                || controller.currentDestination!!.id == R.id.scenesFragment || controller.currentDestination!!.id == R.id.fittingRecordsFragment || controller.currentDestination!!.id == R.id.fittingRecordsDetailsFragment)){
                                // Only the listed device-dependent destinations are left; any
                                // other page, including the login page, stays where it is.
                                controller.navigateThrottled(R.id.to_mainFragment)
                            }
                        }
                    } else {
                        device.connectionState
                    }
                }
            }
        LiveDataBus.with().of(
            "KEY_HOME_ACTIVITY_RELOAD",
            String::class.java
        )
            .observe(this) {
                // Reuses the intent that started this activity; finishing and then starting it
                // with zero transitions on both sides makes the restart appear instant.
                val intent: Intent = getIntent()
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                finish()
                overridePendingTransition(0, 0)
                startActivity(intent)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the MainScope is already cancelled when the manager is
        // released.
        HearingAidManager.getInstance().release()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the down event of the back key is intercepted; every other key goes straight to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val controller: NavController = findNavController(this, R.id.main_fragment)
            if (controller.currentDestination != null) {
                Logger.log("MainActivity...currentDestination.id:" + controller.currentDestination!!.id)
                Logger.log("MainActivity...mainFragment:2131231099")
                Logger.log("MainActivity...envVolumeFragment:2131230964")
                if (controller.currentDestination!!.id == R.id.mainFragment) {
                    // The first back press only records the time; a second one within 2 seconds exits
                    if (System.currentTimeMillis() - firstTime > 2000L) {
                        firstTime = System.currentTimeMillis()
                        return true
                    }
                    if (controller.currentDestination!!.id != R.id.mainFragment) {
                        if (controller.currentDestination!!.id == R.id.to_checkRegisterFragment) {
                            controller.popBackStack(R.id.to_checkRegisterFragment, true)
                        }
                    }
                    finish()
                } else {
                    if (controller.currentDestination!!.id == R.id.connectDeviceFragment) {
                        // Pops back to mainFragment, which stays.
                        controller.popBackStack(R.id.mainFragment, false)
                        return false
                    }
                    if (controller.currentDestination!!.id == R.id.pureToneTestFragment) {
                        // The last child of the nav host's fragment manager is taken as the
                        // visible page and cast to PureToneTestFragment to stop playback; the
                        // press then continues to super.onKeyDown.
                        val navHostFragment =
                            supportFragmentManager.findFragmentById(R.id.main_fragment) as NavHostFragment?
                        (navHostFragment!!.childFragmentManager.fragments[navHostFragment.childFragmentManager.fragments.size - 1] as PureToneTestFragment)
                            .exitPageClosePureTonePlayback()
                    } else if (controller.currentDestination!!.id == R.id.envVolumeFragment) {
                        val navHostFragment =
                            supportFragmentManager.findFragmentById(R.id.main_fragment) as NavHostFragment?
                        val fragment =
                            navHostFragment!!.childFragmentManager.fragments[navHostFragment.childFragmentManager.fragments.size - 1] as EnvVolumeFragment
                    }
                }
            }
        }
        // Reached for every back press not consumed above, including pages with no special
        // handling.
        return super.onKeyDown(keyCode, event)
    }

}
