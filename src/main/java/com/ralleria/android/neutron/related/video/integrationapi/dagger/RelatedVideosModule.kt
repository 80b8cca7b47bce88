/*
 * A Dagger interface module with a single @Binds method: requests for RelatedTrayConfig are met by
 * the RelatedTrayConfigImpl instance Dagger builds, which must itself be injectable in the same
 * graph.
 */
package com.ralleria.android.neutron.related.video.integrationapi.dagger

import com.ralleria.android.neutron.modulesapi.related.video.RelatedTrayConfig
import com.ralleria.android.neutron.related.video.internal.RelatedTrayConfigImpl
import dagger.Binds
import dagger.Module

/**
 * Whoever asks for RelatedTrayConfig gets RelatedTrayConfigImpl, which joins the flavor's local flag
 * with the remote switch.
 */
@Module
internal interface RelatedVideosModule {

    @Binds
    fun bindRelatedTrayConfig(relatedTrayConfigImpl: RelatedTrayConfigImpl): RelatedTrayConfig
}
