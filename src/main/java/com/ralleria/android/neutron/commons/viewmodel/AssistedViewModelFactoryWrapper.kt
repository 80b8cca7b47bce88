package com.ralleria.android.neutron.commons.viewmodel

import javax.inject.Inject

/**
 * Carries an assisted view model factory so that a generic type can be injected where the factory
 * interface itself is bound.
 */
class AssistedViewModelFactoryWrapper<ViewModelFactoryT : AssistedViewModelFactory> @Inject constructor(
    val factory: ViewModelFactoryT
)

/**
 * The same as [AssistedViewModelFactoryWrapper], for factories bound outside any scope.
 */
class UnscopedAssistedViewModelFactoryWrapper<ViewModelFactoryT : AssistedViewModelFactory> @Inject constructor(
    val factory: ViewModelFactoryT
)
