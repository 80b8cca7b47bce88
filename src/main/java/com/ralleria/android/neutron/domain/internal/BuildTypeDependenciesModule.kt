/*
 * Whoever injects GetCountryCodesUseCase in this build receives GetCountryCodesUseCaseImpl.
 */
package com.ralleria.android.neutron.domain.internal

import dagger.Binds
import dagger.Module

/**
 * Release build type: the country is detected by GetCountryCodesUseCaseImpl (static config or the
 * country endpoint).
 */
@Module
internal interface BuildTypeDependenciesModule {
    @Binds
    fun bindGetCountryCodesUseCase(impl: GetCountryCodesUseCaseImpl): GetCountryCodesUseCase
}
