/*
 * Both factories ignore modelClass and return whatever their injected Provider gives, with an
 * unchecked cast to T. Each factory must therefore be asked only for its own VM class; a different
 * class fails only where the result is used as that class. How many VM instances exist depends on
 * the Provider's binding, while the ViewModelProvider's store keeps the one it receives.
 */
package com.ralleria.android.neutron.commons.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds VM from the provider of the component that injected this factory (e.g. a view model
 * scope component), so VM gets that component's scoped objects.
 */
class ScopedViewModelFactory<VM : ViewModel> @Inject constructor(
    private val viewModelProvider: Provider<VM>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
}

/**
 * Builds a new VM from its provider each time the store asks, with no scope of its own.
 */
class UnscopedViewModelFactory<VM : ViewModel> @Inject constructor(
    private val viewModelProvider: Provider<VM>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
}
