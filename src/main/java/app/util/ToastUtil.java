/*
 * Shows short messages. The plain overloads delegate to ToastHelper, while the icon overloads
 * build a centred toast around a TextView made from the application context.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.normerex.library.base.BaseApp;

import app.util2.ToastHelper;

/**
 * The app's toasts: plain text goes through ToastHelper (a repeat of the same text is throttled),
 * a text with an icon shows the icon above the text.
 */
public class ToastUtil {

    public static void show(String msg) {
        showToast(msg);
    }

    public static void showToast(String msg) {
        ToastHelper.INSTANCE.showThrottled(msg);
    }

    public static void showToast(String msg, int iconRes) {
        showIconToast(msg, iconRes);
    }

    public static void showIconToast(String msg, int iconRes) {
        Context context = BaseApp.instance.getApplicationContext();
        TextView text = new TextView(context);
        text.setText(msg);
        text.setGravity(Gravity.CENTER);
        // Only the top drawable is set; the three zeros leave the other sides empty.
        text.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        Toast toast = new Toast(context);
        // A custom view replaces the toast's default text layout.
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centred on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
