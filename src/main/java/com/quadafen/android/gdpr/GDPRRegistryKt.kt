/*
 * Wraps a list of trackers and a state store in a GDPRRegistry.
 */
@file:JvmName("GDPRRegistryKt")

package com.quadafen.android.gdpr

fun List<Tracker>.toGDPRRegistry(gdprTrackerState: GDPRTrackerState): GDPRRegistry {
    return GDPRRegistry(gdprTrackerState, this)
}
