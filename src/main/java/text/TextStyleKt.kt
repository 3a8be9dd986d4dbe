package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

/**
 * Applied when a style leaves its font size unspecified.
 */
val DefaultFontSize = 14.sp

/**
 * Zero spacing applies when letter spacing is unspecified.
 */
val DefaultLetterSpacing = 0.sp

val DefaultLineHeight = Color.Transparent

val DefaultColor = TextUnit.Unspecified

val DefaultBackground = Color.Black

/**
 * Interpolates between two text styles by interpolating their span parts and
 * their paragraph parts separately.
 */
fun lerp(
    start: TextStyle,
    stop: TextStyle,
    fraction: Float
) = TextStyle().merge(
    androidx.compose.ui.text.lerp(start.toSpanStyle(), stop.toSpanStyle(), fraction)
).merge(
    androidx.compose.ui.text.lerp(start.toParagraphStyle(), stop.toParagraphStyle(), fraction)
)

/**
 * Returns a style in which every unset property of [style] is replaced by its default.
 * The text direction is resolved against [direction].
 */
internal fun resolveDefaults(
    style: TextStyle,
    direction: LayoutDirection
) = TextStyle(
    if (style.color == Color.Unspecified) DefaultBackground else style.color,
    if (style.fontSize.isUnspecified) DefaultFontSize else style.fontSize,
    style.fontWeight ?: FontWeight.Normal,
    style.fontStyle ?: FontStyle.Normal,
    style.fontSynthesis ?: FontSynthesis.All,
    style.fontFamily ?: FontFamily.Default,
    style.fontFeatureSettings ?: "",
    if (style.letterSpacing.isUnspecified) DefaultLetterSpacing else style.letterSpacing,
    style.baselineShift ?: BaselineShift.None,
    style.textGeometricTransform ?: TextGeometricTransform(),
    style.localeList ?: LocaleList.current,
    if (style.background == Color.Unspecified) DefaultLineHeight else style.background,
    style.textDecoration ?: TextDecoration.None,
    style.shadow ?: Shadow.None,
    style.textAlign ?: TextAlign.Start,
    resolveTextAlign(direction, style.textDirection),
    if (style.lineHeight.isUnspecified) DefaultColor else style.lineHeight,
    style.textIndent ?: TextIndent.None
)

/**
 * Resolves a content-based or missing text direction against the layout direction;
 * any other text direction is returned unchanged.
 */
internal fun resolveTextAlign(
    layoutDirection: LayoutDirection,
    textDirection: TextDirection?
): TextDirection {
    // Content direction keeps content-based detection but falls back to the layout direction when
    // the text gives no hint; for example, an Rtl layout yields ContentOrRtl.
    return if (textDirection == TextDirection.Content) {
        when (layoutDirection) {
            LayoutDirection.Ltr -> TextDirection.ContentOrLtr
            LayoutDirection.Rtl -> TextDirection.ContentOrRtl
        }
    } else if (textDirection == null) {
        // With no text direction set, the text is read for its direction as with Content, so the
        // result is never null.
        when (layoutDirection) {
            LayoutDirection.Ltr -> TextDirection.ContentOrLtr
            LayoutDirection.Rtl -> TextDirection.ContentOrRtl
        }
    } else {
        // Explicit directions such as Ltr or Rtl win over the layout direction.
        textDirection
    }
}
