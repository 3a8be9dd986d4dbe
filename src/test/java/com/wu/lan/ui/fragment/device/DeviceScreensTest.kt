/*
 * Drives the device screens of the running app under Robolectric against the devices from
 * StandInDevices, with BleRig advancing radio time and the main looper idled after it. A rule
 * resets the rig, turns Bluetooth on and grants the location and Bluetooth permissions before each
 * test. Tests open the search page from the home tab, connect through the connect page, and then
 * check the home tab readings, volume buttons, scenes, the my-devices list, factory reset and the
 * navigation after a dropped link. Rows are found by laying out a RecyclerView and collecting
 * every TextView's text in each row view.
 */
package com.wu.lan.ui.fragment.device

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SceneAdapter
import app.login.LoginViewModel
import app.binding.DeviceStatusBindingImpl
import app.prefs.AppSettings
import app.util2.SpStore
import app.ui.lastNavTime
import app.zaldario.ZaldaRioFragment
import com.ble.fitble.BleRig
import com.ble.fitble.data.BleDevice
import com.ble.fitble.device.MxStandInDevice
import com.ble.fitble.device.StandInDevices
import com.ble.fitble.device.TyStandInDevice
import com.ble.fitble.device.YxStandInDevice
import com.wu.lan.R
import com.wu.lan.been.MineDeviceData
import com.wu.lan.ui.activity.MainActivity
import com.wu.lan.ui.fragment.AppRun
import com.wu.lan.ui.fragment.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The device screens from the main page on the stand-in devices (and the stand-in server). */
@RunWith(RobolectricTestRunner::class)
class DeviceScreensTest : AppRun() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The location and Bluetooth permissions the search checks; the rule grants them all and the
     * first test denies them again.
     */
    private val permissions = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_ADMIN",
        "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_CONNECT"
    )

    /**
     * Before the app starts: fresh devices in range, Bluetooth on, the permissions granted. The links
     * an earlier test left are dropped first, and their managers' retries run out.
     */
    @get:Rule
    val radio = object : ExternalResource() {
        override fun before() {
            BleRig.reset()
            BleRig.run(3000)
            // The second reset clears whatever the leftover managers did during that 3 s run, so
            // each test starts with fresh devices.
            BleRig.reset()
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
            shadowOf(app).grantPermissions(*permissions)
        }
    }

    /**
     * Fails the test at once for a MAC that StandInDevices does not know.
     */
    private fun device(mac: String) = StandInDevices.find(mac)!!

    /**
     * The home tab is the first ZaldaRioFragment among the main page's child fragments.
     */
    private fun home(): ZaldaRioFragment = screen<MainFragment>().childFragmentManager.fragments.filterIsInstance<ZaldaRioFragment>().first()

    /**
     * The home tab's binding cast to its Impl class, whose click targets (leftIcon, bottomIcon,
     * rightContainer) the tests tap.
     */
    private fun homeButtons() = home().mDatabind as DeviceStatusBindingImpl

    /**
     * Advances the radio by ms and then idles, so a device's reply and the screen update it causes
     * both land before the next check.
     */
    private fun run(ms: Long = 100) {
        BleRig.run(ms)
        idle()
    }

    /** The row views of a list, laid out. */
    private fun rows(list: RecyclerView): List<View> {
        // An exact 1080 by 4000 layout makes the list bind every row at once; a row left unbound
        // would have no view holder and the !! below would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Depth-first, so a row's texts come in view order; views that are neither text nor groups add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The root of the dialog on screen. */
    private fun dialog(): View {
        val dialog = ShadowDialog.getLatestDialog()
        // Fails unless the latest dialog exists and is still showing.
        assertTrue(dialog != null && dialog.isShowing)
        return dialog!!.window!!.decorView
    }

    private fun openSearch(): SearchDeviceFragment {
        clickText(home().requireView(), string(R.string.tab1_connect))
        return screen()
    }

    /** Search, tap the device's row and confirm the connection on the connect page. */
    private fun connect(mac: String) {
        val search = openSearch()
        run()
        // The first row whose texts include the MAC is the device's row.
        val row = rows(search.mDatabind.recyclerView).first { mac in texts(it) }
        click(row)
        val page = screen<ConnectDeviceFragment>()
        // Radio time is advanced on each poll until the tip shows success; only then is the
        // connect button expected, and tapping it returns to the main page.
        waitFor("connected") { run(); page.mDatabind.tipText.text.toString() == string(R.string.connection_successful) }
        assertEquals(View.VISIBLE, page.mDatabind.connectButton.visibility)
        click(page.mDatabind.connectButton)
        assertEquals(R.id.mainFragment, nav().currentDestination!!.id)
    }

    @Test
    fun searchAsksForLocationThenBluetoothThenPermissionsThenListsBySignalAndRetries() {
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        // Location providers, Bluetooth and the permissions are all off, so the search must meet
        // each check in turn.
        shadowOf(app).denyPermissions(*permissions)

        val search = openSearch()
        assertTrue(string(R.string.gps_tip) in texts(dialog()))
        clickText(dialog(), string(R.string.go_to_settings))
        // The location settings screen is started from the activity, so its intent is read from
        // the activity's shadow.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).nextStartedActivity.action)

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        clickText(search.requireView(), string(R.string.search_again))
        assertTrue(string(R.string.ble_tip) in texts(dialog()))
        clickText(dialog(), string(R.string.go_to_settings))
        // The Bluetooth request is read from the application's shadow rather than the activity's.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).nextStartedActivity.action)

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        clickText(search.requireView(), string(R.string.search_again))
        assertTrue(string(R.string.bluetooth_perm_tip) in texts(dialog()))
        // Confirming the first permission tip opens a second dialog whose four texts must appear
        // in this order.
        clickText(dialog(), string(R.string.bind_confirm))
        assertEquals(listOf(string(R.string.bluetooth_perm), string(R.string.bluetooth_perm_tip2), string(R.string.bind_cancel), string(R.string.bind_next)), texts(dialog()))
        clickText(dialog(), string(R.string.bind_cancel))

        // granted in the system's dialog; the LD aid is now the nearest
        shadowOf(app).grantPermissions(*permissions)
        // −40 is stronger than the others' signal, so the LD device moves to the top of the list.
        device(StandInDevices.LD_MAC).rssi = -40
        clickText(search.requireView(), string(R.string.search_again))
        run()
        val order = listOf(StandInDevices.LD_MAC, StandInDevices.TY_MAC, StandInDevices.MX_MAC, StandInDevices.YX_MAC)
        // Each row maps to the first MAC of the expected order found in its texts, so the list
        // must match the order row for row.
        assertEquals(order, rows(search.mDatabind.recyclerView).map { row -> order.first { it in texts(row) } })

        // nothing in range: the retry view; in range again: search again lists them
        StandInDevices.all().forEach { it.inRange = false }
        clickText(search.requireView(), string(R.string.search_again))
        run()
        // rootLayout is the retry view, shown while the list itself is hidden.
        assertEquals(View.VISIBLE, search.mDatabind.rootLayout.visibility)
        assertEquals(View.GONE, search.mDatabind.recyclerView.visibility)
        StandInDevices.all().forEach { it.inRange = true }
        clickText(search.requireView(), string(R.string.search_again))
        run()
        assertEquals(View.VISIBLE, search.mDatabind.recyclerView.visibility)
        // All four devices come back once they are in range again.
        assertEquals(4, rows(search.mDatabind.recyclerView).size)
    }

    @Test
    fun withThePermissionsGrantedSearchStillAsksForBluetoothFirst() {
        // The rule has granted the permissions; with only Bluetooth off, its tip must be the first
        // dialog.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        openSearch()
        assertTrue(string(R.string.ble_tip) in texts(dialog()))
    }

    @Test
    fun connectsEachFamilyFromTheListAddsItToTheSignedInUserAndGoesBackAfterAFailure() {
        // A token for an account on the server, so devices connected below are added to that user.
        SpStore.put("SP_TOKEN", serverToken("13800000001", "secret1"))
        // Reads the mac field of each entry in the server's device list.
        fun serverMacs() = serverGet("app/device/list").getJSONArray("data").map { (it as Map<*, *>)["mac"] }
        for (mac in listOf(StandInDevices.TY_MAC, StandInDevices.MX_MAC, StandInDevices.YX_MAC, StandInDevices.LD_MAC)) {
            connect(mac)
            // The LD device is exempt from the link check here and from the server check below; it
            // only has to become the last connected device.
            assertTrue(mac, device(mac).isConnected || mac == StandInDevices.LD_MAC)
            assertEquals(mac, AppSettings.getInstance().lastConnectDeviceMac)
            // back on the main page, the device's info goes to the signed-in user's devices
            if (mac != StandInDevices.LD_MAC) waitFor("$mac on the server") { mac in serverMacs() }
        }
        // LD is connected last, so the saved last device holds its "LD" marker.
        assertTrue(AppSettings.getInstance().lastConnectDevice.contains("\"LD\""))

        // listed, then out of range when tapped: the failure shows and the page goes back after 3 s
        val search = openSearch()
        run()
        val row = rows(search.mDatabind.recyclerView).first { StandInDevices.MX_MAC in texts(it) }
        // Taken out of range after it was listed but before the tap, so the connection attempt on
        // the connect page fails.
        device(StandInDevices.MX_MAC).inRange = false
        click(row)
        val page = screen<ConnectDeviceFragment>()
        run()
        assertEquals(string(R.string.connect_failed), page.mDatabind.tipText.text.toString())
        assertEquals(View.VISIBLE, page.mDatabind.tipText2.visibility)
        assertEquals(string(R.string.connect_failed_tip), page.mDatabind.tipText2.text.toString())
        // 2.5 s in, the page is still the connect page; 0.6 s more passes the 3 s and it has gone
        // back to search.
        run(2500)
        assertEquals(R.id.connectDeviceFragment, nav().currentDestination!!.id)
        run(600)
        assertEquals(R.id.searchDeviceFragment, nav().currentDestination!!.id)
    }

    @Test
    fun homeTabShowsEachEarsBatteryAndVolumeAndItsButtonsSetTheDevicesVolume() {
        // The YX device is cast to its own class to read each ear's level.
        val yx = device(StandInDevices.YX_MAC) as YxStandInDevice
        connect(StandInDevices.YX_MAC)
        run()
        val b = home().mDatabind
        assertEquals(View.VISIBLE, b.relativeLayout.visibility)
        assertEquals("YX Hearing Buds", b.textView2.text.toString())
        // The left ear's battery and volume are in textView4 and textView5, the right ear's in
        // textView9 and textView10.
        assertEquals(listOf("85%", "83%"), listOf(b.textView4.text.toString(), b.textView9.text.toString()))
        assertEquals(listOf("4", "4"), listOf(b.textView5.text.toString(), b.textView10.text.toString()))

        // From 4 and 4, one leftIcon tap and two bottomIcon taps must leave the device at left 3
        // and right 6, and the texts follow the device.
        click(homeButtons().leftIcon)
        click(homeButtons().bottomIcon)
        click(homeButtons().bottomIcon)
        run()
        assertEquals(listOf(3, 6), listOf(yx.levelLeft, yx.levelRight))
        assertEquals(listOf("3", "6"), listOf(b.textView5.text.toString(), b.textView10.text.toString()))
    }

    @Test
    fun mxHomeTabShowsBothEarsVolumesAfterConnectingThenTheQueriesStop() {
        val mx = device(StandInDevices.MX_MAC) as MxStandInDevice
        // Set before connecting, so these are the volumes the connection reads.
        mx.volumeLeft = 3
        mx.volumeRight = 7
        connect(StandInDevices.MX_MAC)
        run()
        val b = home().mDatabind
        assertEquals(listOf("3", "7"), listOf(b.textView5.text.toString(), b.textView10.text.toString()))
        // No message may reach the device over the next 5 s, which shows the volume queries
        // stopped once answered.
        val received = mx.received.size
        run(5000)
        assertEquals(received, mx.received.size)
    }

    @Test
    fun scenesShowTheDevicesSceneAndSetTheChosenOne() {
        val mx = device(StandInDevices.MX_MAC) as MxStandInDevice
        // Scene 2 must appear as the third item checked, so the list is indexed from 0 like the
        // device's scene number.
        mx.scene = 2
        connect(StandInDevices.MX_MAC)
        click(homeButtons().rightContainer)
        val scenes = screen<ScenesFragment>()
        run()
        val adapter = scenes.mDatabind.recyclerView.adapter as SceneAdapter
        assertEquals(listOf(false, false, true, false), adapter.items.map { it.isItemCheck })

        // Lays the list out so the scene texts exist for clickText to find.
        rows(scenes.mDatabind.recyclerView)
        clickText(scenes.mDatabind.recyclerView, string(R.string.outdoors))
        run()
        // Choosing the outdoors row sets scene 1 on the device and moves the check to the second
        // item.
        assertEquals(1, mx.scene)
        assertEquals(listOf(false, true, false, false), adapter.items.map { it.isItemCheck })
    }

    @Test
    fun myDevicesListTheLastDeviceOrTheServersAndTapConnectsDisconnectsLongPressRemoves() {
        val ty = device(StandInDevices.TY_MAC) as TyStandInDevice
        connect(StandInDevices.TY_MAC)
        clickText(mineTab().requireView(), string(R.string.tab2_my_devices))
        var list = screen<MineDeviceListFragment>()
        run()
        // Only the TY device is remembered, so the list has exactly one row and it shows as
        // connected.
        var row = rows(list.mDatabind.recyclerView).single()
        assertTrue(StandInDevices.TY_MAC in texts(row))
        assertTrue(string(R.string.connected) in texts(row))
        click(row.findViewById<View>(R.id.connectionStatus2)!!)
        // 2.5 s lets the disconnect finish before the row is rebuilt and read again.
        run(2500)
        assertFalse(ty.isConnected)
        row = rows(list.mDatabind.recyclerView).single()
        assertTrue(string(R.string.not_connected) in texts(row))
        click(row.findViewById<View>(R.id.connectionStatus2)!!)
        run()
        assertTrue(ty.isConnected)

        // Long press and confirm remove the device: it is disconnected, the list empties and the
        // empty view shows.
        row.performLongClick()
        clickText(dialog(), string(R.string.confirm))
        run(2500)
        assertFalse(ty.isConnected)
        assertEquals(0, list.mDatabind.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.mDatabind.emptyDataLayout.visibility)

        // signed in: the server's devices
        nav().navigateUp()
        idle()
        SpStore.put("SP_TOKEN", serverToken("13800000002", "secret1"))
        // Reset after the manual disconnects above, before the device is connected again for the
        // signed-in account.
        AppSettings.getInstance().setUserDisconnect(false)
        connect(StandInDevices.TY_MAC)
        waitFor("device on the server") { serverGet("app/device/list").getJSONArray("data").size == 1 }
        clickText(mineTab().requireView(), string(R.string.tab2_my_devices))
        list = screen()
        waitFor("server list") { idle(); list.mDatabind.recyclerView.adapter!!.itemCount == 1 }
        row = rows(list.mDatabind.recyclerView).single()
        assertTrue(StandInDevices.TY_MAC in texts(row))
        // a failed reload takes the rows away, so a tap where one stood finds none
        val model = (MineDeviceListFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(list) as Lazy<*>).value as LoginViewModel
        // A code 500 result with no devices empties the list, so the row tapped next no longer
        // stands in it.
        model.deviceList.value = MineDeviceData(500, "busy", emptyList())
        click(row.findViewById<View>(R.id.connectionStatus2)!!)
        assertTrue(rows(list.mDatabind.recyclerView).isEmpty())
        // Asks the model to reload the server's list with empty parameters, which brings the row
        // back.
        model.deviceList(HashMap())
        waitFor("server list again") { idle(); list.mDatabind.recyclerView.adapter!!.itemCount == 1 }
        row = rows(list.mDatabind.recyclerView).single()
        row.performLongClick()
        clickText(dialog(), string(R.string.confirm))
        // Removal reaches the server too, and the device is disconnected afterwards.
        waitFor("removed on the server") { serverGet("app/device/list").getJSONArray("data").isEmpty() }
        run(2500)
        assertFalse(ty.isConnected)
    }

    @Test
    fun factoryResetFromTheMineTabAfterConfirmReachesTheDevice() {
        val mx = device(StandInDevices.MX_MAC) as MxStandInDevice
        connect(StandInDevices.MX_MAC)
        // Changed after connecting, so only the reset can bring it back to the default.
        mx.volumeLeft = 9
        clickText(mineTab().requireView(), string(R.string.tab2_restore_factory))
        // Cancelling leaves the device untouched, so the volume stays 9.
        clickText(dialog(), string(R.string.cancel))
        run()
        assertEquals(9, mx.volumeLeft)
        clickText(mineTab().requireView(), string(R.string.tab2_restore_factory))
        clickText(dialog(), string(R.string.confirm))
        run()
        assertEquals(MxStandInDevice.DEFAULT_VOLUME, mx.volumeLeft)
    }

    @Test
    fun aDropLeavesADevicePageForTheMainPageAndTheLastDeviceReconnectsAtStart() {
        val ty = device(StandInDevices.TY_MAC)
        connect(StandInDevices.TY_MAC)
        click(homeButtons().rightContainer)
        assertEquals(R.id.scenesFragment, nav().currentDestination!!.id)
        // a while later (the navigation throttle runs on the wall clock)
        lastNavTime = 0L
        // Dropping the link while on the scenes page must bring the app back to the main page.
        ty.dropLink()
        run()
        assertEquals(R.id.mainFragment, nav().currentDestination!!.id)

        // the next start, with the device remembered from this run
        run(3000)
        ty.dropLink()
        // The device's advertisement is what gets serialized as the remembered last device for the
        // new start.
        val last = ty.advertise()
        AppSettings.getInstance().setAutoConnect(true)
        AppSettings.getInstance().setLastConnectDevice(last.serialize(last, "ty"))
        // A fresh MainActivity with auto-connect on and the last device saved must reconnect it
        // during startup.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        run()
        assertTrue(ty.isConnected)
    }
}
