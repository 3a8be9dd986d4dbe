/*
 * Makes an activity's status bar transparent and picks the colour of its text and icons. Both
 * public methods share one routine that differs only in that choice.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * A transparent status bar over the content, with light (white) or dark text and icons.
 */
public class StatusBarUtils {

    public static void setTransparentLightText(Activity activity) {
        setTransparent(activity, false);
    }

    public static void setTransparentDarkText(Activity activity) {
        setTransparent(activity, true);
    }

    private static void setTransparent(Activity activity, boolean darkText) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the
        // translucent flag cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (controller != null) {
            // true gives dark icons for a light background, false gives light ones.
            controller.setAppearanceLightStatusBars(darkText);
        }
    }
}
