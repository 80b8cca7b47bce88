/*
 * Read-write flag; callers both check it and set it through this property.
 */
package com.ralleria.android.neutron.modulesapi.update

/**
 * Developer setting: show the update overlay on every start.
 */
interface ShowUpdateOverlayOverrider {
    var forceShowingUpdateOverlay: Boolean
}
