/*
 * A mutable flag that callers can read and set at runtime.
 */
package com.ralleria.android.neutron.modulesapi.bala

/**
 * Developer setting: show the legal agreement screen on every start.
 */
interface ShowBalaOverrider {
    var forceShowingBala: Boolean
}
