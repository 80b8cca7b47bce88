/*
 * Turns a submitted year into a result event, using the validator for the age check and the
 * lockout for attempt counting. Every submission costs an attempt; success restores the count, and
 * running out both stores a lockout time and restores the count.
 */
package com.ralleria.android.neutron.agegate.internal

import com.ralleria.android.neutron.modulesapi.agegate.AgeGateLockout
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultEvent
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultReceiver

class AgeGateResultReceiverImpl(
    private val ageGateLockOut: AgeGateLockout,
    private val ageGateValidator: AgeGateValidator
) : AgeGateResultReceiver {

    override fun isYearValid(year: Int): Boolean = ageGateValidator.isYearValid(year)

    override fun onSubmit(year: Int, ageGateEvent: (AgeGateResultEvent) -> Unit) {
        // An attempt is consumed before validation, so with four attempts the fourth consecutive
        // invalid year brings the count to zero and triggers the lockout, while a valid year
        // decrements and then resets.
        ageGateLockOut.consumeAttempt()

        when {
            ageGateValidator.isAgeValid(year) -> {
                ageGateEvent(AgeGateResultEvent.ValidAgeEvent)
                ageGateLockOut.resetAttempts()
            }

            // This submission does not itself check isLockedOut, so it relies on the caller not
            // submitting during an active lockout.
            ageGateLockOut.attemptsLeft <= 0 -> {
                ageGateEvent(AgeGateResultEvent.LockoutEvent)
                lockOut()
            }

            else -> {
                ageGateEvent(AgeGateResultEvent.FailedAttemptEvent)
            }
        }
    }

    /**
     * Attempts are refilled at lockout time, so once the hour passes the user starts again with
     * the full count.
     */
    private fun lockOut() {
        ageGateLockOut.lockOut()
        ageGateLockOut.resetAttempts()
    }
}
