/*
 * Builds the single NogginHelpshiftIssueFieldsProvider instance that NogginHelpshiftModule exposes
 * under several interfaces. It passes in the geo country code, the subscriber-info use case and
 * the downloaded-PAV count use case.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.helpshift.internal.usecase.GetSubscriberInfoUseCase
import com.ralleria.android.neutron.kids.library.internal.helpshift.NogginHelpshiftIssueFieldsProvider
import com.ralleria.android.neutron.modulesapi.downloadmanager.GetDownloadedPavsCountUseCase
import com.quadafen.playplex.domain.model.GeoCountryCode
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NogginHelpshiftProviderModule {

    @Singleton
    @Provides
    fun provideHelpshiftIssueFieldsProvider(
            geoCountryCode: GeoCountryCode,
            getSubscriberInfoUseCase: GetSubscriberInfoUseCase,
            getDownloadedPavsCountUseCase: GetDownloadedPavsCountUseCase
    ): NogginHelpshiftIssueFieldsProvider = NogginHelpshiftIssueFieldsProvider(geoCountryCode, getSubscriberInfoUseCase, getDownloadedPavsCountUseCase)
}
