/*
 * Two static text helpers: one marks given ranges of a string with a character style, and one
 * joins strings with commas.
 */
package app.places2;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import com.google.android.gms.location.places.internal.zzb;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

public final class PlaceTextUtils {

	public static CharSequence applySpans(final String text, final List<zzb> list, @Nullable final CharacterStyle spanStyle) {
		if (spanStyle == null) {
			return text;
		}
		final SpannableString spannableString = new SpannableString(text);
		// Each range gets its own wrapped copy because one span object can be attached only once,
		// and reusing it would move it. For example, start 0 and length 4 on "Main Street" styles
		// "Main".
		for (final zzb offset : list) {
			final CharacterStyle spanStyleWrapper = CharacterStyle.wrap(spanStyle);
			final int spanStart = offset.start;
			spannableString.setSpan(spanStyleWrapper, spanStart, spanStart + offset.length, 0);
		}
		return spannableString;
	}

	/**
	 * Null or empty input gives null, and ["cafe", "bar"] gives "cafe, bar".
	 */
	@Nullable
	public static String joinStrings(@Nullable final Collection<String> collection) {
		return collection == null || collection.isEmpty() ? null : TextUtils.join(", ", collection);
	}
}
