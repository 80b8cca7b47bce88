/*
 * Data-binding adapters that turn resource ids, IText values, lambdas and HTML into TextView text,
 * and that set auto-sizing, slash handling, movement method, TextInputLayout errors and rotated
 * compound drawables. Adapters that take a resource id go through forValidResourceId, so a null,
 * zero or negative id leaves the view as it was. Spanned text is passed through the
 * annotation-span helpers and stored with a SPANNABLE buffer so a handler can work on its spans.
 * Plain text is set directly. Every textWithHtml adapter hands off to one of the textFromHtml
 * helpers near the end.
 */
package com.ralleria.android.neutron.commons.ui.binding

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.method.MovementMethod
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import com.sybenia.shared.android.databinding.adapters.setVisibleOrGone
import com.sybenia.shared.android.ktx.asSpannableString
import com.sybenia.shared.android.ktx.rotate
import com.sybenia.shared.android.util.AnnotationSpanHandler
import com.sybenia.shared.android.util.HtmlUtil
import com.sybenia.shared.android.util.NonBreakingSlashTransformationMethod
import com.sybenia.shared.android.util.fromHtmlPreservingSpans
import com.sybenia.shared.android.util.handleAnnotationSpans
import com.sybenia.shared.android.util.withAnnotationSpanHandler
import com.ralleria.android.neutron.commons.R
import com.ralleria.android.neutron.modulesapi.common.IText

@BindingAdapter("text")
fun TextView._text(
    @StringRes textResourceId: Int?
) {
    // A null or non-positive id skips setText, so the view keeps its current text rather than
    // being cleared.
    textResourceId.forValidResourceId {
        setText(it)
    }
}

@BindingAdapter("text")
fun TextView._text(value: IText?) {
    // A null IText passes null to setText, which clears the view, unlike the resource-id overload
    // above.
    setText(value?.get(resources))
}

@BindingAdapter("multilineText")
fun TextView._multilineText(values: List<IText>?) {
    // Each entry is resolved, empty ones are dropped and the rest are joined by newlines, so "A",
    // "", "B" gives "A\nB". An empty list yields "", which still clears the text.
    val newText = values?.map { it.get(context.resources) }?.filter { it.isNotEmpty() }?.joinToString("\n")
    // Only a null list leaves the existing text in place.
    if(newText != null) {
        setText(newText)
    }
}


@BindingAdapter("text")
fun TextView._text(textProvider: (() -> CharSequence)?) {
    // The lambda is invoked at bind time. A null lambda clears the text.
    setText(textProvider?.invoke())
}

@BindingAdapter("text", "annotationSpanHandler")
fun TextView._text(
    @StringRes textResourceId: Int?,
    annotationSpanHandler: AnnotationSpanHandler?
) {
    textResourceId.forValidResourceId {
        // getText keeps any styling spans from the resource, so _setText can take its Spanned
        // branch and apply the handler.
        _setText(resources.getText(it), annotationSpanHandler)
    }
}

@BindingAdapter("text", "annotationSpanHandler")
fun TextView._text(value: IText?, annotationSpanHandler: AnnotationSpanHandler?) {
    _setText(value?.get(resources), annotationSpanHandler)
}

@BindingAdapter("text", "annotationSpanHandler")
fun TextView._text(textProvider: (() -> CharSequence)?, annotationSpanHandler: AnnotationSpanHandler?) {
    _setText(textProvider?.invoke(), annotationSpanHandler)
}

@BindingAdapter("android:text")
fun TextView.setText(value: IText?) {
    setText(value?.get(resources))
}

@BindingAdapter("android:text", "annotationSpanHandler")
fun TextView._setText(value: IText?, annotationSpanHandler: AnnotationSpanHandler?) {
    _setText(value?.get(resources), annotationSpanHandler)
}

@BindingAdapter("android:text", "annotationSpanHandler")
fun TextView._setText(text: CharSequence?, annotationSpanHandler: AnnotationSpanHandler?) {
    var tmpText = text

    // Only Spanned text is run through withAnnotationSpanHandler and stored as SPANNABLE. Plain
    // text ignores the handler entirely.
    if (tmpText is Spanned) {
        tmpText = tmpText.withAnnotationSpanHandler(annotationSpanHandler, context)
        setText(tmpText, TextView.BufferType.SPANNABLE)
    } else {
        setText(text)
    }
}

