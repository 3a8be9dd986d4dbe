/*
 * Keeps AppManager's activity list in step with the activities' lives: once init registers this
 * object on the Application, every activity is added when created and removed when destroyed.
 */
package app.ui.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import base.AppManager

/**
 * Registers the app-wide activity callbacks that keep AppManager's activity stack.
 */
object GlobalLifecycleHelper : Application.ActivityLifecycleCallbacks {

    @JvmStatic
    fun init(application: Application) {
        // Removing first means a repeated init still leaves one registration, so each callback
        // runs once per event.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppManager.getInstance().addActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppManager.getInstance().removeActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
