/*
 * Preloads each enabled brand's image and selected image through the Glide wrapper, with the
 * application as context, once the returned Completable is subscribed.
 */
package com.ralleria.android.neutron.core.splash.init

import android.app.Application

import com.sybenia.shared.android.glide.integrationapi.GlideWrapper
import com.ralleria.android.neutron.modulesapi.core.splash.init.PrefetchContentUseCase
import com.quadafen.playplex.domain.model.AppConfiguration

import io.reactivex.Completable

import javax.inject.Inject

internal class PrefetchBrandLogosUseCase @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val glideWrapper: GlideWrapper,
    private val application: Application
) : PrefetchContentUseCase {

    /**
     * fromAction defers the preloading until subscription and turns any exception thrown while
     * preloading into an error of the Completable.
     */
    override fun execute(): Completable =
        // Prefetching of single-brand logo is skipped
        Completable.fromAction {
            // With one enabled brand or none, nothing is preloaded and the Completable just
            // completes; with two brands, four URLs are preloaded.
            if (appConfiguration.enabledBrands.size > 1) {
                for (brand in appConfiguration.enabledBrands) {
                    glideWrapper.preloadFromUrl(
                        imageUrl = brand.imageUrl,
                        context = application
                    )
                    glideWrapper.preloadFromUrl(
                        imageUrl = brand.selectedImageUrl,
                        context = application
                    )
                }
            }
        }
}
