/*
 * Shows an overlay presenting the given promoted content.
 */
package com.ralleria.android.neutron.modulesapi.promoted

import com.quadafen.playplex.domain.model.PromotedContent

interface PromotedOverlayNavigator {
    fun showPromotedOverlay(promotedContent: PromotedContent)
}
