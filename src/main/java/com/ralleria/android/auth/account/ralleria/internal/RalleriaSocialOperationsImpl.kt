/*
 * Implements the account's access and management calls. Each one builds the matching input entity,
 * calls one of two gateways and passes the reply through mapToResult with the shared
 * NetworkResultMapper. Device and profile calls are not written here; Kotlin interface delegation
 * forwards them to the two objects given to the constructor. login is the one method that reshapes
 * its result: it reuses signIn, maps the outcome to a social login result and turns the Single
 * into an Observable. No state is kept between calls beyond the injected collaborators.
 */
package com.ralleria.android.auth.account.ralleria.internal

import com.ralleria.android.auth.account.base.api.model.MarketingOptStatus
import com.ralleria.android.auth.account.base.api.model.SocialLoginDataEntity
import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginErrorResult
import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginResult
import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginSuccessResult
import com.ralleria.android.auth.account.ralleria.api.DevicesSocialOperations
import com.ralleria.android.auth.account.ralleria.api.ProfilesSocialOperations
import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.auth.account.ralleria.api.model.ProfileInput
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.gateway.RalleriaAccountAccessGateway
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.gateway.RalleriaAccountManagementGateway
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountAccessInputs
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountChangeEmailInputEntity
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountChangePasswordInputEntity
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountCredentials
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountCredentialsWithAttrs
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountResendVerificationEmailInputEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * The devices and profiles operations are plain constructor parameters rather than properties
 * because only the by clauses use them, and those clauses hold them as delegation targets.
 */
internal class RalleriaSocialOperationsImpl(
    private val ralleriaAccountAccessGateway: RalleriaAccountAccessGateway,
    private val ralleriaAccountManagementGateway: RalleriaAccountManagementGateway,
    devicesSocialOperations: DevicesSocialOperations,
    profilesSocialOperations: ProfilesSocialOperations,
    private val networkResultMapper: NetworkResultMapper
) : RalleriaSocialOperations,
    DevicesSocialOperations by devicesSocialOperations,
    ProfilesSocialOperations by profilesSocialOperations {

    /**
     * The username from the login data is sent as the email. A successful sign-in becomes
     * SocialLoginSuccessResult, and a failure keeps its error data in SocialLoginErrorResult; the
     * single result is then emitted through an Observable.
     */
    override fun login(loginData: SocialLoginDataEntity) = signIn(
        email = loginData.username,
        password = loginData.password
    ).toSocialLoginResult().toObservable()

    override fun getApeDetails() = ralleriaAccountManagementGateway.getRalleriaAccountDetails()
        .mapToResult(networkResultMapper)

    override fun signIn(email: String, password: String) = ralleriaAccountAccessGateway
        .signIn(RalleriaAccountCredentials(email, password))
        .mapToResult(networkResultMapper)

    override fun signInIdentified() = ralleriaAccountAccessGateway.signInIdentified()
        .mapToResult(networkResultMapper)

    /**
     * signUp and signUpAndSignIn build the same credentials entity, using the email as username,
     * and send promoCode next to it rather than inside it. The two differ only in which gateway
     * call they make.
     */
    override fun signUp(
        email: String,
        password: String,
        promoCode: String?,
        profile: ProfileInput?,
        marketingOptIn: MarketingOptStatus?
    ) = ralleriaAccountAccessGateway.signUp(
        RalleriaAccountCredentialsWithAttrs(
            username = email,
            password = password,
            profile = profile,
            marketingOptIn = marketingOptIn
        ), promoCode
    ).mapToResult(networkResultMapper)

    override fun signUpAndSignIn(
        email: String,
        password: String,
        promoCode: String?,
        profile: ProfileInput?,
        marketingOptIn: MarketingOptStatus?
    ) = ralleriaAccountAccessGateway.signUpAndSignIn(
        RalleriaAccountCredentialsWithAttrs(
            username = email,
            password = password,
            profile = profile,
            marketingOptIn = marketingOptIn
        ), promoCode
    ).mapToResult(networkResultMapper)

    /**
     * With an email, the request names that username; with null, the gateway overload that takes
     * no argument is used. The outer parentheses make mapToResult apply to whichever Single was
     * chosen, not just the fallback.
     */
    override fun resendVerificationEmail(email: String?) = (email?.let {
        ralleriaAccountManagementGateway.resendVerificationEmail(RalleriaAccountResendVerificationEmailInputEntity(username = it))
    } ?: ralleriaAccountManagementGateway.resendVerificationEmail())
    .mapToResult(networkResultMapper)

    override fun forgotPassword(email: String) = ralleriaAccountManagementGateway
        .forgotPassword(RalleriaAccountAccessInputs.ForgotPassword(email = email))
        .mapToResult(networkResultMapper)

    /**
     * The three passwords are passed to the entity by position, so their order here must match the
     * entity's constructor order: current, new, then confirmation.
     */
    override fun changePassword(
        password: String,
        newPassword: String,
        passwordConfirm: String
    ) = ralleriaAccountManagementGateway
        .changePassword(RalleriaAccountChangePasswordInputEntity(password, newPassword, passwordConfirm))
        .mapToResult(networkResultMapper)

    override fun changeEmail(newEmail: String) = ralleriaAccountManagementGateway
        .changeEmail(RalleriaAccountChangeEmailInputEntity(newEmail = newEmail))
        .mapToResult(networkResultMapper)

    /**
     * Used only by login: a Success result carries no data forward, while an Error passes its
     * errorData into SocialLoginErrorResult, so callers see the social login result type instead
     * of OperationResult.
     */
    private fun Single<OperationResult<Unit, NetworkErrorModel>>.toSocialLoginResult(): Single<SocialLoginResult> = map {
        when (it) {
            is OperationResult.Success -> SocialLoginSuccessResult()
            is OperationResult.Error -> SocialLoginErrorResult(it.errorData)
        }
    }

}
