/*
 * Both fields change only through init, because their setters are private. Until init runs,
 * application is null and debug is false, and each later call overwrites both.
 */
package rb

import android.app.Application

/**
 * An SDK initializer that MApplication calls as init(this, false). It keeps the application and
 * the debug flag.
 */
object SdkInitializer {
    var application: Application? = null
        private set
    var debug: Boolean = false
        private set

    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        this.application = application
        this.debug = debug
    }
}
