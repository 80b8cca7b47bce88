/*
 * Answers animation requests synchronously from the injected FlumpAnimationSource, and inherits
 * no-op behaviour for everything else.
 */
package com.ralleria.android.neutron.animationbuttons.internal.flump

import com.obvitro.olmec.media.flump.managing.FlumpAnimationSource
import com.obvitro.olmec.media.flump.managing.FlumpDataManager
import javax.inject.Inject

class FlumpRepository @Inject constructor(private val flumpAnimationSource: FlumpAnimationSource) : EmptyFlumpDataManager() {

    override fun retrieveAnimation(animationId: String, listener: FlumpDataManager.AnimationRetrievalListener?): FlumpDataManager.Retrieval {
        // The listener is called before this method returns, with a fresh empty Retrieval. A null
        // listener means the source is not queried at all.
        listener?.onAnimationRetrieved(FlumpDataManager.Retrieval {}, flumpAnimationSource.getAnimation(animationId))

        return emptyRetrieval
    }

}
