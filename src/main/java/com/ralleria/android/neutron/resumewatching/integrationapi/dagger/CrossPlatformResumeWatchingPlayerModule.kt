/*
 * Dagger module that binds the remote playhead saver factory interface to its implementation as a
 * component singleton; that factory then creates a saver for each position provider passed to it.
 */
package com.ralleria.android.neutron.resumewatching.integrationapi.dagger

import com.ralleria.android.neutron.modulesapi.resumewatching.RemotePlayheadSaverFactory
import com.ralleria.android.neutron.resumewatching.internal.RemotePlayheadSaverFactoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class CrossPlatformResumeWatchingPlayerModule {

    @Singleton
    @Binds
    internal abstract fun bindRemotePlayheadSaverFactory(
        remotePlayheadSaverFactoryImpl: RemotePlayheadSaverFactoryImpl
    ): RemotePlayheadSaverFactory
}
