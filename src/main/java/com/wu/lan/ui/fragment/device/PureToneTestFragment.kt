/*
 * Runs a pure-tone hearing test: for each frequency from FrequencyConfig it plays a tone on the
 * connected device, steps the dB level from the user's answers and stores the settled level per
 * ear. initView builds the ear lists for TEST_MODE and enters fitting mode, and a LiveDataBus
 * confirmation then triggers the first tone. Each answer reaches one of two stepping methods
 * chosen by TEST_METHOD; these send the new level and call changeHzItem once a level settles.
 * changeHzItem and changeView move the shared indexFlag through the active list, switching from
 * left to right in two-ear mode, and nextPage hands both lists to the result screen.
 */
package com.wu.lan.ui.fragment.device

import android.os.Bundle
import app.hearing.HearingAidManager
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import app.util.Logger
import app.bluetooth.ProtocolSender
import app.bluetooth2.ProtocolWriter
import bluetooth.CommandManager
import bus.LiveDataBus
import com.normerex.library.enumType.FittingType
import com.wu.lan.R
import com.wu.lan.been.AudiogramItemBean
import config.FrequencyConfig
import device.receive.BaseReceive
import device.receive.SuccessReceive
import app.binding.FragmentPureToneTestBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import bean.FittingSwitchBean
import bean.SwitchBean
import pl.droidsonroids.gif.GifDrawable

class PureToneTestFragment : BaseBindingFragment<FragmentPureToneTestBinding>(R.layout.fragment_pure_tone_test) {

    private var TAG = "PureToneTestFragment"
    /**
     * Ear selection read from the TEST_MODE argument: 1 tests only the right ear, 2 only the left,
     * and 3 both with the left first; any other value matches no branch, so both ear lists stay
     * empty.
     */
    private var TEST_MODE = 0
    /**
     * 0 routes answers to runRisingMethod2 (+1 dB / -5 dB steps); any other value routes them to
     * runRisingMethod (+10 dB / -5 dB steps with a three-level window).
     */
    private var TEST_METHOD = 0
    /**
     * nextPage sets this once the last frequency is done; while it is true, sendDataToDevice
     * returns at once and the fitting-status observer sends nothing. initView resets it to false.
     */
    private var isClosePureTonePlayback: Boolean = false

    companion object{
        @JvmStatic
        fun newInstance() = PureToneTestFragment()
    }

    /**
     * Read from TEST_CHANNELS_NUMBER and only forwarded unchanged to the result screen.
     */
    private var chNum : Int = 0

    /**
     * Row of the frequency now under test. currentItemHz turns its text into Hz for each send and
     * gives 250 while it is null.
     */
    private var currentItemBean: AudiogramItemBean? = null

    /**
     * Only feeds the initial progress text, which therefore reads 1%.
     */
    private var indexFlags = 1
    /**
     * Position in whichever ear list is active. Both ears share it, so changeView resets it to 0
     * when two-ear mode moves to the right ear, and nextPage resets it at the end.
     */
    var indexFlag = 0

    private var currentVolumeLevel = "60"
    /**
     * Tone level in dB. changeView puts it back to 60 for each new frequency. The stepping methods
     * stop stepping at 0 on a lowering answer and at 100 or more on a raising answer, and close
     * the row with 0 or 100 instead.
     */
    private var currentVolume: Int = 60
    /**
     * Last settled level; both stepping methods write it, but here it is only read for logging.
     */
    private var threshold: Int = 0

    //左耳数据列表
    private var leftEarItemList:MutableList<AudiogramItemBean> = mutableListOf()

    //右耳数据列表
    private var rightEarItemList:MutableList<AudiogramItemBean> = mutableListOf()

    //存储响度修改记录
    private val volumeNumList = mutableListOf<Int>()
    //存储响度修改记录
    private val volumFlagList = mutableListOf<Boolean>()

