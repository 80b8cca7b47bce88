/*
 * Binding adapters that set one relative padding edge of a view while keeping the other three. The
 * value comes from the resources' fractionOfScreenWidth helper or directly in pixels. A null value
 * leaves the padding untouched.
 */
package com.ralleria.android.neutron.commons.ui.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.sybenia.shared.android.ktx.fractionOfScreenWidth

@BindingAdapter("paddingBottomScreenFraction")
fun View._paddingBottomScreenFraction(paddingBottom: Float?) {
    paddingBottom?.let {
        setPaddingRelativeKeepingOther(
            bottom = resources.fractionOfScreenWidth(it)
        )
    }
}

@BindingAdapter(
    "paddingStartScreenFraction", "paddingStartScreenExtra", requireAll = false
)
/**
 * Because requireAll is false, either attribute can be set alone. The extra is truncated to Int
 * before it is subtracted, so 10.7 subtracts 10.
 */
fun View._paddingStartScreenFraction(paddingStart: Float?, paddingExtra: Float = 0f) {
    paddingStart?.let {
        setPaddingRelativeKeepingOther(
            start = resources.fractionOfScreenWidth(it) - paddingExtra.toInt()
        )
    }
}

@BindingAdapter("paddingEndScreenFraction", "paddingEndScreenExtra", requireAll = false)
fun View._paddingEndScreenFraction(paddingEnd: Float?, paddingExtra: Float = 0f) {
    paddingEnd?.let {
        setPaddingRelativeKeepingOther(
            end = resources.fractionOfScreenWidth(it) - paddingExtra.toInt()
        )
    }
}

@BindingAdapter("paddingTopScreenFraction")
fun View._paddingTopScreenFraction(paddingTop: Float?) {
    paddingTop?.let {
        setPaddingRelativeKeepingOther(
            top = resources.fractionOfScreenWidth(it)
        )
    }
}

@BindingAdapter("paddingBottom")
fun View._paddingBottom(paddingBottom: Float?) {
    paddingBottom?.let {
        // The float is truncated rather than rounded, so 8.9 becomes 8 pixels.
        setPaddingRelativeKeepingOther(bottom = it.toInt())
    }
}

/**
 * Each edge that is not passed defaults to the view's current relative padding, so a call changes
 * only the named edge.
 */
fun View.setPaddingRelativeKeepingOther(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom
) = setPaddingRelative(start, top, end, bottom)
