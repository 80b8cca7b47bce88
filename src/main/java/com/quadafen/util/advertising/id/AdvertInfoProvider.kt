/*
 * Exposes the advertising id and the ad-tracking limit flag as separate read-only properties.
 */
package com.quadafen.util.advertising.id

/**
 * Reads the device's advertising id and whether the user limited ad tracking. Reads may block, so
 * call them off the main thread.
 */
interface AdvertInfoProvider {
    val limitAdTracking: Boolean
    val advertId: String
}
