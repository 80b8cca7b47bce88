/*
 * Binding adapters that place two guidelines symmetrically around the parent's center, with the
 * given fraction left between them. A null fraction leaves the guideline unchanged.
 */
package com.ralleria.android.neutron.commons.ui.binding

import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter

@BindingAdapter("topGuidelinePositionLeavingVerticalSpaceFor")
fun Guideline._setTopGuidelinePositionLeavingVerticalSpaceFor(percent: Float?) {
    // For example, 0.6 puts the top guideline at 0.2 and the bottom one at 0.8.
    setPercentIfNotNull(percent) { (1f - it) / 2f }
}

@BindingAdapter("bottomGuidelinePositionLeavingVerticalSpaceFor")
fun Guideline._setBottomGuidelinePositionLeavingVerticalSpaceFor(percent: Float?) {
    setPercentIfNotNull(percent) { (1f + it) / 2f }
}

private fun Guideline.setPercentIfNotNull(
    percent: Float?,
    percentComputation: (Float) -> Float
) {
    if (percent != null) {
        setGuidelinePercent(percentComputation(percent))
    }
}
