/*
 * The single tag tying dialog show and dismiss calls together.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation

const val NO_CONNECTION_OVERLAY_TAG = "NoConnectionOverlay"
