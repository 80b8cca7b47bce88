/*
 * Data-binding adapter that passes a dialog config and its events view model to a
 * DialogShowingView as one pair.
 */
package com.ralleria.android.neutron.commons.ui

import androidx.databinding.BindingAdapter
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig

private const val EMPTY_RESOURCE = -1

/**
 * With requireAll = false, either attribute may be set alone, and the missing one arrives as null.
 */
@BindingAdapter(value = ["dialogConfig", "dialogViewModel"], requireAll = false)
fun DialogShowingView.bindTextAndActions(
    dialogConfig: DialogUiConfig? = null,
    dialogEventsViewModel: DialogEventsViewModel? = null
) {
    setBindingData(dialogConfig to dialogEventsViewModel)
}
