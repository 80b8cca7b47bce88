/*
 * Dagger module that builds one DeviceConfiguration from the Application and shares that single
 * instance across the singleton scope.
 */
package com.ralleria.android.neutron.bento.internal.dagger

import android.app.Application
import com.sybenia.shared.android.device.DeviceConfiguration
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class BentoInternalProviderModule {

    @Provides
    @Singleton
    fun provideDeviceConfiguration(app: Application): DeviceConfiguration =
        DeviceConfiguration(app)

}
