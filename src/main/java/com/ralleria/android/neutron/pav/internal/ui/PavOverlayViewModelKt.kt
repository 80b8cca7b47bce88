/*
 * Sets how many seconds the overlay keeps the title visible.
 */
package com.ralleria.android.neutron.pav.internal.ui

internal const val TITLE_VISIBILITY_DURATION_IN_SECONDS = 5L
