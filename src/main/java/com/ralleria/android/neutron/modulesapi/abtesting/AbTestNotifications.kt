/*
 * Wraps a list of AbTestNotification values in one object compared by value.
 */
package com.ralleria.android.neutron.modulesapi.abtesting

data class AbTestNotifications(
    val notifications: List<AbTestNotification>
)
