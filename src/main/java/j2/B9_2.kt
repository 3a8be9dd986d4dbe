package j2

import android.app.Application

/**
 * An SDK initializer that MApplication calls by this name; its library can't be told from the
 * call. It keeps the application it was given, which is all its one caller needs.
 */
object B9_2 {
    var application: Application? = null
        private set

    @JvmStatic
    fun Le(application: Application) {
        this.application = application
    }
}
