/*
 * Replaces every slash in the displayed text with a slash flanked by word joiners, and does
 * nothing when focus changes.
 */
package com.sybenia.shared.android.util

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

/**
 * Shows a text with word joiners around each slash, so a line never breaks next to one
 * ("TV/Movies" stays on one line).
 */
class NonBreakingSlashTransformationMethod : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? =
        source?.toString()?.replace(SLASH, NON_BREAKING_SLASH)

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) = Unit

    companion object {
        private const val SLASH = "/"
        private const val WORD_JOINER = "\u2060"
        /**
         * Public so that other code can build the same joined slash sequence.
         */
        const val NON_BREAKING_SLASH = "$WORD_JOINER/$WORD_JOINER"
    }
}
