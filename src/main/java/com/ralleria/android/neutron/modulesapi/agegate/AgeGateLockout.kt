/*
 * Counts the remaining age gate attempts and tracks the locked-out state.
 */
package com.ralleria.android.neutron.modulesapi.agegate


interface AgeGateLockout {
    fun lockOut()
    fun isLockedOut(): Boolean
    fun resetAttempts()
    fun consumeAttempt()
    val attemptsLeft: Int
}
