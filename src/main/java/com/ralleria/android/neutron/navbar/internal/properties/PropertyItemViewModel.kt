/*
 * View model for one property button. It exposes the item's title and a pressed-state image built
 * from the item's image list, and it reports a tap to OnPropertyItemPickedController.
 */
package com.ralleria.android.neutron.navbar.internal.properties

import com.sybenia.shared.android.ui.StateListImageUrl
import com.quadafen.playplex.domain.model.ImageUsageType
import com.quadafen.playplex.domain.model.NavigationItem

class PropertyItemViewModel(
    private val onPropertyItemPickedController: OnPropertyItemPickedController,
    private val navigationItem: NavigationItem
) {
    val title = navigationItem.title

    val image: StateListImageUrl

    // Default image, swapped for the selected one while pressed
    init {
        with(navigationItem.images) {
            // If a usage type appears more than once, the first match in the list wins.
            val defaultImage = firstOrNull { it.imageUsageType == ImageUsageType.BUTTON_DEFAULT }?.url
            val selectedImage = firstOrNull { it.imageUsageType == ImageUsageType.BUTTON_SELECTED }?.url

            // Both images are required; if either usage type is missing, the item shows
            // StateListImageUrl.EMPTY instead of a partial state list.
            image = if(defaultImage != null && selectedImage != null) {
                StateListImageUrl(defaultImage, listOf(android.R.attr.state_pressed) to selectedImage)
            } else StateListImageUrl.EMPTY
        }
    }

    fun onItemPicked() {
        onPropertyItemPickedController.onPropertyItemPicked(navigationItem)
    }
}
