/*
 * Measures the ambient sound level through the microphone and shows a live dB figure and a
 * ten-step progress bar, then hands over to the pure tone test screen. Control enters through
 * initView and onResume. Each checks the record-audio permission, then either calls haPermissions
 * or shows a tip dialog that leads to the PermissionsRequester, and a grant ends in getEnvVolume.
 * getEnvVolume starts a MediaRecorder, a Timer that reads its amplitude every second on the UI
 * thread, and a CountDownHelper that drives the progress bar. releaseMediaRecorder stops all three
 * and runs before each new measurement, before navigating, and in onDestroyView.
 */
package com.wu.lan.ui.fragment.device

import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import app.binding.FragmentEnvVolumeBinding
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import app.util.CountDownHelper
import app.util.Logger
import app.util.PermissionSettings
import app.util.ToastUtil
import com.wu.lan.R
import com.wu.lan.app.MApplication
import dialogs.DialogHelper
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest
import pl.droidsonroids.gif.GifDrawable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.log10

class EnvVolumeFragment : BaseBindingFragment<FragmentEnvVolumeBinding>(R.layout.fragment_env_volume) {

    private val TAG = "EnvVolumeFragment"
    /**
     * TEST_MODE, chNum and TEST_METHOD come from the arguments (Bundle.getInt gives 0 for a
     * missing key) and are passed unchanged to pureToneTestFragment.
     */
    private var TEST_MODE: Int = 0

    private var chNum: Int = 0
    private var TEST_METHOD: Int = 0

    private var mediaRecorder: MediaRecorder? = null
    private var timer = Timer()
    /**
     * Progress step shown on progressBar, kept within 0..10 by the cap in onTick2.
     */
    private var indexFlags = 0

    private val myDialog: DialogHelper by lazy {
        DialogHelper(requireContext())
    }

    private val utils:CountDownHelper by lazy {
        // Built on first use; its TimerListener is assigned in getEnvVolume, and it is cancelled
        // both in onFinish2 and in releaseMediaRecorder.
        CountDownHelper(4000, 1000, null)
    }

    override fun initView() {
        mDatabind.presenter = ClickHandler()
        mDatabind.toolbarBinding.toolbar.initCloseTitleBar(getString(R.string.environmental_volume)){
            findNavControllerForFragment(this).navigateUp()
        }

        arguments?.let {
            TEST_MODE = it.getInt("TEST_MODE")
            chNum = it.getInt("TEST_CHANNELS_NUMBER")
            TEST_METHOD = it.getInt("TEST_METHOD")
        }

        val gifFromResource = GifDrawable(resources, R.mipmap.env_volume)
        mDatabind.gifView.setImageDrawable(gifFromResource)

        // Max of 10 matches the cap applied to indexFlags in onTick2.
        mDatabind.progressBar.max = 10
        mDatabind.progressBar.progress = indexFlags

        // The trailing lambda runs on grant and goes through haPermissions, which checks again
        // before recording. This requester must exist before permissionTip calls launch().
        recordAudioPermissions = constructPermissionsRequest(
            *recordAudioReguestPermissionsGroup(),
            onShowRationale = ::onShowRationale,
            onPermissionDenied = ::onPermissionDenied,
            onNeverAskAgain = ::onNeverAskAgain,
        ) {
            haPermissions()
        }

        if (checkPermissions(recordAudioReguestPermissionsGroup())) {
            haPermissions()
        } else {
            funPermissionTip()
        }
    }

    private fun funPermissionTip() {
        // Only a click reported with pos 2 moves on to permissionTip; any other pos does nothing
        // here.
        myDialog?.showPermissionsTipsDialog(object : DialogHelper.ClickCallback {
            override fun onClickListener(pos: Int, result: String?) {
                if (pos == 2) {
                    permissionTip()
                }
            }
        }, getString(R.string.microphone_perm), getString(R.string.microphone_perm_tip)
        )
    }
    
    private fun haPermissions() {
        // Reached from initView, onResume, the grant callback and onNeverAskAgain, so the
        // permission is checked once more before the microphone is opened.
        if (checkPermissions(recordAudioReguestPermissionsGroup())) {
            getEnvVolume()
        } else {
            ToastUtil.show("permissions error")
        }
    }
    
