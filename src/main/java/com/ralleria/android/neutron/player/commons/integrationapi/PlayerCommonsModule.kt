/*
 * Dagger module that supplies a new ContentRatingIconProvider on each request and includes the
 * assisted-injection module alongside it.
 */
package com.ralleria.android.neutron.player.commons.integrationapi

import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingIconProvider
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        AssistedInject_PlayerCommonsModule::class
    ]
)
class PlayerCommonsModule {

    @Provides
    internal fun provideContentRatingIconProvider(): ContentRatingIconProvider {
        return ContentRatingIconProvider()
    }

}
