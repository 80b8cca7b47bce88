/*
 * Picks the country code the app should use, preferring a code kept in SharedPreferences over the
 * one currently detected. processCurrentCountryCode records each detected code. Country-modified
 * events arrive only after startSubscription(true). An update event stores the last recorded code,
 * and a delete event clears the stored code and restarts the app when the cleared code differed
 * from the current one.
 */
package com.ralleria.android.neutron.country.config.internal

import android.content.SharedPreferences
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.modulesapi.core.splash.init.AppRestarter
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.ralleria.android.neutron.modulesapi.country.config.EuDsmCountryCodeHandler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EuDsmCountryCodeHandlerImpl @Inject constructor(
    override val sharedPreferences: SharedPreferences,
    private val countryModifiedEventRouter: CountryModifiedEventRouter,
    private val appRestarter: AppRestarter,
    private val disposables: SingletonDisposables
) : EuDsmCountryCodeHandler, SharedPreferencesHolder {

    /**
     * An empty string means no code is stored; a stored value persists across restarts.
     */
    private var storedCountryCode by SharedPreferenceDelegate<String>(
        sharedPreferences,
        "gdpr_country_code",
        ""
    )

    /**
     * Last country code passed to processCurrentCountryCode
     */
    private var currentCountryCode: String = ""

    override fun startSubscription(isEuDsmEnabled: Boolean) {
        if (isEuDsmEnabled) {
            disposables += countryModifiedEventRouter.asObservable().subscribe { event ->
                onCountryModifiedEvent(event)
            }
        }
    }

    override fun processCurrentCountryCode(currentCountryCode: String): String {
        this.currentCountryCode = currentCountryCode
        // Example: with "FR" stored and "DE" current, this returns "FR"; with nothing stored, it
        // returns "DE".
        return storedCountryCode.takeIf { it.isNotEmpty() } ?: currentCountryCode
    }

    private fun onCountryModifiedEvent(countryModifiedEvent: CountryModifiedEvent) {
        when (countryModifiedEvent) {
            is CountryModifiedEvent.InitialCountryUpdated -> {
                // If no code has been processed yet, this stores the empty string, which reads as
                // no stored code.
                storedCountryCode = currentCountryCode
            }
            is CountryModifiedEvent.InitialCountryDeleted -> {
                // Example: with "FR" stored and "DE" current, the code is cleared and the app
                // restarts; with "DE" stored, it is cleared without a restart.
                val shouldRestart = storedCountryCode.isNotEmpty() && storedCountryCode != currentCountryCode
                storedCountryCode = ""
                if (shouldRestart) {
                    appRestarter.restart()
                }
            }
        }
    }

}
