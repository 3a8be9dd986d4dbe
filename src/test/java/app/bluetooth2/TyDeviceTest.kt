/*
 * Drives BluetoothManager and ProtocolWriter against the TyStandInDevice registered under TY_MAC.
 * BleRig queues link events and acts on them only when run is called. Each test starts from a
 * reset rig and a completed connect. It then issues writer calls and runs the rig, sometimes
 * advancing a number of milliseconds for delayed work such as reconnects. Finally it checks the
 * device's recorded state and the last value posted under each bus key. The device object and
 * AppSettings are shared singleton state, so assertions read them only after a run.
 */
package app.bluetooth2

import app.bleconnect.BleConnectCallback
import app.prefs.AppSettings
import bean.SwitchBean
import com.ble.fitble.BleManager
import com.ble.fitble.BleRig
import com.ble.fitble.device.StandInDevices
import com.ble.fitble.device.TyStandInDevice
import com.jalritro.fittingaid.fitting.WDRC
import device.receive.BaseReceive
import device.receive.BatteryReceive
import device.receive.ConnectionStatusReceive
import device.receive.DspInfoReceive
import device.receive.FirmwareVersionReceive
import device.receive.FittingParameterReceive
import device.receive.SceneReceive
import device.receive.SuccessReceive
import device.receive.UnilateralVolumeReceive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TyDeviceTest {
    /**
     * Assigned in connect after the rig reset, so it always refers to the object looked up for the
     * current test.
     */
    private lateinit var device: TyStandInDevice
    /**
     * Custom getters look the singletons up on every access instead of holding one reference
     * across tests.
     */
    private val manager get() = BluetoothManager.getInstance()
    private val writer get() = ProtocolWriter.getInstance()

    @Before
    fun connect() {
        // Runs first so that the device lookup and the connect below start from a reset rig.
        BleRig.reset()
        device = StandInDevices.find(StandInDevices.TY_MAC) as TyStandInDevice
        // The callback is set before connect4 so that the connection events raised during run have
        // a receiver.
        manager.setConnectCallback(BleConnectCallback())
        manager.connect4(StandInDevices.TY_MAC)
        // Nothing happens on the link until run drains the queued work. After this, every test
        // starts connected with its start-up queries answered.
        BleRig.run()
    }

    /**
     * Expects exactly five ops, in the listed order, and one answer per query on the bus. The DSP
     * channel count of 8 is also copied into AppSettings.deviceChannel, and the last connected
     * device reports state 2.
     */
    @Test
    fun connectsThenQueriesInfoConnectionVolumeBatteryAndDsp() {
        assertTrue(manager.isConnected4())
        assertEquals(listOf(0xC1, 0x81, 0x86, 0xC3, 0xC2), BleRig.ops(device, 5))
        assertEquals(device.serialNumber, BleRig.bus<FirmwareVersionReceive>("KEY_DEVICE_INFO_SUCCESS")!!.sn)
        assertTrue(BleRig.bus<ConnectionStatusReceive>("KEY_CONNECT_DEVICE_STATUS_BY_EARS")!!.connectTwoEar)
        assertEquals(3, BleRig.bus<UnilateralVolumeReceive>("KEY_Get_Unilateral_Volume")!!.leftEarVolume)
        assertEquals(80, BleRig.bus<BatteryReceive>("KEY_Get_EAR_Battery")!!.leftEarBattery)
        assertEquals(8, BleRig.bus<DspInfoReceive>("KEY_Device_Dsp_Info")!!.ch)
        assertEquals(8, AppSettings.getInstance().deviceChannel)
        assertEquals(2, BleManager.getInstance().lastConnectedDevice.connectionState)
    }

    /**
     * The volume written comes back as rightEarVolume on the change key. Choosing INDOOR_SCENE
     * leaves the device at scene 2, while the event and AppSettings report model 3, so the two
     * numbers differ by one for this scene.
     */
    @Test
    fun setsVolumeAndScene() {
        writer.setSingleVolume(6)
        BleRig.run()
        assertEquals(6, device.volume)
        assertEquals(6, BleRig.bus<UnilateralVolumeReceive>("KEY_Device_Volume_Change")!!.rightEarVolume)

        writer.requestSceneMode()
        BleRig.run()
        assertEquals("GENERAL_SCENARIOS", BleRig.bus<SceneReceive>("KEY_Scenes_Change")!!.currentSceneType)
        writer.setSceneMode("INDOOR_SCENE")
        BleRig.run()
        assertEquals(2, device.scene)
        assertEquals(3, BleRig.bus<SceneReceive>("KEY_Scenes_Change")!!.currentSceneModel)
        assertEquals(3, AppSettings.getInstance().currentSceneModel)
    }

    /**
     * With isLeft false the tone goes to ear 1. The requested volume 30 arrives on the device as
     * gain 39, while the frequency 2000 passes unchanged.
     */
    @Test
    fun fittingModeAndOnePureTone() {
        writer.setFittingState(true)
        BleRig.run()
        assertTrue(device.fittingMode)
        assertTrue(BleRig.bus<SuccessReceive>("KEY_Device_Fitting_Status")!!.success)

        writer.setPureOut(SwitchBean().apply { isLeft = false; playing = true; volume = 30; frequency = 2000 })
        BleRig.run()
        assertEquals(listOf(1, 1, 39, 2000), listOf(device.toneEar, if (device.toneOn) 1 else 0, device.toneGain, device.toneFrequency))
        assertTrue(BleRig.bus<BaseReceive>("KEY_Device_PureTone_Playback_Status")!!.success)

        writer.setFittingState(false)
        BleRig.run()
        assertFalse(device.fittingMode)
    }

    /**
     * The input is an audiogram of 40 dB on six frequencies, no right-ear data and 8 channels.
     * Only the left gains are written, the right array stays null, and the status event marks the
     * left side successful.
     */
    @Test
    fun writesFittingParametersComputedFromTheAudiogram() {
        writer.setFittingParams(true, intArrayOf(40, 40, 40, 40, 40, 40), null, 8)
        BleRig.run()
        // half-gain rule of the native stand-in: 20 dB on every band, as the WDRC table entry
        for (band in 0 until 8) assertEquals(WDRC.const_db[20], device.storedGain(true, band))
        assertArrayEquals(byteArrayOf(0xBC.toByte(), 0xBC.toByte(), 0xC8.toByte(), 0x5A), device.gainsLeft.copyOf(4))
        assertNull(device.gainsRight)
        val status = BleRig.bus<FittingParameterReceive>("KEY_Send_Fitting_Data_Status")!!
        assertTrue(status.left && status.fittingSuccess)
    }

    /**
     * Both writes are queued before a single run that advances 1000 ms, giving the reset's
     * follow-up ops time to go out. The device must end at DEFAULT_VOLUME even though 7 was
     * written first.
     */
    @Test
    fun factoryResetOfA302ModelRestoresTheDefaultVolume() {
        writer.setSingleVolume(7)
        writer.restoreFactory(8)
        BleRig.run(1000)
        assertEquals(listOf(0x85, 0x82, 0x85), BleRig.ops(device, 5).takeLast(3))
        assertEquals(TyStandInDevice.DEFAULT_VOLUME, device.volume)
    }

    /**
     * After the link drops, the manager stays disconnected until 2000 ms have passed, then
     * reconnects and sets repeatConnectTime back to 0. With the counter at 1, a second drop gets
     * no retry, even 2500 ms later.
     */
    @Test
    fun aDroppedLinkIsRetriedOnceAfterTwoSeconds() {
        device.dropLink()
        BleRig.run()
        assertFalse(manager.isConnected4())
        BleRig.run(2000)
        assertTrue(manager.isConnected4())
        assertEquals(0, AppSettings.getInstance().repeatConnectTime)

        AppSettings.getInstance().repeatConnectTime = 1 // the one retry is spent
        device.dropLink()
        BleRig.run(2500)
        assertFalse(manager.isConnected4())
    }

    @Test
    fun disconnectByTheUserIsNotRetried() {
        // The user flag is set before disconnect, and 2500 ms is past the 2000 ms retry delay. A
        // missing reconnect here therefore comes from the flag.
        AppSettings.getInstance().setUserDisconnect(true)
        manager.disconnect()
        BleRig.run(2500)
        assertFalse(manager.isConnected4())
        assertFalse(device.isConnected)
    }

    @Test
    fun aRefusedMtuLeavesTheDeviceNotReady() {
        manager.disconnect()
        BleRig.run()
        // The received log is cleared after the disconnect, so the assertion below sees only what
        // this connect attempt sends.
        device.received.clear()
        device.refuseMtu = true
        manager.connect4(StandInDevices.TY_MAC)
        BleRig.run()
        // With the MTU request refused, setup stops there: the state stays 0 and none of the
        // start-up queries are written.
        assertEquals(0, BleManager.getInstance().lastConnectedDevice.connectionState)
        assertTrue(device.received.isEmpty())
    }

    @Test
    fun shortFramesAndUnknownOpsAreIgnored() {
        // Clears the values that connect already posted, so the null checks below fail only if
        // these frames post something.
        BleRig.clearBus("KEY_Get_EAR_Battery", "KEY_Scenes_Change")
        val host = BleManager.getInstance().lastConnectedDevice.device
        // The first frame is the short one and the second carries an op the parser has no case
        // for; both must be dropped without posting.
        manager.onDataReceived(host, byteArrayOf(0xAA.toByte(), 0, 3, 0x80.toByte(), 0, 0x03))
        manager.onDataReceived(host, byteArrayOf(0xAA.toByte(), 0, 4, 0x80.toByte(), 0, 0x77, 1, 0))
        BleRig.run()
        assertNull(BleRig.bus<Any>("KEY_Scenes_Change"))
        assertNull(BleRig.bus<Any>("KEY_Get_EAR_Battery"))
    }
}
