/*
 * Keeps age gate lockout state, a lockout start time and a count of remaining attempts, in shared
 * preferences. Keys include the source name, so each source component has its own counters in the
 * same file. The public methods only read and write the two delegated properties, and
 * Factory.create opens the private preferences file and builds the instance.
 */
package com.ralleria.android.neutron.agegate.internal

import android.content.Context
import android.content.SharedPreferences
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.commons.sharedPref
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateStorage
import com.ralleria.android.neutron.modulesapi.common.SourceComponent

class AgeGateStorageImpl(
    override val sharedPreferences: SharedPreferences,
    source: SourceComponent
) : SharedPreferencesHolder, AgeGateStorage {

    /**
     * Stores the value unchanged; nothing here checks it or resets the attempt counter.
     */
    override fun lockOut(lockOutTime: Long) {
        ageGateLockOutTime = lockOutTime
    }

    override fun getBlockedTime(): Long = ageGateLockOutTime

    override fun getAttemptsLeft(): Int = ageGateLockOutAttemptsLeft

    override fun updateRemainingAttempts(attempts: Int) {
        ageGateLockOutAttemptsLeft = attempts
    }

    /**
     * Reads as 0 until a lockout time has been stored for this source.
     */
    private var ageGateLockOutTime by sharedPref(
        "ageGate${source.name}LockOutStartInMillis",
        0L
    )
    /**
     * Reads as 4 until updateRemainingAttempts stores a value for this source.
     */
    private var ageGateLockOutAttemptsLeft by sharedPref(
        "ageGate${source.name}AttemptsLeft",
        4
    )


    companion object Factory {
        private const val PREFERENCES_NAME = "AgeGateLockout"

        fun create(source: SourceComponent, context: Context): AgeGateStorage {
            val prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            return AgeGateStorageImpl(prefs, source)
        }
    }
}