    //切换 开启或关闭
    fun changeFittingStatus(fitting: Boolean) {
        // Puts the last connected device into (true) or out of (false) fitting mode. The
        // SwitchBean built here is a local that hides the field bean, so its isLeft and tone
        // values do not change what sendDataToDevice sends.
        var isLeft = true
        val fittingBean = FittingSwitchBean()
        val bean = SwitchBean()
        // Mode 3 marks the left ear, matching initView, which starts two-ear tests on the left. An
        // unknown mode leaves bean.isLeft unset and fittingType at whatever FittingSwitchBean
        // starts with.
        when (TEST_MODE) {
            1 -> {
                // 测试右耳
                isLeft = false
                bean.isLeft = isLeft
                fittingBean.fittingType = FittingType.RIGHT_EAR_FITTING
            }
            2 -> {
                // 测试左耳
                isLeft = true
                bean.isLeft = isLeft
                fittingBean.fittingType = FittingType.LEFT_EAR_FITTING
            }
            3 -> {
                // 测试双耳  默认先测试左耳
                isLeft = true
                bean.isLeft = isLeft
                fittingBean.fittingType = FittingType.BINAURAL_FITTING
            }
        }

        fittingBean.fitting = fitting

        // With no remembered device, nothing is sent.
        val bleDevice = getLastConnectDevice()
        if (bleDevice != null) {
            // For this type the tone runs through HearingAidManager: the audio generator is set up
            // before the first tone at the current level and frequency, and stopping passes the
            // same bean values.
            if (bleDevice.deviceType == "LD") {
                bean.volume = currentVolume
                bean.frequency = currentItemHz(currentItemBean)
                if (fitting) {
                    HearingAidManager.getInstance().initAudioGenerator(requireContext())
                    HearingAidManager.getInstance().triggerFirstTone(bean)
                } else {
                    HearingAidManager.getInstance().stopTonePlayer(bean)
                }
            }else if (bleDevice.deviceType == "YX") {
                if (fitting) {
                    CommandManager.getInstance().startTone()
                } else {
                    CommandManager.getInstance().stopTone()
                    // The queue is cleared 600 ms after the stop command, in GlobalScope, so this
                    // runs even if the fragment is gone by then.
                    GlobalScope.launch {
                        delay(600)
                        CommandManager.getInstance().clearQueue()
                    }
                }
            } else if (bleDevice.deviceType == "TY") {
                ProtocolWriter.getInstance().setFittingState(fitting)
            } else {
                // Every type other than the three named here, including the MX type handled
                // elsewhere, gets the FittingSwitchBean with its ear and its on/off flag.
                ProtocolSender.getInstance().setTuningState(fittingBean)
            }
        }
    }

