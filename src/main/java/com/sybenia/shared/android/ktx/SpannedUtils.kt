package com.sybenia.shared.android.ktx

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import java.util.Locale

/**
 * Covers the whole text, from 0 to length.
 */
inline fun <reified T : Any> Spanned.getSpans(): Array<T> = getSpans(0, length, T::class.java)

@PublishedApi
internal inline fun <reified T : Any> Spanned.getSpanInfos(): List<SpanInfo<T>> {
    return getSpans<T>().map {
        SpanInfo(
            what = it,
            start = getSpanStart(it),
            end = getSpanEnd(it),
            flags = getSpanFlags(it)
        )
    }
}

@PublishedApi
internal inline fun <reified T : Any> Spanned.getSpansAndFlags(): List<SpanInfo<T>> {
    return getSpans<T>().map {
        SpanInfo(
            what = it,
            flags = getSpanFlags(it)
        )
    }
}

/* CharSequence */

/**
 * Ensures this CharSequence is a Spanned.
 * If this CharSequence already implements Spanned, it will be returned. Otherwise, a new SpannedString will be returned.
 */
fun CharSequence.asSpanned(): Spanned = this as? Spanned ?: SpannedString(this)

/**
 * Ensures this CharSequence is a SpannableString.
 * If this CharSequence is already a SpannableString, it will be returned. Otherwise, a new SpannableString will be created from this CharSequence.
 */
fun CharSequence.asSpannableString(): SpannableString = this as? SpannableString ?: SpannableString(this)

/**
 * Ensures this CharSequence is a SpannableStringBuilder.
 * If this CharSequence is already a SpannableStringBuilder, it will be returned. Otherwise, a new SpannableStringBuilder will be created from this CharSequence.
 */
fun CharSequence.asSpannableStringBuilder(): SpannableStringBuilder = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)

/* Spanned */

/**
 * Returns a copy of this Spanned with all characters in its string converted to lower case using the rules of the default locale,
 * preserving spans.
 */
@Suppress("DEPRECATION")
fun Spanned.toLowerCase(): Spanned = withSpansPreserved(action = { it.toString().toLowerCase() })

/**
 * Returns a copy of this Spanned with all characters in its string converted to upper case using the rules of the default locale,
 * preserving spans.
 */
@Suppress("DEPRECATION")
fun Spanned.toUpperCase(): Spanned = withSpansPreserved(true, action = { it.toString().toUpperCase() })

/**
 * Returns a copy of this CharSequence with all characters in its string converted to lower case using the rules of the default locale,
 * preserving spans if this CharSequence is a Spanned instance.
 * Otherwise, if this CharSequence does not implement the Spanned interface, this behaves like [String.toLowerCase].
 */
fun CharSequence.toLowerCasePreservingSpans(): CharSequence = when (this) {
    is Spanned -> toLowerCase()
    else -> toString().toLowerCase()
}

/**
 * Returns a copy of this CharSequence with all characters in its string converted to upper case using the rules of the default locale,
 * preserving spans, if this CharSequence is a Spanned instance.
 * Otherwise, if this CharSequence does not implement the Spanned interface, this behaves like [String.toUpperCase].
 */
fun CharSequence.toUpperCasePreservingSpans(): CharSequence = when (this) {
    is Spanned -> toUpperCase()
    else -> toString().toUpperCase()
}

/**
 * Returns a copy of this Spanned with all characters in its string converted to lower case using the rules of the specified locale,
 * preserving spans.
 */
fun Spanned.toLowerCase(locale: Locale): Spanned = withSpansPreserved(action = { it.toString().toLowerCase(locale) })

/**
 * Returns a copy of this Spanned with all characters in its string converted to upper case using the rules of the specified locale,
 * preserving spans.
 */
fun Spanned.toUpperCase(locale: Locale): Spanned = withSpansPreserved(true, action = { it.toString().toUpperCase(locale) })

/**
 * Returns a copy of this CharSequence with all characters in its string converted to lower case using the rules of the specified locale,
 * preserving spans if this CharSequence is a Spanned instance.
 * Otherwise, if this CharSequence does not implement the Spanned interface, this behaves like [String.toLowerCase].
 */
fun CharSequence.toLowerCasePreservingSpans(locale: Locale): CharSequence = when (this) {
    is Spanned -> withSpansPreserved(action = { it.toString().toLowerCase(locale) })
    else -> toString().toLowerCase(locale)
}

/**
 * Returns a copy of this CharSequence with all characters in its string converted to upper case using the rules of the specified locale,
 * preserving spans if this CharSequence is a Spanned instance.
 * Otherwise, if this CharSequence does not implement the Spanned interface, this behaves like [String.toUpperCase].
 */
fun CharSequence.toUpperCasePreservingSpans(locale: Locale): CharSequence = when (this) {
    is Spanned -> withSpansPreserved(true, { it.toString().toUpperCase(locale) })
    else -> toString().toUpperCase(locale)
}

/**
 * Returns this CharSequence as a SpannableString with all spans of the given type copied from the specified [spanned].
 */
inline fun <reified T : Any> CharSequence.withSpans(spanned: Spanned): SpannableString = asSpannableString().apply {
    spanned.getSpans<T>().forEach {
        // Offsets are taken from spanned as they are, so they must fit within this text's length.
        setSpan(it, spanned.getSpanStart(it), spanned.getSpanEnd(it), spanned.getSpanFlags(it))
    }
}

