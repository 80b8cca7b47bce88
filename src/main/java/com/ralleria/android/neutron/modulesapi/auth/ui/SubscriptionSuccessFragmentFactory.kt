/*
 * Returns a plain Fragment, so callers need no knowledge of its class.
 */
package com.ralleria.android.neutron.modulesapi.auth.ui

import androidx.fragment.app.Fragment

/**
 * Makes the screen shown after a successful subscription purchase.
 */
interface SubscriptionSuccessFragmentFactory {
    fun create(): Fragment
}
