package com.ralleria.android.neutron.core.dagger.module

import dagger.Module

/**
 * The app-wide basics the older playplex code expects in the graph: schedulers, context,
 * resources, default preferences, broadcast manager and device info.
 */
@Module(includes = [NeutronPlayplexLegacyAppProviderModule::class])
abstract class NeutronPlayplexLegacyAppModule
