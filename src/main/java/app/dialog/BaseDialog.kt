/*
 * Builds dialogs with no title bar whose window parameters are set at construction and can be
 * reshaped later by the sizing helpers. Each constructor requests no title, stores the context and
 * caches the window attributes in layoutParams at full opacity and full height. Only the
 * alpha/gravity form takes a caller gravity; the others centre the window. The sizing helpers
 * clear the decor padding, then overwrite the width and height.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import app.util2.ScreenUtils

open class BaseDialog : Dialog {

    /**
     * Every constructor sets this, so it is initialised before any helper runs.
     */
    lateinit var mContext: Context
    lateinit var layoutParams: WindowManager.LayoutParams

    /**
     * Repeats setupWindow's steps inline but places the window with the given gravity instead of
     * centring it.
     */
    constructor(context: Context, alpha: Float, gravity: Int) : super(context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mContext = context
        layoutParams = window!!.attributes
        layoutParams.alpha = 1.0f
        window!!.attributes = layoutParams
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.gravity = gravity
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        setupWindow(context)
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        setupWindow(context)
    }

    constructor(context: Context) : super(context) {
        setupWindow(context)
    }

    fun setupWindow(context: Context) {
        // Android requires window features to be requested before content is added, so this runs
        // first during construction.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mContext = context
        layoutParams = window!!.attributes
        layoutParams.alpha = 1.0f
        window!!.attributes = layoutParams
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER
    }

    fun setMatchParent() {
        val window = window
        if (window != null && window.decorView != null) {
            // Clearing the decor view padding lets the sizes below reach the window edges instead
            // of stopping at the default inset.
            window.decorView.setPadding(0, 0, 0, 0)
        }
        // Throws if the dialog has no window, unlike the guarded padding step above.
        val layoutParams = window?.attributes!!
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        window?.setAttributes(layoutParams)
    }

    fun setWrapWidthMatchHeight() {
        val window = window
        if (window != null && window.decorView != null) {
            window.decorView.setPadding(0, 0, 0, 0)
        }
        val layoutParams = window?.attributes!!
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        window?.setAttributes(layoutParams)
    }

    fun setMatchWidthWrapHeight() {
        val window = window
        if (window != null && window.decorView != null) {
            window.decorView.setPadding(0, 0, 0, 0)
        }
        val layoutParams = window?.attributes!!
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
    }

    /**
     * 宽度 = 屏幕宽度 * percent / 10
     */
    fun setWidthPercent(percent: Int) {
        val window = window
        if (window != null && window.decorView != null) {
            window.decorView.setPadding(0, 0, 0, 0)
        }
        val layoutParams = window?.attributes!!
        // Width is in tenths of the screen, with integer division: percent 8 on a 1080-pixel-wide
        // screen gives 1080 * 8 / 10 = 864.
        this.layoutParams.width = ScreenUtils.getScreenWidth(context) * percent / 10
        this.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window?.setAttributes(layoutParams)
    }

    fun setFullscreenFlag() {
        // Passing the flag as both value and mask sets only FLAG_FULLSCREEN and leaves the other
        // window flags unchanged.
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
