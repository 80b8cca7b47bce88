/*
 * Reads the device type once from the resolver and exposes it as a string, with one instance per
 * web API scope.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.config

import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.dagger.WebApiDependency
import javax.inject.Inject

@WebApiScope
class DeviceConfigJsDelegateImpl @Inject constructor(
    @WebApiDependency deviceTypeResolver: DeviceTypeResolver,
) : DeviceConfigJsDelegate {

    /**
     * This is a stored property, so it is evaluated once in the constructor and later resolver
     * values are not seen.
     */
    override val deviceType: String = deviceTypeResolver.deviceType.toString()
}
