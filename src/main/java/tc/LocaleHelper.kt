/*
 * Turns the saved code into a Locale in one place, getAppLocale, and writes that Locale into a
 * context's resources. setLanguage applies the choice at once only when it is given a context. The
 * callbacks reapply it as each activity is created.
 */
package tc

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import app.prefs.AppSettings
import java.util.Locale

/**
 * The app's language: "auto" follows the system, otherwise the code saved in AppSettings.
 * setLanguage saves a choice; every activity created afterwards applies it (lifecycleCallbacks).
 */
object LocaleHelper {

    /** The locale the app shows: the saved language, or the system's first locale for "auto". */
    @JvmStatic
    fun getAppLocale(context: Context?): Locale {
        val language = AppSettings.getInstance().getLanguage("auto")
        return if (language.isNullOrEmpty() || language == "auto") {
            // Resources.getSystem() holds the device configuration, which applyLocale never
            // changes, so "auto" keeps following the system.
            Resources.getSystem().configuration.locales[0]
        } else {
            // Only a language is set, so "zh" gives a locale with no country.
            Locale(language)
        }
    }

    /** Saves the language code ("auto", "zh", "en"; the region is not kept) and applies it. */
    @JvmStatic
    fun setLanguage(context: Context?, language: String, region: String?) {
        AppSettings.getInstance().setLanguage(language)
        // A null context only saves the choice, and it takes effect when the next activity is
        // created.
        context?.let { applyLocale(it) }
    }

    @Suppress("DEPRECATION")
    private fun applyLocale(context: Context) {
        val locale = getAppLocale(context)
        // setDefault changes formatting for the whole process, not just for this context.
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // Changes only this context's resources, so activities created earlier keep their old text
        // until they are recreated.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    @JvmStatic
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                applyLocale(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
}
