/*
 * No-op base for FlumpDataManager: every member overridden here does nothing, and the retrieval
 * calls return the shared emptyRetrieval. FlumpRepository only adds retrieveAnimation on top of
 * this.
 */
package com.ralleria.android.neutron.animationbuttons.internal.flump

import com.obvitro.olmec.media.flump.managing.FlumpConfiguration
import com.obvitro.olmec.media.flump.managing.FlumpDataManager

abstract class EmptyFlumpDataManager : FlumpDataManager {

    /**
     * Single Retrieval with an empty body, returned by every retrieval call here. It holds no
     * state, so returning the same one from many calls changes nothing.
     */
    protected val emptyRetrieval = FlumpDataManager.Retrieval {}

    /**
     * The listener is ignored and never invoked, so a caller waiting on it gets no callback.
     */
    override fun retrieveCachedAnimationIds(listener: FlumpDataManager.CachedAnimationIdsListener?): FlumpDataManager.Retrieval {
        return emptyRetrieval
    }

    override fun retrieveAnimationImageInfo(
        animationId: String?,
        listener: FlumpDataManager.AnimationImageInfoRetrievalListener?
    ): FlumpDataManager.Retrieval {
        return emptyRetrieval
    }

    override fun addAnimationUpdateListener(listener: FlumpDataManager.AnimationUpdateListener?){
    }

    override fun cancelAllOngoingRetrievals() {
    }

    override fun clearAllFlumpData() {
    }

    override fun removeAnimationUpdateListener(listener: FlumpDataManager.AnimationUpdateListener?) {
    }

    override fun updateAnimationData(flumpConfiguration: FlumpConfiguration?) {
    }
}
