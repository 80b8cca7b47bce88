/*
 * Each call reads the system clock and default zone afresh. Class and method are open so a
 * subclass can override now.
 */
package com.ralleria.android.neutron.abtesting.internal.proxy

import org.threeten.bp.ZonedDateTime

import javax.inject.Inject

/**
 * Gives the current date and time in the system zone; a class of its own so that the time can be
 * replaced where it is injected.
 */
open class ZonedDateTimeProxy @Inject constructor() {

    open fun now(): ZonedDateTime = ZonedDateTime.now()
}
