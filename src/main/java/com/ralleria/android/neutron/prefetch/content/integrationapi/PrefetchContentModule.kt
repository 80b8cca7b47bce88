/*
 * Dagger module that maps the prefetch package's internal implementations onto their public
 * interfaces. Consumers that inject PrefetchContentBinder or PrefetchVideoGameUseCase receive
 * PrefetchContentBinderImpl or PrefetchVideoGameUseCaseImpl. The abstract @Binds methods are never
 * called directly and exist only for the graph.
 */
package com.ralleria.android.neutron.prefetch.content.integrationapi

import com.ralleria.android.neutron.modulesapi.prefetch.content.PrefetchContentBinder
import com.ralleria.android.neutron.modulesapi.prefetch.content.PrefetchVideoGameUseCase
import com.ralleria.android.neutron.prefetch.content.internal.usecases.PrefetchContentBinderImpl
import com.ralleria.android.neutron.prefetch.content.internal.usecases.PrefetchVideoGameUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class PrefetchContentModule {

    @Binds
    internal abstract fun bindPrefetchContentOnAuthenticationBinder(binder: PrefetchContentBinderImpl): PrefetchContentBinder

    @Binds
    internal abstract fun bindPrefetchVideoGameUseCase(useCase: PrefetchVideoGameUseCaseImpl): PrefetchVideoGameUseCase
}
