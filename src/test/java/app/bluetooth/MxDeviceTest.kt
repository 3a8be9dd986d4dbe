/*
 * Robolectric tests that drive BluetoothManager and ProtocolSender against MxStandInDevice. Each
 * test starts from a reset BleRig and a fresh connect. BleRig.run processes the queued exchanges,
 * and then the test checks the device's fields, the command codes it received and the values
 * posted under bus keys.
 */
package app.bluetooth

import app.device.DeviceConnectCallback
import app.prefs.AppSettings
import bean.FittingSwitchBean
import bean.SwitchBean
import com.ble.fitble.BleManager
import com.ble.fitble.BleRig
import com.ble.fitble.device.MxStandInDevice
import com.ble.fitble.device.StandInDevices
import com.normerex.library.enumType.FittingType
import com.normerex.library.enumType.SceneType
import device.receive.BaseReceive
import device.receive.BatteryReceive
import device.receive.ConnectionStatusReceive
import device.receive.DspInfoReceive
import device.receive.FirmwareVersionReceive
import device.receive.FittingParameterReceive
import device.receive.SceneReceive
import device.receive.SuccessReceive
import device.receive.UnilateralVolumeReceive
import model.SceneSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MxDeviceTest {
    private lateinit var device: MxStandInDevice
    /**
     * Getters, so every access fetches the current singleton instead of one captured when the test
     * was built.
     */
    private val manager get() = BluetoothManager.getInstance()
    private val sender get() = ProtocolSender.getInstance()

    /**
     * reset first so that state from an earlier test cannot leak, then run processes the
     * connection and its follow-up queries.
     */
    @Before
    fun connect() {
        BleRig.reset()
        device = StandInDevices.find(StandInDevices.MX_MAC) as MxStandInDevice
        manager.setCallback(DeviceConnectCallback())
        manager.connect3(StandInDevices.MX_MAC)
        BleRig.run()
    }

    /**
     * Only the first of the six command codes is checked by position: the handshake must come
     * first, and the other five may arrive in any order.
     */
    @Test
    fun handshakesThenQueriesInfoEarsBatteryAndVolume() {
        assertTrue(manager.isConnected3())
        val cmds = BleRig.ops(device, 6)
        assertEquals(0x00, cmds.first())
        assertTrue(cmds.containsAll(listOf(0x81, 0x83, 0x86, 0x45, 0x84)))
        assertEquals(1, AppSettings.getInstance().deviceModelCode)
        assertEquals(device.serialNumber, BleRig.bus<FirmwareVersionReceive>("KEY_DEVICE_INFO_SUCCESS")!!.sn)
        assertEquals("1.2.0.7", BleRig.bus<FirmwareVersionReceive>("KEY_DEVICE_INFO_SUCCESS")!!.softwareVersion)
        // DeviceInfoParser sets no MAC, so this value is attached after parsing.
        assertEquals(StandInDevices.MX_MAC, BleRig.bus<FirmwareVersionReceive>("KEY_DEVICE_INFO_SUCCESS")!!.mac)
        assertTrue(BleRig.bus<ConnectionStatusReceive>("KEY_CONNECT_DEVICE_STATUS_BY_EARS")!!.connectTwoEar)
        assertEquals(70, BleRig.bus<BatteryReceive>("KEY_Get_EAR_Battery")!!.rightEarBattery)
        assertEquals(MxStandInDevice.DEFAULT_VOLUME, BleRig.bus<UnilateralVolumeReceive>("KEY_Get_Unilateral_Volume")!!.rightEarVolume)

        // DSP info is not among the connect queries. 10 bands, year 2025 and month 9 come from
        // DspInfoParser's decoding of the packed date byte.
        sender.readDspInfo()
        BleRig.run()
        val dsp = BleRig.bus<DspInfoReceive>("KEY_Device_Dsp_Info")!!
        assertEquals(listOf(10, 2025, 9), listOf(dsp.ch, dsp.dateY, dsp.dateM))
    }

    /**
     * false selects the right ear: the right ear becomes 7 and the left keeps its default.
     */
    @Test
    fun setsTheVolumeOfOneEarAndTheScene() {
        sender.setSingleVolume(false, 7)
        BleRig.run()
        assertEquals(listOf(MxStandInDevice.DEFAULT_VOLUME, 7), listOf(device.volumeLeft, device.volumeRight))
        val volume = BleRig.bus<UnilateralVolumeReceive>("KEY_Get_Unilateral_Volume")!!
        assertTrue(volume.right)
        assertEquals(7, volume.rightEarVolume)

        sender.setSceneMode(SceneSelection().apply { type = SceneType.OUTDOOR_SCENES })
        BleRig.run()
        // The device stores scene byte 1 while the reply reports model 2, so the two use different
        // numberings.
        assertEquals(1, device.scene)
        assertEquals(2, BleRig.bus<SceneReceive>("KEY_Scenes_Change")!!.currentSceneModel)
        sender.readSceneMode()
        BleRig.run()
        // The scene type comes back as the enum's name string.
        assertEquals("OUTDOOR_SCENES", BleRig.bus<SceneReceive>("KEY_Scenes_Change")!!.currentSceneType)
    }

    @Test
    fun fittingModeOnePureToneAndFittingParameters() {
        sender.setTuningState(FittingSwitchBean().apply { fittingType = FittingType.LEFT_EAR_FITTING; fitting = true })
        BleRig.run()
        assertTrue(device.fittingMode)
        assertTrue(BleRig.bus<SuccessReceive>("KEY_Device_Fitting_Status")!!.success)

        sender.setPureMusic(SwitchBean().apply { isLeft = true; playing = true; volume = 35; frequency = 4000 })
        BleRig.run()
        assertEquals(listOf(true, true, 35, 4000), listOf(device.toneLeft, device.toneOn, device.toneLevel, device.toneFrequency))
        assertTrue(BleRig.bus<BaseReceive>("KEY_Device_PureTone_Playback_Status")!!.success)

        // Seven losses of 40. The asserted indices 0, 10, 20 and 39 fall in four runs of ten
        // bytes, one run per quantity named below.
        sender.setTuningParams(true, intArrayOf(40, 40, 40, 40, 40, 40, 40), 10, 1)
        BleRig.run()
        // per channel: eq gain (G50), wdrc gain (G65), ratio (G80), control point (MPO) of a 40 dB loss
        val p = device.paramsLeft!!.map { it.toInt() and 0xFF }
        assertEquals(listOf(24, 20, 16, 102), listOf(p[0], p[10], p[20], p[39]))
        assertTrue(BleRig.bus<FittingParameterReceive>("KEY_Send_Fitting_Data_Status")!!.fittingSuccess)

        sender.setTuningState(FittingSwitchBean().apply { fittingType = FittingType.LEFT_EAR_FITTING; fitting = false })
        BleRig.run()
        assertFalse(device.fittingMode)
    }

    /**
     * The volume change is queued before the reset, so a default left volume shows that the reset
     * was handled last.
     */
    @Test
    fun factoryResetThenADroppedLinkIsRetriedOnce() {
        sender.setSingleVolume(true, 9)
        sender.restoreFactory()
        BleRig.run()
        assertEquals(MxStandInDevice.DEFAULT_VOLUME, device.volumeLeft)

        device.dropLink()
        BleRig.run(2100)
        assertTrue(manager.isConnected3())
        // After repeatConnectTime is set to 1, a second drop is not reconnected within run(2500).
        AppSettings.getInstance().repeatConnectTime = 1
        device.dropLink()
        BleRig.run(2500)
        assertFalse(manager.isConnected3())
    }

    @Test
    fun disconnectAndARefusedMtu() {
        // The user-disconnect flag is set first, so that no reconnect follows the disconnect.
        AppSettings.getInstance().setUserDisconnect(true)
        manager.disconnect()
        BleRig.run(2500)
        assertFalse(manager.isConnected3())

        device.received.clear()
        // received is cleared so the empty check covers only the new connect: with the MTU
        // refused, the state ends at 0 and no command is sent.
        device.refuseMtu = true
        manager.connect3(StandInDevices.MX_MAC)
        BleRig.run()
        assertEquals(0, BleManager.getInstance().lastConnectedDevice.connectionState)
        assertTrue(device.received.isEmpty())
    }

    @Test
    fun framesShorterThanTheirValueAreIgnored() {
        // Cleared first so that a status left by the connect in @Before cannot satisfy the null
        // check.
        BleRig.clearBus("KEY_CONNECT_DEVICE_STATUS_BY_EARS")
        manager.onDataReceived(BleManager.getInstance().lastConnectedDevice.device, byteArrayOf(0xAE.toByte(), 0x41, 0, 3, 0, 0, 0x41))
        BleRig.run()
        assertNull(BleRig.bus<Any>("KEY_CONNECT_DEVICE_STATUS_BY_EARS"))
    }
}
