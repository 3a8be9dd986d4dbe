/*
 * Flags a call within 800 ms of the previous one; the timestamp moves on every call, so constant
 * tapping stays flagged.
 */
package app.util;

public class ClickGuard {
    public static long lastClickTime;
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean isFast = (now - lastClickTime) <= MIN_CLICK_INTERVAL_MS;
        lastClickTime = now;
        return isFast;
    }
    public static final int MIN_CLICK_INTERVAL_MS = 800;
}
