/*
 * Feeds the values captured by AuthViewModelScopeHolder.Factory into the view-model scope. The
 * module instance holds the picker details and the deeplink flag and re-exposes them as
 * @ViewModelScope bindings. It also supplies the error delegate.
 */
package com.ralleria.android.neutron.auth.ui.internal.dagger

import com.ralleria.android.neutron.auth.ui.internal.error.NetworkErrorViewModelDelegateFactory
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.FromDeeplinkFlag
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.quadafen.playplex.dagger.scope.ViewModelScope

import dagger.Module
import dagger.Provides

@Module
internal class AuthViewModelScopeModule(
    private val authPickerDetailsResult: AuthPickerDetailsResult?,
    private val fromDeeplink: FromDeeplinkFlag
) {

    /**
     * The binding is nullable and passes on whatever the Factory received, including null.
     */
    @Provides
    @ViewModelScope
    fun provideAuthPickerDetails(): AuthPickerDetailsResult? = authPickerDetailsResult

    @Provides
    @ViewModelScope
    fun provideFromDeeplinkFlag(): FromDeeplinkFlag = fromDeeplink

    @Provides
    @ViewModelScope
    fun provideAnyErrorModelViewModelDelegate(networkErrorViewModelDelegateFactory: NetworkErrorViewModelDelegateFactory): ErrorViewModelDelegate {
        return networkErrorViewModelDelegateFactory.create()
    }
}
