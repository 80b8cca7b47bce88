/*
 * Wraps a profile id as a value compared by content, not identity.
 */
package com.ralleria.android.neutron.modulesapi.profiles.repository

data class ProfileReportInfo(val id : String)
