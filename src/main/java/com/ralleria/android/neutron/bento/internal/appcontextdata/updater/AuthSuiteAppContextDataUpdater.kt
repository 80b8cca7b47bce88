/*
 * Keeps an AppContextData reporting object in sync with authentication state, the current user
 * profile and the subscription SKU by subscribing to Rx streams and writing fields as each value
 * arrives. Every subscription switches to the Android main thread before touching AppContextData
 * and is added to the shared SingletonDisposables holder. Private extension helpers turn each
 * AuthCheckInfo into reporting strings, falling back to placeholder texts when the user is
 * unauthorized. Profile fields come from the user profile publisher when one is available and from
 * the auth info otherwise. The same auth stream also supplies the device id as the vuid.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethodType
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.commons.utils.DateMapper
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher
import com.ralleria.android.neutron.modulesapi.userprofiles.ProfilesInfo
import com.quadafen.android.bento.core.AppContextData
import com.quadafen.playplex.reporting.bento.constants.ReportingValues

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class AuthSuiteAppContextDataUpdater @Inject constructor(
    private val authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
    private val authCheckInfoRepository: AuthCheckInfoRepository,
    private val currentUserProfileSharedStatePublisher: Lazy<CurrentUserProfileSharedStatePublisher>,
    private val dateMapper: DateMapper,
    private val subscriptionRepository: AuthSuiteSubscriptionRepository,
    private val disposables: SingletonDisposables,
) : BentoAppContextDataUpdater, BentoVuidProvider {

    override fun startUpdating(appContextData: AppContextData) {
        // Each auth emission overwrites all seven auth fields together, so they always describe
        // the same AuthCheckInfo.
        disposables += authCheckInfoSharedStatePublisher.latestAuthCheckInfoObservable
            .observeOn(mainThread())
            .subscribe { authCheckInfo ->
                val authorizationStatusString = getAuthorizationStatusString(authCheckInfo)

                appContextData.apply {
                    deviceId = authCheckInfo.deviceId
                    accountId = authCheckInfo.accountId
                    regStatus = authCheckInfo.getRegStatus()
                    subscriptionId = authCheckInfo.getContentAccessMethodId()
                    tveMvpd = authCheckInfo.getReportedMvpd()
                    subscriptionStatus = authorizationStatusString
                    tveUsrStat = authorizationStatusString
                }
            }
        // A profile emission may write nulls, for example when no current profile exists, clearing
        // values set by an earlier emission.
        disposables += getProfileDataObservable()
            .observeOn(mainThread())
            .subscribe {
                appContextData.profileId = it.profileId
                appContextData.profileIdState = it.profileIdState
                appContextData.ageSubprofileId = it.ageSubprofileId
            }

        disposables += subscriptionRepository.getSubscriptionSku()
            .observeOn(mainThread())
            .subscribe {
                appContextData.subscriptionSku = it
            }
    }

    /**
     * This is a separate subscription to the auth stream, so setVuid is called again with the
     * device id on every auth emission.
     */
    override fun setupVuidProvider(setVuid: (String) -> Unit) {
        disposables += authCheckInfoSharedStatePublisher.latestAuthCheckInfoObservable
            .observeOn(mainThread())
            .subscribe {
                setVuid(it.deviceId)
            }
    }

    private fun getCurrentProfileIdState(currentProfile: ProfileOutput): String {
        return if (currentProfile.isMain) "Main Profile" else "Sub Profile"
    }

    private fun AuthCheckInfo.getRegStatus(): String {
        // Reports the login flag as the text "true" or "false".
        return isLoggedInWithRalleriaAccount.toString()
    }

    private fun AuthCheckInfo.getContentAccessMethodId(): String {
        // Any non-Authorized state reports "No Subscription ID" instead of an id.
        return if (this is AuthCheckInfo.Authorized) {
            contentAccessMethod.id
        } else {
            "No Subscription ID"
        }
    }

    private fun AuthCheckInfo.getReportedMvpd(): String {
        return when (this) {
            is AuthCheckInfo.Authorized -> getMvpd()
            is AuthCheckInfo.Unauthorized -> "no mvpd"
        }
    }

    /**
     * Unauthorized maps to NOT_SUBSCRIBED_OR_AUTHENTICATED; an authorized type with no mapping
     * yields null, and the elvis turns that into an empty string.
     */
    private fun getAuthorizationStatusString(authCheckInfo: AuthCheckInfo) =
        when (authCheckInfo) {
            is AuthCheckInfo.Unauthorized -> ReportingValues.AuthorizationStatus.NOT_SUBSCRIBED_OR_AUTHENTICATED
            is AuthCheckInfo.Authorized -> authCheckInfo.getAuthorizationStatus()
        }?.reportingValue ?: ""

    private fun AuthCheckInfo.Authorized.getMvpd(): String {
        // An MVPD type whose object is not a ContentAccessMethod.Mvpd, or that has no cobranding
        // name, still falls back to "no mvpd", as does any other type.
        return when (contentAccessMethod.type) {
            ContentAccessMethodType.MVPD -> (contentAccessMethod as? ContentAccessMethod.Mvpd)?.cobranding?.name
            ContentAccessMethodType.IN_APP_PURCHASE -> "Direct To Consumer"
            else -> null
        } ?: "no mvpd"
    }

    private fun AuthCheckInfo.Authorized.getAuthorizationStatus() =
        when (contentAccessMethod.type) {
            ContentAccessMethodType.IN_APP_PURCHASE -> ReportingValues.AuthorizationStatus.D2C_SUBSCRIBED
            ContentAccessMethodType.MVPD -> ReportingValues.AuthorizationStatus.TVE_AUTHENTICATED_USER
            ContentAccessMethodType.FREE_PREVIEW -> ReportingValues.AuthorizationStatus.PROMO_CODE_USER
            else -> null.also {
                Timber.e("The content access method type doesn't have matching reporting value: ${contentAccessMethod.type}")
            }
        }

    // Without a profile publisher, only the profile id from the auth check info is reported.
    private fun getProfileDataObservable(): Observable<ProfileData> {
        // Lazy defers obtaining the publisher until this method runs, and the safe call treats a
        // null result as having no publisher.
        val userProfilePublisher = currentUserProfileSharedStatePublisher.get()
        return userProfilePublisher?.getLatestProfilesInfoObservable()?.map { profileInfoState ->
            if (profileInfoState.successData == ProfilesInfo.EMPTY) {
                ProfileData(
                    profileId = authCheckInfoRepository.latestAuthCheckInfo.profileId,
                    profileIdState = null,
                    ageSubprofileId = null
                )
            } else {
                val profilesInfo = profileInfoState.successData
                // If successData is null or has no current profile, all three fields become null.
                val currentProfile = profilesInfo?.currentProfile
                ProfileData(
                    profileId = currentProfile?.id,
                    profileIdState = currentProfile?.let {
                        getCurrentProfileIdState(it)
                    },
                    ageSubprofileId = getSubprofileAge(currentProfile)
                )
            }
        } ?: run {
            authCheckInfoSharedStatePublisher.latestAuthCheckInfoObservable.map {
                ProfileData(
                    profileId = it.profileId,
                    profileIdState = null,
                    ageSubprofileId = null
                )
            }
        }
    }

    private fun getSubprofileAge(it: ProfileOutput?): String? {
        // Only kids profiles report an age, as the stringified seconds value from DateMapper, or
        // null when it returns null.
        if (it?.isKids == true) {
            return dateMapper.secondsSinceDate(it.customAttributes?.birthday)?.toString()
        }
        return null
    }

    /**
     * Groups the three profile fields so that a single emission updates all of them together.
     */
    private data class ProfileData(
        val profileId: String?,
        val profileIdState: String?,
        val ageSubprofileId: String?
    )
}
