/*
 * Base Application that publishes the running instance statically and initializes MMKV storage in
 * a subdirectory of filesDir.
 */
package com.normerex.library.base

import android.app.Application

import com.tencent.mmkv.MMKV

open class BaseApp : Application() {
    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApp
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        MMKV.initialize(this, filesDir.absolutePath + "/com.wu.lan/mmkv")
    }
}