    /**
     * Closes the current frequency with type as its stored level (0 at the floor, 100 at the
     * ceiling, otherwise the settled threshold) and moves on. Both answer windows are cleared
     * first, so the next frequency starts fresh. The typeIndex passed to changeView encodes the
     * case: 2 and 5 are the left and right ear before their last row, 3 and 6 are their last row,
     * and 4 is the switch to the right ear.
     */
    private fun changeHzItem(type: Int) {
        volumeNumList.clear()
        volumFlagList.clear()
        Logger.logTag(TAG, " changeHzItem ---TEST_MODE：$TEST_MODE ---bean.isLeft:${bean.isLeft}")
        when (TEST_MODE) {
            1 -> {
                // The last row is flagged checked only once indexFlag has reached it, so this test
                // tells whether the frequency just finished is the ear's last one.
                if (rightEarItemList[rightEarItemList.size - 1].isItemCheck) {
                    changeView(rightEarItemList, type, 6, false)
                } else {
                    changeView(rightEarItemList, type, 5, false)
                }
            }
            2 -> {
                if (leftEarItemList[leftEarItemList.size - 1].isItemCheck) {
                    changeView(leftEarItemList, type, 3, false)
                } else {
                    changeView(leftEarItemList, type, 2, false)
                }
            }
            3 -> {
               // In two-ear mode the field bean.isLeft tracks which ear is under test. It flips to
               // false below and stays false until the page is left.
               if (bean.isLeft){
                   if (leftEarItemList[leftEarItemList.size - 1].isItemCheck) {
                       Logger.logTag(TAG, " 双耳测试 关闭左耳纯音 T ---isLeft：${bean.isLeft}")
                       // At the end of the left ear, the left tone is stopped, its level is stored
                       // on the last left row, and the test switches ears. indexFlag still points
                       // at the last left index, so changeView takes its end branch with typeIndex
                       // 4 and restarts at row 0 of the right list.
                       closeLeftUpPureTonePlayback()
                       leftEarItemList[leftEarItemList.size - 1].volume = type

                       bean.isLeft = false
                       changeView(rightEarItemList, type, 4, true)
                       mDatabind.leftEarButton.background = resources.getDrawable(R.drawable.white_bg7)
                       mDatabind.rightEarButton.background = resources.getDrawable(R.drawable.yellow_bg2)
                   }else{
                       Logger.logTag(TAG, " 双耳测试 TEST_FOR_TWO_EAR 2 ---isLeft：${bean.isLeft}")
                       changeView(leftEarItemList, type, 2, true)
                   }
                }else{
                    Logger.logTag(TAG, " 双耳测试 TEST_FOR_TWO_EAR 3 ---isLeft：${bean.isLeft}")
                    if (rightEarItemList[rightEarItemList.size - 1].isItemCheck) {
                        changeView(rightEarItemList, type, 6, true)
                    }else{
                        changeView(rightEarItemList, type, 5, true)
                    }
                }
            }
        }
    }
    /**
     * Stores type on the current row and advances indexFlag. When indexFlag already sits at the
     * list's last index, it instead handles the end of an ear according to typeIndex. The ear
     * lists assigned here are new lists holding the same row objects.
     */
    private fun changeView(
        myItemList:MutableList<AudiogramItemBean>,
        type: Int,
        typeIndex:Int,
        isTwoMode: Boolean
    ) {
        // Example with 8 rows: indexFlag 3 is below 7, so row 3 is unchecked and given type, and
        // row 4 becomes current at 60 dB.
        if (indexFlag < myItemList.size - 1) {
            myItemList[indexFlag].isItemCheck = false
            myItemList[indexFlag].volume = type

            indexFlag++
            currentItemBean = myItemList[indexFlag]
            currentVolumeLevel = myItemList[indexFlag].frequency
            //修改当前正在播放的频率Text
            mDatabind.currentVolumeLevel.text = "${currentVolumeLevel}Hz"

            myItemList[indexFlag].isItemCheck = true
            currentVolume = 60

            // In two-ear mode, right-ear progress is offset by the list size because the left ear
            // fills the first half of the bar. For example, with 8 rows per ear, right row 2 shows
            // 8 + 2 + 1 = 11 of 16.
            if (isTwoMode) {
                if (typeIndex == 1 || typeIndex == 2) {
                    setProgressBarText(0, indexFlag)
                }else if (typeIndex == 4 || typeIndex == 5) {
                    setProgressBarText(myItemList.size, indexFlag)
                }
                Logger.logTag(TAG, " 测量中   indexFlag:$indexFlag")
            }else{
                setProgressBarText( 0, indexFlag)
            }

        } else {
            // End of an ear in two-ear mode. typeIndex 2 only keeps a copy of the left list; it
            // neither moves on nor navigates.
            if (isTwoMode) {
                when (typeIndex) {
                    2 -> {
                        //左耳数据
                        leftEarItemList = myItemList.toMutableList()
                    }
                    4 -> {
                        // Restarts at right row 0, which is unchecked and given the left ear's
                        // last level for now. That value is overwritten when row 0 is finished
                        // through typeIndex 5, which stores type on myItemList[indexFlag] before
                        // advancing.
                        indexFlag = 0
                        myItemList[indexFlag].isItemCheck = false
                        myItemList[indexFlag].volume = type
                        currentItemBean = myItemList[indexFlag]
                        currentVolumeLevel = myItemList[indexFlag].frequency
                        mDatabind.currentVolumeLevel.text = "${currentVolumeLevel}Hz"
                        currentVolume = 60
                        setProgressBarText(myItemList.size, indexFlag)
                    }
                    6 -> {
                        // Last right row in two-ear mode: its level is stored, a copy of the right
                        // list is kept, and the page leaves for the result screen.
                        myItemList[indexFlag].isItemCheck = false
                        myItemList[indexFlag].volume = type
                        currentItemBean = myItemList[indexFlag]
                        currentVolumeLevel = myItemList[indexFlag].frequency
                        mDatabind.currentVolumeLevel.text = "${currentVolumeLevel}Hz"
                        //右耳数据
                        rightEarItemList = myItemList.toMutableList()
                        setProgressBarText(myItemList.size, indexFlag)
                        Logger.logTag(TAG, "听得见-双耳-测量完成-进入下一页面 indexFlag:$indexFlag")
                        nextPage()
                    }
                }
            } else {
                // Single-ear end: the last level is stored and the page always navigates, whatever
                // typeIndex is; typeIndex only picks which ear list receives the copy.
                myItemList[indexFlag].isItemCheck = false
                myItemList[indexFlag].volume = type
                currentItemBean = myItemList[indexFlag]

                currentVolumeLevel = myItemList[indexFlag].frequency
                mDatabind.currentVolumeLevel.text = "${currentVolumeLevel}Hz"

                when (typeIndex) {
                    3 -> {
                        //左耳数据
                        leftEarItemList = myItemList.toMutableList()
                    }
                    6 -> {
                        //右耳数据
                        rightEarItemList = myItemList.toMutableList()
                    }
                    else -> {}
                }
                setProgressBarText( 0, indexFlag)

                Logger.logTag(TAG, "听得见-单耳-测量完成-进入下一页面  indexFlag:$indexFlag")
                nextPage()
            }
        }
    }


