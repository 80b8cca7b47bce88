/*
 * Declares the R-account side of social login: e-mail and password sign-in and sign-up,
 * verification and password mails, and password and e-mail changes, on top of the devices and
 * profiles operations it inherits. Every method returns a Single of an OperationResult whose error
 * side is a NetworkErrorModel. Sign-in normally uses signIn, and signInIdentified is the later
 * step once the device limit has been handled.
 */
package com.ralleria.android.auth.account.ralleria.api

import com.ralleria.android.auth.account.base.api.SocialProvider
import com.ralleria.android.auth.account.base.api.model.MarketingOptStatus
import com.ralleria.android.auth.account.ralleria.api.model.ProfileInput
import com.ralleria.android.auth.account.ralleria.api.model.RalleriaAccountDetailsEntity
import com.ralleria.android.auth.account.ralleria.api.model.SignUpResponseEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * The R-account: sign in and up with e-mail and password, account management, devices and
 * profiles.
 */
interface RalleriaSocialOperations :
    SocialProvider.LoginWithCredentialsOperations,
    DevicesSocialOperations,
    ProfilesSocialOperations {

    /**
     * On success the result holds the account details entity.
     */
    fun getApeDetails(): Single<OperationResult<RalleriaAccountDetailsEntity, NetworkErrorModel>>

    /**
     * Success carries no data, only the outcome.
     */
    fun signIn(email: String, password: String): Single<OperationResult<Unit, NetworkErrorModel>>

    /**
     * Signs this device in again after the device limit was dealt with.
     */
    fun signInIdentified(): Single<OperationResult<Unit, NetworkErrorModel>>

    /**
     * Unlike signUpAndSignIn, this creates the account without signing in. The promo code, profile
     * and marketing choice default to null and may be left out.
     */
    fun signUp(
        email: String,
        password: String,
        promoCode: String? = null,
        profile: ProfileInput? = null,
        marketingOptIn: MarketingOptStatus? = null
    ): Single<OperationResult<SignUpResponseEntity, NetworkErrorModel>>

    /**
     * Creates the account and signs this device in with it.
     */
    fun signUpAndSignIn(
        email: String,
        password: String,
        promoCode: String? = null,
        profile: ProfileInput? = null,
        marketingOptIn: MarketingOptStatus? = null
    ): Single<OperationResult<SignUpResponseEntity, NetworkErrorModel>>

    /**
     * Without an e-mail the mail goes to the signed-in account's address.
     */
    fun resendVerificationEmail(email: String? = null): Single<OperationResult<Unit, NetworkErrorModel>>

    fun forgotPassword(email: String): Single<OperationResult<Unit, NetworkErrorModel>>

    /**
     * Takes the current password, then the new one, then its confirmation, in that order.
     */
    fun changePassword(
        password: String,
        newPassword: String,
        passwordConfirm: String
    ): Single<OperationResult<Unit, NetworkErrorModel>>

    /**
     * Success carries no data, only the outcome.
     */
    fun changeEmail(newEmail: String): Single<OperationResult<Unit, NetworkErrorModel>>
}
