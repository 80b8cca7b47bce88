package com.ralleria.android.neutron.rootdetector.internal.safetynet

/**
 * Fields decoded from the JSON body of a SafetyNet attestation response. All of them are declared
 * non-null.
 */
data class SafetyNetJwtResult(
    val nonce: String,
    val timestampMs: Long,
    val apkPackageName: String,
    val apkDigestSha256: String,
    val ctsProfileMatch: Boolean,
    val basicIntegrity: Boolean
)
