/*
 * Immutable holder for two non-null strings, a key and a signature.
 */
package com.ralleria.android.neutron.modulesapi.apptentive

data class ApptentiveConfig(
    val apptentiveKey: String,
    val apptentiveSignature: String
)
