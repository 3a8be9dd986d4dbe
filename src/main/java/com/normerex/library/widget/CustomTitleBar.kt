/*
 * Builds its three children in code rather than from XML. All three share a 48 dp height: the back
 * icon is pinned to the start, the title is centred across the whole bar and the action text sits
 * at the end. Each setter changes only one child; setMoreText also decides whether the action
 * shows.
 */
package com.normerex.library.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.normerex.library.R

/**
 * The screens' title bar (root of include_toolbar): a back icon on the left, the title in the
 * middle and an optional text action on the right.
 */
class CustomTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val leftIcon: ImageView = ImageView(context)
    val titleView: TextView = TextView(context)
    val moreView: TextView = TextView(context)

    init {
        // 48 dp is both the bar's minimum height and the icon's square size. The 12 dp padding on
        // every side leaves 24 dp for the image.
        val height = dp(48)
        minimumHeight = height
        leftIcon.setImageResource(R.drawable.back_white)
        leftIcon.setPadding(dp(12), dp(12), dp(12), dp(12))
        addView(leftIcon, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))

        titleView.setTextColor(Color.parseColor("#3B3B3B"))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.gravity = Gravity.CENTER
        titleView.maxLines = 1
        // Centred on the whole bar, not in the space between the icon and the action. maxLines 1
        // keeps it to a single line.
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER))

        moreView.setTextColor(Color.parseColor("#2565FA"))
        moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        moreView.gravity = Gravity.CENTER
        moreView.setPadding(dp(12), 0, dp(12), 0)
        // Stays hidden until setMoreText gives it a non-empty text.
        moreView.visibility = View.GONE
        addView(moreView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setBGColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setLeftIconOnClickListener(listener: OnClickListener?) {
        // Also shows the icon again if setNavigationIconStatus had hidden it.
        leftIcon.visibility = View.VISIBLE
        leftIcon.setOnClickListener(listener)
    }

    /** An empty text hides the right action. */
    fun setMoreText(text: String?) {
        moreView.text = text
        // null counts as empty too, so setMoreText(null) hides the action as well.
        moreView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setRightTextOnClickListener(listener: OnClickListener?) {
        // Only sets the listener; it has no effect on whether the action is visible.
        moreView.setOnClickListener(listener)
    }

    /** A bar with a title only: no back icon. */
    fun setNavigationIconStatus() {
        leftIcon.visibility = View.GONE
    }

    /**
     * Converts dp to pixels with the display density, truncating any fraction; at density 2.75,
     * dp(48) is 132 and dp(12) is 33.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
