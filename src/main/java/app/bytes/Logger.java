/*
 * Static logging entry points that take a tag and a message but have empty bodies, doing nothing.
 */
package app.bytes;

/**
 * 日志工具, 各方法为空实现
 */
public class Logger {

    public static boolean enabled;

    public static void debug(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void warn(String tag, String msg) {
    }

    public static void error(String tag, String msg) {
    }
}
