/*
 * Holds one profile's display data and passes item clicks to the callback given at construction.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui

class ProfileItemViewModel(
    val id: String,
    val name: String,
    val image: String,
    private val onItemSelected: () -> Unit
) {
    val profileElementContentDescription = "profile_$id"

    fun onItemClicked() = onItemSelected.invoke()
}
