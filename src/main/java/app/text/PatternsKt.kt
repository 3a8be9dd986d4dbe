/*
 * Opens a PatternBase subclass and adds a Pattern-to-Kotlin Regex converter.
 */
package app.text

import java.util.regex.Pattern
import kotlin.text.toRegex as toKotlinRegex

open class PatternsKt : PatternBase()

/**
 * 提供便利,方便快速使用正则功能且不影响java Pattern代码
 */
fun Pattern.toRegex() = toKotlinRegex()
