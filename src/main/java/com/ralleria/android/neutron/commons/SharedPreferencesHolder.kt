/*
 * Lets a component expose one SharedPreferences instance to its callers.
 */
package com.ralleria.android.neutron.commons

import android.content.SharedPreferences

interface SharedPreferencesHolder {
    val sharedPreferences: SharedPreferences
}
