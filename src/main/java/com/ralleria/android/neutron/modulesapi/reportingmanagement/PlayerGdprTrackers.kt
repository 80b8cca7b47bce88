/*
 * Three read-only consent flags, each queried on its own: MegaBeacon, Amazon and FreeWheel.
 */
package com.ralleria.android.neutron.modulesapi.reportingmanagement

/**
 * The user's GDPR consent for each tracker the player runs.
 */
interface PlayerGdprTrackers {
    val isMegaBeaconPermissionGranted: Boolean
    val isAmazonPermissionGranted: Boolean
    val isFreeWheelPermissionGranted: Boolean
}
