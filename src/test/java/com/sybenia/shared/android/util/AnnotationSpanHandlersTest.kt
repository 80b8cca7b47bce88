/*
 * Checks how annotation spans in a SpannableString reach AnnotationSpanHandler instances. Each
 * annotation goes only to the first handler whose canHandle accepts its key. A null handler
 * returns the same text object. FontSpanAnnotationHandler adds no FontSpan for a font name that
 * matches no resource.
 */
package com.sybenia.shared.android.util

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import com.quadafen.playplex.utils.FontSpan
import com.quadafen.playplex.utils.FontSpanAnnotationHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnnotationSpanHandlersTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private class Recording(private val key: String, private val log: MutableList<String>) : AnnotationSpanHandler {
        override fun canHandle(key: String) = key == this.key
        override fun handleAnnotationSpan(spannable: SpannableString, annotation: Annotation, context: Context) {
            // Logs the key, the annotation value and the covered text, so the span from 10 to 15
            // logs "color:red:world".
            log += "$key:${annotation.value}:${spannable.subSequence(spannable.getSpanStart(annotation), spannable.getSpanEnd(annotation))}"
        }
    }

    private fun annotated(): SpannableString = SpannableString("Hello big world").apply {
        // Offsets 6 to 9 cover "big", and 10 to 15 cover "world".
        setSpan(Annotation("font", "bold_font"), 6, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(Annotation("color", "red"), 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @Test
    fun eachAnnotationGoesToTheFirstHandlerThatTakesItsKey() {
        val log = mutableListOf<String>()
        val handlers = AnnotationSpanHandlers().apply {
            this += Recording("color", log)
            // The second handler for the same key must get nothing, and the font span has no
            // handler, so exactly one entry is logged.
            this += Recording("color", mutableListOf())
        }

        annotated().handleAnnotationSpans(handlers, context)

        assertEquals(listOf("color:red:world"), log)
    }

    @Test
    fun withoutHandlerTheTextIsReturnedAsItIs() {
        val text = annotated()
        // assertSame requires the very same object back, not an equal copy.
        assertSame(text, text.withAnnotationSpanHandler(null, context))
    }

    @Test
    fun fontAnnotationsNamingNoFontResourceAddNoFontSpan() {
        val handler = FontSpanAnnotationHandler()
        val text = annotated().handleAnnotationSpans(handler, context)

        assertEquals(true, handler.canHandle("font"))
        assertEquals(false, handler.canHandle("color"))
        // The handler takes only the "font" key; "bold_font" is expected to name no font resource,
        // so no FontSpan is added.
        assertEquals(0, text.getSpans(0, text.length, FontSpan::class.java).size)
    }
}
