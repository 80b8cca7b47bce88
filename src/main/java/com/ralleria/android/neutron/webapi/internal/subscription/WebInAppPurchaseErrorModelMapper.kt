/*
 * Turns an in-app purchase error into the error model reported back to the JavaScript side,
 * flattening its store code, network error type and server response details into nullable strings
 * and numbers. fromAuthSuiteErrorModel is the one public entry point, and it feeds each source
 * value through a private extension on a nullable receiver. Each extension returns null for a null
 * input, so any missing part of the input becomes a null field rather than a failure. The class
 * keeps no state, and CANCELED is a prebuilt result for a purchase the user cancelled.
 */
package com.ralleria.android.neutron.webapi.internal.subscription

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.StoreErrorCode
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsActionErrorModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no fields, so the single injected instance gives the same output for the same input from
 * any caller.
 */
@Singleton
class WebInAppPurchaseErrorModelMapper @Inject constructor() {

    /**
     * Network type comes from any network error, but code, titles, messages and HTTP code only
     * from a server response; e.g. a CONNECTION error yields networkErrorType "ConnectionError"
     * with every server field null.
     */
    fun fromAuthSuiteErrorModel(errorModel: InAppPurchaseErrorModel): JsActionErrorModel.WebInAppPurchaseErrorModel {
        val networkErrorModel = errorModel.networkError
        // The safe cast gives null both when networkError is null and when it is another subtype,
        // which is what nulls the server-specific fields below.
        val serverResponseErrorModel = networkErrorModel as? NetworkErrorModel.ServerResponse
        return JsActionErrorModel.WebInAppPurchaseErrorModel(
            storeErrorCode = errorModel.storeErrorCode.mapGooglePlayErrorToString(),
            networkErrorType = errorModel.networkError?.type.mapNetworkErrorTypeToString(),
            networkErrorCode = serverResponseErrorModel?.errorCode.mapNetworkErrorCodeToString(),
            networkMessageTitle = serverResponseErrorModel?.messageTitle,
            networkMessageBody = serverResponseErrorModel?.messageBody,
            providerMessage = serverResponseErrorModel?.providerMessage,
            httpErrorCode = serverResponseErrorModel?.httpErrorCode
        )
    }

    /**
     * Passes the store's own errorName through unchanged, so this is the only string here not
     * written out in this file.
     */
    private fun StoreErrorCode?.mapGooglePlayErrorToString(): String? {
        val errorCode = this ?: return null
        return errorCode.errorName
    }

    /**
     * Exhaustive over null plus every constant, so adding an ErrorType constant stops compilation
     * until a string is chosen here.
     */
    private fun NetworkErrorModel.ErrorType?.mapNetworkErrorTypeToString(): String? {
        return when (this) {
            null -> null
            NetworkErrorModel.ErrorType.CONNECTION -> "ConnectionError"
            NetworkErrorModel.ErrorType.SERVER_RESPONSE -> "ServerResponseError"
            NetworkErrorModel.ErrorType.SERVER_FATAL -> "ServerFatalError"
            NetworkErrorModel.ErrorType.UNKNOWN -> "UnknownError"
        }
    }

