/*
 * Lets callers read the version name without knowing how it is obtained.
 */
package com.ralleria.android.neutron.commons.utils

/**
 * Gives the installed app's version name, e.g. "1.2.3".
 */
interface AppVersionProvider {
    fun getAppVersionName(): String
}
