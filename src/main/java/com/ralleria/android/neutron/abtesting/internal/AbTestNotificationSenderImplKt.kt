/*
 * Preference key under which the sender remembers the last notified test id.
 */
@file:JvmName("AbTestNotificationSenderImplKt")

package com.ralleria.android.neutron.abtesting.internal

const val RECENT_NOTIFIED_AB_TEST_ID = "RECENT_NOTIFIED_AB_TEST_ID"
