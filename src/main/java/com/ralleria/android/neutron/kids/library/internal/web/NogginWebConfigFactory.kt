/*
 * Assembles the web layer's configuration from the app configuration and the auth settings: the
 * app name, the auth group, and the product id of each configured in-app purchase product, kept in
 * list order. An empty product list gives an empty id list.
 */
package com.ralleria.android.neutron.kids.library.internal.web

import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import com.quadafen.playplex.domain.model.AppConfiguration
import javax.inject.Inject

class NogginWebConfigFactory @Inject constructor(
    private val authConfig: AuthConfig,
    private val appConfiguration: AppConfiguration
) {
    fun create(): WebConfig {
        return WebConfig(
            appName = appConfiguration.appName,
            authGroup = authConfig.authGroup,
            inAppPurchaseProductIds = appConfiguration.authOptions.inAppPurchase.products.map { it.productId }
        )
    }
}
