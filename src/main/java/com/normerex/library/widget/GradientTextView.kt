/*
 * Draws the text through a horizontal LinearGradient shader that slides sideways. onSizeChanged
 * builds the shader on the TextView's own paint and creates the matrix. After that, each onDraw
 * shifts the matrix right by a tenth of gradientWidth and schedules another draw 500 ms later;
 * before then, gradientMatrix is null and nothing moves.
 */
package com.normerex.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

// Text drawn with a gradient that slides a tenth of the width every 500 ms and wraps after twice the width.
class GradientTextView(context: Context?, attrs: AttributeSet?) : AppCompatTextView(context!!, attrs) {

    private lateinit var mPaint: Paint
    var gradient: LinearGradient? = null
    var gradientMatrix: Matrix? = null
    var gradientWidth = 0f
    private var translateX = 0f
    private val animate=true
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animate) {
            gradientMatrix?.let { matrix ->
                translateX += gradientWidth / 10
                // With a width of 200, translateX goes 20, 40 … 400, 420, then jumps to -200, so
                // the band re-enters from the left.
                if (translateX > 2 * gradientWidth) {
                    translateX = -gradientWidth
                }
                matrix.setTranslate(translateX, 0f)
                gradient!!.setLocalMatrix(matrix)
                postInvalidateDelayed(500)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the first nonzero measured width is used; later resizes keep the old gradient.
        if (gradientWidth == 0f) {
            gradientWidth = measuredWidth.toFloat()
            if (gradientWidth > 0) {
                mPaint = paint
                gradient = LinearGradient(-gradientWidth, 0f, 0f, 0f, intArrayOf(-0xda2947, -0x7fff01, -0xda2947), floatArrayOf(0f, 1f, 0f), Shader.TileMode.MIRROR)
                mPaint.shader = gradient
                gradientMatrix = Matrix()
            }
        }
    }
}
