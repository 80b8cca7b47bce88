/*
 * Contributes elements to the AppScopeInitializer set, but returns an empty set, so it adds
 * nothing to it.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
class NogginAppInitializerModule {

    @Provides
    @ElementsIntoSet
    fun provideAppInitializer(
        downloadManager: NeutronDownloadManager,
    ): Set<@JvmSuppressWildcards AppScopeInitializer> {
        return emptySet()
    }
}
