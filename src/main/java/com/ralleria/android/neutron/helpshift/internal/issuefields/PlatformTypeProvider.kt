/*
 * A one-method contract, so callers get the platform string without calling the device detector
 * themselves.
 */
package com.ralleria.android.neutron.helpshift.internal.issuefields

/**
 * Names the platform the app runs on, for the "platform" drop-down issue field.
 */
interface PlatformTypeProvider {
    fun getPlatformName(): String
}
