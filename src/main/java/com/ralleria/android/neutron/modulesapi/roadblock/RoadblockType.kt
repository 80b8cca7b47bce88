/*
 * Two-value choice that callers branch on to pick the roadblock implementation.
 */
package com.ralleria.android.neutron.modulesapi.roadblock

/**
 * Whether the sign-in roadblock is a web page or the app's own screen.
 */
enum class RoadblockType {
    WEB,
    NATIVE
}
