/*
 * Builds a hearing-test report from the arguments passed to the fragment: user details, threshold
 * summaries for each ear, a line chart per ear and a five-band severity bar per ear. initView
 * drives all of it. It reads the arguments into fields, averages each ear's volumes and draws the
 * chart for any ear that has data. It then classifies both averages through setSliderTypeBarView,
 * which fills the two segmented bars. The report is saved as an image either by the data-bound
 * SaveClickHandler or by the permission requester built at the end of initView. The back-press
 * callback is added in onResume and removed in onPause, together with any pending handler
 * runnables.
 */
package com.wu.lan.ui.fragment.device

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import app.binding.HearingReportFragmentBinding
import app.prefs.AppSettings
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.util.Logger
import app.util.PermissionSettings
import app.util.ToastUtil
import app.util.AppDirs
import app.util4.DateUtil
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.wu.lan.R
import com.wu.lan.been.AudiogramItemBean
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest
import permissions.dispatcher.PermissionRequest
import com.zhouyou.view.segmentedbar.Segment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class HearingReportFragment : BaseBindingFragment<HearingReportFragmentBinding>(R.layout.fragment_hearing_report) {

    private val TAG = "HearingReportFragment"
    /**
     * Default average thresholds in dB HL. They are used only when an ear's list is empty, so an
     * empty left list is classified as band 0 and an empty right list, at 55, as band 2.
     */
    private var leftEarLevel: Int = 20
    private var rightEarLevel: Int = 55
    /**
     * Band indices 0 to 4, chosen in setSliderTypeBarView and passed to the segmented bars. They
     * start at 0 and keep their current value when an average is above 100.
     */
    private var leftEarLevelIndex: Int = 0
    private var rightEarLevelIndex: Int = 0

    /**
     * Filled from the fragment arguments in initView. A missing string key falls back to the empty
     * string, so that label then shows only its prefix.
     */
    private var TEST_USER_NAME: String = ""
    private var TEST_USER_AGE: String = ""
    private var TEST_USER_GENDER: String = ""
    private var TEST_MODE: Int = 0

    /**
     * Audiogram points for each ear, in list order. Each item's volume is both the plotted y value
     * and an input to the average, maximum and minimum.
     */
    private var leftEarItemList: List<AudiogramItemBean> = ArrayList<AudiogramItemBean>()
    private var rightEarItemList: List<AudiogramItemBean> = ArrayList<AudiogramItemBean>()

    /**
     * Built at the end of initView. Its granted callback runs haPermissions, and
     * onPermissionDenied launches it again.
     */
    private lateinit var cameraPermissions: PermissionsRequester

    override fun lazyLoadData() {
    }

    /**
     * Enabled from creation. It is registered in onResume and removed in onPause, so it only
     * catches back presses while the fragment is resumed, and it navigates up exactly like the
     * toolbar close action.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavControllerForFragment().navigateUp()
        }
    }
    override fun initView() {
        // Gives the layout access to the save action. The handler calls saveBitmap directly,
        // without going through the permission requester.
        mDatabind.handler = (SaveClickHandler())
        var title = getString(R.string.listening_test_report)
        mDatabind.legendBinding.toolbar.initCloseTitleBar(title) {
            findNavControllerForFragment().navigateUp()
        }
        // With no arguments this block is skipped, both lists stay empty and both ear containers
        // are hidden below.
        arguments?.let {
            TEST_USER_NAME = it.getString("TEST_USER_NAME", "")
            TEST_USER_AGE = it.getString("TEST_USER_AGE", "")
            TEST_USER_GENDER = it.getString("TEST_USER_GENDER", "")
            TEST_MODE = it.getInt("TEST_MODE")
            // The !! throws if the bundle lacks either list key, so both lists must always be
            // passed, even when they are empty.
            leftEarItemList = it.getParcelableArrayList<AudiogramItemBean>("TEST_LEFT_EAR_MODE_BEAN")!!
            rightEarItemList = it.getParcelableArrayList<AudiogramItemBean>("TEST_RIGHT_EAR_MODE_BEAN")!!
        }

        // The two literals differ, so the icon image is hidden every time initView runs.
        if ("FREE" != "JALRITRO")
            mDatabind.iconImage.visibility = View.GONE

        mDatabind.rightNoteText.text = getString(R.string.user_name) + TEST_USER_NAME
        mDatabind.rightStatusText.text = getString(R.string.user_age) + TEST_USER_AGE
        mDatabind.leftNoteText.text = getString(R.string.user_gender) + TEST_USER_GENDER
        // The test date shown is the current time when the view is built, not a value taken from
        // the arguments.
        mDatabind.leftStatusText.text = getString(R.string.test_date) + "\n" + DateUtil.getInstance().formatCurrentDateTime()
        mDatabind.subtitleText.text = getString(R.string.device_model) + "\n" + AppSettings.getInstance().getLastConnectDeviceName()

        // The sum is divided as integers, so the average is truncated: volumes 20, 35 and 40 sum
        // to 95, and 95 / 3 gives 31, which later falls in band 1. Max and min start from the
        // first item, so a single item gives the same average, maximum and minimum.
        if (leftEarItemList.size > 0) {
            var max = leftEarItemList[0].volume
            var min = leftEarItemList[0].volume
            leftEarLevel = 0
            for (item in leftEarItemList) {
                leftEarLevel += item.volume
                if (max < item.volume) {
                    max = item.volume
                }
                if (min > item.volume) {
                    min = item.volume
                }
            }
            leftEarLevel = leftEarLevel / leftEarItemList.size
            // For the left ear the average goes to noteText, the maximum to leftEarLabel and the
            // minimum to rightEarLabel.
            mDatabind.noteText.text = getString(R.string.average_hearing_threshold) + leftEarLevel + "dB HL"
            mDatabind.leftEarLabel.text = getString(R.string.max_hearing_threshold) + max + "dB HL"
            mDatabind.rightEarLabel.text = getString(R.string.min_hearing_threshold) + min + "dB HL"

            initLeftEarChart()
        } else {
            mDatabind.leftEarContainer.visibility = View.GONE
        }

        // Same computation for the right ear. An empty list hides chartContainer and leaves
        // rightEarLevel at its default of 55.
        if (rightEarItemList.size > 0) {
            var max = rightEarItemList[0].volume
            var min = rightEarItemList[0].volume
            rightEarLevel = 0
            for (item in rightEarItemList) {
                rightEarLevel += item.volume
                if (max < item.volume) {
                    max = item.volume
                }
                if (min > item.volume) {
                    min = item.volume
                }
            }
            rightEarLevel = rightEarLevel / rightEarItemList.size
            // Right-ear results go to rightAverageText, rightThresholdText and leftAverageText, in
            // the order average, maximum, minimum.
            mDatabind.rightAverageText.text = getString(R.string.average_hearing_threshold) + rightEarLevel + "dB HL"
            mDatabind.rightThresholdText.text = getString(R.string.max_hearing_threshold) + max + "dB HL"
            mDatabind.leftAverageText.text = getString(R.string.min_hearing_threshold) + min + "dB HL"

            initRightEarChart()
        } else {
            mDatabind.chartContainer.visibility = View.GONE
        }

        // Runs after both averages are final, so each ear is classified from its computed average
        // or, when its list is empty, from its default.
        setSliderTypeBarView(leftEarLevel, rightEarLevel)

        // cameraPermissions is lateinit and is assigned only here, so it can be used only after
        // initView has run.
        cameraPermissions = constructPermissionsRequest(
            *fileReguestPermissionsGroup(),
            onShowRationale = this::onShowRationale,
            onPermissionDenied = this::onPermissionDenied,
            onNeverAskAgain = this::onNeverAskAgain,
            requiresPermission = {
                haPermissions()
            })
    }

    /**
     * Called when the requester reports the permissions as granted. It checks them once more and
     * writes the screenshot only if that check passes; otherwise it shows a toast.
     */
    private fun haPermissions() {
        if (checkPermissions(fileReguestPermissionsGroup())) {
            saveBitmap()
        } else {
            ToastUtil.showToast("permissions error")
        }
    }

    /**
     * Chart setup: zooming and tap or drag highlighting are off, the description and legend are
     * hidden, the x axis has six fixed labels, the left y axis is pinned to 0 to 100 and the right
     * axis is hidden.
     */
    private fun initLeftEarChart() {
        val leftChart = mDatabind.leftEarlineChart
        leftChart.setNoDataText("没有获取到数据哦~")
        leftChart.setNoDataTextColor(Color.parseColor("#00bcef"))
        leftChart.isScaleEnabled = false
        leftChart.isHighlightPerTapEnabled = false
        leftChart.description.isEnabled = false
        leftChart.setDrawBorders(false)
        leftChart.legend.isEnabled = false
        leftChart.isHighlightPerDragEnabled = false
        //X轴
        val xAxis = leftChart.xAxis
        // Entries use the list index as x, so only the first six points get these frequency
        // labels. The formatter gives no label for an index past the end of the array.
        xAxis.valueFormatter = IndexAxisValueFormatter(arrayOf("250", "500", "1k", "2k", "4k", "6k"))
        // Forcing exactly six labels spreads them evenly across the x range.
        xAxis.setLabelCount(6, true)
        xAxis.setDrawGridLines(false) //不显示 网格竖线
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10F
        xAxis.isEnabled = true

        //Y轴
        val leftYAxis = leftChart.axisLeft
        leftYAxis.textColor = resources.getColor(R.color.text_gray)
        leftYAxis.setDrawLabels(true)
        leftYAxis.axisMinimum = 0f
        // The range stays fixed whatever the data, matching the 0 to 100 span that
        // setSliderTypeBarView classifies.
        leftYAxis.axisMaximum = 100f
        leftYAxis.enableGridDashedLine(10f, 10f, 2f)
        leftChart.axisRight.isEnabled = false
        setLeftEarChartData(leftEarItemList)
    }

    /**
     * Same setup as initLeftEarChart, except that the x axis is not explicitly enabled here and
     * the data come from the right-ear list.
     */
    private fun initRightEarChart() {
        val rightChart = mDatabind.rightEarlineChart
        rightChart.setNoDataText("没有获取到数据哦~")
        rightChart.setNoDataTextColor(Color.parseColor("#00bcef"))
        rightChart.isScaleEnabled = false
        rightChart.isHighlightPerTapEnabled = false
        rightChart.description.isEnabled = false
        rightChart.setDrawBorders(false)
        rightChart.legend.isEnabled = false
        rightChart.isHighlightPerDragEnabled = false
        //X轴
        val xAxis = rightChart.xAxis
        xAxis.valueFormatter = IndexAxisValueFormatter(arrayOf("250", "500", "1k", "2k", "4k", "6k"))
        xAxis.setLabelCount(6, true)
        xAxis.setDrawGridLines(false) //不显示 网格竖线
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10F

        //Y轴
        val leftYAxis = rightChart.axisLeft
        leftYAxis.textColor = resources.getColor(R.color.text_gray)
        leftYAxis.setDrawLabels(true)
        leftYAxis.axisMinimum = 0f
        leftYAxis.axisMaximum = 100f
        leftYAxis.enableGridDashedLine(10f, 10f, 2f)
        rightChart.axisRight.isEnabled = false
        setRightEarChartData(rightEarItemList)
    }

    /**
     * Turns each item into an Entry at (index, volume), so volumes 10, 25 and 40 become (0,10),
     * (1,25) and (2,40). It sets one blue smoothed line with point markers and hidden value labels
     * on the chart, then invalidate redraws it.
     */
    private fun setLeftEarChartData(list: List<AudiogramItemBean>) {
        Logger.logTag(TAG, "setChartData:${leftEarItemList}")
        val entries: ArrayList<Entry> = ArrayList()
        for (index in list.indices) {
            entries.add(Entry(index.toFloat(), list[index].volume.toFloat()))
        }
        val dataSet = LineDataSet(entries, "")
        dataSet.color = Color.parseColor("#4099FF") //设置线条的颜色。
        dataSet.lineWidth = 1f
        dataSet.setDrawCircles(true) //设置是否绘制点。
        dataSet.setCircleColor(Color.parseColor("#4099FF")) //设置点的颜色。
        dataSet.setCircleHoleColor(Color.parseColor("#4099FF")) //设置环中间的点的颜色。
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER //设置曲线的模式。
        dataSet.setDrawValues(false)    //是否隐藏文字
        dataSet.valueTextColor = Color.parseColor("#4099FF")    //文字的颜色

        val lineData = LineData(dataSet)
        lineData.setDrawValues(false)

        val leftChart = mDatabind.leftEarlineChart

        leftChart?.data = lineData

        leftChart?.invalidate() //刷新绘制图表
    }

    /**
     * Same as setLeftEarChartData, but it draws an orange line and logs the list that was passed
     * in.
     */
    private fun setRightEarChartData(list: List<AudiogramItemBean>) {
        Logger.logTag(TAG, "setChartData:${list}")
        val entries: ArrayList<Entry> = ArrayList()
        for (index in list.indices) {
            entries.add(Entry(index.toFloat(), list[index].volume.toFloat()))
        }
        val dataSet = LineDataSet(entries, "")
        dataSet.color = Color.parseColor("#F7B068") //设置线条的颜色。
        dataSet.lineWidth = 1f
        dataSet.setDrawCircles(true) //设置是否绘制点。
        dataSet.setCircleColor(Color.parseColor("#F7B068")) //设置点的颜色。
        dataSet.setCircleHoleColor(Color.parseColor("#F7B068")) //设置环中间的点的颜色。
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER //设置曲线的模式。
        dataSet.setDrawValues(false)    //是否隐藏文字
        dataSet.valueTextColor = Color.parseColor("#F7B068")    //文字的颜色

        val lineData = LineData(dataSet)
        lineData.setDrawValues(false)

        val rightChart = mDatabind.rightEarlineChart

        rightChart?.data = lineData

        rightChart?.invalidate() //刷新绘制图表
    }

    /**
     * Maps each average to one of five bands with inclusive upper edges 25, 40, 60, 80 and 100, so
     * 31 gives band 1, 55 gives band 2 and 90 gives band 4. Values at or below 25, including
     * negatives, give band 0. Values above 100 match no branch, which leaves both the index and
     * the text unchanged.
     */
    private fun setSliderTypeBarView(leftValue: Int, rightValue: Int) {

        if (leftValue <= 25) {
            leftEarLevelIndex = 0   //正常 25dB HL以下
            mDatabind.summaryText.text = getString(R.string.hearing_test_results_text1)
        } else if (26 <= leftValue && leftValue <= 40) {
            leftEarLevelIndex = 1   //轻度 26～40 dB HL
            mDatabind.summaryText.text = getString(R.string.hearing_test_results_text2)
        } else if (41 <= leftValue && leftValue <= 60) {
            leftEarLevelIndex = 2   //中度 41～60 dB HL
            mDatabind.summaryText.text = getString(R.string.hearing_test_results_text3)
        } else if (61 <= leftValue && leftValue <= 80) {
            leftEarLevelIndex = 3   //重度 61～80 dB HL
            mDatabind.summaryText.text = getString(R.string.hearing_test_results_text4)
        } else if (81 <= leftValue && leftValue <= 100) {
            leftEarLevelIndex = 4   //极重度 81～100 dB HL
            mDatabind.summaryText.text = getString(R.string.hearing_test_results_text5)
        }

        // The right ear's band text goes into leftThresholdText.
        if (rightValue <= 25) {
            rightEarLevelIndex = 0
            mDatabind.leftThresholdText.text = getString(R.string.hearing_test_results_text1)
        } else if (26 <= rightValue && rightValue <= 40) {
            rightEarLevelIndex = 1
            mDatabind.leftThresholdText.text = getString(R.string.hearing_test_results_text2)
        } else if (41 <= rightValue && rightValue <= 60) {
            rightEarLevelIndex = 2
            mDatabind.leftThresholdText.text = getString(R.string.hearing_test_results_text3)
        } else if (61 <= rightValue && rightValue <= 80) {
            rightEarLevelIndex = 3
            mDatabind.leftThresholdText.text = getString(R.string.hearing_test_results_text4)
        } else if (81 <= rightValue && rightValue <= 100) {
            rightEarLevelIndex = 4
            mDatabind.leftThresholdText.text = getString(R.string.hearing_test_results_text5)
        }
        // Both bars are rebuilt only after both indices are set.
        sliderTypeBarViewLeft(leftEarLevelIndex)
        sliderTypeBarViewRight(rightEarLevelIndex)
    }

    /**
     * Builds the five coloured segments in band order, so valueSegment uses the same 0 to 4 order
     * as leftEarLevelIndex.
     */
    private fun sliderTypeBarViewLeft(valueIndex: Int) {
        val segmentedBar = mDatabind.leftThumbBar
        val segment_normal = Color.parseColor("#98C139")   //正常
        val segment_mild = Color.parseColor("#3EBEC7")     //轻度
        val segment_medium = Color.parseColor("#757CFF")   //中度
        val segment_severe = Color.parseColor("#F294C0")   //重度
        val segment_extremely_severe = Color.parseColor("#FF4040") //极重度
        val colors = intArrayOf(segment_normal, segment_mild, segment_medium, segment_severe, segment_extremely_severe)

        val segments: MutableList<Segment> = ArrayList()
        segments.add(Segment("", getString(R.string.normal), colors[0]))
        segments.add(Segment("", getString(R.string.mild), colors[1]))
        segments.add(Segment("", getString(R.string.moderate), colors[2]))
        segments.add(Segment("", getString(R.string.severe), colors[3]))
        segments.add(Segment("", getString(R.string.extremely_severe), colors[4]))

        segmentedBar.setShowDescriptionText(true)
        segmentedBar.valueSegment = valueIndex
        segmentedBar.segments = segments
    }

    /**
     * Identical to sliderTypeBarViewLeft but targets rightThumbBar. Colours and labels must stay
     * in the same order in both methods so the two bars read alike.
     */
    private fun sliderTypeBarViewRight(valueIndex: Int) {
        val segmentedBar = mDatabind.rightThumbBar
        val segment_normal = Color.parseColor("#98C139") //正常
        val segment_mild = Color.parseColor("#3EBEC7")   //轻度
        val segment_medium = Color.parseColor("#757CFF") //中度
        val segment_severe = Color.parseColor("#F294C0")   //重度
        val segment_extremely_severe = Color.parseColor("#FF4040") //极重度
        val colors = intArrayOf(segment_normal, segment_mild, segment_medium, segment_severe, segment_extremely_severe)

        val segments: MutableList<Segment> = ArrayList()
        segments.add(Segment("", getString(R.string.normal), colors[0]))
        segments.add(Segment("", getString(R.string.mild), colors[1]))
        segments.add(Segment("", getString(R.string.moderate), colors[2]))
        segments.add(Segment("", getString(R.string.severe), colors[3]))
        segments.add(Segment("", getString(R.string.extremely_severe), colors[4]))

        segmentedBar.setShowDescriptionText(true)
        segmentedBar.valueSegment = valueIndex
        segmentedBar.segments = segments
    }

    /**
     * Uses the looper of the thread that constructs the fragment. onPause removes both runnables
     * from it.
     */
    private val mHandler: Handler = Handler()

    // Scrolls the report step by step; once the end is reached the scroll view is captured
    private var scrollRunnable: Runnable? = object : Runnable {
        @SuppressLint("NewApi")
        override fun run() {
            if (isScrollToEnd()) {
                Logger.logTag(TAG, "run: to bottom")
                Thread.currentThread().interrupt()
                mHandler.removeCallbacks(this)
                screenCapture(mDatabind.scrollView)
            } else {
                // The scroll target is the right-ear container's measured height minus the scroll
                // view's visible height; for 1500 and 900 the delta is 600.
                var totalHeight = mDatabind.rightEarContainer.measuredHeight
                val delta: Int = totalHeight - mDatabind.scrollView.height

                // When the container fits, with a delta of zero or less, nothing scrolls and the
                // runnable is not posted again, so the loop stops without a capture.
                if (delta > 0) {
                    mDatabind.scrollView.scrollBy(0, 6)
                    if (mDatabind.scrollView.scaleY >= delta) {
                        Thread.currentThread().interrupt()
                        mHandler.removeCallbacks(this)
                    } else {
                        // Posting again every 10 ms with 6 pixels per step scrolls about 600
                        // pixels per second.
                        mHandler.postDelayed(this, 10)
                    }
                }
            }
        }
    }


    private var captureViewRunnable: Runnable? = Runnable { }

    /**
     * Reports the end in two cases: when scrollY equals the first child's height minus the view
     * height, or when the bottom of the padded viewport reaches the last child's bottom. With a
     * height of 800, no padding and a 2000-pixel child, both tests become true at scrollY 1200.
     */
    private fun isScrollToEnd(): Boolean {
        val measuredHeight: Int = mDatabind.scrollView.height - mDatabind.scrollView.paddingTop - mDatabind.scrollView.paddingBottom
        val childAt: View = mDatabind.scrollView.getChildAt(mDatabind.scrollView.childCount - 1)
        var delta = mDatabind.scrollView.getChildAt(0).height - mDatabind.scrollView.height
        return mDatabind.scrollView.scrollY == delta || measuredHeight + mDatabind.scrollView.scrollY >= childAt.bottom
    }

    /**
     * Adds up the heights of all direct children to get the bitmap height and paints each child's
     * background white. With no children the height stays 0, and Bitmap.createBitmap throws for a
     * zero height.
     */
    private fun screenCapture(context: NestedScrollView) {
        val childCount = context.childCount
        var totalHeight = 0
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child: View = context.getChildAt(i)
                totalHeight += child.height
                context.getChildAt(i).setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }
        val bitmap: Bitmap = Bitmap.createBitmap(context.measuredWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val filename = "screenshot_${System.currentTimeMillis()}.jpg"
        File(AppDirs.getSubDir(requireContext(), "file"), filename)
        val path: String = AppDirs.getSubDir(requireContext(), "file")
        // The success toast appears only when saveBitmapToLocal returns true; a failed write shows
        // nothing.
        if (saveBitmapToLocal(bitmap, filename, path)) {
            ToastUtil.showToast(getString(R.string.successfully_saved_album))
        }
    }

    /**
     * 将bitmap保存到本地
     *
     */
    fun saveBitmapToLocal(bitmap: Bitmap, fileName: String, directoryPath: String): Boolean {
        var isSaved = false

        try {
            val file = File(directoryPath, fileName)
            val outputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            isSaved = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isSaved
    }

    private fun updateImageCapture(bitmap: Bitmap) {
    }


    /**
     * Captures the activity's whole root view through its drawing cache and writes it as PNG into
     * the app's file directory. It then inserts that file into the shared image store before
     * showing the success toast. An IOException is printed and the toast is skipped.
     */
    private fun saveBitmap() {
        val view = requireActivity().window.decorView
        val rootView: View = view.rootView
        rootView.isDrawingCacheEnabled = true //开启截图缓存
        val bitmap = rootView.drawingCache //获取截图内容

        val filename = "screenshot_${System.currentTimeMillis()}.jpg"
        val path = AppDirs.getSubDir(requireContext(), "file")
        val file = File(path, filename)
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            MediaStore.Images.Media.insertImage(requireActivity().contentResolver, file.absolutePath, filename, null)
            ToastUtil.showToast(resources.getString(R.string.successfully_saved_album))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * If the permissions turn out to be granted, it goes on through haPermissions. Otherwise it
     * shows a dialog whose button opens the app's system settings page.
     */
    private fun onNeverAskAgain() {
        Logger.logTag(TAG, "再次询问")
        if (checkPermissions(fileReguestPermissionsGroup())) {
            haPermissions()
        } else {
            comDialog?.SMSPermissionsDialog { dialog, which -> PermissionSettings.openAppSettings(requireActivity()) }
        }
    }

    /**
     * Launches the request again straight after a denial.
     */
    private fun onPermissionDenied() {
        Logger.logTag(TAG, "拒了")
        cameraPermissions.launch()
    }

    /**
     * Proceeds with the request at once, so no rationale is shown before the system prompt.
     */
    private fun onShowRationale(request: PermissionRequest) {
        request.proceed()
        Logger.logTag(TAG, "onShowRationale....mRequest: ")
    }

    /**
     * Clears pending runnables so that none runs after the fragment leaves the foreground, and
     * drops the back callback added in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (scrollRunnable != null)
            mHandler.removeCallbacks(scrollRunnable!!)
        if (captureViewRunnable != null)
            mHandler.removeCallbacks(captureViewRunnable!!)
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // Passing this as the lifecycle owner also ties the callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    companion object {

        @JvmStatic
        fun newInstance(): HearingReportFragment {
            return HearingReportFragment()
        }
    }

    /**
     * Action 1 saves the screenshot; any other action value is ignored.
     */
    inner class SaveClickHandler() {
        fun onAction(action: Int) {
            when (action) {
                1 -> saveBitmap()
            }
        }
    }
}
