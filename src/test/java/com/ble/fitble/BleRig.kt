/*
 * Gives the BLE tests one place to reset shared state, advance the Robolectric main looper by
 * device time, and read LiveDataBus values.
 */
package com.ble.fitble

import android.os.Looper
import app.prefs.AppSettings
import app.prefs.SpHelper
import bus.LiveDataBus
import com.ble.fitble.device.StandInDevice
import com.ble.fitble.device.StandInDevices
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Fresh stand-in devices and preferences for each BLE test, and the main looper run on. */
object BleRig {
    fun reset() {
        BleManager.getInstance().disconnectAllDevice()
        StandInDevices.reset()
        SpHelper(RuntimeEnvironment.getApplication(), "shu")
        SpHelper.prefs.edit().clear().commit()
        AppSettings.getInstance().setAutoConnect(true)
        // Runs the looper so that the disconnect and reset work posted above finishes before a
        // test connects.
        run()
    }

    /** Runs the main looper for [ms] milliseconds of device time. */
    fun run(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the key's current value without observing it; this is null when nothing was posted or
     * the key was cleared.
     */
    fun <T> bus(key: String): T? = LiveDataBus.getInstance().with<T>(key).value

    /**
     * Setting the value to null makes later bus reads of that key return null.
     */
    fun clearBus(vararg keys: String) = keys.forEach { LiveDataBus.getInstance().with<Any>(it).value = null }

    /** The ops (byte [at]) of the frames the device received. */
    fun ops(device: StandInDevice, at: Int) = device.received.map { it[at].toInt() and 0xFF }
}
