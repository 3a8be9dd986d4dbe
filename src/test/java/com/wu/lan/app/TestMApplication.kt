/*
 * Lets MApplication start Koin afresh in each test by clearing the previous context first.
 */
package com.wu.lan.app

import org.koin.core.context.stopKoin

/**
 * Robolectric creates the application once per test in one process: Koin, which MApplication
 * starts, is stopped first so that each test's MApplication.onCreate can start it again.
 * (Robolectric picks this class up by name for the manifest's MApplication.)
 */
class TestMApplication : MApplication() {
    override fun onCreate() {
        // Must come before super.onCreate, which starts Koin again.
        stopKoin()
        super.onCreate()
    }
}
