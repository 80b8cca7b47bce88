/*
 * Names the broadcast action for processed PAV events and the extra key that carries the PavItem.
 */
package com.ralleria.android.neutron.pav.internal.ipc

internal const val PAV_EVENT_HAPPENED = "com.ralleria.android.neutron.PAV_EVENT_HAPPENED"
internal const val EXTRA_PAV_ITEM = "PavItem"
