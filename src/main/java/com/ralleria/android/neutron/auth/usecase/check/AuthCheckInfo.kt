/*
 * Models the outcome of an auth check as one of two Moshi-serializable variants. Both share the
 * device, profile and account ids, the account login flag and the check time. Only Authorized
 * carries a content access method, while Unauthorized carries expiry state, MVPD login and
 * cobranding.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.squareup.moshi.JsonClass
import com.ralleria.android.auth.api.accessstatus.model.Cobranding
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState

import org.threeten.bp.Instant

sealed class AuthCheckInfo {

    /**
     * The device id is the only identifier that cannot be null. The profile id, account id and
     * check time may all be null.
     */
    abstract val deviceId: String
    abstract val profileId: String?
    abstract val isLoggedInWithRalleriaAccount: Boolean
    abstract val accountId: String?
    abstract val checkedAt: Instant?

    @JsonClass(generateAdapter = true)
    data class Authorized(
        override val deviceId: String,
        override val profileId: String?,
        override val isLoggedInWithRalleriaAccount: Boolean,
        override val accountId: String?,
        val contentAccessMethod: ContentAccessMethod,
        override val checkedAt: Instant?
    ) : AuthCheckInfo()

    /**
     * The Kotlin defaults let generated adapters decode JSON that lacks authExpireState or
     * isLoggedInWithMVPD as NO_INFORMATION and false. cobranding has no default, so Kotlin callers
     * must pass it, even if the value is null.
     */
    @JsonClass(generateAdapter = true)
    data class Unauthorized(
        override val deviceId: String,
        override val profileId: String?,
        override val isLoggedInWithRalleriaAccount: Boolean,
        override val accountId: String?,
        val authExpireState: AuthExpireState = AuthExpireState.NO_INFORMATION,
        override val checkedAt: Instant?,
        val isLoggedInWithMVPD: Boolean = false,
        val cobranding: Cobranding?
    ) : AuthCheckInfo()
}
