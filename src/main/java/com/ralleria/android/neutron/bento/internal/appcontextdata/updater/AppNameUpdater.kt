/*
 * Sets the reported app name in AppContextData to the configured Bento app name with " android"
 * appended, so "Foo" is reported as "Foo android".
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater

import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.quadafen.android.bento.core.AppContextData

import javax.inject.Inject

class AppNameUpdater @Inject constructor(
    private val bentoConfig: BentoConfig,
) : BentoAppContextDataUpdater {

    override fun startUpdating(appContextData: AppContextData) {
        appContextData.appName = bentoConfig.appName + " android"
    }
}
