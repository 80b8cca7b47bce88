/*
 * Keeps the user's profile list and the currently selected profile in sync with auth state, and
 * persists the result for the next start. The profiles subject holds the list's load state. Its
 * successful lists are combined with the profile id from auth checks to publish a ProfilesInfo, or
 * to start a network fetch when the id is not in the list. Profile-change events also trigger a
 * fetch. Each fetched list is reported as sub-profile ids. When the feature is disabled, only an
 * empty successful list is published.
 */
package com.sybenia.android.neutron.profiles.repository.internal.reporsitory

import com.sybenia.android.neutron.profiles.repository.internal.report.ProfileReporterImpl
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.commons.profiles.onlySubProfiles
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReportInfo
import com.ralleria.android.neutron.modulesapi.userprofiles.AuthSuiteEventsPublisher
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher
import com.ralleria.android.neutron.modulesapi.userprofiles.ProfilesInfo
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.quadafen.util.OperationResult
import com.quadafen.util.OperationState
import com.quadafen.util.flatMapSuccessResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.toSingle
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class UserProfileShareStatePublisher @Inject constructor(
    authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
    private val userProfileConfig: UserProfileConfig,
    private val eventsPublisher: AuthSuiteEventsPublisher,
    private val authCheckUseCase: AuthCheckUseCase,
    private val disposables: SingletonDisposables,
    private val userProfileRepository: UserProfileRepository,
    private val profileReporter: ProfileReporterImpl,
    profilesInfoHolder: ProfilesInfoHolder,
) : CurrentUserProfileSharedStatePublisher {

    /**
     * Load state of the whole profile list; combineCurrentProfileIdWithProfiles and
     * refreshProfileListIfNeeded read it, and fetchProfileList writes it.
     */
    internal val profiles = BehaviorSubject.create<OperationState<List<ProfileOutput>, Unit>>()
    private val profileInfoSubject =
        BehaviorSubject.create<OperationResult<ProfilesInfo, NetworkErrorModel>>()

    /**
     * Delegated to profilesInfoHolder, so reads and writes go through that holder and survive this
     * instance.
     */
    private var persistedProfileInfo: ProfilesInfo by profilesInfoHolder

    /**
     * A missing id becomes an empty string, so a logged-out state is handled by the empty-id
     * branch below.
     */
    private val currentProfileId = authCheckInfoSharedStatePublisher.latestAuthCheckInfoObservable
        .map { it.profileId.orEmpty() }
        .distinctUntilChanged()

    init {
        if (userProfileConfig.isEnabled) {
            listenToProfileChangeEvents()
            retrievePersistedProfileInfo()
            // The profiles subject is already seeded with the persisted list here, so the first
            // combine pass can publish without waiting for a fetch.
            combineCurrentProfileIdWithProfiles()
        } else {
            profiles.onNext(OperationState.Success(emptyList()))
        }
    }

    private fun retrievePersistedProfileInfo() {
        profiles.onNext(OperationState.Success(persistedProfileInfo.allProfiles))
    }

    override fun getLatestProfilesInfoObservable(): Observable<OperationResult<ProfilesInfo, NetworkErrorModel>> =
        profileInfoSubject
            .distinctUntilChanged()
            .hide()

    /**
     * Runs an auth check without forcing it, then resolves to the first state profiles holds. If
     * that state has no success data, the resulting error, or any other error, becomes
     * NetworkErrorModel.Unknown.
     */
    override fun refreshProfileListIfNeeded(): Single<OperationResult<List<ProfileOutput>, NetworkErrorModel>> {
        if (userProfileConfig.isEnabled) {
            return authCheckUseCase.execute(false)
                .flatMapSuccessResult {
                    profiles
                        .flatMapSingle {
                            it.successData?.toSingle()
                                ?: Single.error(Exception("Unknown error occurred on fetching profiles"))
                        }
                        .take(1)
                        .singleOrError()
                }
                .onErrorReturn { NetworkErrorModel.Unknown.toOperationError() }
        } else {
            Timber.w("Attempt of fetching profiles while profiles functionality is disabled")
            // Succeeds with an empty list instead of failing, which matches the empty state
            // published in init.
            return emptyList<ProfileOutput>().toOperationSuccess<List<ProfileOutput>, NetworkErrorModel>().toSingle()
        }
    }

    fun selectProfile(profileId: String): Single<OperationResult<String, NetworkErrorModel>> =
        userProfileRepository.selectProfile(profileId)

    /**
     * Emits InProgress when subscribed, then Success or Error(Unit). A Success re-enters the
     * combine pipeline below.
     */
    private fun fetchProfileList(): Single<OperationResult<List<ProfileOutput>, NetworkErrorModel>> =
        userProfileRepository.fetchProfileList()
            .doOnSubscribe { profiles.onNext(OperationState.InProgress) }
            .doOnSuccess { result ->
                result
                    .doOnSuccess { list ->
                        profiles.onNext(OperationState.Success(list))
                        reportUserDetails(list)
                    }
                    .doOnError { profiles.onNext(OperationState.Error(Unit)) }
            }

    /**
     * Only successful lists reach the combine, so InProgress and Error states never change the
     * published ProfilesInfo.
     */
    private fun combineCurrentProfileIdWithProfiles() {
        val completedProfiles = profiles
            .filter { it.success }
            .map { it.successData!! }

        disposables += Observables.combineLatest(currentProfileId, completedProfiles)
            .distinctUntilChanged()
            .subscribe { (currentProfileId, allProfiles) ->
                val currentProfileInfo =
                    allProfiles.firstOrNull { it.id == currentProfileId }

                when {
                    // With no current id, any held list is replaced by an empty one. That empty
                    // list returns here with allProfiles empty, so the guard stops a second
                    // replacement and only EMPTY is published again.
                    currentProfileId.isNullOrEmpty() -> {
                        if (allProfiles.isNotEmpty()) {
                            profiles.onNext(OperationState.Success(emptyList()))
                        }
                        publishProfilesInfo(profilesInfo = ProfilesInfo.EMPTY)
                    }

                    // For example, id "p2" with list [p1, p2] publishes ProfilesInfo(p2, [p1,
                    // p2]).
                    null != currentProfileInfo -> {
                        publishProfilesInfo(
                            profilesInfo = ProfilesInfo(currentProfileInfo, allProfiles)
                        )
                    }

                    else -> {
                        // The id is not in the list, so the list is fetched again. Its Success
                        // re-runs this combine with the new list and the same id.
                        disposables += fetchProfileList().subscribe()
                    }
                }
            }
    }

    private fun publishProfilesInfo(profilesInfo: ProfilesInfo) {
        // Publishing comes before persisting, and both happen on every call, so the persisted
        // value always matches the last published one.
        profileInfoSubject.onNext(profilesInfo.toOperationSuccess())
        persistedProfileInfo = profilesInfo
    }

    private fun listenToProfileChangeEvents() {
        // Each non-empty event starts its own fetch, and flatMapSingle lets those fetches overlap.
        disposables += eventsPublisher.profileEvents
            .filter { event -> event.isNotEmpty() }
            .flatMapSingle { fetchProfileList() }
            .subscribe()
    }

    private fun reportUserDetails(allProfiles: List<ProfileOutput>) {
        // Only sub-profiles are reported, each reduced to its id.
        val profileReportInfoList = allProfiles.onlySubProfiles().map {
            it.toReportInfo()
        }

        profileReporter.reportUserDetails(profileReportInfoList)
    }

    private fun ProfileOutput.toReportInfo() = ProfileReportInfo(id)
}
