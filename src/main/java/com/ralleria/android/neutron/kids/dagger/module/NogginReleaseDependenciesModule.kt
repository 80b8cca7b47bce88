/*
 * Dagger module that binds ContentAccessStatusUseCaseImpl as the ContentAccessStatusUseCase
 * implementation, and includes the release provider module and BalaModule so their bindings join
 * the same graph.
 */
package com.ralleria.android.neutron.kids.dagger.module

import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCase
import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCaseImpl
import com.ralleria.android.neutron.bala.integrationapi.dagger.BalaModule
import dagger.Binds
import dagger.Module

@Module(
	includes = [
		NogginReleaseDependenciesProviderModule::class,
		BalaModule::class
	]
)
interface NogginReleaseDependenciesModule {
	@Binds
	fun bindContentAccessStatusUseCase(useCase: ContentAccessStatusUseCaseImpl): ContentAccessStatusUseCase
}
