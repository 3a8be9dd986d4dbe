/*
 * Runs the hearing test and fitting screens of MainActivity under Robolectric, with an MX device
 * already linked and an AccountServer as the network backend. Before each test it clears the
 * LiveDataBus channels, resets the radio, clears the saved token, points RetrofitClient at the
 * server, connects the device and only then sets up the activity; after each test it tears the
 * activity down and stops the server. Tests navigate to a screen with a Bundle of TEST_ arguments
 * and ear values, then check what the device received, the result pages, local records in
 * DaoRegistry and records on the server. The helpers reset the wall-clock throttles before each
 * step and poll the main looper while other threads finish.
 */
package com.wu.lan.ui.fragment.device

import android.Manifest
import android.app.Dialog
import android.graphics.Rect
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.bluetooth.BluetoothManager
import app.dao.DaoRegistry
import app.device.DeviceConnectCallback
import app.hearing.HearingAidManager
import app.ble.BleConnectCallback
import bluetooth.HeadsetManager
import app.login.LoginViewModel
import app.network.RetrofitClient
import app.ui.lastNavTime
import app.util.TapThrottle
import app.util2.SpStore
import app.zaldario.ZaldaRioFragment
import bus.LiveDataBus
import com.ble.fitble.BleRig
import com.ble.fitble.device.MxStandInDevice
import com.ble.fitble.device.YxStandInDevice
import com.ble.fitble.device.StandInDevices
import com.wu.lan.R
import com.wu.lan.been.AudiogramItemBean
import com.wu.lan.db.entity.FittingDataEntity
import com.wu.lan.db.entity.FittingDataEntity.FittingItemEntity
import com.wu.lan.ui.activity.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import server.AccountServer

