/*
 * Holds a GDPR token string and an isImplied flag that defaults to false.
 */
package com.ralleria.android.neutron.modulesapi.reportingmanagement

data class GdprConfig(
        val gdprEvidonToken: String,
        val isImplied: Boolean = false
)
