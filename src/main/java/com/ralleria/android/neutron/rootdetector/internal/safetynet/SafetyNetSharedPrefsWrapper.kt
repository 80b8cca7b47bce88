/*
 * Persists whether the SafetyNet check has run under a fixed SharedPreferences key, reading false
 * until something assigns the flag.
 */
package com.ralleria.android.neutron.rootdetector.internal.safetynet

import android.content.SharedPreferences
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.commons.sharedPref
import javax.inject.Inject

class SafetyNetSharedPrefsWrapper @Inject constructor(
    override val sharedPreferences: SharedPreferences
) : SharedPreferencesHolder {
    var wasSafetyNetCheckExecuted by sharedPref("WAS_SAFETY_NET_CHECK_EXECUTED", false)
}
