/*
 * Suppresses repeated taps through shared static state; only accepted taps update the stored time
 * and key, so each window runs from the first tap of a burst.
 */
package app.util;

public class TapThrottle {
    public static long fallbackMs = 1;
    public static long lastTimeMillis;
    public static int lastKey = -1;
    public static long defaultWindowMs = 2000;
    public static boolean isSameKeyWithin(int key, long limitMs) {
        long now = System.currentTimeMillis();
        long prev = lastTimeMillis;
        boolean isFast;
        // With a 2000 ms window and same-key taps at 0, 1500 and 2500 ms, only the 1500 ms tap is
        // a repeat.
        if (lastKey == key && prev > 0 && (now - prev) < limitMs) {
            isFast = true;
        } else {
            isFast = false;
            lastTimeMillis = now;
            lastKey = key;
        }
        return isFast;
    }
    public static boolean isWithin(long limitMs) {
        long now = System.currentTimeMillis();
        long prev = lastTimeMillis;
        boolean isFast;
        // This ignores the key but shares lastTimeMillis with isSameKeyWithin, so mixing the two
        // lets one reset the other's window.
        if (prev > 0 && (now - prev) < limitMs) {
            isFast = true;
        } else {
            isFast = false;
            lastTimeMillis = now;
        }
        return isFast;
    }
    public static boolean isRepeatDefault() {
        return isSameKeyWithin(-1, defaultWindowMs);
    }
    public static boolean isRepeatKey(int keyId) {
        return isSameKeyWithin(keyId, defaultWindowMs);
    }
}
