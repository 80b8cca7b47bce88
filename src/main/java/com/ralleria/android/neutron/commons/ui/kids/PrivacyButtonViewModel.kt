/*
 * CommonsKidsPrivacyButtonBindingImpl reads privacyButtonVisible on rebinds and calls
 * onPrivacyClicked per press.
 */
package com.ralleria.android.neutron.commons.ui.kids

/**
 * Backs the kids privacy button: whether it is shown and what a press does.
 */
interface PrivacyButtonViewModel {
    val privacyButtonVisible: Boolean

    fun onPrivacyClicked()
}
