/*
 * Dagger module that picks the advertising-id provider by device type and builds the download use
 * case on top of whichever provider it picked.
 */
package com.quadafen.util.advertising.id.integrationapi.dagger

import android.content.Context
import com.sybenia.shared.android.device.HardwareConfig
import com.quadafen.util.advertising.id.AdvertInfoProvider
import com.quadafen.util.advertising.id.DownloadAdvertIdUseCase
import com.quadafen.util.advertising.id.internal.AmazonAdvertInfoProvider
import com.quadafen.util.advertising.id.internal.DownloadAdvertIdUseCaseImpl
import com.quadafen.util.advertising.id.internal.GooglePlayServicesAdvertInfoProvider
import dagger.Module
import dagger.Provides

@Module
class AdvertisingModule {

    /**
     * Amazon devices get the secure-settings reader and every other device gets Google Play
     * services. The method has no scope annotation, so the check runs again on each injection.
     */
    @Provides
    fun provideAdvertInfoProvider(context: Context, config: HardwareConfig): AdvertInfoProvider =
        if (config.isRunningOnAmazonDevice)
            AmazonAdvertInfoProvider(context = context)
        else
            GooglePlayServicesAdvertInfoProvider(context = context)

    /**
     * The use case depends only on the provider interface, so it never learns which backend was
     * chosen.
     */
    @Provides
    fun provideDownloadAdvertIdUseCase(advertInfoProvider: AdvertInfoProvider): DownloadAdvertIdUseCase =
        DownloadAdvertIdUseCaseImpl(advertInfoProvider)
}
