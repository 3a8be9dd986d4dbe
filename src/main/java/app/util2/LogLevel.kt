/*
 * Declares five constants in a fixed order, with ordinals running from 0 for V to 4 for E.
 */
package app.util2

// 日志级别枚举
enum class LogLevel {
    V, D, I, W, E
}