@BindingAdapter("textWithHtml")
fun TextView._textWithHtml(value: IText?) {
    textFromHtml(value?.get(resources))
}

@BindingAdapter("textWithHtml")
fun TextView._textWithHtml(value: CharSequence?) {
    textFromHtml(value)
}

@BindingAdapter("textWithHtml")
fun TextView._textWithHtml(value: String?) {
    textFromHtml(value)
}

@BindingAdapter("textWithHtml")
fun TextView._textWithHtml(@StringRes textResourceId: Int?) {
    textResourceId.forValidResourceId {
        // getText keeps resource spans, so textFromHtml takes its span-preserving branch instead
        // of plain HTML parsing.
        textFromHtml(resources.getText(it))
    }
}

@BindingAdapter("textWithHtml", "annotationSpanHandler")
fun TextView._textWithHtml(
    @StringRes textResourceId: Int?,
    annotationSpanHandler: AnnotationSpanHandler?
) {
    textResourceId.forValidResourceId {
        textFromHtml(resources.getText(it), annotationSpanHandler)
    }
}

@BindingAdapter("textWithHtml", "annotationSpanHandler")
fun TextView._textWithHtml(value: IText?, annotationSpanHandler: AnnotationSpanHandler?) {
    textFromHtml(value?.get(resources), annotationSpanHandler)
}

@BindingAdapter("textWithHtml", "annotationSpanHandler")
fun TextView._textWithHtml(value: CharSequence?, annotationSpanHandler: AnnotationSpanHandler?) {
    textFromHtml(value, annotationSpanHandler)
}

@BindingAdapter("annotationSpanHandler")
fun TextView.handleAnnotationSpans(annotationSpanHandler: AnnotationSpanHandler?) {
    // This works on whatever text the view already holds. If the text has not been bound yet, or
    // is not Spanned, or the handler is null, nothing changes.
    val spannedText = text
    if (annotationSpanHandler != null && spannedText is Spanned) {
        setText(
            spannedText.asSpannableString().handleAnnotationSpans(
                annotationSpanHandler,
                context
            ), TextView.BufferType.SPANNABLE
        )
    }
}

@BindingAdapter("text_in_minutes")
fun TextView._text_in_minutes(
    minutes: Long?
) {
    // minutes is passed unchanged as the format argument of the string resource, including when it
    // is null.
    setText(context.getString(R.string.minutes_super_short, minutes))
}

@BindingAdapter("textOrHide")
fun TextView._textOrHide(
    @StringRes textResourceId: Int?
) {
    textResourceId.forValidResourceId {
        // getString drops styling. An empty string counts as missing and hides the view instead of
        // setting text. An invalid id does neither.
        val text = resources.getString(it).takeIf { string -> string.isNotEmpty() }
        if (text != null) {
            setText(text)
        } else {
            setVisibleOrGone(false)
        }
    }
}

@BindingAdapter("autoScalingSingleLine")
fun TextView._autoScalingSingleLine(autoScalingSingleLine: Boolean?) {
    // A null value is treated like false, which restores unlimited lines and turns auto-sizing
    // off.
    if (autoScalingSingleLine == true) {
        maxLines = 1
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    } else {
        maxLines = Integer.MAX_VALUE
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    }
}

@BindingAdapter("nonBreakingSlash")
fun TextView._nonBreakingSlash(nonBreakingSlash: Boolean?) {
    // A null or false value removes any transformation method on the view, including one set
    // elsewhere.
    transformationMethod =
        if (nonBreakingSlash == true) NonBreakingSlashTransformationMethod() else null
}

@BindingAdapter("error")
fun TextInputLayout._error(errorMessage: String?) {
    error = errorMessage
}

@BindingAdapter("error")
fun TextInputLayout._error(@StringRes errorRes: Int?) {
    // Both null and 0 clear the error. Any other id is resolved to its string.
    error = errorRes?.takeIf { it != 0 }?.let { resources.getString(it) }
}

