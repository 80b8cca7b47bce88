/*
 * Dagger module that pulls in the release dependency bindings as one group.
 */
package com.ralleria.android.neutron.kids.dagger.module

import dagger.Module

@Module(
	includes = [
		NogginReleaseDependenciesModule::class
	]
)
interface NogginBuildTypeDependenciesModule
