/*
 * Binding adapters that set a View's margins, either as fractions of the screen width or as plain
 * values, by writing to its margin layout params.
 */
package com.sybenia.shared.android.databinding.adapters

import android.view.View
import androidx.databinding.BindingAdapter
import com.sybenia.shared.android.ktx.fractionOfScreenWidth
import com.sybenia.shared.android.ktx.marginLayoutParams

@BindingAdapter("marginStartScreenFraction")
fun View._marginStartScreenFraction(marginStart: Float?) {
    marginStart?.let {
        resources.fractionOfScreenWidth(it).apply {
            // Both the left margin and the start margin are set, so the value applies whichever of
            // the two the layout resolves.
            marginLayoutParams.leftMargin = this
            marginLayoutParams.marginStart = this
        }
    }
}

@BindingAdapter("marginEndScreenFraction")
fun View._marginEndScreenFraction(marginEnd: Float?) {
    marginEnd?.let {
        resources.fractionOfScreenWidth(it).apply {
            marginLayoutParams.rightMargin = this
            marginLayoutParams.marginEnd = this
        }
    }
}

@BindingAdapter("horizontalMarginScreenFraction")
fun View._horizontalMarginScreenFraction(margin: Float?) {
    // Applies the same fraction to both sides; a null margin leaves both sides unchanged.
    _marginStartScreenFraction(margin)
    _marginEndScreenFraction(margin)
}

@BindingAdapter(
    value = ["marginTopScreenFraction", "marginTopScreenFractionExtra"],
    requireAll = false
)
fun View._marginTopScreenFraction(marginTop: Float?, extra: Float = 0f) {
    marginTop?.let {
        // extra is truncated before it is subtracted: a fraction giving 120 with an extra of 7.9
        // gives 120 − 7 = 113.
        marginLayoutParams.topMargin = resources.fractionOfScreenWidth(it) - extra.toInt()
    }
}

@BindingAdapter(
    value = ["marginBottomScreenFraction", "marginBottomScreenFractionExtra"],
    requireAll = false
)
fun View._marginBottomScreenFraction(marginBottom: Float?, extra: Float = 0f) {
    marginBottom?.let {
        marginLayoutParams.bottomMargin = resources.fractionOfScreenWidth(it) - extra.toInt()
    }
}

@BindingAdapter("verticalMarginScreenFraction")
fun View._verticalMarginScreenFraction(margin: Float?) {
    // Runs with extra at its default of 0, so both vertical margins get the plain fraction.
    _marginTopScreenFraction(margin)
    _marginBottomScreenFraction(margin)
}

@BindingAdapter("android:layout_marginTop")
fun View._marginTop(marginTop: Int?) {
    marginTop?.let {
        marginLayoutParams.topMargin = it
        // Assigning layoutParams again makes the view pick up the changed margin.
        layoutParams = marginLayoutParams
    }
}

@BindingAdapter("android:layout_marginTop")
fun View._marginTop(marginTop: Float?) {
    // The fraction is dropped, so 12.7 becomes 12.
    _marginTop(marginTop?.toInt())
}