fun TextView.textFromHtml(text: CharSequence?) {
    // Spanned input is parsed with fromHtmlPreservingSpans so existing spans survive. Anything
    // else is converted to a String, with null becoming "", before HTML parsing.
    if (text is Spanned) {
        val spannedText = text.fromHtmlPreservingSpans()
        setText(spannedText, TextView.BufferType.SPANNABLE)
    } else {
        setText(HtmlUtil.fromHtml(text?.toString().orEmpty()))
    }
}

/**
 * The String overload always takes the plain HTML path, with null treated as "".
 */
fun TextView.textFromHtml(text: String?) {
    setText(HtmlUtil.fromHtml(text.orEmpty()))
}

fun TextView.textFromHtml(text: CharSequence?, annotationSpanHandler: AnnotationSpanHandler?) {
    if (text is Spanned) {
        val spannedText = text.fromHtmlPreservingSpans()

        setText(
            spannedText.withAnnotationSpanHandler(
                annotationSpanHandler,
                context
            ), TextView.BufferType.SPANNABLE
        )
    } else {
        // In this branch the annotation handler is not applied, because plain text has no spans
        // for it to act on.
        setText(HtmlUtil.fromHtml(text?.toString().orEmpty()))
    }
}

@BindingAdapter("movementMethod")
fun TextView._movementMethod(view: MovementMethod?) {
    movementMethod = view
}

@BindingAdapter(
    value = ["drawableStart", "drawableTop", "drawableEnd", "drawableBottom", "drawableStartRotation", "drawableTopRotation", "drawableEndRotation", "drawableBottomRotation"],
    requireAll = false
)
/**
 * With requireAll = false, any attribute missing from the layout arrives as null. That side then
 * keeps the drawable the view already has.
 */
fun TextView._setCompoundDrawablesRelativeWithIntrinsicBounds(
    @DrawableRes startDrawableRes: Int?,
    @DrawableRes topDrawableRes: Int?,
    @DrawableRes endDrawableRes: Int?,
    @DrawableRes bottomDrawableRes: Int?,
    drawableStartRotation: Float?,
    drawableTopRotation: Float?,
    drawableEndRotation: Float?,
    drawableBottomRotation: Float?
) {
    // compoundDrawablesRelative is ordered start, top, end, bottom, which matches the indices
    // below.
    val drawables: Array<Drawable?> = compoundDrawablesRelative

    var drawableStart = drawables[0]
    var drawableTop = drawables[1]
    var drawableEnd = drawables[2]
    var drawableBottom = drawables[3]
    // If getDrawable returns null, the existing drawable on that side is kept.
    startDrawableRes?.let { drawableStart = context.getDrawable(it) ?: drawableStart }
    topDrawableRes?.let { drawableTop = context.getDrawable(it) ?: drawableTop }
    endDrawableRes?.let { drawableEnd = context.getDrawable(it) ?: drawableEnd }
    bottomDrawableRes?.let {
        drawableBottom = context.getDrawable(it) ?: drawableBottom
    }

    // Rotation applies only when both the drawable and its angle are non-null. For example,
    // drawableStartRotation 90 with no start drawable does nothing. If rotate returns null, the
    // unrotated drawable is used.
    drawableStart = drawableStart?.let {
        drawableStartRotation?.let { rotation ->
            it.rotate(rotation) ?: it
        } ?: it
    }
    drawableTop = drawableTop?.let {
        drawableTopRotation?.let { rotation ->
            it.rotate(rotation) ?: it
        } ?: it
    }
    drawableEnd = drawableEnd?.let {
        drawableEndRotation?.let { rotation ->
            it.rotate(rotation) ?: it
        } ?: it
    }
    drawableBottom = drawableBottom?.let {
        drawableBottomRotation?.let { rotation ->
            it.rotate(rotation) ?: it
        } ?: it
    }

    // Intrinsic bounds size each drawable to its own width and height, so rotated drawables use
    // whatever bounds rotate gave them.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawableStart,
        drawableTop,
        drawableEnd,
        drawableBottom
    )
}

// Runs the function only for a non-null, positive resource id.
fun <R> Int?.forValidResourceId(function: (Int) -> R): R? =
    if (this != null && this > 0) function(this) else null