@PublishedApi
internal fun <T> CharSequence.withSpans(spans: List<SpanInfo<T>>): SpannableString = SpannableString(this).apply {
    spans.forEach {
        setSpan(it.what, it.start, it.end, it.flags)
    }
}

/**
 * Returns a copy of this Spanned with spans preserved.
 *
 * The given String transformation [action] will be performed on this Spanned String.
 *
 * Preservation logic:
 *
 * If the [action] does not change the text length, the spans are set again at their original positions.
 * Otherwise, each span is enclosed with numbered span text markup e.g. "{span0}" and "{/span0}",
 * the [action] is performed on the marked-up text, and each markup pair is then replaced back with the corresponding span.
 *
 * Throws an [IllegalStateException] if any span markup is not found after the transformation [action] is complete.
 *
 * @param ignoreCase Whether the span text markup is searched ignoring case.
 * @param action Function which preserves span text markup positions.
 */
private fun Spanned.withSpansPreserved(ignoreCase: Boolean = false, action: (Spanned) -> CharSequence): Spanned {
    val startSpans = getSpanInfos<Any>()
    val startLength = length
    val actionCharSequence = action(this)
    // Equal length means no character moved, so spans keep their original offsets and no markup is
    // needed.
    return if (actionCharSequence.length == startLength) {
        // No change to text length, so the original span positions are reused
        actionCharSequence.withSpans(startSpans)
    } else {
        // Use span text markup for cases when the [action] changes text length
        withSpansPreservedUsingMarkup(startSpans, ignoreCase, action)
    }
}

@PublishedApi
internal fun <T> Spanned.withSpansPreservedUsingMarkup(spans: List<SpanInfo<T>>, ignoreCase: Boolean = false, action: (Spanned) -> CharSequence): Spanned =
    action(withSpanTextMarkup(spans)).asSpannableStringBuilder().apply {
        replaceMarkupWithSpans(spans, ignoreCase)
    }

private fun Spanned.withSpanTextMarkup(): SpannableStringBuilder = SpannableStringBuilder(this).apply {
    insertSpanTextMarkup()
}

private fun SpannableStringBuilder.insertSpanTextMarkup() {
    var i = 0
    getSpans<Any>().forEach {
        insert(getSpanStart(it), "{span$i}")
        insert(getSpanEnd(it), "{/span$i}")
        i++
    }
}

private fun <T> Spanned.withSpanTextMarkup(spans: List<SpanInfo<T>>): SpannableStringBuilder = SpannableStringBuilder(this).apply {
    insertSpanTextMarkup(spans)
}

/**
 * Each span is numbered by its position in spans, and replaceMarkupWithSpans relies on getting the
 * same list in the same order to match "{span$i}" back to the right span.
 */
private fun <T> SpannableStringBuilder.insertSpanTextMarkup(spans: List<SpanInfo<T>>) {
    var i = 0
    spans.forEach {
        // Positions are read from this builder, not from the SpanInfo, because each insert shifts
        // later text and the builder updates its span positions to match.
        insert(getSpanStart(it.what), "{span$i}")
        // Read after the start markup is inserted, so this end already includes that shift.
        insert(getSpanEnd(it.what), "{/span$i}")
        i++
    }
}

/**
 * Replaces span text markup with regular spans for each given span.
 *
 * Throws an [IllegalStateException] if the markup for a span cannot be found.
 *
 * @param spans The spans corresponding to the given markup.
 */
private fun <T> SpannableStringBuilder.replaceMarkupWithSpans(spans: List<SpanInfo<T>>, ignoreCase: Boolean = false) {
    var i = 0
    spans.forEach {
        val startMarkup = "{span$i}"
        val endMarkup = "{/span$i}"
        // Searching from 0 works because each index occurs once, and the closing brace keeps
        // "{span1}" from matching inside "{span10}".
        val spanStart = indexOf(startMarkup, 0, ignoreCase)
        // After toUpperCase the markup reads "{SPAN0}", which is why upper-case callers pass
        // ignoreCase = true.
        val spanEnd = indexOf(endMarkup, 0, ignoreCase)

        if (spanStart < 0 || spanEnd < 0) {
            error("Expected span text markup not found")
        }

        // The span first covers the start markup too; deleting that markup below shrinks it to the
        // real text. For a span over "b" in "ab": "a{span0}b{/span0}" gives 1..9, then the deletes
        // leave 1..2.
        setSpan(it.what, spanStart, spanEnd, it.flags)

        // Remove markup
        delete(spanEnd, spanEnd + endMarkup.length)
        // The end markup is deleted first, so spanStart, which lies before it, is still a valid
        // index here.
        delete(spanStart, spanStart + startMarkup.length)
        i++
    }
}

/**
 * Moves the given [span] to the range from [toStart] to [toEnd], preserving its span flags, and returns `true`.
 * Does nothing and returns `false` if the span already covers that range.
 */
fun SpannableStringBuilder.moveSpan(span: Any, toStart: Int, toEnd: Int): Boolean {
    val fromStart = getSpanStart(span)
    val fromEnd = getSpanEnd(span)
    // Matching ranges return early, so the span is not removed and set again.
    if (toStart == fromStart && toEnd == fromEnd) {
        // Nothing to move
        return false
    }
    // Read before removeSpan, because a removed span no longer reports its flags.
    val flags = getSpanFlags(span)
    removeSpan(span)
    setSpan(span, toStart, toEnd, flags)
    return true
}
