/*
 * Contract for asking whether PAV playback is supported.
 */
package com.ralleria.android.neutron.pav.internal.support

interface PavSupportChecker {
    fun arePavsSupported(): Boolean
}
