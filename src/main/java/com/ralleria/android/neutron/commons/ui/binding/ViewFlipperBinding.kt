/*
 * Two adapters fill a ViewFlipper with text labels under the same attribute names, and data
 * binding picks one by the label array's type. The IText version resolves each label against
 * resources and hands the result to the CharSequence version. That version drops null and empty
 * labels and inflates a TextView for each one left. Flipping starts after the delay only when at
 * least two labels remain.
 */
package com.ralleria.android.neutron.commons.ui.binding

import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.AnimRes
import androidx.databinding.BindingAdapter
import com.ralleria.android.neutron.commons.R
import com.ralleria.android.neutron.modulesapi.common.IText

@BindingAdapter(
    "labels",
    "flippingDelay",
    "inAnimation",
    "outAnimation",
    requireAll = true
)
fun ViewFlipper.setLabels(
    labels: Array<IText>,
    flippingDelay: Long,
    @AnimRes inAnimation: Int,
    @AnimRes outAnimation: Int
) {
    // Null results from get are allowed here and removed by the filter in the other overload.
    val labelStrings = labels.map { it.get(context.resources) }.toTypedArray<CharSequence?>()
    setLabels(labelStrings, flippingDelay, inAnimation, outAnimation)
}

@BindingAdapter(
    "labels",
    "flippingDelay",
    "inAnimation",
    "outAnimation",
    requireAll = true
)
fun ViewFlipper.setLabels(
    labels: Array<CharSequence?>,
    flippingDelay: Long,
    @AnimRes inAnimation: Int,
    @AnimRes outAnimation: Int
) {
    // Old labels are cleared first so a rebind does not add to them; the later addView calls
    // request the layout.
    removeAllViewsInLayout()
    val layoutInflater = LayoutInflater.from(context)
    // One LayoutParams instance is shared by every label view.
    val paramsForEachTextView = FrameLayout.LayoutParams(
        MATCH_PARENT,
        WRAP_CONTENT
    )
    val cleanedOfNullsAndEmptyLabels = labels
        .filter { it.isNullOrEmpty().not() }
        .toTypedArray()

    // With zero or one label left, no flipping is scheduled and the animations are not set.
    if (cleanedOfNullsAndEmptyLabels.size > 1) {
        // Delay start of flipping
        postDelayed({
            startFlipping()
        }, flippingDelay)
        setInAnimation(context, inAnimation)
        setOutAnimation(context, outAnimation)
    }

    for (text in cleanedOfNullsAndEmptyLabels) {
        // The view is inflated without attaching it, and its layout params are replaced before
        // addView.
        val textView = layoutInflater.inflate(
            R.layout.floating_text_view, this, false
        ) as TextView
        textView.text = text
        textView.layoutParams = paramsForEachTextView
        addView(textView)
    }
}
