/*
 * Internal wrapper holding one ProfileInput for the gateway's create and update calls.
 */
package com.ralleria.android.auth.account.ralleria.internal.profiles.model

import com.ralleria.android.auth.account.ralleria.api.model.ProfileInput

internal data class ProfileInputEntity(val profile: ProfileInput)
