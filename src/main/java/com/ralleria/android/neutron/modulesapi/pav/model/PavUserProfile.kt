/*
 * Holds a user profile whose fields default to null, and whose state defaults to not available.
 */
package com.ralleria.android.neutron.modulesapi.pav.model

data class PavUserProfile(
    val id: String? = null,
    val name: String? = null,
    val accountId: String? = null,
    val ageInSeconds: Long? = null,
    val profileState: ProfileState = ProfileState.NOT_AVAILABLE
)
