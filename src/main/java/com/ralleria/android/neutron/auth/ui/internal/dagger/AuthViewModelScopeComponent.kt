/*
 * Declares a view-model-scoped Dagger subcomponent for the auth screens, built from
 * AuthViewModelScopeModule. A parent component that implements ParentComponent creates it through
 * plus, passing a module instance, and the resulting graph injects an AuthViewModelScopeHolder.
 */
package com.ralleria.android.neutron.auth.ui.internal.dagger

import com.ralleria.android.neutron.auth.ui.internal.AuthViewModelScopeHolder
import com.ralleria.android.neutron.commons.dagger.ViewModelScopeComponent
import com.quadafen.playplex.dagger.scope.ViewModelScope
import dagger.Subcomponent

/**
 * The view-model scope of the auth picker: one graph per AuthViewModelScopeHolder.
 */
@ViewModelScope
@Subcomponent(
    modules = [
        AuthViewModelScopeModule::class
    ]
)
internal interface AuthViewModelScopeComponent : ViewModelScopeComponent<AuthViewModelScopeHolder> {

    interface ParentComponent {
        fun plus(module: AuthViewModelScopeModule): AuthViewModelScopeComponent
    }
}
