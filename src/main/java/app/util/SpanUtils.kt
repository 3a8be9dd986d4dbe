/*
 * Builds a SpannableString whose listed phrases are coloured, not underlined and clickable, then
 * puts it in a TextView. addClickable sets the text and spans; into shows the text and enables
 * taps.
 */
package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Text with clickable phrases: each phrase found in the text is coloured and runs onClick.
 */
object SpanUtils {

    fun newSpanBuilder() = SpanBuilder()

    class SpanBuilder {
        private var spannable = SpannableString("")

        fun addClickable(text: String, color: Int, onClick: () -> Unit, vararg phrases: String): SpanBuilder {
            // Each call starts from fresh text, dropping the spans of an earlier call.
            spannable = SpannableString(text)
            for (phrase in phrases) {
                // Only the first occurrence gets a span: in "Terms and Terms" the second one stays
                // plain.
                val start = text.indexOf(phrase)
                if (phrase.isEmpty() || start < 0) continue
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick()

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return this
        }

        fun into(view: TextView) {
            view.text = spannable
            // Without this movement method the spans are drawn but taps never reach them.
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
