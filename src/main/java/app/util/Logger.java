/*
 * Static logging hooks, with a plain message form and tagged, warning and error forms, used by the
 * signing and scan helpers.
 */
package app.util;

public class Logger {

    public static boolean enabled = true;

    public static void log(String msg) {
    }

    public static void logTag(String tag, String msg) {
    }

    public static void logWarn(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }
}
