/*
 * Derives the auth type from the MVPD and in-app-purchase settings in the app configuration.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthType
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthType.MVPD
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthType.MVPD_SVOD
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthType.NONE
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthType.SVOD
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthTypeUseCase
import com.quadafen.playplex.domain.model.AppConfiguration
import javax.inject.Inject

class AuthTypeUseCaseImpl @Inject constructor(private val appConfiguration: AppConfiguration) :
    AuthTypeUseCase {
    override fun execute(): AuthType {
        val isMvpdEnabled = appConfiguration.authOptions.mvpd.enabled
        val isIaPEnabled = appConfiguration.authOptions.inAppPurchase.enabled
        val hasIapProducts = appConfiguration.authOptions.inAppPurchase.products.isNotEmpty()
        return when {
            // In-app purchase counts as offered if it is enabled or has any products listed. For
            // example, purchase disabled with two products and MVPD on gives MVPD_SVOD. Purchase
            // disabled with no products gives MVPD or NONE, depending on the MVPD flag alone.
            !isIaPEnabled && !hasIapProducts -> if (isMvpdEnabled) MVPD else NONE
            // This branch is reached only when purchase is offered, so the result here is
            // MVPD_SVOD or SVOD.
            isMvpdEnabled -> MVPD_SVOD
            else -> SVOD
        }
    }
}
