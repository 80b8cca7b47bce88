/*
 * Keeps the lockout state in AgeGateStorage, which holds the time of the last lockout and the
 * remaining attempt count; this class only reads the clock and does arithmetic on those values.
 */
package com.ralleria.android.neutron.agegate.internal

import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateLockout
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateStorage

import kotlin.time.Duration.Companion.minutes

class AgeGateLockoutImpl(
    private val ageGateStorage: AgeGateStorage,
    private val timeProvider: CurrentTimeProvider
) : AgeGateLockout {
    /**
     * Sixty minutes, that is 3,600,000 ms, which fits in an Int.
     */
    private val lockOutTimeMs: Int = (1 * 60).minutes.inWholeMilliseconds.toInt()

    override fun lockOut() {
        ageGateStorage.lockOut(timeProvider.currentTimeMillis)
    }

    override fun isLockedOut(): Boolean {
        // Locked while less than an hour has passed since the stored block time; blocked at
        // 1,000,000 and now 2,000,000 gives 1,000,000 elapsed, which is still locked.
        return timeProvider.currentTimeMillis - ageGateStorage.getBlockedTime() < lockOutTimeMs
    }

    override fun resetAttempts() {
        // A reset always restores four attempts.
        ageGateStorage.updateRemainingAttempts(4)
    }

    override fun consumeAttempt() {
        // Read-then-write with no lower bound, so repeated calls can drive the stored count below
        // zero.
        ageGateStorage.updateRemainingAttempts(ageGateStorage.getAttemptsLeft() - 1)
    }

    override val attemptsLeft: Int
        get() = ageGateStorage.getAttemptsLeft()
}
