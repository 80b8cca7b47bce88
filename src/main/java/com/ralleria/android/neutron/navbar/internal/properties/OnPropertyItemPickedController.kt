/*
 * Turns each picked navigation item into a value of propertyItemPickedEvent, a SingleLiveEvent
 * that observers react to.
 */
package com.ralleria.android.neutron.navbar.internal.properties

import com.sybenia.shared.livedata.SingleLiveEvent
import com.quadafen.playplex.domain.model.NavigationItem

import javax.inject.Inject

class OnPropertyItemPickedController @Inject constructor() {
    val propertyItemPickedEvent = SingleLiveEvent<NavigationItem>()

    fun onPropertyItemPicked(item: NavigationItem) {
        propertyItemPickedEvent.value = item
    }
}
