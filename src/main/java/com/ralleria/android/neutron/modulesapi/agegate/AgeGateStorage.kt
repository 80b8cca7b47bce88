/*
 * Exposes its SharedPreferences alongside typed accessors for a lockout time, held as a Long, and
 * an attempts counter.
 */
package com.ralleria.android.neutron.modulesapi.agegate

import android.content.SharedPreferences

/**
 * Where the age gate keeps its lockout time and the attempts left.
 */
interface AgeGateStorage {
    val sharedPreferences: SharedPreferences
    fun lockOut(lockOutTime: Long)
    fun getBlockedTime(): Long
    fun getAttemptsLeft(): Int
    fun updateRemainingAttempts(attempts: Int)
}