    //关闭左耳纯音发送
    private fun closeLeftUpPureTonePlayback() {
        // Stops the tone on the left ear's last frequency when two-ear mode switches to the right
        // ear. For TY, frequency and volume are zeroed before sending; YX and unlisted types send
        // nothing.
        val bean = SwitchBean()
            bean.isLeft = true
            bean.playing = false
            bean.volume = currentVolume
            bean.frequency = currentItemHz(leftEarItemList[leftEarItemList.size-1])
        val bleDevice = getLastConnectDevice()
        if (bleDevice != null) {
            when (bleDevice.deviceType) {
                "MX" -> {
                    Logger.logTag(TAG, "关闭左耳纯音播放 bean:$bean")
                    ProtocolSender.getInstance().setPureMusic(bean)
                }
                "TY" -> {
                    bean.frequency = 0
                    bean.volume = 0
                    Logger.logTag(TAG, "关闭左耳纯音播放 bean:$bean")
                    ProtocolWriter.getInstance().setPureOut(bean)
                }
                "LD" -> {
                    Logger.logTag(TAG, "关闭左耳纯音播放 bean:$bean")
                    HearingAidManager.getInstance().stopTonePlayer(bean)
                }
                "YX" -> {

                }
            }
        }
    }


    //关闭纯音播放
    private fun closePureTonePlayback() {
        // Stops the tone of the ear's last frequency before the result page. Mode 3 targets the
        // right ear because that ear finishes a two-ear test. An unknown mode leaves isLeft and
        // frequency at the SwitchBean defaults.
        val bean = SwitchBean()
        when (TEST_MODE) {
            1 -> {
                bean.isLeft = false
                bean.frequency = currentItemHz(rightEarItemList[rightEarItemList.size-1])
            }
            2 -> {
                bean.isLeft = true
                bean.frequency = currentItemHz(leftEarItemList[leftEarItemList.size-1])
            }
            3 -> {
                bean.isLeft = false
                bean.frequency = currentItemHz(rightEarItemList[rightEarItemList.size-1])
            }
        }
        bean.playing = false
        bean.volume = currentVolume
        val bleDevice = getLastConnectDevice()
        if (bleDevice != null) {
            when (bleDevice.deviceType) {
                "MX" -> {
                    ProtocolSender.getInstance().setPureMusic(bean)
                }
                "TY" -> {
                    bean.frequency = 0
                    bean.volume = 0
                    ProtocolWriter.getInstance().setPureOut(bean)
                }
                "LD" -> {
                    HearingAidManager.getInstance().stopTonePlayer(bean)
                }
                "YX" -> {

                }
            }
        }
        Logger.logTag(TAG, "退出页面   关闭纯音播放 :  ")
    }

    /**
     * Turns a row's frequency text into Hz. Text containing K uses only its first character times
     * 1000, so "2K" gives 2000; other text is parsed whole, so "500" gives 500. A null row gives
     * 250. Text that toInt cannot parse throws NumberFormatException.
     */
    private fun currentItemHz(itemBean: AudiogramItemBean?) : Int{
        return if (itemBean != null) {
            if (itemBean.frequency.contains("K")) {
                val hz: Int = itemBean.frequency.substring(0, 1).toInt()
                hz * 1000
            } else {
                itemBean.frequency.toInt()
            }
        }else{
            250
        }
    }


