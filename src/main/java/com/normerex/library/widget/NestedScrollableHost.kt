package com.normerex.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.sign

/*
 * Desc:  Layout to wrap a scrollable component inside a ViewPager2. Provided as a solution to the problem
 * where pages of ViewPager2 have nested scrollable elements that scroll in the same direction as
 * ViewPager2. The scrollable element needs to be the immediate and only child of this host layout.
 * This solution has limitations when using multiple levels of nested scrollable elements
 * (e.g. a horizontal RecyclerView in a vertical RecyclerView in a horizontal ViewPager2).
 * Skip to getParentViewPager() to start the search when encountering nested ViewPager2.
 */
class NestedScrollableHost : FrameLayout {
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX = 0f
    private var touchDownY = 0f

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only the first child is consulted for scroll ability.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Starts at the direct parent and returns the nearest ViewPager2 ancestor, or null.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The sign is negated because a finger moving right or down scrolls content toward its
        // start (direction -1). A zero delta gives direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 are the ViewPager2 ORIENTATION_HORIZONTAL and ORIENTATION_VERTICAL values.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        // Without a ViewPager2 ancestor the event passes through untouched.
        val orientation = parentViewPager?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // All MOVE deltas are measured from this down position.
            touchDownX = ev.x;touchDownY = ev.y
            // Disallow Parent to intercept touch event, so we can capture ACTION_MOVE.
            parent.requestDisallowInterceptTouchEvent(true)

        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx: Float = ev.x - touchDownX

            val dy: Float = ev.y - touchDownY

            //判断横纵方向
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            val scaleX = if (isVpHorizontal) 0.5f else 1f
            val scaleY = if (isVpHorizontal) 1f else 0.5f
            val scaledDx = abs(dx) * scaleX
            val scaledDy = abs(dy) * scaleY

            // With touchSlop 8 and a horizontal pager, dx 12 scales to 6, so no decision is made
            // yet.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Gesture is perpendicular, allow all parents to intercept
                val isPerpendicular = isVpHorizontal == (scaledDy > scaledDx)
                if (isPerpendicular) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Only the movement along the pager's axis decides who scrolls.
                    val delta = dx.takeIf { isVpHorizontal } ?: dy
                    // Test child for scroll to see if parent or child can handle it.
                    if (canChildScroll(orientation, delta)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // parent should take over
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Interception is left to FrameLayout; this only changes whether ancestors may intercept.
        return super.onInterceptTouchEvent(e)
    }

}