    /**
     * Same exhaustive pattern as the type mapper; most strings are the constant name in
     * PascalCase, e.g. INVALID_EMAIL_FORMAT becomes "InvalidEmailFormat".
     */
    private fun AuthSuiteBackendError.Code?.mapNetworkErrorCodeToString(): String? {
        return when (this) {
            null -> null
            AuthSuiteBackendError.Code.MISSING_AUTHORIZATION -> "MissingAuthorization"
            AuthSuiteBackendError.Code.MISSING_PERMISSION -> "MissingPermission"
            AuthSuiteBackendError.Code.MISSING_SUBSCRIPTION -> "MissingSubscription"
            AuthSuiteBackendError.Code.AUTHENTICATION_FAILED -> "AuthenticationFailed"
            // The strings are written out by hand and don't always follow the constant name (this
            // one adds "In", and the RALLERIA prefix below is dropped), so they can't be generated
            // from the enum names.
            AuthSuiteBackendError.Code.NOT_SIGNED_WITH_MVPD -> "NotSignedInWithMvpd"
            AuthSuiteBackendError.Code.EXPIRED_TOKEN -> "ExpiredToken"
            AuthSuiteBackendError.Code.INVALID_TOKEN -> "InvalidToken"
            AuthSuiteBackendError.Code.TOKEN_NEEDS_REFRESH -> "TokenNeedsRefresh"
            AuthSuiteBackendError.Code.INTERNAL_ERROR -> "InternalError"
            AuthSuiteBackendError.Code.INVALID_REQUEST -> "InvalidRequest"
            AuthSuiteBackendError.Code.INVALID_EMAIL_FORMAT -> "InvalidEmailFormat"
            AuthSuiteBackendError.Code.INVALID_PASSWORD_FORMAT -> "InvalidPasswordFormat"
            AuthSuiteBackendError.Code.INVALID_CONFIRMATION -> "InvalidConfirmation"
            AuthSuiteBackendError.Code.INVALID_ACTIVATION_CODE -> "InvalidActivationCode"
            AuthSuiteBackendError.Code.DUPLICATED -> "Duplicated"
            AuthSuiteBackendError.Code.INVALID_EMAIL_DOMAIN -> "InvalidEmailDomain"
            AuthSuiteBackendError.Code.INVALID_AUTH_CODE -> "InvalidAuthCode"
            AuthSuiteBackendError.Code.INVALID_PASSWORD -> "InvalidPassword"
            AuthSuiteBackendError.Code.ACCOUNT_NOT_VERIFIED -> "AccountNotVerified"
            AuthSuiteBackendError.Code.UNAVAILABLE -> "Unavailable"
            AuthSuiteBackendError.Code.INCORRECT_TRANSITION -> "IncorrectTransition"
            AuthSuiteBackendError.Code.LIMIT_REACHED -> "LimitReached"
            AuthSuiteBackendError.Code.NOT_FOUND -> "NotFound"
            AuthSuiteBackendError.Code.CONFIGURATION_ERROR -> "ConfigurationError"
            AuthSuiteBackendError.Code.EMAIL_ALREADY_IN_USE -> "EmailAlreadyInUse"
            AuthSuiteBackendError.Code.ACCOUNT_LOCKED -> "AccountLocked"
            AuthSuiteBackendError.Code.UNSUPPORTED_PROVIDER -> "UnsupportedProvider"
            AuthSuiteBackendError.Code.DEVICE_LIMIT_REACHED -> "DeviceLimitReached"
            AuthSuiteBackendError.Code.RALLERIA_ACCOUNT_ALREADY_VERIFIED -> "AccountAlreadyVerified"
            AuthSuiteBackendError.Code.REDEMPTION_CODE_NOT_FOUND -> "RedemptionCodeNotFound"
            AuthSuiteBackendError.Code.REDEMPTION_CODE_OUT_OF_DATE -> "RedemptionCodeOutOfDate"
            AuthSuiteBackendError.Code.REDEMPTION_CODE_USAGE_EXCEEDED -> "RedemptionCodeUsageExceeded"
            AuthSuiteBackendError.Code.COUNTRY_RESTRICTION_VIOLATION -> "CountryRestrictionViolation"
            AuthSuiteBackendError.Code.INVALID_TRANSACTION_TOKEN -> "InvalidTransactionToken"
            AuthSuiteBackendError.Code.ACTIVE_SUBSCRIPTION_ALREADY_EXISTS -> "ActiveSubscriptionAlreadyExists"
            AuthSuiteBackendError.Code.MAIN_PROFILE_DELETION -> "MainProfileDeletion"
            AuthSuiteBackendError.Code.PROFILES_LIMIT_REACHED -> "ProfilesLimitReached"
            AuthSuiteBackendError.Code.STREAM_LIMIT_REACHED -> "StreamLimitReached"
            AuthSuiteBackendError.Code.USER_CANCELLED_LOGIN -> "UserCancelledLogin"
            AuthSuiteBackendError.Code.INVALID_PROMO_CODE -> "InvalidPromoCode"
            // Breaks the PascalCase pattern ("Unknown" would follow it) and matches the string
            // used for the UNKNOWN network type, though the two land in different fields.
            AuthSuiteBackendError.Code.UNKNOWN -> "UnknownError"
        }
    }

    companion object {
        /**
         * Built once with only storeErrorCode set, so every other field takes the constructor
         * default; it does not pass through fromAuthSuiteErrorModel.
         */
        val CANCELED = JsActionErrorModel.WebInAppPurchaseErrorModel(
            storeErrorCode = StoreErrorCode.USER_CANCELED.errorName
        )
    }
}