    //漏斗法
    private fun runRisingMethod(isUnHear: Boolean) {
        // Level step for any TEST_METHOD other than 0: a true answer records the current level and
        // lowers it by 5 dB, and a false answer raises it by 10 dB. A level recorded twice among
        // the last three recorded becomes the threshold. The title and unit labels stay disabled
        // until the playback-status observer in initView re-enables them.
        mDatabind.titleLabel.isEnabled = false
        mDatabind.unitLabel.isEnabled = false
        if (isUnHear) {
            consecutiveCorrectResponses += 1
            //最小值 用户没有听得见的最后一个值
            if (currentVolume > 0) {

                recordVolumeNum(currentVolume)

                currentVolume -=  5
            } else {
                // At 0 dB the row is closed with level 0, and that level is not recorded.
                changeHzItem(0)
            }
        } else {
            consecutiveCorrectResponses = 0
            if (currentVolume < 100) {
                currentVolume += 10
            } else { //最大值 用户已经超过100没可以听得见
                // At 100 dB or more the row is closed with level 100. For example, 60 rises
                // through 70, 80, 90 and 100, and the next false answer closes the row.
                changeHzItem(100)
            }
        }

        // Example from 60: true records 60 and gives 55; false gives 65; true records 65 and gives
        // 60; true records 60 and gives 55. The window [60, 65, 60] holds 60 twice, so the
        // threshold is 60. After a floor or ceiling close, the window is already empty and yields
        // (0, 0).
        val finalNum = finalVolumeNum()
        if (finalNum.second >= 2) {
            // changeHzItem clears volumeNumList, so the same window cannot fire twice. When it
            // advances, changeView resets currentVolume to 60, which is the value the label below
            // then shows.
            currentVolume = finalNum.first
            threshold = currentVolume
            consecutiveCorrectResponses = 0
            changeHzItem(currentVolume)
        }
        mDatabind.currentLevelVolume.text = "$currentVolume dB"

        // 左耳切右耳 延时执行
        if (TEST_MODE == 3 ) {
            // In two-ear mode with the right ear active, the send is delayed 1 s whenever right
            // row 1 is not the checked row; size - (size - 1) is index 1. Right after the switch,
            // row 0 is current, so the first right-ear tone waits. The delayed send runs on
            // GlobalScope, off the main thread.
            if (!bean.isLeft && !rightEarItemList[rightEarItemList.size - (rightEarItemList.size - 1)].isItemCheck) {
                GlobalScope.launch {
                    delay(1000)
                    Logger.logTag(TAG, "runRisingMethod---sendDataToDevice 左耳切右耳延时执行 听得到的听阈是: : $threshold")
                    sendDataToDevice()
                }
            }else{
                Logger.logTag(TAG, "runRisingMethod---sendDataToDevice 听得到的听阈是: : $threshold")
                sendDataToDevice()
            }
        }else{
            Logger.logTag(TAG, "runRisingMethod---sendDataToDevice 听得到的听阈是: : $threshold")
            sendDataToDevice()
        }

    }

    private var consecutiveCorrectResponses = 0
    /**
     * Keeps only the three most recent recorded levels; at three entries the oldest is dropped
     * before the new one is added.
     */
    private fun recordVolumeNum(value: Int){
        if (volumeNumList.size == 3) {
            volumeNumList.removeAt(0)
        }
        volumeNumList.add(value)
    }

    /**
     * Counts each level in the window with eachCount through IntegerGrouping and returns the most
     * frequent level with its count; for example, [40, 45, 40] gives (40, 2). An empty window
     * returns (0, 0), whose count never reaches the required 2.
     */
    private fun finalVolumeNum(): Pair<Int, Int> {
        val counter: Map<Int, Int> = IntegerGrouping(volumeNumList).eachCount()
        val (key, value) = counter.maxByOrNull { it.value }?.toPair() ?: run {
            Logger.logTag(TAG, "finalVolumeNum 集合为空")
            return Pair(0, 0)
        }
        // 输出出现次数最高的整数及其出现次数
        return Pair(key, value)
    }

    /**
     * Keeps the last two answers, oldest first, for the change test in runRisingMethod2.
     */
    private fun recordVolumeFlag(value: Boolean){
        if (volumFlagList.size == 2) {
            volumFlagList.removeAt(0)
        }
        volumFlagList.add(value)
    }

