/*
 * Combines a local switch with a remote flag to decide whether the related tray is enabled, and
 * passes the local controls binding through.
 */
package com.ralleria.android.neutron.related.video.internal

import com.ralleria.android.neutron.modulesapi.related.video.RelatedTrayConfig
import com.quadafen.playplex.domain.model.AppConfiguration
import dagger.Lazy
import javax.inject.Inject

class RelatedTrayConfigImpl @Inject constructor(
    private val localConfig: RelatedTrayConfig.LocalConfig,
    private val remoteConfig: Lazy<AppConfiguration>
) : RelatedTrayConfig {

    /**
     * Computed on each read; && skips fetching the remote configuration whenever the local switch
     * is off.
     */
    override val enabled: Boolean
        get() = localConfig.enabled && !remoteConfig.get().disableRelatedTray

    override val lowerVideoControlsViewModelBinding = localConfig.lowerVideoControlsViewModelBinding
}
