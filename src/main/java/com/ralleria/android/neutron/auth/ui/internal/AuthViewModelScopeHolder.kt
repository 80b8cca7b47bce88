/*
 * Holds the view-model factories and the error delegate for the auth UI within one view-model
 * scope. The nested Factory builds that scope's Dagger component as a subcomponent of the
 * activity-level parent. It passes the picker details and the deeplink flag into
 * AuthViewModelScopeModule, so every view model made from these factories sees the same two
 * values. The fields are filled by member injection and are lateinit, so reading any of them
 * before injection throws UninitializedPropertyAccessException.
 */
package com.ralleria.android.neutron.auth.ui.internal

import com.ralleria.android.neutron.auth.ui.internal.dagger.AuthViewModelScopeComponent
import com.ralleria.android.neutron.auth.ui.internal.dagger.AuthViewModelScopeModule
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.FromDeeplinkFlag
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerTextsViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel
import com.ralleria.android.neutron.commons.viewmodel.ScopedViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.ViewModelScopeHolder
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult

import javax.inject.Inject

internal class AuthViewModelScopeHolder : ViewModelScopeHolder() {

    @Inject
    lateinit var mvpdLoginViewModelFactory: ScopedViewModelFactory<MvpdLoginViewModel>

    @Inject
    lateinit var authSeparatorViewModelFactory: ScopedViewModelFactory<AuthSeparatorViewModel>

    @Inject
    lateinit var authPickerViewModelFactory: ScopedViewModelFactory<AuthPickerViewModel>

    @Inject
    lateinit var authPickerTextsViewModelFactory: ScopedViewModelFactory<AuthPickerTextsViewModel>

    @Inject
    lateinit var inAppPurchaseViewModelFactory: ScopedViewModelFactory<InAppPurchaseViewModel>

    @Inject
    lateinit var topMvpdViewModelFactory: ScopedViewModelFactory<TopMvpdViewModel>

    @Inject
    lateinit var errorViewModelDelegate: ErrorViewModelDelegate

    /**
     * All three arguments come from the enclosing graph. authPickerDetailsResult may be null, and
     * that null is handed to the module unchanged.
     */
    internal class Factory @Inject constructor(
        private val parentComponent: AuthViewModelScopeComponent.ParentComponent,
        private val authPickerDetailsResult: AuthPickerDetailsResult?,
        private val fromDeeplink: FromDeeplinkFlag
    ) : ViewModelScopeHolder.Factory<AuthViewModelScopeHolder, AuthViewModelScopeComponent>() {

        override fun createComponent(): AuthViewModelScopeComponent {
            // Each call builds a new module and therefore a new subcomponent. The module receives
            // the values this Factory captured when it was constructed, not values read again from
            // the activity.
            return parentComponent.plus(AuthViewModelScopeModule(authPickerDetailsResult, fromDeeplink))
        }
    }
}
