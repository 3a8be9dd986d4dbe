/*
 * Lets any String be logged through extension functions that pass it, a level and a tag
 * (defaultTag unless given) to the private log, which is gated by a file-wide enabled flag that
 * setEnabled and isEnabled write and read.
 */
package app.util2

const val defaultTag = "warm...lan"

fun isEnabled(): Boolean = enabled

fun setEnabled(z: Boolean) {
    enabled = z
}

fun String.verbose(tag: String = defaultTag) = log(LogLevel.V, tag, this)
fun String.debug(tag: String = defaultTag) = log(LogLevel.D, tag, this)
fun String.info(tag: String = defaultTag) = log(LogLevel.I, tag, this)
fun String.warn(tag: String = defaultTag) = log(LogLevel.W, tag, this)
fun String.error(tag: String = defaultTag) = log(LogLevel.E, tag, this)

/**
 * 默认开启 log
 */
// 开启日志
private var enabled = true

// 各级别日志在此处不输出任何内容
private fun log(level: LogLevel, tag: String, msg: String) {
    if (!enabled) return
    when (level) {
        LogLevel.V -> {}

        LogLevel.D -> {}

        LogLevel.I -> {}

        LogLevel.W -> {}

        else -> {}
    }
}
