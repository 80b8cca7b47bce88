/*
 * Dagger wiring for the legal feature. It binds the repository and use case interfaces to their
 * implementations, binds the assisted view model factory to its Factory interface, and provides an
 * entity flattener factory that serialises through Moshi.
 */
package com.sybenia.android.neutron.legal.dagger

import com.ralleria.android.auth.internal.base.parsing.MoshiEntityFlattener
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sybenia.android.neutron.legal.repository.CachedPolicyRepository
import com.sybenia.android.neutron.legal.repository.CachedPolicyRepositoryImpl
import com.sybenia.android.neutron.legal.usecase.GetAvailablePoliciesUseCaseImpl
import com.sybenia.android.neutron.legal.usecase.GetPolicyUseCaseImpl
import com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel
import com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel_AssistedFactory
import com.sybenia.android.neutron.modulesapi.legal.GetAvailablePoliciesUseCase
import com.sybenia.android.neutron.modulesapi.legal.GetPolicyUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Binds the legal documents' repository, use cases and view model factory. Cached policies are
 * stored as JSON through the entity flattener.
 */
@Module
abstract class LegalModule {

    /**
     * Internal, so only code in the same Kotlin module can see this binding method.
     */
    @Binds
    internal abstract fun bindCachedPolicyRepository(impl: CachedPolicyRepositoryImpl): CachedPolicyRepository

    @Binds
    abstract fun bindGetPolicyUseCase(impl: GetPolicyUseCaseImpl): GetPolicyUseCase

    @Binds
    abstract fun bindGetAvailablePoliciesUseCase(impl: GetAvailablePoliciesUseCaseImpl): GetAvailablePoliciesUseCase

    /**
     * Lets callers ask for BalaLegalDocumentsViewModel.Factory and receive the factory that fills
     * in injected arguments and takes the screen mode when create is called.
     */
    @Binds
    abstract fun bindBalaLegalDocumentsViewModelFactory(
        factory: BalaLegalDocumentsViewModel_AssistedFactory
    ): BalaLegalDocumentsViewModel.Factory

    companion object {
        /**
         * JvmStatic turns this companion function into a static method that Dagger can call
         * without an instance of the abstract module. KotlinJsonAdapterFactory lets Moshi read and
         * write Kotlin classes through reflection, honouring constructor parameters and default
         * values.
         */
        @Provides
        @JvmStatic
        fun provideEntityFlattenerFactory(): EntityFlattener.Factory =
            MoshiEntityFlattener.Factory(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
    }
}
