/*
 * Contract for a cast button that is set up from a ViewStub together with a Lifecycle, and can
 * then be recolored or told whether an ad is playing. It extends DefaultLifecycleObserver, so
 * implementations can also react to lifecycle callbacks.
 */
package com.ralleria.android.neutron.modulesapi.chromecast

import android.view.ViewStub
import androidx.annotation.ColorInt
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

interface CastButtonInitializer : DefaultLifecycleObserver {
    fun initialize(
        viewStub: ViewStub,
        lifecycle: Lifecycle
    )

    fun changeButtonColor(
        @ColorInt color: Int
    )

    fun changeIsAdPlayingStatus(isAd: Boolean)

    companion object {
        // No-op implementation: each method returns Unit, and the lifecycle callbacks keep their
        // empty defaults.
        val EMPTY: CastButtonInitializer = object : CastButtonInitializer {
            override fun initialize(
                viewStub: ViewStub,
                lifecycle: Lifecycle
            ) = Unit

            override fun changeButtonColor(
                @ColorInt color: Int
            ) = Unit

            override fun changeIsAdPlayingStatus(
                isAd: Boolean
            ) = Unit
        }
    }
}
