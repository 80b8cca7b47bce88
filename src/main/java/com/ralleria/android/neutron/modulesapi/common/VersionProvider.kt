/*
 * Reports the app version string from the first install.
 */
package com.ralleria.android.neutron.modulesapi.common


interface VersionProvider {
    val firstInstalledAppVersion: String
}
