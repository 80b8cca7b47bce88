/*
 * An init-time subscription to the publisher's latest profiles stream feeds onProfilesInfo. Each
 * result becomes profilesState and, on success, the list items or an automatic selection. A tap on
 * an item runs the change-profile use case; its result goes into changeProfileState, and success
 * fires selectorCloseEvent. Both states are registered with the error delegate together with their
 * recovery actions. Every subscription is collected in one CompositeDisposable that onCleared
 * disposes.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.commons.profiles.onlySubProfiles
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.profiles.repository.ChangeProfileUseCase
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReportInfo
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReporter
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher
import com.ralleria.android.neutron.modulesapi.userprofiles.ProfilesInfo
import com.quadafen.util.OperationResult
import com.quadafen.util.OperationState
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * With 2, the child flow skips the list only for accounts with zero or one sub-profile.
 */
private const val MIN_ITEM_COUNT = 2

/**
 * Lists the account's sub-profiles and makes the one tapped the active profile; the selector closes
 * once the change succeeds. In the child (onboarding) flow an account with fewer than
 * MIN_ITEM_COUNT sub-profiles has nothing to choose from: its only sub-profile is made active at
 * once and the selector closes.
 */
class ProfileSelectorViewModel @AssistedInject constructor(
    private val currentUserProfileSharedStatePublisher: CurrentUserProfileSharedStatePublisher,
    private val changeProfileUseCase: ChangeProfileUseCase,
    private val profileReporter: ProfileReporter,
    @Assisted errorViewModelDelegate: ErrorViewModelDelegate,
    @Assisted private val isChildFlow: Boolean
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Takes the two values the fragment supplies at runtime; the other constructor parameters are
     * injected.
     */
    @AssistedInject.Factory
    interface Factory : AssistedViewModelFactory {
        fun create(errorViewModelDelegate: ErrorViewModelDelegate, isChildFlow: Boolean): ProfileSelectorViewModel
    }

    val items = mutableLiveData<List<ProfileAdapterItem>>(emptyList())
    val binder = BindingRecyclerViewBinder<ProfileAdapterItem>()
    /**
     * Fired with no payload both after a successful profile change and when a child-flow account
     * has no sub-profiles.
     */
    val selectorCloseEvent = SingleLiveEvent<Void>()

    private val profilesState = mutableLiveData<OperationState<ProfilesInfo, NetworkErrorModel>>(OperationState.Idle)
    private val changeProfileState = mutableLiveData<OperationState<String, NetworkErrorModel>>(OperationState.Idle)
    /**
     * Cached so that a later tap can report the whole current list alongside the chosen id.
     */
    private var subProfiles = emptyList<ProfileOutput>()
    private val disposables = CompositeDisposable()

    init {
        // Recovering from a profiles error asks the publisher to refresh its list.
        errorViewModelDelegate.addRecoverableState(profilesState, recoveryAction = ::refreshProfiles)
        // Recovering from a change error only clears the state; it does not retry the change.
        errorViewModelDelegate.addRecoverableState(
            changeProfileState,
            recoveryAction = { changeProfileState.value = OperationState.Idle }
        )
        // Subscribed in init, so profiles arrive even before a view observes. Observing on the
        // main thread allows LiveData values to be set directly.
        disposables += currentUserProfileSharedStatePublisher.getLatestProfilesInfoObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onProfilesInfo(it) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        profileReporter.reportProfileSelectorPage()
    }

    override fun onCleared() {
        super.onCleared()
        // Also cancels an in-flight profile change or refresh.
        disposables.dispose()
    }

    private fun refreshProfiles() {
        // Clearing to Idle removes the current error before the refresh. Only an Error result is
        // written here; otherwise profilesState changes only in onProfilesInfo.
        profilesState.value = OperationState.Idle
        disposables += currentUserProfileSharedStatePublisher.refreshProfileListIfNeeded()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> if (result is OperationResult.Error) profilesState.value = result.toOperationState() }
    }

    private fun onProfilesInfo(result: OperationResult<ProfilesInfo, NetworkErrorModel>) {
        // The state is set before the success check so errors surface. A non-success result
        // returns early and leaves items and subProfiles unchanged.
        profilesState.value = result.toOperationState()
        val profilesInfo = (result as? OperationResult.Success)?.data ?: return
        subProfiles = profilesInfo.allProfiles.onlySubProfiles()
        profileReporter.reportUserDetails(subProfiles.toReportInfo())
        // Example: in the child flow with one sub-profile, that profile is selected at once and no
        // list is built; with zero, the selector just closes. Outside the child flow, a single
        // profile is still listed.
        if (isChildFlow && subProfiles.size < MIN_ITEM_COUNT) {
            val onlyProfile = subProfiles.firstOrNull()
            if (onlyProfile == null) selectorCloseEvent.call() else selectProfile(onlyProfile.id)
            return
        }
        // Example: with 5 profiles oddCount is true and only index 4 is flagged; with 4, no item
        // is flagged.
        val oddCount = subProfiles.size % 2 == 1
        // A missing first name or avatar becomes an empty string; the whole list replaces the
        // previous one.
        items.value = subProfiles.mapIndexed { index, profile ->
            ProfileAdapterItem(
                ProfileItemViewModel(
                    profile.id,
                    profile.customAttributes?.firstName.orEmpty(),
                    profile.avatar.orEmpty()
                ) { onProfileSelected(profile.id) },
                isOddLastItem = oddCount && index == subProfiles.lastIndex
            )
        }
    }

    private fun onProfileSelected(profileId: String) {
        profileReporter.reportProfileSelect(profileId, subProfiles.toReportInfo())
        selectProfile(profileId)
    }

    private fun selectProfile(profileId: String) {
        // Resets to Idle before the new attempt so an earlier error is cleared. Every result is
        // then written, but only Success closes the selector.
        changeProfileState.value = OperationState.Idle
        disposables += changeProfileUseCase.execute(profileId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                changeProfileState.value = result.toOperationState()
                if (result is OperationResult.Success) selectorCloseEvent.call()
            }
    }

    /**
     * Reports carry only profile ids.
     */
    private fun List<ProfileOutput>.toReportInfo() = map { ProfileReportInfo(it.id) }
}
