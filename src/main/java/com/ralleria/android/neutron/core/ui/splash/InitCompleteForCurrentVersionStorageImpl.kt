/*
 * Stores in SharedPreferences whether initialization finished for the running app version. The key
 * includes the version name, so after a version change the flag reads false until it is marked
 * again.
 */
package com.ralleria.android.neutron.core.ui.splash

import android.content.SharedPreferences
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitCompleteForCurrentVersionStorage
import javax.inject.Inject

class InitCompleteForCurrentVersionStorageImpl @Inject constructor(
    override val sharedPreferences: SharedPreferences,
    appLocalConfig: AppLocalConfig
) : SharedPreferencesHolder, InitCompleteForCurrentVersionStorage {

    /**
     * Example: version name 3.1 gives the key complete_initialization_3.1, and the flag reads
     * false while that key is absent.
     */
    private var hasCompleteInitialization: Boolean by SharedPrefDelegate(
        sharedPreferences,
        "complete_initialization_${appLocalConfig.getAppVersionName()}",
        false
    )

    internal fun markCompleteInitialization() {
        hasCompleteInitialization = true
    }

    override fun hasCompleteInitialization(): Boolean {
        return hasCompleteInitialization
    }
}
