/*
 * A mutable flag, so the setting can be both read and changed.
 */
package com.ralleria.android.neutron.modulesapi.auth

/**
 * Developer setting: show the winback offer even to users who already subscribe.
 */
interface ShowWinbackSubscriptionOverrider {
    var showWinbackForSubscribedUsers: Boolean
}
