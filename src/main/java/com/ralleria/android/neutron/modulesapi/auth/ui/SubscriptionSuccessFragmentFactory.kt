package com.ralleria.android.neutron.modulesapi.auth.ui

/**
 * Makes the screen shown after a successful subscription purchase.
 */
interface SubscriptionSuccessFragmentFactory
