/*
 * Renders views into bitmaps for screenshot tests, and counts the pixels close to a given colour.
 */
package com.wu.lan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import java.io.File

/** Draws a view (laid out at the given size when it has none) into a PNG under target/screens. */
object ScreenShots {
    fun save(view: View, name: String, width: Int = 480, height: Int = 320): Bitmap {
        // A view that was never laid out has width 0; measuring it exactly at the given size and
        // laying it out at the origin gives it a size to draw at.
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The white fill keeps transparent areas white in the saved image.
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))
        // mkdirs creates the folder on first use, relative to the working directory.
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }

    /** How many pixels are within a small distance of the colour (anti-aliasing aside). */
    fun count(bitmap: Bitmap, color: Int): Int {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count {
            // Each channel must differ by less than 8, so a channel value of 255 matches anything
            // from 248 to 255.
            Math.abs(Color.red(it) - Color.red(color)) < 8 && Math.abs(Color.green(it) - Color.green(color)) < 8 &&
                Math.abs(Color.blue(it) - Color.blue(color)) < 8
        }
    }
}
