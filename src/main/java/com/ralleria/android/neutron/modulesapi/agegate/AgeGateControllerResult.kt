/*
 * Only two outcomes: the gate was shown, or the lockout applied.
 */
package com.ralleria.android.neutron.modulesapi.agegate

/**
 * What the age gate controller did when asked to show the age gate.
 */
enum class AgeGateControllerResult {
    SHOW_AGE_GATE,
    LOCKOUT
}
