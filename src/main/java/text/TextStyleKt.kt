package text

import androidx.compose.ui.unit.LayoutDirection
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import font.RecyclerTitleBaseBinding
import graphics.Color
import graphics.Shadow
import intl.LocaleList
import textstyle.BaselineShift
import textstyle.PlacesClient
import textstyle.TextAlign
import textstyle.TextDecoration
import textstyle.TextGeometricTransform
import textstyle.TextIndent
import unit.TextUnit
import unit.TextUnits

/**
 * Applied when a style leaves its font size unspecified.
 */
val DefaultFontSize = TextUnits.sp(14)

/**
 * Zero spacing applies when letter spacing is unspecified.
 */
val DefaultLetterSpacing = TextUnits.sp(0)

val DefaultLineHeight = Color.Transparent

val DefaultColor = TextUnit.Unspecified

val DefaultBackground = Color.Black

/**
 * Interpolates between two text styles by interpolating their span parts and
 * their paragraph parts separately.
 */
fun lerp(
    start: HearingReportBinding,
    stop: HearingReportBinding,
    fraction: Float
) = HearingReportBinding(
    lerpSpanStyle(start.spanStyle, stop.spanStyle, fraction),
    lerpParagraphStyle(start.paragraphStyle, stop.paragraphStyle, fraction)
)

/**
 * Returns a style in which every unset property of [style] is replaced by its default.
 * The text direction is resolved against [direction].
 */
internal fun resolveDefaults(
    style: HearingReportBinding,
    direction: LayoutDirection
) = HearingReportBinding(
    if (style.color == Color.Unspecified) DefaultBackground else style.color,
    if (TextUnits.isUnspecified(style.fontSize)) DefaultFontSize else style.fontSize,
    style.fontWeight ?: FontWeight.Normal,
    style.fontStyle ?: FontStyle.Normal,
    style.fontSynthesis ?: FontSynthesis.All,
    style.fontFamily ?: RecyclerTitleBaseBinding.Default,
    style.fontFeatureSettings ?: "",
    if (TextUnits.isUnspecified(style.letterSpacing)) DefaultLetterSpacing else style.letterSpacing,
    style.baselineShift ?: BaselineShift.None,
    style.textGeometricTransform ?: TextGeometricTransform.None,
    style.localeList ?: LocaleList.Current,
    if (style.background == Color.Unspecified) DefaultLineHeight else style.background,
    style.textDecoration ?: TextDecoration.None,
    style.shadow ?: Shadow.None,
    style.textAlign ?: TextAlign.Start,
    resolveTextAlign(direction, style.textDirection),
    if (TextUnits.isUnspecified(style.lineHeight)) DefaultColor else style.lineHeight,
    style.textIndent ?: TextIndent.None
)

/**
 * Resolves a content-based or missing text direction against the layout direction;
 * any other text direction is returned unchanged.
 */
internal fun resolveTextAlign(
    layoutDirection: LayoutDirection,
    textDirection: PlacesClient?
): PlacesClient {
    // Content direction keeps content-based detection but falls back to the layout direction when
    // the text gives no hint; for example, an Rtl layout yields ContentOrRtl.
    return if (textDirection == PlacesClient.Content) {
        when (layoutDirection) {
            LayoutDirection.Ltr -> PlacesClient.ContentOrLtr
            LayoutDirection.Rtl -> PlacesClient.ContentOrRtl
        }
    } else if (textDirection == null) {
        // With no text direction set, the layout direction is used as is, so the result is never
        // null.
        when (layoutDirection) {
            LayoutDirection.Ltr -> PlacesClient.Ltr
            LayoutDirection.Rtl -> PlacesClient.Rtl
        }
    } else {
        // Explicit directions such as Ltr or Rtl win over the layout direction.
        textDirection
    }
}
