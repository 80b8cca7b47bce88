/*
 * Keeps a profile button in step with the shared profile state stream. Each emission sets the
 * button's id, greeting, avatar and visibility, and decides whether a click opens the selector.
 * The subscription starts in init and is disposed, together with any profile change requests, when
 * the view model is cleared. With no current profile, or with the main profile active, the button
 * hides and the first sub-profile is requested.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui

import androidx.lifecycle.ViewModel

import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.nullableMutableLiveData
import com.sybenia.shared.rx.subscribeBy
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.commons.profiles.onlySubProfiles
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.modulesapi.profiles.repository.ChangeProfileUseCase
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher
import com.ralleria.android.neutron.modulesapi.userprofiles.ProfilesInfo
import com.ralleria.android.neutron.userprofiles.R
import com.quadafen.util.OperationResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import timber.log.Timber

import javax.inject.Inject

class ProfileButtonViewModel @Inject constructor(
    private val userProfileShareStatePublisher: CurrentUserProfileSharedStatePublisher,
    private val changeProfileUseCase: ChangeProfileUseCase
) : ViewModel() {

    private var selectorEnabled = false

    val id = mutableLiveData("")
    val title = nullableMutableLiveData<IText>()
    val visible = mutableLiveData(false)
    val image = nullableMutableLiveData<String>(null)
    val showProfileSelectorEvent = SingleLiveEvent<Void>()

    private val disposable = CompositeDisposable()

    init {
        fetchCurrentUser()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun onProfileButtonClick() {
        if (selectorEnabled) {
            showProfileSelectorEvent.call()
        }
    }

    private fun fetchCurrentUser() {
        // Delivery on the main thread is needed because the fields are set through LiveData value.
        // An error is only logged and ends the stream, so the button stops updating.
        disposable += userProfileShareStatePublisher.getLatestProfilesInfoObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Error occurred while attempting to fetch current user")
                },
                onNext = this::onNewProfileState
            )
    }

    private fun onNewProfileState(profilesInfo: OperationResult<ProfilesInfo, NetworkErrorModel>) {
        // A failed result has no successData, so it is handled as having no current profile and no
        // profiles.
        val currentProfile = profilesInfo.successData?.currentProfile
        val allProfiles = profilesInfo.successData?.allProfiles.orEmpty()
        val subProfiles = allProfiles.onlySubProfiles()
        // Two or more sub-profiles enable the selector; one or none disables it.
        selectorEnabled = subProfiles.size > 1

        // While the button is hidden, id, title and image keep their old values. It shows again
        // only when an emission carries a non-main current profile.
        if (currentProfile == null || currentProfile.isMain) {
            visible.value = false
            selectFirstSubProfileFromList(subProfiles)
        } else {
            updateProfileState(currentProfile)
        }
    }

    private fun updateProfileState(profile: ProfileOutput) {
        id.value = profile.id
        // The title is null when the profile lacks custom attributes or a first name, which clears
        // any earlier greeting.
        title.value = profile.customAttributes?.firstName?.toTitle()
        image.value = profile.avatar
        visible.value = true
    }

    private fun selectFirstSubProfileFromList(subProfiles: List<ProfileOutput>) {
        // With no sub-profiles nothing is requested; the result of the change is not observed
        // here.
        subProfiles.firstOrNull()?.let { subProfile ->
            disposable += changeProfileUseCase.execute(subProfile.id).subscribe()
        }
    }

    private fun String.toTitle() = Text.of(
        Text.of(R.string.user_profiles_profile_button_hi),
        mapOf("name" to Text.of(this))
    )
}
