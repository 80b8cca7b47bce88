/*
 * Writes the fixed fields of the Bento app context once: the platform, the brand from BentoConfig,
 * and both language and region, which come from the same CountryCode value.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater

import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.quadafen.android.bento.core.AppContextData
import com.quadafen.playplex.domain.model.CountryCode
import javax.inject.Inject

class CmsAppContextDataUpdater @Inject constructor(
    private val countryCode: dagger.Lazy<CountryCode>,
    private val bentoConfig: BentoConfig
) : BentoAppContextDataUpdater {

    override fun startUpdating(appContextData: AppContextData) {
        appContextData.platform = "android"
        appContextData.brand = bentoConfig.brandName
        // The lazy CountryCode is read once, at this point; later changes to it are not pushed
        // into the context.
        val code = countryCode.get()
        appContextData.language = code.countryCode
        appContextData.region = code.countryCode
    }
}
