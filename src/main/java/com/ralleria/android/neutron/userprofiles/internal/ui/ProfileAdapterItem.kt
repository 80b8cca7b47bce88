/*
 * Wraps one profile view model as a grid cell, binding it into the profile item layout through its
 * data-binding variable.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui

import com.sybenia.playplex.databinding.recyclerview.GridSpanBindableAdapterItem
import com.ralleria.android.neutron.userprofiles.BR
import com.ralleria.android.neutron.userprofiles.R

class ProfileAdapterItem(
    item: ProfileItemViewModel,
    isOddLastItem: Boolean = false
) : GridSpanBindableAdapterItem {
    /**
     * Span widths come from integer resources; only an item flagged as the odd last one uses the
     * separate width, and the flag defaults to false.
     */
    override val spanSizeId = if (isOddLastItem) R.integer.user_profiles_item_span_width_last else R.integer.user_profiles_item_span_width
    override val layoutId = R.layout.user_profiles_item
    override val bindingId: Int = BR.profileItem
    override val bindableItem = item
}
