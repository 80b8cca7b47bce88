/*
 * Holds the empty nav id used to clear the nav id when a screen closes.
 */
@file:JvmName("NogginWebAnalyticsEventListenerKt")

package com.ralleria.android.neutron.kids.library.internal.web

const val EMPTY_NAV_ID = ""
