/*
 * Pulls in NogginNavigationProviderModule; declares no navigation bindings of its own.
 */
package com.ralleria.android.neutron.kids.library.module

import dagger.Module

@Module(includes = [NogginNavigationProviderModule::class])
abstract class NogginNavigationModule
