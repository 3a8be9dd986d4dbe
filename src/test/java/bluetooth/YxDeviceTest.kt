package bluetooth

import app.ble.BleConnectCallback
import app.prefs.AppSettings
import bean.SwitchBean
import com.ble.fitble.BleManager
import com.ble.fitble.BleRig
import com.ble.fitble.device.StandInDevices
import com.ble.fitble.device.YxStandInDevice
import device.receive.BatteryReceive
import device.receive.FirmwareVersionReceive
import device.receive.FittingParameterReceive
import device.receive.SceneReceive
import device.receive.SuccessReceive
import device.receive.UnilateralVolumeReceive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YxDeviceTest {
    private lateinit var device: YxStandInDevice
    /**
     * Getters, so every access fetches the current singleton.
     */
    private val manager get() = HeadsetManager.getInstance()
    private val writer get() = CommandManager.getInstance()

    @Before
    fun connect() {
        BleRig.reset()
        device = StandInDevices.find(StandInDevices.YX_MAC) as YxStandInDevice
        manager.setConnectCallback(BleConnectCallback())
        manager.connect2(StandInDevices.YX_MAC)
        BleRig.run()
    }

    @Test
    fun connectsThenQueriesLayoutBatteryLevelsVersionSerialAndScene() {
        assertTrue(manager.isConnected2())
        // The first two frames received carry ops 0x07 and then 0x05 in byte 1, in the order the
        // connect queries are sent.
        assertEquals(listOf(0x07, 0x05), device.received.take(2).map { it[1].toInt() })
        assertEquals(83, BleRig.bus<BatteryReceive>("KEY_Get_EAR_Battery")!!.rightEarBattery)
        assertTrue(AppSettings.getInstance().isConnectTwoEar)
        assertEquals(8, manager.maxVolumeIndex)
        assertEquals(4, BleRig.bus<UnilateralVolumeReceive>("KEY_Device_Volume_Change")!!.leftEarVolume)
        val info = BleRig.bus<FirmwareVersionReceive>("KEY_DEVICE_INFO_SUCCESS")!!
        assertEquals(listOf("2.4.1", device.serialNumber), listOf(info.softwareVersion, info.sn))
        assertEquals("GENERAL_SCENARIOS", BleRig.bus<SceneReceive>("KEY_Scenes_Change")!!.currentSceneType)
    }

    @Test
    fun setsTheLevelOfEachEarAndTheScene() {
        writer.setVolume(2, 6)
        BleRig.run()
        assertEquals(listOf(2, 6), listOf(device.levelLeft, device.levelRight))
        assertEquals(6, BleRig.bus<UnilateralVolumeReceive>("KEY_Device_Volume_Change")!!.rightEarVolume)

        writer.selectScene("OUTDOOR_SCENES")
        BleRig.run()
        assertEquals(2, device.mode)
        assertEquals(2, BleRig.bus<SceneReceive>("KEY_Scenes_Change")!!.currentSceneModel)
        writer.requestScene()
        BleRig.run()
        assertEquals("OUTDOOR_SCENES", BleRig.bus<SceneReceive>("KEY_Scenes_Change")!!.currentSceneType)
    }

    @Test
    fun fittingModeCalibratesThenPlaysQueuedTones() {
        writer.startTone()
        // Runs 300 ms rather than the default 100 so that the start-tone exchange can finish.
        BleRig.run(300)
        assertTrue(device.fittingMode)
        assertTrue(BleRig.bus<SuccessReceive>("KEY_Device_Fitting_Status")!!.success)
        // 104 is the cap that the second tone's level meets below.
        assertEquals(104, VolumeTable.getThresholdByte(1000.toShort(), false))

        writer.sendSwitchBean(SwitchBean().apply { isLeft = true; playing = true; volume = 30; frequency = 1000 })
        writer.sendSwitchBean(SwitchBean().apply { isLeft = false; playing = true; volume = 100; frequency = 1000 })
        // Both tone requests are queued before the looper runs, so the test sees how the manager
        // spaces them.
        BleRig.run()
        // the second tone waited for the first one's ack; its level is capped at the reference
        assertEquals(listOf(false, 1000, 104), listOf(device.toneLeft, device.toneFrequency, device.toneLevel))
        // Byte 6 of the first frame starting with 0x82, 0x0F carries the first tone's volume of
        // 30, raised by 7.
        assertEquals(30 + 7, device.received.first { it[0] == 0x82.toByte() && it[1] == 0x0F.toByte() }[6].toInt())

        writer.stopTone()
        BleRig.run()
        assertFalse(device.fittingMode)
        // Stopping also sets the tone frequency back to 0.
        assertEquals(0, device.toneFrequency)
    }

    @Test
    fun writesTheUserEqFromBothAudiogramsThenResets() {
        writer.setFittingParams(IntArray(6) { 40 }, IntArray(6) { 20 })
        BleRig.run()
        // The left audiogram's 40 gives 24 and the right one's 20 gives 12, so both are 0.6 of the
        // input.
        assertEquals(24, device.eqLeft!![0].toInt())
        assertEquals(12, device.eqRight!![15].toInt())
        assertTrue(BleRig.bus<FittingParameterReceive>("KEY_Send_Fitting_Data_Status")!!.fittingSuccess)

        writer.selectScene("MOVIE_SCENE")
        // Selecting a scene first shows that reset returns the mode to 0 as well as zeroing the
        // EQ.
        writer.reset()
        BleRig.run()
        assertTrue(device.eqLeft!!.all { it.toInt() == 0 })
        assertEquals(0, device.mode)
    }

    @Test
    fun aDroppedLinkIsRetriedOnceAndDisconnectIsNot() {
        device.dropLink()
        BleRig.run(2100)
        assertTrue(manager.isConnected2())

        // Marking the disconnect as made by the user keeps the manager from reconnecting, even
        // after 2500 ms.
        AppSettings.getInstance().setUserDisconnect(true)
        manager.disconnect()
        BleRig.run(2500)
        assertFalse(manager.isConnected2())
    }

    @Test
    fun aRefusedMtuAndFramesOfTheWrongLengthAreRejected() {
        // Cleared first so that a device-info value left over from connecting cannot pass the null
        // check below.
        BleRig.clearBus("KEY_DEVICE_INFO_SUCCESS")
        val host = BleManager.getInstance().lastConnectedDevice.device
        // A frame whose serial length is wrong is dropped without posting device info.
        manager.onDataReceived(host, byteArrayOf(0, 0x03, 0x02, 0x41, 0x42))  // not a serial number length
        BleRig.run()
        assertNull(BleRig.bus<Any>("KEY_DEVICE_INFO_SUCCESS"))

        manager.disconnect()
        BleRig.run()
        device.refuseMtu = true
        // Cleared so that the check below sees only frames from this reconnect.
        device.received.clear()
        manager.connect2(StandInDevices.YX_MAC)
        BleRig.run()
        // When the MTU is refused the connection is not kept: the state is 0 and no frames are
        // sent.
        assertEquals(0, BleManager.getInstance().lastConnectedDevice.connectionState)
        assertTrue(device.received.isEmpty())
    }
}
