package app.text

import java.util.Locale

/**
 * Converts this character to title case using Unicode mapping rules of specific locale.
 */
@SinceKotlin("1.5")
public fun Char.titlecase(locale: Locale): String =
    uppercase(locale).let { uppercaseResult ->
        when {
            // A multi-character uppercase keeps its first character and lowercases the rest, so
            // 'ß' becomes "SS" and then "Ss". Otherwise, when the locale result matches the
            // invariant uppercase, titlecaseChar is used, so digraphs such as 'ǆ' give 'ǅ' rather
            // than 'Ǆ'. A locale-specific result, such as Turkish 'i' to 'İ', is kept.
            uppercaseResult.length > 1 ->
                // '\u0149' keeps its upper case form as is
                if (this == '\u0149') uppercaseResult else uppercaseResult[0] + uppercaseResult.substring(1).lowercase(
                    Locale.ROOT)
            else -> uppercase().let { if (uppercaseResult == it) titlecaseChar().toString() else uppercaseResult }
        }
    }

/**
 * Converts this character to upper case using Unicode mapping rules of specific locale.
 */
@SinceKotlin("1.5")
public fun Char.uppercase(locale: Locale): String = toString().uppercase(locale)

/**
 * Converts this character to lower case using Unicode mapping rules of specific locale.
 *
 * Returns a string consisting of characters that result from converting this character to lower case.
 * The result may consist of more than one character if this character doesn't have a single-character
 * lowercase mapping in Unicode.
 */
@SinceKotlin("1.5")
public fun Char.lowercase(locale: Locale): String = toString().lowercase(locale)

/**
 * These checks take one UTF-16 unit, so each half of a surrogate pair is judged alone and a
 * supplementary letter reports false.
 */
public fun Char.isLetter(): Boolean = Character.isLetter(this)

public fun Char.isLetterOrDigit(): Boolean = Character.isLetterOrDigit(this)

public fun Char.isTitleCase(): Boolean = Character.isTitleCase(this)

/**
 * Only a high surrogate followed by a low one forms a supplementary code point.
 */
public fun Char.isLowSurrogate(): Boolean = Character.isLowSurrogate(this)

public fun Char.isHighSurrogate():Boolean = Character.isHighSurrogate(this)

public fun Char.isUpperCase():Boolean = Character.isUpperCase(this)

public fun Char.isLowerCase():Boolean = Character.isLowerCase(this)

/**
 * Returns `true` if this character is a whitespace or any code point that is considered a space in Unicode.
 */
public fun Char.isWhitespace():Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

/**
 * Converts this character to lower case using Unicode mapping rules of the invariant locale.
 */
@SinceKotlin("1.5")
public fun Char.lowercase(): String = toString().lowercase(Locale.ROOT)

/**
 * Converts this character to upper case using Unicode mapping rules of the invariant locale.
 */
@SinceKotlin("1.5")
public fun Char.uppercase(): String = toString().uppercase(Locale.ROOT)

/**
 * Checks that the specified [radix] is a valid radix for string and number conversion, that is in the 2..36 range.
 *
 * @return the specified [radix] if it's a valid radix, otherwise throws an exception
 */
@PublishedApi
internal fun checkRadix(radix: Int): Int {
    // Accepts 2..36 and returns the radix unchanged, so checkRadix(16) is 16 while checkRadix(37)
    // throws.
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(Character.MIN_RADIX, Character.MAX_RADIX)}")
    }
    return radix
}

/**
 * Returns the numeric value of [char] in the specified [radix], or -1 if it is not a digit there.
 */
public fun digitOf(char: Char, radix: Int): Int = Character.digit(char.code, radix)

/**
 * Returns the Unicode character category of this character.
 */
public fun Char.getCategory(): CharCategory = CharCategory.valueOf(Character.getType(this))

/**
 * Returns the Unicode directionality property of this character.
 */
public fun Char.getDirectionality(): CharDirectionality = CharDirectionality.valueOf(Character.getDirectionality(this).toInt())

/**
 * Returns `true` if the character is defined in the Unicode character set.
 */
public fun Char.isDefined(): Boolean = Character.isDefined(this)

/**
 * Determines if the specified character is in the range of Unicode digits.
 */
public fun Char.isDigit(): Boolean = Character.isDigit(this)

/**
 * Determines if the specified character is an ISO control character.
 */
public fun Char.isISOControl(): Boolean = Character.isISOControl(this)

/**
 * Determines if the specified character is allowed to be the first character in a Java identifier.
 */
public fun Char.isJavaIdentifierStart(): Boolean = Character.isJavaIdentifierStart(this)

/**
 * Determines if the specified character may be part of a Java identifier as other than the first character.
 */
public fun Char.isJavaIdentifierPart(): Boolean = Character.isJavaIdentifierPart(this)

fun Char.isIdentifierIgnorable(): Boolean = Character.isIdentifierIgnorable(this)

/**
 * Converts this character to upper case using Unicode mapping rules of the invariant locale.
 */
@SinceKotlin("1.5")
public fun Char.uppercaseChar(): Char = Character.toUpperCase(this)


/**
 * Converts this character to lower case using Unicode mapping rules of the invariant locale.
 *
 * In case the character has no single-character lower case mapping, the original character is returned.
 */
@SinceKotlin("1.5")
public fun Char.lowercaseChar(): Char = Character.toLowerCase(this)


/**
 * Converts this character to title case using Unicode mapping rules of the invariant locale.
 */
@SinceKotlin("1.5")
public fun Char.titlecaseChar(): Char = Character.toTitleCase(this)

/**
 * Gives the same result as lowercaseChar; ReplaceWith lets the IDE rewrite callers.
 */
@Deprecated("Use lowercaseChar() instead.", ReplaceWith("lowercaseChar()"))
public fun Char.toLowerCase(): Char = Character.toLowerCase(this)

/**
 * Gives the same result as titlecaseChar.
 */
@Deprecated("Use titlecaseChar() instead.", ReplaceWith("titlecaseChar()"))
public fun Char.toTitleCase(): Char = Character.toTitleCase(this)

/**
 * Gives the same result as uppercaseChar.
 */
@Deprecated("Use uppercaseChar() instead.", ReplaceWith("uppercaseChar()"))
public fun Char.toUpperCase(): Char = Character.toUpperCase(this)
