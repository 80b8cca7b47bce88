/*
 * Builds a WebConfigJsDelegateImpl for a given web config and store type by gathering values from
 * the injected sources: the auth SDK integration config, the device type, the app version name and
 * the user profile config. The entity flattener factory is wrapped in Lazy, so it is first
 * obtained when create runs. Each create call builds a new WebConfigMapper around that factory and
 * returns a new delegate. The delegate copies the values when it is constructed.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.config

import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.commons.utils.AppVersionProvider
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.dagger.WebApiDependency
import dagger.Lazy
import javax.inject.Inject

@WebApiScope
class WebConfigJsDelegateFactoryImpl @Inject constructor(
    private val authSuite: AuthSuite,
    private val deviceConfigJsDelegate: DeviceConfigJsDelegate,
    @WebApiDependency private val entityFlattenerFactory: Lazy<EntityFlattener.Factory>,
    private val appVersionProvider: AppVersionProvider,
    private val userProfileConfig: UserProfileConfig,
) : WebConfigJsDelegateFactory {

    override fun create(webConfig: WebConfig, storeType: StoreType): WebConfigJsDelegateImpl {
        // This is read on every call, so each delegate gets the integration config that is current
        // when it is created.
        val authSuiteConfig = authSuite.sdkIntegration.integrationConfig
        return WebConfigJsDelegateImpl(
            webConfig = webConfig,
            authSuiteConfig = authSuiteConfig,
            deviceType = deviceConfigJsDelegate.deviceType,
            storeType = storeType,
            configMapper = WebConfigMapper(entityFlattenerFactory.get()),
            appVersionName = appVersionProvider.getAppVersionName(),
            userProfileConfig = userProfileConfig,
        )
    }
}
