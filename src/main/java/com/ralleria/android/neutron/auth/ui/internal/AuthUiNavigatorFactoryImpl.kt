/*
 * Builds an AuthUiNavigatorImpl for a given lifecycle owner. The roadblock config and nav id
 * updater are injected once and shared by every navigator it creates, while each create call makes
 * a new AndroidUiComponent from the owner it is given, so each navigator launches activities
 * through its own owner.
 */
package com.ralleria.android.neutron.auth.ui.internal

import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigatorFactory
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater
import javax.inject.Inject

class AuthUiNavigatorFactoryImpl @Inject constructor(
    private val roadblockConfig: AuthRoadblockConfig,
    private val androidUiComponentFactory: AndroidUiComponentFactory,
    private val navIdParamUpdater: NavIdParamUpdater
) : AuthUiNavigatorFactory {

    override fun create(lifecycleOwner: LifecycleOwner): AuthUiNavigator {
        return AuthUiNavigatorImpl(
            roadblockConfig,
            androidUiComponentFactory.create(lifecycleOwner),
            navIdParamUpdater
        )
    }
}
