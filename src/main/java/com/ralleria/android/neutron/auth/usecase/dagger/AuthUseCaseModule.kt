/*
 * Dagger module that maps auth use-case interfaces to their implementations and pulls in the
 * bindings of AuthUseCaseProviderModule. Each @Binds function is an abstract extension. Its
 * receiver is the implementation and its return type is the interface, so Dagger supplies the
 * receiver wherever the interface is requested. Every implementation type must itself be
 * injectable somewhere in the graph.
 */
package com.ralleria.android.neutron.auth.usecase.dagger

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisherImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthTypeUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthUsingIntentUseCase
import com.ralleria.android.neutron.auth.usecase.check.AuthUsingIntentUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.EntryLocationForLockedVideoUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.providers.GetActivationDataUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.providers.GetAllMvpdsDetailsUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.providers.ObserveActivationCodeUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.winback.GetWinbackSubscriptionScreenDataUseCaseImpl
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthTypeUseCase
import com.ralleria.android.neutron.modulesapi.auth.usecase.EntryLocationForLockedVideoUseCase
import com.ralleria.android.neutron.modulesapi.auth.usecase.GetWinbackSubscriptionScreenDataUseCase
import com.ralleria.android.neutron.modulesapi.auth.usecase.providers.GetActivationDataUseCase
import com.ralleria.android.neutron.modulesapi.auth.usecase.providers.GetAllMvpdsDetailsUseCase
import com.ralleria.android.neutron.modulesapi.auth.usecase.providers.ObserveActivationCodeUseCase
import dagger.Binds
import dagger.Module

/**
 * Because AuthUseCaseProviderModule is included here, any component that installs this module also
 * gets its bindings without listing that module separately.
 */
@Module(includes = [AuthUseCaseProviderModule::class])
interface AuthUseCaseModule {

    @Binds
    fun AuthTypeUseCaseImpl.bindAuthTypeUseCase(): AuthTypeUseCase

    @Binds
    fun AuthCheckInfoSharedStatePublisherImpl.bindAuthCheckInfoSharedStatePublisher(): AuthCheckInfoSharedStatePublisher

    /**
     * AuthCheckInfoSharedStatePublisherImpl backs two interfaces. These two resolve to one shared
     * instance only if the implementation is scoped; otherwise each request gets a separate
     * instance.
     */
    @Binds
    fun AuthCheckInfoSharedStatePublisherImpl.bindAuthCheckInfoRepository(): AuthCheckInfoRepository

    @Binds
    fun EntryLocationForLockedVideoUseCaseImpl.bindEntryLocationForLockedVideoUseCase(): EntryLocationForLockedVideoUseCase

    @Binds
    fun AuthUsingIntentUseCaseImpl.bindAuthUsingIntentUseCase(): AuthUsingIntentUseCase

    @Binds
    fun GetWinbackSubscriptionScreenDataUseCaseImpl.bindGetWinbackSubscriptionScreenDataUseCase(): GetWinbackSubscriptionScreenDataUseCase

    @Binds
    fun GetAllMvpdsDetailsUseCaseImpl.bindGetAllMvpdsDetailsUseCase(): GetAllMvpdsDetailsUseCase

    @Binds
    fun GetActivationDataUseCaseImpl.bindGetActivationDataUseCase(): GetActivationDataUseCase

    @Binds
    fun ObserveActivationCodeUseCaseImpl.bindObserveActivationCodeUseCase(): ObserveActivationCodeUseCase
}
