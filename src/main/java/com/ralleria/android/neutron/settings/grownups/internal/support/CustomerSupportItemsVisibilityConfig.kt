/*
 * Read-only flags, one per support item; implementations decide how each value is obtained.
 */
package com.ralleria.android.neutron.settings.grownups.internal.support

/**
 * Which customer support items the grown-ups settings list shows.
 */
interface CustomerSupportItemsVisibilityConfig {
    val faqVisible: Boolean
    val contactUsVisible: Boolean
    val helpshiftMessagingCenterVisible: Boolean
}
