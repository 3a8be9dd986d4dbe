/*
 * Tests the app's start path with Robolectric. It covers the welcome activity's privacy and
 * location dialogs, the first-run flag in SpStore, and MainActivity's navigation, back handling
 * and bus events. The helpers set both location providers and launch activities, recording each
 * controller for teardown. They also wait in real time for the welcome screen to finish and reach
 * the MainFragment through the navigation host. Each test clears the first-run key before it
 * starts and destroys its activities afterwards, because SpStore and LiveDataBus last for the
 * whole process.
 */
package com.wu.lan.ui.activity

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.view.KeyEvent
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import app.util2.SpStore
import bus.LiveDataBus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wu.lan.R
import com.wu.lan.ui.fragment.main.MainFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    private fun location(on: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // Both providers are set together, so off really leaves no location source.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
    }

    /** Launches WelcomeActivity and returns the intent it starts after its 300 ms wait. */
    private fun welcome(agree: Boolean): Intent? {
        val activity = launch(WelcomeActivity::class.java).get()
        // A dialog is shown exactly when agreeing is expected, which is on the first run.
        assertEquals(!agree, ShadowDialog.getLatestDialog() == null)
        if (agree) {
            val dialog = ShadowDialog.getLatestDialog()
            // Agree acts only once the agreement box is ticked.
            dialog.findViewById<CheckBox>(R.id.agreement1Check)!!.isChecked = true
            dialog.findViewById<TextView>(R.id.agree)!!.performClick()
        }
        waitForFinish(activity)
        assertTrue(activity.isFinishing)
        // Read from the shadow application, which records the intent without starting the
        // activity.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /**
     * WelcomeActivity waits 300 ms in a coroutine whose delay runs on kotlinx's own timer thread
     * (real time), then finishes on the main looper.
     */
    private fun waitForFinish(activity: WelcomeActivity) {
        var waited = 0
        // Polls in 50 ms steps for up to 3000 ms. Each sleep lets real time pass for the timer
        // thread, and the 50 ms idle then runs what it posted.
        while (!activity.isFinishing && waited < 3000) {
            Thread.sleep(50)
            waited += 50
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    private fun main(): MainActivity {
        val activity = launch(MainActivity::class.java).get()
        // Idles so that fragments and navigation posted during setup are in place before the
        // activity is returned.
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun mainFragment(activity: MainActivity): MainFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)!!
        // The primary navigation fragment of the navigation host is the current destination, which
        // these tests expect to be MainFragment.
        return host.childFragmentManager.primaryNavigationFragment as MainFragment
    }

    /**
     * Every activity started through launch is recorded here, so destroyActivities can tear each
     * one down.
     */
    private val launched = ArrayList<ActivityController<*>>()

    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { launched.add(it) }

    /**
     * runCatching lets teardown go on when an activity has already finished or fails to stop.
     */
    @After
    fun destroyActivities() {
        // their observers on the process-wide bus go with them
        launched.forEach { runCatching { it.pause().stop().destroy() } }
    }

    @Before
    fun firstRun() {
        // SpStore keeps one store for the whole process: each test starts as a fresh install
        SpStore.removeKey("SP_USER_FIRST_OPNE")
    }

    @Test
    fun firstStartShowsPrivacyDialogAndAgreeOpensMainWithBothTabs() {
        location(true)
        val next = welcome(agree = true)
        // Agreeing stores false; if nothing were stored, the default of true would read back.
        assertFalse(SpStore.getBoolean2("SP_USER_FIRST_OPNE", true))
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        val activity = main()
        val nav = Navigation.findNavController(activity, R.id.main_fragment)
        // The first destination shown is mainFragment.
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        val view = mainFragment(activity).requireView()
        val menu = view.findViewById<BottomNavigationView>(R.id.nav_view)!!.menu
        assertNotNull(menu.findItem(R.id.navigation_home))
        assertNotNull(menu.findItem(R.id.navigation_my))
        // The pager has two pages, one for each bottom tab.
        assertEquals(2, view.findViewById<ViewPager2>(R.id.viewPager2)!!.adapter!!.itemCount)
    }

    @Test
    fun disagreeWithoutTickKeepsDialog() {
        location(true)
        launch(WelcomeActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.agree)!!.performClick()
        // Without the tick, agree leaves the dialog showing and the flag unchanged.
        assertTrue(dialog.isShowing)
        assertTrue(SpStore.getBoolean2("SP_USER_FIRST_OPNE", true))
    }

    @Test
    fun disagreeFinishesAndAsksAgainNextStart() {
        location(true)
        val activity = launch(WelcomeActivity::class.java).get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.unagree)!!.performClick()
        assertTrue(activity.isFinishing)
        // Reading with a default of false shows that the flag is stored as true, so the dialog
        // comes back on the next start.
        assertTrue(SpStore.getBoolean2("SP_USER_FIRST_OPNE", false))
    }

    @Test
    fun bottomNavigationSwitchesTabs() {
        SpStore.put("SP_USER_FIRST_OPNE", false)
        val view = mainFragment(main()).requireView()
        val bottom = view.findViewById<BottomNavigationView>(R.id.nav_view)!!
        val pager = view.findViewById<ViewPager2>(R.id.viewPager2)!!
        bottom.selectedItemId = R.id.navigation_my
        // Each bottom item selects its own pager page: mine is page 1 and home is page 0.
        assertEquals(1, pager.currentItem)
        bottom.selectedItemId = R.id.navigation_home
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun secondStartSkipsPrivacyDialog() {
        location(true)
        SpStore.put("SP_USER_FIRST_OPNE", false)
        val next = welcome(agree = false)
        // With the flag already false, no dialog is shown and the welcome screen goes straight to
        // MainActivity.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun locationOffShowsGpsDialogThatOpensLocationSettings() {
        location(false)
        val activity = launch(WelcomeActivity::class.java).get()
        val dialog = ShadowDialog.getLatestDialog()
        // With both providers off, the GPS tip dialog is shown instead of the privacy dialog.
        assertEquals(activity.getString(R.string.gps_tip), dialog.findViewById<TextView>(R.id.tipContent)!!.text)
        dialog.findViewById<TextView>(R.id.confirm)!!.performClick()
        // Confirm opens the system location settings page.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun doubleBackOnMainPageFinishes() {
        val activity = main()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press is consumed without finishing; a second one right after it finishes
        // the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertFalse(activity.isFinishing)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reloadKeyRestartsMainActivity() {
        val activity = main()
        // postValue delivers on the main looper, which is why an idle follows.
        LiveDataBus.getInstance().with<String>("KEY_HOME_ACTIVITY_RELOAD").postValue("")
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // the restarted activity does not take the same event as a new reload
        val restarted = launch(MainActivity::class.java, restart).get()
        ShadowLooper.idleMainLooper()
        assertFalse(restarted.isFinishing)
    }

    @Test
    fun changeStatusBarSwitchesStatusBarText() {
        val activity = main()
        // The insets controller reports the window's current status bar appearance.
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)!!
        LiveDataBus.getInstance().with<String>("CHANGE_STATUSBAR").postValue("2")
        ShadowLooper.idleMainLooper()
        // "2" turns the light status bar appearance on, and "1" turns it off.
        assertTrue(controller.isAppearanceLightStatusBars)
        LiveDataBus.getInstance().with<String>("CHANGE_STATUSBAR").postValue("1")
        ShadowLooper.idleMainLooper()
        assertFalse(controller.isAppearanceLightStatusBars)
    }
}
