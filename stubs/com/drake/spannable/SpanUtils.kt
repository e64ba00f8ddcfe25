/* Stand-in for Spannable (com.drake.spannable): Kotlin extensions that put spans on a CharSequence,
 * written for this app and for the calls spannablex 1.0.4 makes; not the library's code. */
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Puts [what] (a span, or an array or list of spans) over the whole text and returns the result as
 * a new SpannableStringBuilder. A null [what] returns the text unchanged, as a SpannableStringBuilder.
 */
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    applySpans(builder, what, 0, builder.length, flags)
    return builder
}

/**
 * Appends [text] with [what] (a span, or an array or list of spans, or null for none) put over the
 * appended part only.
 */
fun CharSequence.addSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    applySpans(builder, what, start, builder.length, flags)
    return builder
}

/**
 * For every match of [regex], [replacement] gives what to do: null leaves the match as it is; a
 * CharSequence takes the place of the matched text (with [quoteGroup], `$1`… in a String are the
 * match's groups); anything else is put as span(s) over the matched text.
 */
fun CharSequence.replaceSpan(regex: Regex, quoteGroup: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    val builder = SpannableStringBuilder(this)
    val matches = regex.findAll(this).toList()
    // 从后往前处理，前面匹配的位置不受替换影响
    for (match in matches.asReversed()) {
        val start = match.range.first
        val end = match.range.last + 1
        when (val result = replacement(match) ?: continue) {
            is String -> builder.replace(start, end, if (quoteGroup) expandGroups(result, match) else result)
            is CharSequence -> builder.replace(start, end, result)
            else -> applySpans(builder, result, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

private fun expandGroups(text: String, match: MatchResult): String =
    Regex("\\$(\\d)").replace(text) { group ->
        match.groupValues.getOrNull(group.groupValues[1].toInt()) ?: ""
    }

private fun applySpans(builder: SpannableStringBuilder, what: Any?, start: Int, end: Int, flags: Int) {
    when (what) {
        null -> Unit
        is Array<*> -> what.forEach { applySpans(builder, it, start, end, flags) }
        is List<*> -> what.forEach { applySpans(builder, it, start, end, flags) }
        else -> builder.setSpan(what, start, end, flags)
    }
}
