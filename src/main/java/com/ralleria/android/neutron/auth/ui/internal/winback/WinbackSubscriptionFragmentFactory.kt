/*
 * Creates a new, argument-free WinbackSubscriptionFragment on each call.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

internal class WinbackSubscriptionFragmentFactory {

    fun create(): WinbackSubscriptionFragment =
        WinbackSubscriptionFragment()
}
