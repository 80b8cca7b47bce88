/*
 * Implementation that reports PAV playback as supported on every call.
 */
package com.ralleria.android.neutron.pav.internal.support

import javax.inject.Inject

class PavSupportCheckerImpl @Inject constructor() : PavSupportChecker {
    override fun arePavsSupported() = true
}
