/*
 * Supplies the shared base for the app's data-binding activities: each one is a main-thread
 * coroutine scope that is cancelled when the activity is destroyed. On create, it applies the
 * language saved in AppSettings to the activity's resources. It also offers permission checks, a
 * Chinese-language test and soft-keyboard hiding to subclasses.
 */
package com.wu.lan.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import com.normerex.library.base.activity.BaseDbActivity
import app.util.Logger
import app.prefs.AppSettings
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import tc.LocaleHelper
import java.util.Locale

abstract class BaseActivity<DB : ViewDataBinding?>(layoutId: Int) : BaseDbActivity<DB>(layoutId),
    CoroutineScope by MainScope() {

    /**
     * Default group handed out by startPageReguestPermissionsGroup; a subclass changes the
     * requested set by overriding that method, not by editing this array.
     */
    private val startPagePermissionsGroup1 = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CHANGE_NETWORK_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun onDestroy() {
        // The MainScope is cancelled before super so coroutines launched from this activity stop
        // with it; after this the scope starts no new work.
        cancel()
        super.onDestroy()
    }

    /**
     * Stops at the first permission that is not granted and logs it; an empty array yields true.
     */
    open fun checkPermissionAllGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                Logger.log(" BaseActivity...checkPermissionAllGranted:  $permission")
                return false
            }
        }
        return true
    }

    open fun startPageReguestPermissionsGroup(): Array<String> {
        return startPagePermissionsGroup1
    }

    fun Activity.hideKeyboard() {
        run {
            if (currentFocus == null) {
                View(this)
            } else {
                // With a focused view, its window token is handed to Context.hideKeyboard below to
                // close the soft keyboard.
                currentFocus?.let { hideKeyboard(it) }
            }
        }
    }

    /**
     * 判断APP语言
     */
    open fun isChinese(): Boolean {
        // Only used in the log line; the decision below reads AppSettings and LocaleHelper
        // instead.
        val locale = MApplication.context.resources.configuration.locales[0]
        //app 的语言(id)
        val sp_language = AppSettings.getInstance().getLanguage("auto")
        Logger.logTag(
            "BaseActivity",
            "app语言---locale: " + locale.language + " ---AppLocale:" + LocaleHelper.getAppLocale(this).language + " sp_language:" + sp_language
        )
        // An explicit saved language wins, e.g. "zh-TW" becomes "ZH-TW", starts with "ZH" and
        // gives true, while "en" gives false; "auto" or an empty value falls back to the app
        // locale.
        if (sp_language.isNotEmpty() && sp_language != "auto")
            return sp_language.uppercase(Locale.getDefault()).startsWith("ZH", false)

        return LocaleHelper.getAppLocale(this).language.uppercase(Locale.getDefault())
            .startsWith("ZH", false)
    }

    /**
     * 隐藏键盘
     */
    fun Context.hideKeyboard(view: View) {
        // Flags 0 asks for an unconditional hide of whichever input method is showing for that
        // window.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Checks permissions
     */
    open fun checkPermissions(permissionsGroup: Array<String>): Boolean {
        return checkPermissionAllGranted(permissionsGroup)
    }

    private fun applySavedLanguage() {
        // 取保存的语言，默认 "auto"
        val languageCode = AppSettings.getInstance().getLanguage("auto")
        // Runs from onCreate after super.onCreate, so every subclass gets the saved language
        // without calling this itself.
        setAppLanguage(this, languageCode)
    }

    fun setAppLanguage(context: Context, languageCode: String) {
        // "auto" reads Resources.getSystem(), i.e. the device locale rather than the app's current
        // one; any other code goes into Locale as a bare language, e.g. "en".
        val locale = if (languageCode == "auto") {
            val systemLocale = Resources.getSystem().configuration.locales[0]
            Locale.setDefault(systemLocale)
            systemLocale
        } else {
            Locale(languageCode).also { Locale.setDefault(it) }
        }
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)
        // Writes the chosen locale into this context's own Resources and also makes it the JVM
        // default, so the default locale changes process-wide.
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySavedLanguage()
    }

}
