/*
 * Width of the display in pixels, read from the context's resources.
 */
package app.util2

import android.content.Context

object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
