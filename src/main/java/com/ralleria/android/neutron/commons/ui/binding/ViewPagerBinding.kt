/*
 * Binds offscreenPageLimit, keeping the pager's current limit when the value is null.
 */
package com.ralleria.android.neutron.commons.ui.binding

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager

@BindingAdapter("offscreenPageLimit")
fun ViewPager._offscreenPageLimit(value: Int?) {
    value?.let { offscreenPageLimit = it }
}
