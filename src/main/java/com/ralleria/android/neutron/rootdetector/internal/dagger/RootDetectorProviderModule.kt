/*
 * Dagger module that supplies two things: the JSON parser for decoded SafetyNet payloads, and the
 * one overlay presenter for the app-scoped component.
 */
package com.ralleria.android.neutron.rootdetector.internal.dagger

import com.ralleria.android.json.JsonParser
import com.ralleria.android.neutron.rootdetector.internal.RootedDeviceOverlayPresenter
import com.ralleria.android.neutron.rootdetector.internal.RootedDeviceOverlayPresenterProvider
import com.ralleria.android.neutron.rootdetector.internal.safetynet.SafetyNetJwtResult

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RootDetectorProviderModule {

    /**
     * One parser instance is shared by everything that injects it. It maps the decoded JSON body
     * onto the SafetyNetJwtResult fields.
     */
    @Provides
    @Singleton
    internal fun provideJsonParserForSafetyNetJwtResult(jsonParserFactory: JsonParser.Factory): JsonParser<SafetyNetJwtResult> =
        jsonParserFactory.create(SafetyNetJwtResult::class)

    /**
     * Delegates to the provider, so the config flag picks the real presenter or the stub only on
     * first injection.
     */
    @Provides
    @Singleton
    internal fun provideRootedDeviceOverlayPresenter(
        rootedDeviceOverlayPresenterProvider: RootedDeviceOverlayPresenterProvider
    ): RootedDeviceOverlayPresenter = rootedDeviceOverlayPresenterProvider.get()

}
