/*
 * Drives the home screen's state and one-shot UI events. At construction it preloads an entry
 * sound, starts an auth check and a screen-status check on the IO scheduler with results observed
 * on the main thread, and raises a sign-in or subscribe message when a sign-in is passed in. As a
 * lifecycle observer it fetches promoted content on every start and drops that request on stop,
 * but only if it has been added as an observer of a lifecycle. Subscriptions made in init live
 * until onCleared, and those made in onStart live only until onStop.
 */
package com.ralleria.android.neutron.kids.library.internal.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.sybenia.shared.core.functional.OneTimeAction
import com.sybenia.shared.core.makeExhaustive
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.commons.audio.SoundId
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.kids.library.R
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.bala.GetBalaScreenStatusUseCase
import com.ralleria.android.neutron.modulesapi.bala.ScreenStatus
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.ralleria.android.neutron.modulesapi.promoted.FetchPromotedContentUseCase
import com.quadafen.playplex.domain.model.PromotedContent
import com.quadafen.util.OperationResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class HomeViewModel(
    authCheckUseCase: AuthCheckUseCase,
    balaScreenStatusUseCase: GetBalaScreenStatusUseCase,
    audioPlayerHolder: AudioPlayerHolder,
    successfulSignIn: SuccessfulSignIn?,
    private val fetchPromotedContentUseCase: FetchPromotedContentUseCase
) : ViewModel(), DefaultLifecycleObserver {

    interface Factory : AssistedViewModelFactory {
        /**
         * The sign-in is supplied at creation time, and null means neither sign-in message is
         * shown.
         */
        fun create(successfulSignIn: SuccessfulSignIn?): HomeViewModel
    }

    val disposable = CompositeDisposable()
    /**
     * Holds only the promoted-content fetch, so stopping the screen cancels it without touching
     * the auth and status checks held in disposable.
     */
    val disposableOnStop = CompositeDisposable()

    /**
     * Starts true, so the shadow stays visible until a successful auth check says otherwise.
     */
    val navbarShadowVisible = mutableLiveData(true)
    val userProfilesBarHeight = mutableLiveData(0f)
    val showBalaEvent = SingleLiveEvent<Void>()
    val showSuccessfulSubscribeMessage = SingleLiveEvent<Void>()
    val showSuccessfulSignInMessage = SingleLiveEvent<Void>()
    val showPromotedContent = SingleLiveEvent<PromotedContent>()
    private var onLoadSoundAction: OneTimeAction? = null

    init {
        val preloadedSound = SoundId.RawId(R.raw.home_screen_entered_sound)
        audioPlayerHolder.preload(preloadedSound)
        // Only the play call is wrapped here, so the sound already preloaded above plays when
        // playOneTimeEntrySound is called, not during construction.
        onLoadSoundAction = OneTimeAction {
            audioPlayerHolder.play(preloadedSound)
        }

        disposable += authCheckUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onAuthCheckResultReceived)

        disposable += balaScreenStatusUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onBalaResultReceived)

        successfulSignIn?.let { displaySuccessfulSignInNotification(it) }
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        disposableOnStop += fetchPromotedContentUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPromotedContentFetched)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // clear rather than dispose keeps the composite usable, so the next onStart can add a new
        // fetch. Items added to a disposed composite would be disposed at once.
        disposableOnStop.clear()
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    fun playOneTimeEntrySound() {
        onLoadSoundAction?.invoke()
    }

    private fun onAuthCheckResultReceived(result: OperationResult<AuthCheckInfo, NetworkErrorModel>) {
        when (result) {
            is OperationResult.Success -> {
                // Only an Authorized result keeps the shadow. An error leaves the last value in
                // place.
                navbarShadowVisible.value = result.data is AuthCheckInfo.Authorized
            }
            is OperationResult.Error -> {
            }
        }.makeExhaustive
    }

    /**
     * A failure is only logged, and showPromotedContent fires only on success.
     */
    private fun onPromotedContentFetched(result: OperationResult<PromotedContent, Throwable>) {
        when (result) {
            is OperationResult.Success -> {
                showPromotedContent.value = result.data
            }
            is OperationResult.Error -> Timber.e("Failed to fetch promoted content with result = ${result.errorData.message}")
        }
    }

    private fun onBalaResultReceived(result: OperationResult<ScreenStatus, GenericError>) {
        // Only a BalaRequired success value raises the event. Any other status or an error result
        // does nothing.
        if (result.successData == ScreenStatus.BalaRequired) {
            showBalaEvent.call()
        }
    }

    private fun displaySuccessfulSignInNotification(signIn: SuccessfulSignIn) {
        // Exactly one of the two events fires, and the subscribe message takes precedence over the
        // plain sign-in message.
        if (signIn.hasSuccessfullySubscribed) {
            showSuccessfulSubscribeMessage.call()
        } else {
            showSuccessfulSignInMessage.call()
        }
    }
}
