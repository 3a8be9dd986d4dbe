/*
 * A singleton list of live activities whose last element is the current one. Its private list
 * changes only through addActivity and removeActivity.
 */
package base

import android.app.Activity

/**
 * The stack of live activities, oldest first; GlobalLifecycleHelper adds each one on create and
 * removes it on destroy.
 */
class AppManager private constructor() {

    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        // Removing first keeps each activity listed once and moves a re-added one to the end.
        activities.remove(activity)
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** The most recently created activity that is still alive, or null. */
    fun currentActivity(): Activity? = activities.lastOrNull()

    companion object {
        private val INSTANCE = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = INSTANCE
    }
}
