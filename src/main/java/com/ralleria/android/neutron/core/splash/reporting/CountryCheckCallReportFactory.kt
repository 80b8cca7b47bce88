/*
 * Assembles a CountryCheckCallReport from the configured country, the geo-detected country, the
 * default locale, the app name resource and the version string. Both country sources are Dagger
 * Lazy, so they are resolved only when create runs, not at injection.
 */
package com.ralleria.android.neutron.core.splash.reporting

import android.content.res.Resources
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.commons.utils.LocaleProvider
import com.ralleria.android.neutron.core.R
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.quadafen.playplex.reporting.reports.CountryCheckCallReport
import dagger.Lazy
import javax.inject.Inject

class CountryCheckCallReportFactory @Inject constructor(
    private val geoCountryCode: Lazy<GeoCountryCode>,
    private val countryCode: Lazy<CountryCode>,
    private val localeProvider: LocaleProvider,
    private val appLocalConfig: AppLocalConfig,
    private val resources: Resources
) {

    fun create(): CountryCheckCallReport {
        // Dagger Lazy builds its value on the first get() and returns that same instance on later
        // calls to create.
        val countryCode = countryCode.get().countryCode

        val value = geoCountryCode.get().value
        val locale = localeProvider.defaultLocale()
        // The language tag joins the two parts with a dash, so language en and country US give
        // "en-US".
        val localeString = "${locale.language}-${locale.country}"

        val appName = resources.getString(R.string.app_name)
        val appVersionNameAndCode = appLocalConfig.getAppVersionNameAndCode()

        return CountryCheckCallReport(
            country = countryCode,
            geoCountry = value,
            language = localeString,
            appName = appName,
            appVersion = appVersionNameAndCode
        )
    }
}
