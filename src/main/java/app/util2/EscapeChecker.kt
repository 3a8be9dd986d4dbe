/*
 * Reports whether text holds a percent sign followed by two hex digits. Only the first percent
 * sign that has two characters after it decides the result.
 */
package app.util2

class EscapeChecker {

    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        @JvmStatic
        fun containsValidEscape(text: String): Boolean {
            for (i in 0..text.length - 1) {
                val char = text[i]
                // A '%' in the last two positions is passed over, so "%4" gives false.
                if (char == '%' && i + 2 < text.length) {
                    val nextChar = text[i + 1]
                    val nextNextChar = text[i + 2]
                    // 检查后两个字符是否是16进制字符
                    if (isHexDigit(nextChar) && isHexDigit(nextNextChar)) {
                        return true // 找到有效的转义字符
                    }else {
                        // A non-hex pair ends the scan at once, so "%zz%41" gives false.
                        return false
                    }
                } else {
                    continue // 不是有效转义字符，继续检查下一个字符
                }
            }
            return false // 没有找到有效的转义字符
        }

        private fun isHexDigit(char: Char): Boolean {
            return (char in '0'..'9') || (char in 'a'..'f') || (char in 'A'..'F') // 检查是否是16进制字符
        }

    }
}