    //爬升法
    private fun runRisingMethod2(isUnHear: Boolean) {
        // Level step for TEST_METHOD 0: a true answer lowers the level by 5 dB, and a false answer
        // raises it by 1 dB. The floor and the ceiling close the row with 0 or 100, as in
        // runRisingMethod.
        mDatabind.titleLabel.isEnabled = false
        mDatabind.unitLabel.isEnabled = false
        recordVolumeFlag(isUnHear)
        if (isUnHear) {
            //最小值 用户没有听得见的最后一个值
            if (currentVolume > 0) {
                currentVolume -= 5
            }else {
                changeHzItem(0)
            }
        } else {
            //最大值 用户已经超过100没可以听得见
            if (currentVolume < 100) {
                currentVolume += 1
            }else{
                changeHzItem(100)
            }
        }

        // The threshold is a false followed by a true, taken at the level that was heard (the 5 dB
        // drop is undone). Example: 60 false gives 61, then 61 true gives 56, so the threshold is 61.
        if (volumFlagList.size == 2 && volumFlagList[0] != volumFlagList[1] && volumFlagList[1]) {
            currentVolume += 5
            threshold = currentVolume
            consecutiveCorrectResponses = 0
            Logger.logTag(TAG, "Rising Method Threshold---听得到的听阈是: : $currentVolume")
            // Closing the row clears volumFlagList, so the same pair cannot settle a threshold
            // again on the next frequency.
            changeHzItem(currentVolume)
        }

        mDatabind.currentLevelVolume.text = "$currentVolume dB"

        // 左耳切右耳 延时执行
        if (TEST_MODE == 3 ) {
            // Same delayed-send rule as in runRisingMethod.
            if (!bean.isLeft && !rightEarItemList[rightEarItemList.size - (rightEarItemList.size - 1)].isItemCheck) {
                GlobalScope.launch {
                    delay(1000)
                    Logger.logTag(TAG, "runRisingMethod2---sendDataToDevice 左耳切右耳延时执行 听得到的听阈是: : $threshold")
                    sendDataToDevice()
                }
            }else{
                Logger.logTag(TAG, "runRisingMethod2---sendDataToDevice 听得到的听阈是: : $threshold")
                sendDataToDevice()
            }
        }else{
            Logger.logTag(TAG, "runRisingMethod2---sendDataToDevice 听得到的听阈是: : $threshold")
            sendDataToDevice()
        }
    }


    //发送数据给设备
    val bean = SwitchBean()
    /**
     * Sends the current level and frequency as a playing tone. It fills the field bean, whose
     * isLeft is set by initView and changed by changeHzItem when two-ear mode moves to the right
     * ear, so the tone goes to the ear under test. Unlisted device types and a missing device send
     * nothing.
     */
    private fun sendDataToDevice() {
        Logger.logTag(TAG,"sendDataToDevice currentVolume:${currentVolume} 关闭纯音isClosePureTonePlayback：:${isClosePureTonePlayback}")
        if (isClosePureTonePlayback) return
        bean.playing = true
        bean.volume = currentVolume
        bean.frequency = currentItemHz(currentItemBean)
        val bleDevice = getLastConnectDevice()
        if (bleDevice != null) {
            when (bleDevice.deviceType) {
                "MX" -> {
                    ProtocolSender.getInstance().setPureMusic(bean)
                }
                "LD" -> {
                    HearingAidManager.getInstance().setVolumeFromDb(bean)
                }
                "TY" -> {
                    ProtocolWriter.getInstance().setPureOut(bean)
                }
                "YX" -> {
                    CommandManager.getInstance().sendSwitchBean(bean)
                }
            }
        }
        Logger.logTag(TAG, "sendDataToDevice bean:$bean")
    }

    //修改进度条数值
    private fun setProgressBarText(maxIndex: Int,index: Int) {
        // The bar position is maxIndex + index + 1 out of the bar's max, which initView sets to
        // the row count of both lists. For example, in a single-ear test with 8 rows, index 3
        // gives 4 of 8, shown as 50%.
        val progress: Float =  maxIndex.toFloat() + index + 1
        val percent: Float = progress / mDatabind.progressBar.max.toFloat()
        val percentIntValue: Int = (percent * 100).toInt()
        mDatabind.progressBar.setProgress(progress.toInt())
        mDatabind.progressText.text = "${percentIntValue}%"
    }

