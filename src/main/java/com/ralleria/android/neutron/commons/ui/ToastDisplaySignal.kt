package com.ralleria.android.neutron.commons.ui

/**
 * Sent through an event to show a ToastView once. It carries no data.
 */
object ToastDisplaySignal
