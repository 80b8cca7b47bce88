/*
 * Factory that builds an initial navigation controller for an activity. It pairs a lazily wrapped
 * content navigation controller with the injected auth-flow controller.
 */
package com.ralleria.android.neutron.core.ui.splash

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.core.splash.InitialNavigationControllerImpl
import com.ralleria.android.neutron.core.splash.authflow.AuthFlowNavigationAccountController
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationController
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationControllerFactory
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory
import dagger.Lazy
import javax.inject.Inject

class InitialNavigationControllerFactoryImpl @Inject constructor(
    private val authFlowNavigationController: Lazy<AuthFlowNavigationAccountController>
) : InitialNavigationControllerFactory {

    override fun create(
        activity: FragmentActivity,
        contentNavigationControllerFactory: ContentNavigationControllerFactory
    ): InitialNavigationController {
        return InitialNavigationControllerImpl(
            contentNavigationController = ContentNavigationControllerLazy(
                contentNavigationControllerFactory,
                activity
            ),
            authFlowNavigationAccountController = authFlowNavigationController
        )
    }
}
