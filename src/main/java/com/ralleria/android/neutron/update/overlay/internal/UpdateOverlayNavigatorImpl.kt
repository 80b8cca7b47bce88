/*
 * Shows the update overlay by building a dialog fragment from the AppUpdate and showing it on the
 * held FragmentManager under the tag UpdateDialog. No check is made for an existing dialog, so
 * each call adds a new one.
 */
package com.ralleria.android.neutron.update.overlay.internal

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigator
import com.quadafen.playplex.domain.model.AppUpdate

class UpdateOverlayNavigatorImpl(
    private val fragmentManager: FragmentManager
) : UpdateOverlayNavigator {

    override fun showUpdateOverlay(appUpdate: AppUpdate) {
        UpdateOverlayDialogFragment.newInstance(appUpdate)
            .show(fragmentManager, "UpdateDialog")
    }
}
