/*
 * Exposes the profile repository's implementations to Dagger under their public interfaces, so
 * other modules inject only the interfaces. Each @Binds method maps one concrete class to one
 * interface with no provider code; Dagger must be able to build each concrete class itself, as
 * PavUserProfileProviderImpl allows through its @Inject constructor.
 */
package com.sybenia.android.neutron.profiles.repository.integrationapi

import com.sybenia.android.neutron.profiles.repository.internal.dagger.ProfilesRepositoryInternalModule
import com.sybenia.android.neutron.profiles.repository.internal.provider.PavUserProfileProviderImpl
import com.sybenia.android.neutron.profiles.repository.internal.reporsitory.AuthSuiteEventsPublisherImpl
import com.sybenia.android.neutron.profiles.repository.internal.reporsitory.ChangeProfileUseCaseImpl
import com.sybenia.android.neutron.profiles.repository.internal.reporsitory.UserProfileShareStatePublisher
import com.sybenia.android.neutron.profiles.repository.internal.report.ProfileReporterImpl
import com.ralleria.android.neutron.modulesapi.pav.PavUserProfileProvider
import com.ralleria.android.neutron.modulesapi.profiles.repository.ChangeProfileUseCase
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReporter
import com.ralleria.android.neutron.modulesapi.userprofiles.AuthSuiteEventsPublisher
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher

import dagger.Binds
import dagger.Module

/**
 * Including the internal module pulls its ProfileOutput JSON adapter and ProfilesInfoHolder
 * providers into any component that installs this module.
 */
@Module(includes = [ProfilesRepositoryInternalModule::class])
internal abstract class ProfilesRepositoryModule {

    @Binds
    internal abstract fun bindProfileReporter(reporter: ProfileReporterImpl): ProfileReporter

    @Binds
    internal abstract fun bindPavUserProfileProvider(provider: PavUserProfileProviderImpl): PavUserProfileProvider

    @Binds
    internal abstract fun bindAuthSuiteEventsPublisher(publisher: AuthSuiteEventsPublisherImpl): AuthSuiteEventsPublisher

    @Binds
    internal abstract fun bindUserProfileSharedStatePublisher(publisher: UserProfileShareStatePublisher): CurrentUserProfileSharedStatePublisher

    @Binds
    internal abstract fun bindChangeProfileUseCase(useCase: ChangeProfileUseCaseImpl): ChangeProfileUseCase
}
