/*
 * Defines the broadcast action that UnityPlayerEventsSender and UnityPlayerEventsReceiver share.
 */
package com.ralleria.android.neutron.pav.internal.ipc

internal const val UNITY_PLAYER_EVENT_HAPPENED = "com.ralleria.android.neutron.UNITY_PLAYER_EVENT_HAPPENED"
