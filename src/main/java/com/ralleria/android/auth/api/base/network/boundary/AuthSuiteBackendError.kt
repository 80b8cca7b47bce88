/*
 * Models an error returned by the auth backend as a parcelable value that pairs a typed error code
 * with a developer message, a user-facing title and body, and an optional provider message. The
 * nested enum ties each code to the exact string the backend sends, and its toString returns that
 * string.
 */
package com.ralleria.android.auth.api.base.network.boundary

import android.os.Parcelable

import com.ralleria.android.json.annotation.DefaultJsonNameValue
import com.ralleria.android.json.annotation.UseToStringAsJsonName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, so a field added here is
 * parcelled automatically; only providerUserMessage may be null.
 */
@Parcelize
data class AuthSuiteBackendError(
    val errorCode: Code,
    val developerMessage: String,
    val userMessageTitle: String,
    val userMessageBody: String,
    val providerUserMessage: String?
) : Parcelable {

    /**
     * toString returns backendValue, and the default name "unknown" given here is the same string
     * as UNKNOWN's backendValue.
     */
    @UseToStringAsJsonName
    @DefaultJsonNameValue("unknown")
    enum class Code(val backendValue: String) {
        MISSING_AUTHORIZATION("MissingAuthorization"),
        MISSING_PERMISSION("MissingPermission"),
        MISSING_SUBSCRIPTION("MissingSubscription"),
        AUTHENTICATION_FAILED("AuthenticationFailed"),
        /**
         * Constant names and wire strings differ in places: this one carries "NotSignedInWithMvpd"
         * and TOKEN_NEEDS_REFRESH carries "NeedsRefresh". Renaming a constant leaves its string as
         * it is, but editing a string changes which backend value it stands for.
         */
        NOT_SIGNED_WITH_MVPD("NotSignedInWithMvpd"),
        EXPIRED_TOKEN("ExpiredToken"),
        INVALID_TOKEN("InvalidToken"),
        TOKEN_NEEDS_REFRESH("NeedsRefresh"),
        INTERNAL_ERROR("InternalError"),
        INVALID_REQUEST("InvalidRequest"),
        INVALID_EMAIL_FORMAT("InvalidEmailFormat"),
        INVALID_PASSWORD_FORMAT("InvalidPasswordFormat"),
        INVALID_CONFIRMATION("InvalidConfirmation"),
        INVALID_ACTIVATION_CODE("InvalidActivationCode"),
        DUPLICATED("Duplicated"),
        INVALID_EMAIL_DOMAIN("InvalidEmailDomain"),
        INVALID_AUTH_CODE("InvalidAuthCode"),
        INVALID_PASSWORD("InvalidPassword"),
        ACCOUNT_NOT_VERIFIED("AccountNotVerified"),
        UNAVAILABLE("Unavailable"),
        INCORRECT_TRANSITION("IncorrectTransition"),
        LIMIT_REACHED("LimitReached"),
        NOT_FOUND("NotFound"),
        CONFIGURATION_ERROR("ConfigurationError"),
        EMAIL_ALREADY_IN_USE("EmailAlreadyInUse"),
        ACCOUNT_LOCKED("AccountLocked"),
        UNSUPPORTED_PROVIDER("UnsupportedProvider"),
        DEVICE_LIMIT_REACHED("DeviceLimitReached"),
        MAIN_PROFILE_DELETION("MainProfileDeletion"),
        PROFILES_LIMIT_REACHED("ProfilesLimitReached"),
        RALLERIA_ACCOUNT_ALREADY_VERIFIED("AccountAlreadyVerified"),
        REDEMPTION_CODE_NOT_FOUND("RedemptionCodeNotFound"),
        REDEMPTION_CODE_OUT_OF_DATE("RedemptionCodeOutOfDate"),
        REDEMPTION_CODE_USAGE_EXCEEDED("RedemptionCodeUsageExceeded"),
        COUNTRY_RESTRICTION_VIOLATION("CountryRestrictionViolation"),
        INVALID_TRANSACTION_TOKEN("InvalidTransactionToken"),
        ACTIVE_SUBSCRIPTION_ALREADY_EXISTS("ActiveSubscriptionAlreadyExists"),
        STREAM_LIMIT_REACHED("StreamLimitReached"),
        USER_CANCELLED_LOGIN("UserCancelledLogin"),
        INVALID_PROMO_CODE("InvalidPromoCode"),

        /**
         * Catch-all entry whose lowercase value is the same string as the enum's declared default
         * name.
         */
        UNKNOWN("unknown"),
        ;

        override fun toString(): String = backendValue
    }
}
