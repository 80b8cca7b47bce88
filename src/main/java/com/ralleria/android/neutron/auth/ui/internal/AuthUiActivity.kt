/*
 * Hosts the authentication flow. Dagger injects a navigation controller and an assisted view-model
 * factory wrapper. The parcelled launch argument, read lazily through the `argument` property,
 * supplies the start config, picker data, deeplink data and orientation flag. On creation the
 * controller observes the view model, and the flow starts only on a fresh launch. Back presses are
 * handed to the view model.
 */
package com.ralleria.android.neutron.auth.ui.internal

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.FromDeeplinkFlag
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import javax.inject.Provider

internal class AuthUiActivity : BaseNeutronActivity(), Injectable, HasAndroidInjectorProperty, FlavorUiConfigurable {

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var authFlowViewModelFactoryWrapper: AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>

    @Inject
    lateinit var authFlowNavigationController: AuthFlowNavigationController

    override val statusBarColorId = R.color.colorUI03

    override val isRespectingOrientationConfig: Boolean by lazy {
        authActivityArgument.isRespectingOrientationConfig
    }

    val deeplinkData: DeeplinkData? by unsafeLazy { authActivityArgument.deepLinkData }

    /**
     * When there is no deeplink data, the safe call passes null to `create`.
     */
    val fromDeeplinkFlag by unsafeLazy { FromDeeplinkFlag.create(deeplinkData?.isValidIntent()) }

    val authFlowStartConfig by unsafeLazy { authActivityArgument.authFlowStartConfig }

    val pickerData by unsafeLazy { authActivityArgument.pickerDetailsResult }

    private val authActivityArgument by unsafeLazy { argument }

    /**
     * `ViewModelProviders` keeps the instance across configuration changes. The Provider builds a
     * new one from `authFlowStartConfig` only when the store has no `AuthFlowViewModel` yet.
     */
    private val authFlowViewModel by unsafeLazy {
        ViewModelProviders.of(
            this,
            ViewModelFactory(Provider {
                authFlowViewModelFactoryWrapper.factory.create(
                    authFlowStartConfig
                )
            })
        )
            .get(AuthFlowViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, so a recreated activity attaches to the view model that
        // survived.
        authFlowNavigationController.observe(authFlowViewModel)

        // `savedInstanceState` is null only on a first launch. Skipping `onFlowStarted` after
        // recreation keeps the flow from restarting.
        if (savedInstanceState == null) {
            authFlowViewModel.onFlowStarted()
        }
    }

    override fun onBackPressed() {
        // `super` is not called. The view model decides what back does, based on whether the
        // picker is shown.
        authFlowViewModel.onBackClicked(authFlowNavigationController.isPickerVisible())
    }

    companion object : ActivityCreator<AuthUiActivityArgument>(AuthUiActivity::class)
}
