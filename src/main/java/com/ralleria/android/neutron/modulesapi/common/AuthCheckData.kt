/*
 * Immutable holder of the access method creation time as an Instant.
 */
package com.ralleria.android.neutron.modulesapi.common

import org.threeten.bp.Instant

data class AuthCheckData(
    val accessMethodCreationDate: Instant
)