/** The hearing test and fitting flow, from the home tab, on a connected stand-in MX device. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FittingFlowTest.Microphone::class])
class FittingFlowTest {
    /** Robolectric's recorder stands in for the microphone; it hears a steady level. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        /**
         * With 1000 always returned, the environment page must show "45.00 dB".
         */
        @Implementation
        fun getMaxAmplitude(): Int = 1000 // 15 * log10(1000) = 45 dB
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var device: MxStandInDevice
    private lateinit var started: ActivityController<MainActivity>
    /**
     * Read through started on each use, so it always gives the activity of the current run.
     */
    private val activity get() = started.get()
    private val server = AccountServer()
    /**
     * The NavHostFragment found by the main_fragment id; nav is its controller.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.main_fragment) as NavHostFragment
    private val nav get() = host.navController

    @Before
    fun connectAndStart() {
        // the bus is one map for the process, and the screens of earlier runs still observe it
        val channels = LiveDataBus::class.java.getDeclaredField("channels").apply { isAccessible = true }
        (channels.get(LiveDataBus.get()) as MutableMap<*, *>).clear()
        BleRig.reset()
        // An empty token means signed out, so saves go to the local database unless a test signs
        // in.
        SpStore.put("SP_TOKEN", "")
        // The base URL must be set before the activity starts, so every app request reaches this
        // server.
        RetrofitClient.baseUrl = server.start()
        device = StandInDevices.find(StandInDevices.MX_MAC) as MxStandInDevice
        BluetoothManager.getInstance().setCallback(DeviceConnectCallback())
        // Connected before the activity is set up, so the app starts with the device already
        // linked.
        BluetoothManager.getInstance().connect3(StandInDevices.MX_MAC)
        BleRig.run()
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun stop() {
        // Tearing the activity down removes its screens before the next run, and the server's port
        // is freed.
        started.pause().stop().destroy()
        server.stop()
    }

    @Test
    fun fittingHubReadsTheChannelCountAndChoosesTheEar() {
        val home = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is ZaldaRioFragment } as ZaldaRioFragment
        // handleAction(1) opens the hearing test page; tapping its title goes on to the fitting
        // page.
        navigate { home.ControlClickHandler().handleAction(1) }
        tap(screen<HearingTestFragment>().mDatabind.title)
        assertEquals(R.id.fittingFragment, nav.currentDestination!!.id)
        assertTrue(BleRig.ops(device, 6).contains(0x82)) // the DSP info request

        tap(screen<FittingFragment>().view!!.withText(R.string.fitting_environment))
        val list = ShadowDialog.getLatestDialog()
        // Choosing the left ear passes TEST_MODE 2, the device's channel count and TEST_METHOD 0
        // to the environment page.
        tapRow(list, app.getString(R.string.left_ear))
        assertEquals(R.id.envVolumeFragment, nav.currentDestination!!.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf(2, device.channels, 0), listOf(args.getInt("TEST_MODE"), args.getInt("TEST_CHANNELS_NUMBER"), args.getInt("TEST_METHOD")))
    }

    @Test
    fun ambientNoiseIsShownEachSecondAndNextUnlocksAfterTheCountdown() {
        // The environment page reads the microphone only with RECORD_AUDIO granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        go(R.id.envVolumeFragment, Bundle().apply { putInt("TEST_MODE", 3); putInt("TEST_CHANNELS_NUMBER", 10); putInt("TEST_METHOD", 1) })
        val env = screen<EnvVolumeFragment>().mDatabind
        // Next is locked at the start, still locked 2 s after the level shows and open 3 s later,
        // so the countdown ends between those points.
        assertFalse(env.actionView.isEnabled)
        waitFor { env.soundLevelText.text.toString() == "45.00 dB" }
        assertEquals(app.getString(R.string.can_continue), env.tipTextView.text.toString())
        idle(2000)
        assertFalse(env.actionView.isEnabled)
        idle(3000)
        assertTrue(env.actionView.isEnabled)
        tap(env.actionView)
        assertEquals(R.id.pureToneTestFragment, nav.currentDestination!!.id)
        // The chosen method is passed on to the pure-tone page.
        assertEquals(1, nav.currentBackStackEntry!!.arguments!!.getInt("TEST_METHOD"))
        nav.popBackStack() // back again, the level is measured anew
        idle()
        waitFor { screen<EnvVolumeFragment>().mDatabind.soundLevelText.text.toString() == "45.00 dB" }
    }

    @Test
    fun risingMethodOnOneEarKeepsTheLevelFirstHeard() {
        pureToneTest(mode = 2, method = 0)
        val test = screen<PureToneTestFragment>().mDatabind
        assertTrue(device.fittingMode)
        // With the rising method each frequency starts at 60 dB on the left ear, and the six
        // frequencies come in this order.
        repeat(6) { i ->
            assertEquals(listOf(true, true, 60), listOf(device.toneLeft, device.toneOn, device.toneLevel))
            assertEquals(listOf(250, 500, 1000, 2000, 4000, 6000)[i], device.toneFrequency)
            answer(test.unitLabel) // not heard: one dB up
            assertEquals(61, device.toneLevel)
            assertEquals("61 dB", test.currentLevelVolume.text.toString())
            answer(test.titleLabel) // heard: the threshold
            // The progress counts the next frequency: after the first, (0 + 2) × 100 / 6 = 33 in
            // integer division; the sixth answer leaves the page, so it is not checked.
            if (i < 5) assertEquals("${(i + 2) * 100 / 6}%", test.progressText.text.toString())
        }
        waitFor { nav.currentDestination!!.id == R.id.pureToneTestResultFragment }
        assertFalse(device.fittingMode)
        val result = screen<PureToneTestResultFragment>().mDatabind
        // Every frequency ended at 61, so the left ear shows 61 and the right ear's part is
        // hidden.
        assertEquals("61", result.leftEarResultNum.text.toString())
        assertEquals(View.GONE, result.rightEarLayout.visibility)
    }

    @Test
    fun risingMethodNotHeardAtOneHundredStartsTheNextFrequencyAfresh() {
        pureToneTest(mode = 2, method = 0)
        val test = screen<PureToneTestFragment>().mDatabind
        // 60 to 100 takes 40 not-heard answers; the 41st, at 100, moves to the next frequency,
        // which starts again at 60.
        repeat(41) { answer(test.unitLabel) } // 60 up to 100, then not heard at 100
        assertEquals(listOf(500, 60), listOf(device.toneFrequency, device.toneLevel))
        // A first heard answer only lowers the tone by 5 dB, to 55, without setting a threshold.
        answer(test.titleLabel) // heard: five down, no threshold yet
        assertEquals(listOf(500, 55), listOf(device.toneFrequency, device.toneLevel))
    }

    @Test
    fun funnelMethodOnBothEarsTakesTheLevelHeardTwice() {
        pureToneTest(mode = 3, method = 1)
        val test = screen<PureToneTestFragment>().mDatabind
        // Four answers per frequency on the left: 60 is heard twice, so each left threshold is 60.
        repeat(6) { // left: heard 60, not 55, heard 65, heard 60
            assertTrue(device.toneLeft)
            for (heard in listOf(true, false, true, true)) answer(if (heard) test.titleLabel else test.unitLabel)
        }
        repeat(6) { // right: not 60, heard 70, not 65, heard 75, heard 70
            // Waits for the tone to move to the right ear and the answers to be enabled before
            // answering for it.
            waitFor { test.titleLabel.isEnabled && !device.toneLeft }
            // Five answers per frequency on the right: 70 is heard twice, so each right threshold
            // is 70.
            for (heard in listOf(false, true, false, true, true)) answer(if (heard) test.titleLabel else test.unitLabel)
        }
        waitFor { nav.currentDestination!!.id == R.id.pureToneTestResultFragment }
        val result = screen<PureToneTestResultFragment>().mDatabind
        assertEquals(listOf("60", "70"), listOf(result.leftEarResultNum.text.toString(), result.rightEarResultNum.text.toString()))
    }

    @Test
    fun onAnLdDeviceThePhonePlaysTheTonesAndTheAnswersGoOn() {
        val played = mutableListOf<ByteArray>()
        // Records every buffer the app writes to an AudioTrack, to show the phone itself played
        // tones.
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> played.add(data) }
        ShadowAudioTrack.addAudioDataListener(speaker)
        HearingAidManager.getInstance().connectBleDevice(StandInDevices.LD_MAC)
        idle()
        // With the LD device connected, TEST_MODE 1 is used.
        pureToneTest(mode = 1, method = 0)
        val test = screen<PureToneTestFragment>().mDatabind
        for (i in 0 until 2) {
            answer(test.unitLabel)
            answer(test.titleLabel)
        }
        waitFor { played.isNotEmpty() }
        ShadowAudioTrack.removeAudioDataListener(speaker)
        // Two frequencies answered (250 and 500), so the third, 1000 Hz, is shown as "1KHz".
        assertEquals("1KHz", test.currentVolumeLevel.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the report's picture is drawn and decoded
    fun resultPageShowsAveragesAndBandsThenTheReportIsSaved() {
        // The expected averages match the whole-number part of each ear's six-value mean: 191 / 6
        // ≈ 31.8 gives 31 and 495 / 6 = 82.5 gives 82.
        go(R.id.pureToneTestResultFragment, ears(3, listOf(20, 25, 31, 30, 40, 45), listOf(70, 75, 80, 85, 90, 95)))
        val result = screen<PureToneTestResultFragment>()
        with(result.mDatabind) {
            assertEquals(listOf("31", "82"), listOf(leftEarResultNum.text.toString(), rightEarResultNum.text.toString()))
            assertEquals(listOf(app.getString(R.string.mild), app.getString(R.string.extremely_severe)),
                listOf(leftEarResult.text.toString(), rightEarResult.text.toString()))
            // The left ear falls in segment 1 and the right in segment 4, matching the mild and
            // extremely severe labels.
            assertEquals(listOf(1, 4), listOf(leftSliderBar.valueSegment, rightSliderBar.valueSegment))
            // One data set per ear.
            assertEquals(2, lineChart.data.dataSetCount)
        }
        navigate { result.PureToneNavigator().navigate(1) }
        with(screen<UserInfoFragment>().mDatabind) {
            tap(submitButton)
            // Submitting without a name stays on the user info page.
            assertEquals(R.id.userInfoFragment, nav.currentDestination!!.id) // no name yet
            nameInput.setText("Ann")
            ageInput.setText("67")
            womanRadio.isChecked = true
            tap(submitButton)
        }
        assertEquals(R.id.hearingReportFragment, nav.currentDestination!!.id)
        with(screen<HearingReportFragment>().mDatabind) {
            assertEquals(app.getString(R.string.user_name) + "Ann", rightNoteText.text.toString())
            assertEquals(app.getString(R.string.hearing_test_results_text2), summaryText.text.toString())
            assertEquals(app.getString(R.string.hearing_test_results_text5), leftThresholdText.text.toString())
            // Tapping the title saves the report's picture: exactly one insert into the external
            // images store, followed by the saved toast.
            tap(titleText)
        }
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals(app.getString(R.string.successfully_saved_album), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun onAPhoneBothEarsResultScrollsToStartFitting() {
        go(R.id.pureToneTestResultFragment, ears(3, listOf(20, 25, 31, 30, 40, 45), listOf(70, 75, 80, 85, 90, 95)))
        val fitting = screen<PureToneTestResultFragment>().view!!.withText(R.string.result_fitting)
        // On a 360 by 640 dp screen the button starts below the fold; asking for its rect scrolls
        // it fully into view, checked by its visible height equalling its height.
        fitting.requestRectangleOnScreen(Rect(0, 0, fitting.width, fitting.height), true)
        idle()
        val shown = Rect()
        assertTrue(fitting.getGlobalVisibleRect(shown) && shown.height() == fitting.height)
        tap(fitting)
        assertEquals(R.id.fRResultFragment, nav.currentDestination!!.id)
    }

    @Test
    fun manualAudiogramValuesReachTheResultPage() {
        // Empty value lists give the input page no values to start from.
        go(R.id.inputAudiogramFragment, ears(2, emptyList(), emptyList()))
        val input = screen<InputAudiogramFragment>().mDatabind
        val levels = listOf(30, 35, 40, 50, 55, 70)
        levels.forEachIndexed { i, level ->
            tap(input.recyclerView.row(i))
            // Each row's wheel starts at 60 and is dragged to the level; the six levels give 280 /
            // 6 ≈ 46.7, shown as 46.
            wheel(input.numberWheel.wheelView, from = 60, to = level)
        }
        assertTrue(input.unitLabel.isEnabled)
        tap(input.unitLabel)
        assertEquals(R.id.pureToneTestResultFragment, nav.currentDestination!!.id)
        assertEquals("46", screen<PureToneTestResultFragment>().mDatabind.leftEarResultNum.text.toString())
    }

    @Test
    fun frequencyResponseWritesBothEarsAndSavesTheRecordLocally() {
        // Signed out, so the record is saved in the local database with the test mode as
        // fittingObject and the left values as given.
        go(R.id.fRResultFragment, ears(3, listOf(20, 30, 40, 50, 60, 70), listOf(25, 35, 45, 55, 65, 75)))
        tap(screen<FRResultFragment>().view!!.withText(R.string.fr_write))
        confirm()
        waitFor { nav.currentDestination!!.id == R.id.mainFragment }
        // Both ears' parameters must have reached the MX device.
        assertNotNull(device.paramsLeft)
        assertNotNull(device.paramsRight)
        val saved = DaoRegistry.fittingRepo.getAll().single()
        assertEquals(3, saved.fittingObject)
        assertEquals(listOf(20, 30, 40, 50, 60, 70), saved.leftData.map { it.volume })
    }

    @Test
    fun onYxBothEarsAreWrittenAtOnceAndTheWriteEnds() {
        val yx = StandInDevices.find(StandInDevices.YX_MAC) as YxStandInDevice
        // The YX device is connected through HeadsetManager, with its own connect callback, on top
        // of the MX link from setup.
        HeadsetManager.getInstance().setConnectCallback(BleConnectCallback())
        HeadsetManager.getInstance().connect2(StandInDevices.YX_MAC)
        idle()
        go(R.id.fRResultFragment, ears(3, listOf(20, 30, 40, 50, 60, 70), listOf(25, 35, 45, 55, 65, 75)))
        tap(screen<FRResultFragment>().view!!.withText(R.string.fr_write))
        confirm()
        waitFor { nav.currentDestination!!.id == R.id.mainFragment }
        // Both ears' EQ data reach the YX device from the one write.
        assertNotNull(yx.eqLeft)
        assertNotNull(yx.eqRight)
    }

    @Test
    fun onAnLdDeviceTheFittingWriteEnds() {
        // The LD device is connected through HearingAidManager; only the left ear has values.
        HearingAidManager.getInstance().connectBleDevice(StandInDevices.LD_MAC)
        idle()
        go(R.id.fRResultFragment, ears(2, listOf(20, 30, 40, 50, 60, 70), emptyList()))
        tap(screen<FRResultFragment>().view!!.withText(R.string.fr_write))
        confirm()
        waitFor { nav.currentDestination!!.id == R.id.mainFragment }
        assertEquals(app.getString(R.string.write_device_successful), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fittingRecordsListDeleteDetailsWriteBackAndEdit() {
        for (time in listOf("2026-01-01 10:00:00", "2026-02-01 10:00:00")) {
            // Two local left-ear records for the records page to list; the earlier-dated one is
            // row 0, as the delete below shows.
            DaoRegistry.fittingRepo.insert(FittingDataEntity().apply {
                fittingObject = 2
                fittingTime = time
                sn = ""
                leftData = listOf(250, 500, 1000, 2000, 4000, 6000).map { FittingItemEntity(it, 40) }
            })
        }
        go(R.id.fittingRecordsFragment, Bundle().apply { putInt("TEST_CHANNELS_NUMBER", 10) })
        val records = screen<FittingRecordsFragment>().mDatabind
        assertEquals(2, records.recyclerView.adapter!!.itemCount)
        tap(records.recyclerView.row(0).findViewById<View>(R.id.delete)!!)
        confirm()
        assertEquals(1, records.recyclerView.adapter!!.itemCount)
        assertEquals(listOf("2026-02-01 10:00:00"), DaoRegistry.fittingRepo.getAll().map { it.fittingTime })

        tap(records.recyclerView.row(0))
        assertEquals(R.id.fittingRecordsDetailsFragment, nav.currentDestination!!.id)
        val details = screen<FittingRecordsDetailsFragment>()
        // Six points, one per frequency, and no right-ear part because the record holds only left
        // values.
        assertEquals(6, details.mDatabind.leftEarChart.data.entryCount)
        assertEquals(View.GONE, details.mDatabind.rightEarLayout.visibility)
        // Choosing mode 1 opens the input page filled with the record's values, so its submit is
        // already enabled.
        navigate { details.ActionHandler().onTestModeSelected(1) }
        assertEquals(R.id.inputAudiogramFragment, nav.currentDestination!!.id)
        assertTrue(screen<InputAudiogramFragment>().mDatabind.unitLabel.isEnabled) // the record's values
        nav.popBackStack()
        idle()
        // Choosing mode 2 writes the record back to the device after the confirm dialog.
        navigate { screen<FittingRecordsDetailsFragment>().ActionHandler().onTestModeSelected(2) }
        confirm()
        waitFor { nav.currentDestination!!.id == R.id.mainFragment }
        assertNotNull(device.paramsLeft)
    }

    @Test
    fun loggedInTheRecordGoesToTheServerAndIsListedAndDeletedThere() {
        // Signed in, so the record goes to the server and not the local database.
        SpStore.put("SP_TOKEN", signIn("13800000010"))
        go(R.id.fRResultFragment, ears(1, emptyList(), listOf(25, 35, 45, 55, 65, 75)))
        tap(screen<FRResultFragment>().view!!.withText(R.string.fr_save))
        confirm()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        // The save runs on the activity's LoginViewModel, so it completes after the page has gone
        // back to main.
        val saving = ViewModelProvider(activity).get(LoginViewModel::class.java) // outlives the page
        waitFor { saving.baseBean.value?.code == 0 }
        go(R.id.fittingRecordsFragment, Bundle())
        val records = screen<FittingRecordsFragment>().mDatabind
        waitFor { records.recyclerView.adapter!!.itemCount == 1 }
        // The listed record comes from the server; nothing was stored locally.
        assertEquals(0, DaoRegistry.fittingRepo.getAll().size)
        tap(records.recyclerView.row(0).findViewById<View>(R.id.delete)!!)
        confirm()
        // rootLayout is shown once the server's list is empty after the delete.
        waitFor { records.rootLayout.visibility == View.VISIBLE }
    }

    @Test
    fun anExpiredLoginTakesTheRecordsPageToTheLoginPage() {
        // The server never issued this token, so the records request is refused and the page goes
        // to login.
        SpStore.put("SP_TOKEN", "expired")
        go(R.id.fittingRecordsFragment, Bundle())
        waitFor { nav.currentDestination!!.id == R.id.loginFragment }
    }

    // ------------------------------------------------------------------------------------------

    /** Runs the main looper; the app's navigation throttle counts wall-clock time, which a test outpaces. */
    private fun idle(ms: Long = 100) {
        // Reset before each run so navigation the app posts during it is not dropped by the
        // throttle.
        lastNavTime = 0
        BleRig.run(ms)
    }

    /** Lets work posted from other threads (timers, coroutines, the server) reach the main looper. */
    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 10 s of wall-clock time, failing with "timed out"; each round sleeps 20
        // ms of real time for other threads, then runs 20 ms of simulated time.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle(20)
        }
    }

    /** A user's tap: the tap throttle too is by wall-clock time. */
    private fun navigate(action: () -> Unit) {
        lastNavTime = 0
        TapThrottle.lastKey = -1
        action()
        idle()
    }

    /**
     * performClick returns true only when a click listener ran, so tapping a view without one
     * fails the test.
     */
    private fun tap(view: View) = navigate { assertTrue(view.performClick()) }

    /** Taps a pure-tone answer once the tone is playing (the buttons wait for the device). */
    private fun answer(button: View) {
        waitFor { button.isEnabled }
        tap(button)
        idle()
    }

    private fun go(destination: Int, args: Bundle) {
        nav.navigate(destination, args)
        idle()
    }

    /**
     * The current page is the NavHost's primary navigation fragment; the cast fails if a different
     * page is on top.
     */
    private inline fun <reified F : Fragment> screen(): F = host.childFragmentManager.primaryNavigationFragment as F

    private fun pureToneTest(mode: Int, method: Int) =
        go(R.id.pureToneTestFragment, Bundle().apply { putInt("TEST_MODE", mode); putInt("TEST_CHANNELS_NUMBER", 10); putInt("TEST_METHOD", method) })

    /**
     * Pairs each value with the frequency label at its index, so each list holds at most six
     * values; the channel count comes from the MX device.
     */
    private fun ears(mode: Int, left: List<Int>, right: List<Int>) = Bundle().apply {
        val hz = listOf("250", "500", "1K", "2K", "4K", "6K")
        putInt("TEST_MODE", mode)
        putInt("TEST_CHANNELS_NUMBER", device.channels)
        putParcelableArrayList("TEST_LEFT_EAR_MODE_BEAN", ArrayList(left.mapIndexed { i, v -> AudiogramItemBean(hz[i], v, false) }))
        putParcelableArrayList("TEST_RIGHT_EAR_MODE_BEAN", ArrayList(right.mapIndexed { i, v -> AudiogramItemBean(hz[i], v, false) }))
    }

    private fun View.withText(id: Int): View = withText(app.getString(id)) ?: throw AssertionError("no ${app.getString(id)}")

    /**
     * Depth-first search for the first TextView whose text matches exactly, or null when none
     * does.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun RecyclerView.row(position: Int): View {
        idle()
        // A 1080 by 1920 layout binds the rows, so the requested position has a view holder.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapRow(dialog: Dialog, text: String) {
        idle()
        val row = dialog.window!!.decorView.withText(text)!!
        var clickable: View = row
        // Climbs from the matched text to the nearest ancestor with a click listener, which is
        // what the dialog row reacts to.
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        tap(clickable)
    }

    /** Confirms the dialog on screen. */
    private fun confirm() {
        idle()
        // Taps the view with id confirm in the latest dialog.
        tap(ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.confirm)!!)
    }

    /** Drags the level wheel from one number to another, a row per number. */
    private fun wheel(view: View, from: Int, to: Int) {
        // One wheel row is 36 dp in pixels; the finger ends (to − from) rows above where it
        // started, so at density 1 going from 60 to 70 lifts it from y 500 to 140.
        val row = 36 * view.resources.displayMetrics.density
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 500f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, 500f - (to - from) * row, 0))
        idle()
    }

    /** Registers and signs in on the stand-in server, as the login screens do. */
    private fun signIn(phone: String): String {
        // Registers with the code the server reports as sent, then logs in with the same password
        // and returns the token from the response's data.
        val client = OkHttpClient()
        val base = RetrofitClient.baseUrl + "app/"
        val json = "application/json".toMediaType()
        fun call(request: Request) = client.newCall(request).execute().use { com.alibaba.fastjson.JSON.parseObject(it.body!!.string()) }
        call(Request.Builder().url(base + "code/register?username=$phone").build())
        val code = server.sentCode(phone)
        call(Request.Builder().url(base + "register").post("""{"username":"$phone","code":"$code","password":"secret1"}""".toRequestBody(json)).build())
        return call(Request.Builder().url(base + "login").post("""{"username":"$phone","password":"secret1"}""".toRequestBody(json)).build())
            .getJSONObject("data").getString("token")
    }
}
