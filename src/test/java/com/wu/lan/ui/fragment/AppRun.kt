/*
 * Base class for tests that drive the whole app. Every test starts its own AccountServer, points
 * RetrofitClient at it and clears process-wide state before building MainActivity, and stopApp
 * stops Koin and the server afterwards. Helpers tap views by label or by reference, pick the
 * current destination's fragment, and run the main looper until a condition holds. They reset the
 * tap and navigation throttles first so that quick test taps are not dropped. Accounts, logins and
 * tokens are made by direct OkHttp calls, so a test can set up server state without going through
 * the screens.
 */
package com.wu.lan.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.network.RetrofitClient
import app.ui.lastNavTime
import app.util.TapThrottle
import app.util2.SpStore
import app.util2.ToastHelper
import bus.LiveDataBus
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wu.lan.R
import com.wu.lan.ui.activity.MainActivity
import com.wu.lan.ui.fragment.main.MainFragment
import com.wu.lan.ui.fragment.main.Tab2Fragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AccountServer

/** The program as the user meets it: MainActivity and its navigation graph on the stand-in server. */
abstract class AppRun {
    protected val server = AccountServer()
    protected lateinit var activity: MainActivity
    private lateinit var baseUrl: String

    @Before
    fun startApp() {
        // The base URL must reach RetrofitClient before the activity is built, so the app's first
        // requests already go to this server.
        baseUrl = server.start()
        RetrofitClient.baseUrl = baseUrl
        ToastHelper.lastMessage = null
        // the bus is one map for the process, and the screens of earlier runs still observe it
        val channels = LiveDataBus::class.java.getDeclaredField("channels").apply { isAccessible = true }
        (channels.get(LiveDataBus.get()) as MutableMap<*, *>).clear()
        // SpStore keeps the store it opened first for the process: start each run logged out
        for (key in listOf("SP_TOKEN", "SP_USER_NAME", "SP_USER_MOBILE", "SP_USER_AVATAR", "SP_LOGIN_METHOD", "SP_USER_FIRST_OPNE")) SpStore.removeKey(key)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun stopApp() {
        // Koin keeps one global context per process. Stopping it here lets the next test start it
        // anew, as startKoin throws while a context is active.
        stopKoin()
        server.stop()
    }

    protected fun string(id: Int): String = activity.getString(id)

    protected fun nav(): NavController = Navigation.findNavController(activity, R.id.main_fragment)

    /** The fragment of the current destination. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Fragment> screen(): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment) as NavHostFragment
        // The NavHostFragment's primary navigation fragment is the current destination. The cast
        // is unchecked, so asking for the wrong T fails with ClassCastException only where the
        // caller uses the result.
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, while the server answers on its threads. */
    protected fun waitFor(what: String, condition: () -> Boolean) {
        // 2000 rounds of idling plus a 10 ms sleep give the app at least about 20 s before the
        // test fails.
        repeat(2000) {
            // the app's navigation throttle counts real time, which a test runs through faster than a user
            lastNavTime = 0L
            idle()
            if (condition()) return
            // idle only runs the main looper; the sleep gives the server's threads time to answer.
            Thread.sleep(10)
        }
        fail("never happened: $what")
    }

    protected fun click(view: View) {
        lastNavTime = 0L
        TapThrottle.lastTimeMillis = 0L  // the list taps' throttle counts real time too
        view.performClick()
        // Idling runs what the click posted, such as a navigation, before the caller looks.
        idle()
    }

    /** Taps the item labelled text in root: the first such label that it or a parent of it answers. */
    protected fun clickText(root: View, text: String) {
        val labels = ArrayList<View>()
        collect(root, text, labels)
        for (label in labels) {
            var view: View? = label
            // Climbs from the label to the nearest view with a click listener, the label itself
            // included.
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            // Labels are tried in collect's depth-first order, and a label with no clickable
            // ancestor is skipped.
            if (view != null) return click(view)
        }
        error("nothing to tap labelled $text")
    }

    private fun collect(view: View, text: String, into: MutableList<View>) {
        // Only an exact match of the whole text counts.
        if (view is TextView && view.text.toString() == text) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), text, into)
    }

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The mine tab of the main page. */
    protected fun mineTab(): Tab2Fragment {
        val main = screen<MainFragment>()
        main.requireView().findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_my
        idle()
        // After the idle, the mine tab is the first Tab2Fragment among the main page's children.
        return main.childFragmentManager.fragments.filterIsInstance<Tab2Fragment>().first()
    }

    protected fun token(): String? = SpStore.getString("SP_TOKEN")

    /** An account made on the server as its own register page would (code, then register). */
    protected fun serverAccount(username: String, password: String) {
        call("GET", "app/code/register?username=$username")
        // sentCode reads the code the server issued for the request just made, so the code request
        // must come first.
        call("POST", "app/register", """{"username":"$username","code":"${server.sentCode(username)}","password":"$password"}""")
    }

    /** The answer of the server's login. */
    protected fun serverLogin(username: String, password: String): JSONObject =
        JSON.parseObject(call("POST", "app/login", """{"username":"$username","password":"$password"}"""))

    /** A new account's token. */
    protected fun serverToken(username: String, password: String): String {
        serverAccount(username, password)
        return serverLogin(username, password).getJSONObject("data").getString("token")
    }

    /** The token of a phone account bound to a WeChat account, made as social login and bind mobile do. */
    protected fun weChatAccount(phone: String, social: String): String {
        // Social login answers with a uuid. Once a bind code has been requested for the phone, the
        // bind call joins the two and its answer carries the token.
        val uuid = JSON.parseObject(call("POST", "app/social/login", """{"code":"$social"}""")).getJSONObject("data").getString("uuid")
        call("GET", "app/code/bind?username=$phone")
        val bind = """{"phone":"$phone","code":"${server.sentCode(phone)}","uuid":"$uuid"}"""
        return JSON.parseObject(call("POST", "app/social/bind", bind)).getJSONObject("data").getString("token")
    }

    /** A GET with the stored token, as the app sends it. */
    protected fun serverGet(path: String): JSONObject = JSON.parseObject(call("GET", path, auth = "Bearer " + token()))

    private fun call(method: String, path: String, json: String? = null, auth: String? = null): String {
        // GETs pass a null body, which OkHttp requires for that method.
        val body = json?.toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(baseUrl + path).method(method, body).apply { auth?.let { header("Authorization", it) } }.build()
        // A fresh client is made for each call, which runs synchronously on the test thread; use
        // closes the response after its body is read.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
