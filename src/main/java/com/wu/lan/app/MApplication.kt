/*
 * Sets up process-wide state once, at application start. The init block registers the instance as
 * BaseApp.instance; onCreate then sets up the database, preferences, the RxJava error handler,
 * Koin, a shared AppViewModel, the SDK, Bluetooth LE, lifecycle callbacks and the crash handler.
 * The companion object exposes the context and view model to the rest of the app, e.g.
 * BaseActivity.isChinese reads MApplication.context.
 */
package com.wu.lan.app

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.ble.fitble.BleManager
import com.normerex.library.base.BaseApp
import app.ui.base.GlobalLifecycleHelper
import ec.repositoryModule
import app.util.CrashHandler
import app.util.Logger
import fb.AppViewModel
import app.prefs.SpHelper
import bus.LiveDataBus
import mc.AppDatabase
import mc.DatabaseHelper
import app.util2.setEnabled
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import rb.SdkInitializer
import tc.LocaleHelper
import kotlin.properties.Delegates

open class MApplication : BaseApp(), ViewModelStoreOwner {

    init {
        // Set at construction, before onCreate, so appContext works from the earliest callbacks.
        BaseApp.instance = this
    }

    override fun onCreate() {
        super.onCreate()


        // Backed by Delegates.notNull, so reading context before this line throws
        // IllegalStateException.
        context = applicationContext
        AppDatabase.init(DatabaseHelper(applicationContext))
        SpHelper.init()
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer())
        // Undelivered Rx errors are logged, and an empty value posted on "KEY_CLOSE_DIALOG" lets
        // observers dismiss any open dialog instead of crashing.
        RxJavaPlugins.setErrorHandler { throwable ->
            Logger.log("Application RxJavaPlugins: $throwable ")
            LiveDataBus.with().get("KEY_CLOSE_DIALOG").postValue("")
        }
        j2.B9_2.Le(this)

        initKoin() //初始化koin

        // This application is the store owner, so the view model is fetched once here and shared
        // through the companion property.
        appViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this))
            .get(AppViewModel::class.java)
        setEnabled(false)
        //初始化
        SdkInitializer.init(this, false)
        initBle()
        //注册全局生命周期回调
        GlobalLifecycleHelper.init(this)

        registerActivityLifecycleCallbacks(LocaleHelper.lifecycleCallbacks)

        CrashHandler.getInstance().init(this)


    }

    /**
     * 初始化Koin
     */
    private fun initKoin() {
        // startKoin may run only once per process; Level.NONE keeps Koin's own logging off.
        startKoin {
            //Koin Android Logger
            androidLogger(Level.NONE)
            //Koin Android Context
            androidContext(this@MApplication)
            //Koin Modules
            modules(repositoryModule)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    private fun initBle() {
        val ble: BleManager = BleManager.getInstance()
        ble.init(this)
        ble.enableLog(false)
                .setReConnectCount(0, 1000000)
            .setConnectOverTime(8000)
            .setOperateTimeout(8000)
    }


    companion object {

        var context: Context by Delegates.notNull()

        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var appViewModel: AppViewModel

        val appContext: Context
            get() = BaseApp.instance!!.applicationContext
    }

    /**
     * A fresh store is returned on every call, so the shared AppViewModel is reachable only
     * through appViewModel.
     */
    override fun getViewModelStore(): ViewModelStore {
        return ViewModelStore()
    }
}
