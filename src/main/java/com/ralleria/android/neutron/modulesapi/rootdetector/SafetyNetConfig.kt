/*
 * Single-value holder for the SafetyNet API key used by root detection.
 */
package com.ralleria.android.neutron.modulesapi.rootdetector

data class SafetyNetConfig(
    val apiKey: String
)