    private lateinit var recordAudioPermissions: PermissionsRequester

    private fun getEnvVolume() {
        myDialog?.dismissDialog()
        // initView and onResume both start a measurement, and a cancelled Timer takes no new task:
        // the one running is stopped and a fresh timer polls the new recorder.
        releaseMediaRecorder()
        timer = Timer()

        mDatabind.tipTextView.text = getString(R.string.audiometric_prompts_text2)

        val timeStamp = SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(Date())
        val filePath = requireActivity().cacheDir.absolutePath + "/recording_$timeStamp.mp4"

        // MediaRecorder requires this order: audio source before output format, and encoder and
        // output file after the format, all before prepare().
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile(filePath)
        }

        // If prepare() or start() throws, the timer is never scheduled. The countdown below still
        // starts because it is outside the try.
        try {
            mediaRecorder?.prepare()
            mediaRecorder?.start()

            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    requireActivity().runOnUiThread {
                        // maxAmplitude is the peak since the previous call. For example, 10000
                        // gives 15·4 = 60 dB and 1000 gives 45 dB. A reading of 0, or a null
                        // recorder after release, gives log10(0) = -Infinity.
                        val dbs = 15 * log10(mediaRecorder?.maxAmplitude?.toDouble() ?: 0.0)
                        Logger.log("${TAG}  当前音量分贝：$dbs")
                        // Filters out -Infinity and NaN, because every comparison with NaN is
                        // false, so those ticks leave the display unchanged.
                        if (dbs >= 0.0 && dbs < 1000.0) {
                            // 更新 TextView
                            mDatabind.soundLevelText.text = String.format(Locale.US, "%.2f",dbs) + " dB"

                            // At 60 dB and above the tip asks for a retest. From 45 up to 60 only
                            // the tip text changes and retestView keeps its visibility. Below 45
                            // the same tip is shown and retestView is hidden.
                            if (dbs >= 60) {
                                mDatabind.retestView.visibility = View.GONE
                                mDatabind.tipTextView.text = getString(R.string.retest_test)
                            } else if (dbs < 60 && dbs >= 45) {
                                mDatabind.tipTextView.text = getString(R.string.can_continue)
                            } else {
                                mDatabind.tipTextView.text = getString(R.string.can_continue)
                                mDatabind.retestView.visibility = View.GONE
                            }
                        }
                    }
                }
            }, 0, 1000)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        utils.start()
        utils.mOnclickListener = object :CountDownHelper.TimerListener{
            override fun onTick2(millisUntilFinished: Long) {
                // Counts one step per tick and clamps at 10, so extra ticks cannot push the bar
                // past its max.
                indexFlags++
                if (indexFlags > 10){
                    indexFlags = 10
                }
                mDatabind.progressBar.progress = indexFlags
            }

            // Finishing fills the bar and enables actionView, the point at which the measurement
            // counts as done.
            override fun onFinish2(id: Int, code: String) {
                mDatabind.progressBar.progress = 10
                mDatabind.actionView.isEnabled = true
                utils.cancel()
            }
        }
    }

    /**
     * Proceeds at once, so the system prompt appears without a separate rationale screen.
     */
    private fun onShowRationale(mRequest: PermissionRequest) {
        mRequest.proceed()
        Logger.logTag(TAG,"onShowRationale....mRequest: ")
    }

    private fun onNeverAskAgain() {
        Logger.logTag(TAG,"不再询问")
        myDialog?.dismissDialog()
        // The permission may have been granted meanwhile, for example in settings, so it is
        // checked before falling back to the settings dialog.
        if (checkPermissions(recordAudioReguestPermissionsGroup())) {
            haPermissions()
        } else {
            toSetPermissions()
        }
    }

    private fun toSetPermissions() {
        val contentTitle = MApplication.context.getString(R.string.microphone_perm)
        val content = MApplication.context.getString(R.string.microphone_perm_tip2)
        myDialog?.showSetPermissionsDialog(
            object : DialogHelper.ClickCallback {
                override fun onClickListener(pos: Int, result: String?) {
                    Logger.logTag(TAG,"toSetPermissions...pos: $pos")
                    // Only pos 11 opens the app's system settings; returning from there triggers
                    // onResume, which checks the permission again.
                    if (pos == 11) {
                        PermissionSettings.openAppSettings(requireActivity())
                    }
                }
            },
            contentTitle,
            content
        )
    }
    /**
     * Only closes the dialog; the tip appears again on the next onResume while the permission is
     * still missing.
     */
    private fun onPermissionDenied() {
        Logger.logTag(TAG,"拒了")
        myDialog?.dismissDialog()
    }

    private fun permissionTip() {
        val contentTitle = getString(R.string.microphone_perm)
        val content = getString(R.string.microphone_perm_tip2)
        myDialog?.showGetPermissionsDialog(
            object : DialogHelper.ClickCallback {
                override fun onClickListener(pos: Int, result: String?) {

                }
            },
            contentTitle,
            content
        )
        // The dialog's callback ignores clicks. The system request launches immediately, and
        // getEnvVolume or the denial handlers dismiss the dialog afterwards.
        recordAudioPermissions.launch()
    }

    inner class ClickHandler {
        fun onTestSelected(index: Int) {
            // Only index 1 is handled. The microphone and timer are released before navigating so
            // the next screen starts with no recording running.
            if (index == 1) {
                releaseMediaRecorder()
                val bundle = Bundle()
                bundle.putInt("TEST_MODE", TEST_MODE)
                bundle.putInt("TEST_CHANNELS_NUMBER", chNum)
                bundle.putInt("TEST_METHOD", TEST_METHOD)
                findNavControllerForFragment(this@EnvVolumeFragment).navigateThrottled(R.id.pureToneTestFragment, bundle)
            }
        }
    }

    fun releaseMediaRecorder() {
        Logger.logTag(TAG," releaseMediaRecorder mediaRecorder:$mediaRecorder  timer:$timer")
        // Cancelling the timer first stops new polls. A block already posted to the UI thread
        // reads mediaRecorder through ?. and gets 0.0 once it is null, which the range check
        // skips.
        timer.cancel() // 取消任务
        timer.purge() // 清除任务队列

        utils?.cancel()
        try {
            if (mediaRecorder != null) {
                // stop() throws if the recorder was never started, for example after a failed
                // prepare(); both catches only log so the finally block still frees it.
                mediaRecorder?.stop()
                Logger.logTag(TAG," releaseMediaRecorder mediaRecorder .stop:" )
            }
        } catch (e1: IllegalStateException) {
            Logger.logTag(TAG," releaseMediaRecorder catch .e1:$e1" )
        } catch (e: Exception) {
            Logger.logTag(TAG," releaseMediaRecorder catch .e2:$e" )
        }finally {
            if (mediaRecorder != null) {
                // Reset and release run whatever stop() did, and nulling the field makes a second
                // call a no-op for the recorder.
                mediaRecorder?.reset() // 重置状态
                mediaRecorder?.release()
                mediaRecorder = null
                Logger.logTag(TAG," releaseMediaRecorder finally .null:" )
            }
        }
    }

    // 确保在 Fragment 被销毁时释放资源
    override fun onDestroyView() {
        // Releases before super so no tick touches mDatabind after the view is gone.
        releaseMediaRecorder()
        super.onDestroyView()
        Logger.logTag(TAG," onDestroyView " )
    }

    override fun lazyLoadData() {
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        Logger.logTag(TAG," onFragmentVisibleChange isVisible:$isVisible" )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so each resume starts a fresh measurement or shows
        // the permission tip again.
        if (checkPermissions(recordAudioReguestPermissionsGroup())) {
            haPermissions()
        } else {
            funPermissionTip()
        }
    }

    override fun onStop() {
        // Releases nothing; the recorder is freed in onDestroyView, before navigating, or before
        // the next measurement.
        super.onStop()

    }
    companion object {
        /**
         * 创建并初始化一个新的 Fragment
         * @return 返回初始化后的 EnvVolumeFragment 实例
         */
        @JvmStatic
        fun newInstance(): EnvVolumeFragment {
            // Sets no arguments, so all three TEST_ fields stay 0 for an instance made here.
            return EnvVolumeFragment()
        }

    }
}
