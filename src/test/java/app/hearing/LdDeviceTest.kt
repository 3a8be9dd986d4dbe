/*
 * Exercises HearingAidManager against the device under LD_MAC on a reset BleRig. Every PCM buffer
 * written to an AudioTrack is captured through Robolectric's ShadowAudioTrack listener. The
 * connection tests check the state posted on the bus and the stored last MAC. The tone test sets a
 * calibration value, plays one tone and decodes the last buffer to check its level and channel.
 */
package app.hearing

import android.media.AudioTrack
import app.prefs.AppSettings
import app.rennorio.CalibrationTable
import bean.SwitchBean
import com.ble.fitble.BleRig
import com.ble.fitble.data.BleDevice
import com.ble.fitble.device.StandInDevices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioTrack
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class LdDeviceTest {
    private val manager get() = HearingAidManager.getInstance()
    private val written = mutableListOf<ByteArray>()
    /**
     * Registered in setUp and removed in tearDown, because the listener is added through static
     * shadow calls.
     */
    private val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _: AudioTrack, data: ByteArray, _ -> written.add(data) }

    @Before
    fun setUp() {
        BleRig.reset()
        ShadowAudioTrack.addAudioDataListener(listener)
    }

    @After
    fun tearDown() {
        ShadowAudioTrack.removeAudioDataListener(listener)
        // Resets the calibration entry after each test so the value set in the tone test does not
        // affect later tests.
        CalibrationTable.setCalibrationValue(4, 0)
    }

    @Test
    fun connectsToTheDeviceTheScanFindsAndDisconnects() {
        manager.connectBleDevice(StandInDevices.LD_MAC)
        BleRig.run()
        assertTrue(manager.isConnected)
        assertEquals(2, BleRig.bus<BleDevice>("KEY_CONNECT_DEVICE_STATUS")!!.connectionState)
        assertEquals(StandInDevices.LD_MAC, AppSettings.getInstance().lastConnectDeviceMac)

        // disconnect takes effect without a rig run, so the flag and the posted state 0 are
        // checked straight away.
        manager.disconnect()
        assertFalse(manager.isConnected)
        assertEquals(0, BleRig.bus<BleDevice>("KEY_CONNECT_DEVICE_STATUS")!!.connectionState)
    }

    @Test
    fun aDeviceOutOfRangeIsNotConnected() {
        // With the device marked out of range, connectBleDevice must not reach a connected state.
        StandInDevices.find(StandInDevices.LD_MAC)!!.inRange = false
        manager.connectBleDevice(StandInDevices.LD_MAC)
        BleRig.run()
        assertFalse(manager.isConnected)
    }

    @Test
    fun playsOneToneOnTheLeftChannelAtTheCalibratedLevelThenStops() {
        CalibrationTable.setCalibrationValue(4, 100) // left ear, 1000 Hz: full scale is 100 dB
        manager.initAudioGenerator(RuntimeEnvironment.getApplication())
        val bean = SwitchBean().apply { isLeft = true; playing = true; volume = 30; frequency = 1000 }
        manager.triggerFirstTone(bean)

        // 30 dB HL + 7 (RETSPL) - 100 = -63 dBFS: a peak of 10^(-63/20) of full scale
        val pcm = written.last()
        // Frames are four bytes, left then right, each a little-endian 16-bit sample. The high
        // byte is not masked, so its sign carries into the Int.
        val left = (0 until pcm.size / 4).map { (pcm[it * 4].toInt() and 0xFF) or (pcm[it * 4 + 1].toInt() shl 8) }
        val right = (0 until pcm.size / 4).map { (pcm[it * 4 + 2].toInt() and 0xFF) or (pcm[it * 4 + 3].toInt() shl 8) }
        // 10^(-63/20) is about 0.000708, and times a 16-bit full scale of 32767 that is about
        // 23.2, read as a peak of 23.
        assertEquals(23, left.maxOf { abs(it) })
        assertTrue(right.all { it == 0 })
        assertEquals(-63, manager.audioGenerator.outputDbfs)

        // Stopping the tone leaves the generator with no track.
        manager.stopTonePlayer(bean)
        assertNull(manager.audioGenerator.track)
    }
}
