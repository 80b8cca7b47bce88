/*
 * For launches without a roadblock, chooses the picker when the deeplinked content is blocked from
 * playback and the content flow in every other case.
 */
package com.ralleria.android.neutron.core.splash.authflow

import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider
import com.quadafen.playplex.main.model.CoreModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NoRoadblockAuthFlowNavigationController @Inject constructor(
    private val playabilityProvider: PlayabilityProvider
) {
    fun handleDeeplinkFlow(
        deeplinkContentModel: CoreModel?,
        contentFlow: () -> Unit,
        pickerFlow: () -> Unit
    ) {
        // A null deeplink goes straight to content without asking the playability provider.
        if (deeplinkContentModel != null && playabilityProvider.isBlockedFromPlayback(deeplinkContentModel)) {
            pickerFlow()
        } else {
            contentFlow()
        }
    }
}
