/*
 * Shows the promoted overlay dialog on the FragmentManager given at construction, handing the
 * promoted content to a new fragment instance.
 */
package com.ralleria.android.neutron.promoted.overlay.internal

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.modulesapi.promoted.PromotedOverlayNavigator
import com.quadafen.playplex.domain.model.PromotedContent

internal class PromotedOverlayNavigatorImpl(private val fragmentManager: FragmentManager) : PromotedOverlayNavigator {

    override fun showPromotedOverlay(promotedContent: PromotedContent) {
        // Each call builds and shows a new dialog under the tag "PromotedDialog". No existing
        // dialog with that tag is looked up first.
        PromotedOverlayDialogFragment.newInstance(promotedContent)
            .show(fragmentManager, "PromotedDialog")
    }
}
