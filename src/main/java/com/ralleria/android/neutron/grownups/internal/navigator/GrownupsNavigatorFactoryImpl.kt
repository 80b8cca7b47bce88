/*
 * Creates GrownupsNavigatorImpl instances that share the factory's WebConfig and base URL
 * provider; each create call returns a new navigator.
 */
package com.ralleria.android.neutron.grownups.internal.navigator

import com.ralleria.android.neutron.modulesapi.grownups.GrownupsNavigatorFactory
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig

internal class GrownupsNavigatorFactoryImpl(
    private val webConfig: WebConfig,
    private val webApiBaseUrlProvider: WebApiBaseUrlProvider
) : GrownupsNavigatorFactory {

    /**
     * Returns the concrete class, which is narrower than the interface requires.
     */
    override fun create(): GrownupsNavigatorImpl = GrownupsNavigatorImpl(webConfig,webApiBaseUrlProvider)

}
