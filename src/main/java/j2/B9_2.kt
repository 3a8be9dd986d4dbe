/*
 * Le overwrites the reference on each call. The setter is private, and the value is null until Le
 * runs.
 */
package j2

import android.app.Application

/**
 * An SDK initializer that MApplication calls by this name. It keeps the application it was
 * given, which is all its one caller needs.
 */
object B9_2 {
    var application: Application? = null
        private set

    @JvmStatic
    fun Le(application: Application) {
        this.application = application
    }
}
