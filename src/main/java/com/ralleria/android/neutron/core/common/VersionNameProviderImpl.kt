/*
 * Reads the app version name once at construction and returns that cached value on every call.
 */
package com.ralleria.android.neutron.core.common

import com.ralleria.android.neutron.commons.AppLocalConfig

class VersionNameProviderImpl(localConfig: AppLocalConfig) : VersionNameProvider {
    private val versionName: String = localConfig.getAppVersionName()

    override fun getVersionName(): String = versionName
}
