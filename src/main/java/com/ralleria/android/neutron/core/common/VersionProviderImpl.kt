/*
 * Reports the app version that was current when the version was first recorded, persisting it on
 * first use.
 */
package com.ralleria.android.neutron.core.common

import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.common.VersionProvider

import javax.inject.Inject

class VersionProviderImpl @Inject constructor(
    private val versionStorage: VersionStorage,
    private val appConfig: AppLocalConfig
) : VersionProvider {
    /**
     * On first access, an empty stored value means none is recorded yet, so the current version
     * name is saved and returned. Later reads return the saved version.
     */
    override val firstInstalledAppVersion: String by lazy {
        versionStorage.firstInstalledAppVersion.ifEmpty {
            appConfig.getAppVersionName().also { versionStorage.firstInstalledAppVersion = it }
        }
    }
}