    //进入下一页面
    private fun nextPage() {
        // Ends the test. The flag is set before the tone is stopped, so a delayed send that fires
        // later returns without restarting it. After 100 ms, on the UI thread, the device leaves
        // fitting mode and the screen moves to the result page with both ear lists.
        indexFlag = 0
        isClosePureTonePlayback = true
        Logger.logTag(TAG,"leftEarItemList:$leftEarItemList")
        Logger.logTag(TAG,"rightEarItemList:$rightEarItemList")
        closePureTonePlayback()
        GlobalScope.launch {
            delay(100)
            requireActivity().runOnUiThread {
                changeFittingStatus(false)
                val bundle = Bundle().apply {
                    putInt("TEST_MODE", TEST_MODE)
                    putInt("TEST_CHANNELS_NUMBER", chNum)
                    // The casts need the lists to be ArrayList at run time, otherwise a
                    // ClassCastException is thrown; here the lists come from mutableListOf and
                    // toMutableList.
                    putParcelableArrayList("TEST_LEFT_EAR_MODE_BEAN", leftEarItemList as ArrayList<AudiogramItemBean>)
                    putParcelableArrayList("TEST_RIGHT_EAR_MODE_BEAN", rightEarItemList as ArrayList<AudiogramItemBean>)
                }
                this@PureToneTestFragment.findNavControllerForFragment().navigateThrottled(R.id.pureToneTestResultFragment, bundle)
            }
        }
    }



    override fun lazyLoadData() {

    }

