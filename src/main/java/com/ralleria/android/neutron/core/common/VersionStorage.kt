/*
 * Persists the first installed app version in the injected SharedPreferences under a fixed key,
 * with an empty string as the default when nothing is stored.
 */
package com.ralleria.android.neutron.core.common

import android.content.SharedPreferences

import com.ralleria.android.neutron.commons.SharedPreferencesHolder

import javax.inject.Inject

class VersionStorage @Inject constructor(override val sharedPreferences: SharedPreferences) : SharedPreferencesHolder {
    var firstInstalledAppVersion by SharedPreferenceDelegate(
        sharedPreferences,
        "VersionStorage.firstInstalledAppVersion",
        ""
    )
}
