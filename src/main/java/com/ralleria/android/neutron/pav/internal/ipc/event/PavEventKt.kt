/*
 * Stores a PavEvent as an Intent extra and reads it back, throwing when the extra is absent.
 */
@file:JvmName("PavEventKt")

package com.ralleria.android.neutron.pav.internal.ipc.event

import android.content.Intent

internal const val EXTRA_PAV_EVENT = "EXTRA_PAV_EVENT"

internal fun Intent.putPavEvent(event: PavEvent): Intent = putExtra(EXTRA_PAV_EVENT, event)

internal fun Intent.getPavEvent(): PavEvent = getParcelableExtra(EXTRA_PAV_EVENT)!!
