/*
 * Binds a PropertyItemViewModel to the navbar_property_item layout, passing it as that layout's
 * viewModel data-binding variable.
 */
package com.ralleria.android.neutron.navbar.internal.properties

import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.ralleria.android.neutron.navbar.BR
import com.ralleria.android.neutron.navbar.R

class PropertyAdapterItem(
    override val bindableItem: PropertyItemViewModel
) : BindableAdapterItem {
    override val layoutId: Int = R.layout.navbar_property_item
    override val bindingId: Int = BR.viewModel
}
