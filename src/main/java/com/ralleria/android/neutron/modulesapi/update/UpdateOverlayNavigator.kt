/*
 * Shows the update overlay for the given app update.
 */
package com.ralleria.android.neutron.modulesapi.update

import com.quadafen.playplex.domain.model.AppUpdate

interface UpdateOverlayNavigator {
    fun showUpdateOverlay(appUpdate: AppUpdate)
}
