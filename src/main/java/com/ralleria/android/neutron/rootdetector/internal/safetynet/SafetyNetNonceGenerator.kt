/*
 * Each generate call returns a new 32-byte array filled from one SecureRandom created with the
 * generator, so callers may keep or change their array.
 */
package com.ralleria.android.neutron.rootdetector.internal.safetynet

import java.security.SecureRandom
import javax.inject.Inject

/**
 * Makes the nonce for a SafetyNet attestation request: fresh random bytes for each request, so a
 * replayed attestation can't be matched to a new one.
 */
internal class SafetyNetNonceGenerator @Inject constructor() {

    private val random = SecureRandom()

    fun generate(): ByteArray = ByteArray(NONCE_SIZE).also { random.nextBytes(it) }

    private companion object {
        const val NONCE_SIZE = 32
    }
}