    /**
     * Sets up the page in order: binds the click handler, reads the arguments, builds the ear
     * lists, picks the starting ear and row, enters fitting mode, sets the progress bar and
     * labels, then registers two LiveDataBus observers.
     */
    override fun initView() {
        mDatabind.fragment = ProxyClickHandler()
        isClosePureTonePlayback = false
        // The close button waits 100 ms, leaves fitting mode from a GlobalScope coroutine off the
        // main thread, and pops back only if the fragment is still added.
        mDatabind.toolbar.toolbar.initCloseTitleBar(getString(R.string.pure_tone_test_title)) {
            GlobalScope.launch {
                delay(100)
                changeFittingStatus(false)
                if (isAdded) {
                    requireActivity().runOnUiThread {
                        this@PureToneTestFragment.findNavControllerForFragment().popBackStack()
                    }
                }

            }
        }

        // Missing arguments read as 0, so TEST_MODE 0 builds no rows and TEST_METHOD 0 selects
        // runRisingMethod2.
        arguments?.apply {
            TEST_MODE = getInt("TEST_MODE")
            chNum = getInt("TEST_CHANNELS_NUMBER")
            TEST_METHOD = getInt("TEST_METHOD")
        }

        // Each configured frequency becomes one row per tested ear with level 0, and only the
        // first row starts checked, which marks it as current. Two-ear mode builds both lists from
        // the same loop, so they always have equal length.
        FrequencyConfig.frequencies().forEachIndexed { index, item ->
            if (index == 0) {
                when (TEST_MODE) {
                    //测右耳
                    1 -> {
                        rightEarItemList.add(
                            AudiogramItemBean(
                                item,
                                0,
                                true
                            )
                        )
                    }
                    //测左耳
                    2 -> {
                        leftEarItemList.add(
                            AudiogramItemBean(
                                item,
                                0,
                                true
                            )
                        )
                    }
                    //默认先测左耳  左耳测完测右耳
                    3 -> {
                        leftEarItemList.add(
                            AudiogramItemBean(
                                item,
                                0,
                                true
                            )
                        )

                        rightEarItemList.add(
                            AudiogramItemBean(
                                item,
                                0,
                                true
                            )
                        )
                    }
                }

            } else {
                when (TEST_MODE) {
                    //测右耳
                    1 -> {
                        rightEarItemList.add(
                            AudiogramItemBean(
                                item,
                                0,
                                false
                            )
                        )
                    }
                    //测左耳
                    2 -> {
                        leftEarItemList.add(
                            AudiogramItemBean(
                                item,
                                0,
                                false
                            )
                        )
                    }
                    //默认先测左耳  左耳测完测右耳
                    3 -> {
                        leftEarItemList.add(
                            AudiogramItemBean(
                                item,
                                0,
                                false
                            )
                        )

                        rightEarItemList.add(
                            AudiogramItemBean(
                                item,
                                0,
                                false
                            )
                        )
                    }
                }
            }
        }

        // The field bean.isLeft and currentItemBean start on row 0 of the first ear to test, and
        // the highlighted button shows that ear.
        when (TEST_MODE) {
            1 -> {
                //测右耳
                bean.isLeft = false
                currentVolumeLevel = rightEarItemList[0].frequency
                currentItemBean = rightEarItemList[0]

                mDatabind.leftEarButton.background = resources.getDrawable(R.drawable.white_bg2)
                mDatabind.rightEarButton.background = resources.getDrawable(R.drawable.yellow_bg2)
            }
            2 -> {
                //测左耳
                bean.isLeft = true
                currentVolumeLevel = leftEarItemList[0].frequency
                currentItemBean = leftEarItemList[0]

                mDatabind.leftEarButton.background = resources.getDrawable(R.drawable.blue_bg2)
                mDatabind.rightEarButton.background = resources.getDrawable(R.drawable.white_bg2)
            }
            3 -> {
                //默认先测左耳  左耳测完测右耳
                bean.isLeft = true
                currentVolumeLevel = leftEarItemList[0].frequency
                currentItemBean = leftEarItemList[0]

                mDatabind.leftEarButton.background = resources.getDrawable(R.drawable.blue_bg2)
                mDatabind.rightEarButton.background = resources.getDrawable(R.drawable.white_bg2)
            }
        }
        // Fitting mode starts before any tone; the first tone is sent when the
        // KEY_Device_Fitting_Status observer below receives a success.
        changeFittingStatus(true)

        // One bar step per row across both lists. In single-ear modes the other list is empty, so
        // max equals that ear's row count.
        mDatabind.progressBar.max = leftEarItemList.size + rightEarItemList.size
        mDatabind.progressBar.progress = 1
        mDatabind.progressText.text = "${indexFlags}%"
        mDatabind.currentVolumeLevel.text = "${currentVolumeLevel}Hz"
        mDatabind.currentLevelVolume.text = "${currentVolume} dB"

        val gifImg = GifDrawable(resources, R.mipmap.db3)
        gifImg.setSpeed(0.5f)
        mDatabind.gifView.setImageDrawable(gifImg)

        comDialog?.showHtmlConfirmDialog("", getString(R.string.i_got_it), null)


        // Sends the first tone once the device reports fitting success, unless the test has
        // already ended.
        LiveDataBus.getInstance().with("KEY_Device_Fitting_Status", SuccessReceive::class.java).observe(this) { successReceive ->
            Logger.logTag(TAG, "KEY_Device_Fitting_Status 进入验配成功 开始测听  关闭纯音 isClosePureTonePlayback：$isClosePureTonePlayback")
            if (successReceive.success && !isClosePureTonePlayback) {
                sendDataToDevice()
            }
        }


        // A successful playback status re-enables the title and unit labels that each stepping
        // call disables.
        LiveDataBus.getInstance().with("KEY_Device_PureTone_Playback_Status", BaseReceive::class.java).observe(this) { baseReceive ->
            Logger.logError(TAG, "KEY_DEVICE_PURETONE_PLAYBACK_STATUS 纯音播放状态 isClosePureTonePlayback：$isClosePureTonePlayback")
            if (baseReceive.success) {
                mDatabind.titleLabel.isEnabled = true
                mDatabind.unitLabel.isEnabled = true
            }
        }
    }

    /**
     * Public entry point that takes the device out of fitting mode when the page is left.
     */
    fun exitPageClosePureTonePlayback(){
        changeFittingStatus(false)
    }

   /**
    * Bound into the layout as mDatabind.fragment. The parameter named currentVolume hides the
    * field of that name and serves only as a button code: 1 passes false and 2 passes true to the
    * method chosen by TEST_METHOD, and other codes do nothing.
    */
   inner class ProxyClickHandler {
       // 使用通用的点击处理方法
       fun handleProxyClick(currentVolume: Int) {
           when (currentVolume) {
               1 -> {
                   Logger.logTag(TAG, "ProxyClick runRisingMethod---1 TEST_METHOD:${TEST_METHOD}")
                   if (TEST_METHOD == 0) {
                       runRisingMethod2(false)
                   } else {
                       runRisingMethod(false)
                   }
               }
               2 -> {
                   Logger.logTag(TAG, "ProxyClick runRisingMethod---2")
                   if (TEST_METHOD == 0) {
                       runRisingMethod2(true)
                   } else {
                       runRisingMethod(true)
                   }

               }
           }
       }
   }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
