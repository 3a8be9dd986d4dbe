/*
 * Runs the app's start path under Robolectric native graphics at a fixed phone-sized configuration
 * and saves each screen as a PNG. The screens are the welcome activity with location on, the
 * privacy dialog, and then the main activity on two tabs. save draws a view into a bitmap and
 * first lays it out 720 px wide with free height if it has no size yet. The single method goes
 * through the screens in order, because each screen waits for the one before it to finish.
 */
package com.wu.lan.example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wu.lan.R
import com.wu.lan.ui.activity.MainActivity
import com.wu.lan.ui.activity.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app as its host would: MApplication from the manifest, the launcher WelcomeActivity
 * (location on, first run: the privacy dialog, agreed), then the MainActivity it starts, on the
 * home tab and the mine tab. Each screen is saved as a PNG under target/screens/.
 * Not a test (surefire leaves out example/); README gives the command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartExample {

    /**
     * Created when the class is built, so save can write files without checking for the folder.
     */
    private val dir = File("target/screens").apply { mkdirs() }

    private fun save(view: View, name: String) {
        if (view.width == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY)
            // 720 px is 360dp at xhdpi, the configured screen width; the height is left
            // unspecified so the view picks its own.
            view.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screens/$name.png")
    }

    private fun save(activity: Activity, name: String) = save(activity.window.decorView, name)

    @Test
    fun start() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // GPS on, so the welcome screen goes to the privacy dialog rather than the location
        // prompt.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        save(welcome, "1-welcome")
        val privacy = ShadowDialog.getLatestDialog()
        save(privacy.window!!.decorView, "2-privacy-dialog")
        // The box must be ticked first, because agree does nothing without it.
        privacy.findViewById<CheckBox>(R.id.agreement1Check)!!.isChecked = true
        privacy.findViewById<TextView>(R.id.agree)!!.performClick()
        // the welcome screen's 300 ms wait runs on kotlinx's timer thread (real time)
        repeat(60) {
            // Once the activity is finishing, the remaining rounds stop sleeping; at most 60
            // rounds of 50 ms, about 3 seconds in all.
            if (welcome.isFinishing) return@repeat
            Thread.sleep(50)
            // Sleeping lets real time pass for the timer thread, and idling then runs whatever it
            // posted to the main looper.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }

        // Builds MainActivity from the intent WelcomeActivity started, so it gets whatever that
        // intent carries.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().get()
        ShadowLooper.idleMainLooper()
        save(main, "3-main-home")
        // Setting the selected item switches the tab as a tap would; the looper is idled before
        // the next save.
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_my
        ShadowLooper.idleMainLooper()
        save(main, "4-main-mine")
    }
}
