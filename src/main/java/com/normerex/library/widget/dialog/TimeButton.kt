/*
 * A TextView acting as a countdown button. A click disables it, switches to the run colors and
 * background, and starts a CountDownTimer that rewrites the text every second. When the timer
 * finishes, resetState restores the normal text, colors and background, then calls the finish
 * listener. The attribute constructor reads every setting and builds the timer once, so the
 * duration is fixed at construction. Calling setEasyAttr with nonzero colors switches both states
 * from drawable resources to one shared rounded GradientDrawable.
 */
package com.normerex.library.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.normerex.library.R

import kotlin.properties.Delegates

@SuppressLint("AppCompatCustomView")
class TimeButton : TextView {
    private var clickListener: (() -> Unit)? = null
    private var finishListener: (() -> Unit)? = null
    private var countDownTime = 60
    private var normalText: String? = null
    private var runText: String? = null
    private var runTextColor = 0
    private var normalTextColor = 0
    /**
     * Delegates.notNull throws if these are read before assignment; the attribute constructor
     * always assigns both.
     */
    private var normalBackgroundResource by Delegates.notNull<Int>()
    private var runBackgroundColorResource by Delegates.notNull<Int>()
    private val backgroundDrawable: GradientDrawable = GradientDrawable()
    private var normalColor: Int = 0
    private var runColor: Int = 0
    private lateinit var countDownTimer: CountDownTimer

    init {
        gravity = Gravity.CENTER
        // The countdown starts before the external listener runs; isClickable = false in
        // startCountDown blocks repeat clicks until resetState.
        setOnClickListener {
            startCountDown()
            clickListener?.invoke()
        }
    }

    /**
     * Passes null attrs, so every attribute falls back to its default; a null context throws here.
     */
    constructor(context: Context?) : this(context!!, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TimeButton)
        normalText = array.getString(R.styleable.TimeButton_textNormal) ?: "获取验证码"
        runText = array.getString(R.styleable.TimeButton_textRun) ?: "重新获取"
        countDownTime = array.getInt(R.styleable.TimeButton_countDownTime, 60)
        normalTextColor = array.getColor(R.styleable.TimeButton_textNormalColor, ContextCompat.getColor(context, R.color.white))
        runTextColor = array.getColor(R.styleable.TimeButton_textRunColor, ContextCompat.getColor(context, R.color.white))
        normalBackgroundResource =
            array.getResourceId(R.styleable.TimeButton_normalBackgroundResource, R.drawable.bg_card_blue_rad3)
        runBackgroundColorResource =
            array.getResourceId(R.styleable.TimeButton_runBackgroundColorResource, R.drawable.bg_card_huise_999_rad3)

        text = normalText
        setTextColor(normalTextColor)
        setBackgroundResource(normalBackgroundResource)

        // The extra second offsets truncation in millisUntilFinished / 1000: with 60, the first
        // tick reads just under 61000 ms and shows about 60s, not 59s.
        countDownTimer = object : CountDownTimer((countDownTime + 1) * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                text = "${runText}${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                resetState()
            }
        }
        // Recycled only after every attribute has been read.
        array.recycle()
    }

    /**
     * cornerRadius goes to GradientDrawable, which takes pixels, not dp.
     */
    fun setEasyAttr(
        normalColor: Int = ContextCompat.getColor(context, R.color.blue),
        runColor: Int = ContextCompat.getColor(context, R.color.color_999),
        cornerRadius: Float = 5f
    ) {
        this.normalColor = normalColor
        this.runColor = runColor
        backgroundDrawable.cornerRadius = cornerRadius
        backgroundDrawable.setColor(normalColor)
        background = backgroundDrawable
    }

    private fun startCountDown() {
        isClickable = false
        setTextColor(runTextColor)
        // A runColor of 0 means setEasyAttr was never called, or was called with 0, so the
        // resource backgrounds are used.
        when (runColor) {
            0 -> {
                setBackgroundResource(runBackgroundColorResource)
            }

            else -> {
                backgroundDrawable.setColor(runColor)
                background = backgroundDrawable
            }
        }
        countDownTimer.start()
    }

    private fun resetState() {
        isClickable = true
        text = normalText
        setTextColor(normalTextColor)
        // Uses the same runColor test as startCountDown, so both states draw their backgrounds the
        // same way.
        when (runColor) {
            0 -> {
                setBackgroundResource(normalBackgroundResource)
            }

            else -> {
                backgroundDrawable.setColor(normalColor)
                background = backgroundDrawable
            }
        }
        // Runs after the button is clickable again, so the listener may change the restored state.
        finishListener?.invoke()
    }

    fun setTimeButtonClickListener(listener: () -> Unit) {
        this.clickListener = listener
    }

    fun setTimeButtonFinishListener(timeFinishListener: () -> Unit) {
        this.finishListener = timeFinishListener
    }
}
