package com.ralleria.android.neutron.kids.library.internal.home

/**
 * The value is in milliseconds, so 1500L is one and a half seconds.
 */
private const val WINDOW_FOCUS_CHANGE_DEBOUNCE_MILLIS = 1500L
