package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import dagger.Module

/**
 * The bindings of one SearchMvpdActivity, all provided by SearchMvpdActivityProviderModule.
 */
@Module(includes = [SearchMvpdActivityProviderModule::class])
abstract class SearchMvpdActivityModule
