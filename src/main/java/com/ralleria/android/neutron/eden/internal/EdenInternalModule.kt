/*
 * Provides a single EdenWrapper per singleton component, built through its Factory.
 */
package com.ralleria.android.neutron.eden.internal

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class EdenInternalModule {

    @Provides
    @Singleton
    fun provideEdenWrapper(factory: EdenWrapper.Factory): EdenWrapper {
        return factory.create()
    }
}
