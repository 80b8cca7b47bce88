/*
 * Drives the game screen. On creation it publishes the game URL, reports a play attempt and starts
 * a one-minute load timer. Callbacks from the HTML game wrapper switch the loader and error
 * container LiveData on and off. Each error path goes through reloadErrorViews, which cancels the
 * timer, informs the error delegate and prefers mapped texts. Critical and loading errors also
 * fire a one-shot event that resets the wrapper.
 */
package com.ralleria.android.neutron.game.internal.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvitro.olmec.game.container.HtmlGameViewWrapper
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.nullableMutableLiveData
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.game.integrationapi.Error
import com.ralleria.android.neutron.game.integrationapi.Error.Type
import com.ralleria.android.neutron.game.integrationapi.GameAttemptDelegate
import com.ralleria.android.neutron.game.integrationapi.GameErrorDelegate
import com.ralleria.android.neutron.game.integrationapi.GameErrorMessageMapper
import com.ralleria.android.neutron.modulesapi.game.model.GameItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class GameViewModel(
    private val gameItem: GameItem,
    private val gameErrorMessageMapper: GameErrorMessageMapper,
    private val gameErrorDelegate: GameErrorDelegate,
    private val gameAttemptDelegate: GameAttemptDelegate
) : ViewModel(), HtmlGameViewWrapper.EventListener {

    interface Factory : AssistedViewModelFactory {
        fun create(
            gameItem: GameItem,
            gameErrorMessageMapper: GameErrorMessageMapper
        ): GameViewModel
    }

    val gameUrl: MutableLiveData<String> = nullableMutableLiveData<String>()
    val errorTitle: MutableLiveData<String> = nullableMutableLiveData<String>()
    val errorDescription: MutableLiveData<String> = nullableMutableLiveData<String>()

    /**
     * Starts as true because loading begins in init, before any wrapper callback arrives.
     */
    val loaderVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(true)
    val errorContainerVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)

    val resetGameWrapperEvent = SingleLiveEvent<Void>()
    val backButtonClicked = SingleLiveEvent<Void>()

    /**
     * Holds only the load timeout subscription, so clearing it cancels that timer.
     */
    private val disposables = CompositeDisposable()

    init {
        playGame(gameItem)
    }

    override fun onCleared() {
        cancelGameLoadTimeout()
    }

    override fun onCriticalError(exception: Exception?) {
        // A null exception is ignored entirely: no error views are shown and no reset event is
        // sent.
        exception?.let {
            reloadErrorViews(
                Error(
                    type = Type.CRITICAL,
                    title = "Crititcal error",
                    description = exception.message
                )
            )
            resetGameWrapperEvent.call()
        }
    }

    override fun onSilentError(exception: Exception?) {
        // Unlike a critical error, a silent error shows the error views but does not reset the
        // wrapper.
        exception?.let {
            reloadErrorViews(
                Error(
                    type = Type.SILENT,
                    title = "SILENT error",
                    description = exception.message
                )
            )
        }
    }

    override fun onGameExit() {
        loaderVisible.value = false
    }

    override fun onGameLoadingStarted() {
        loaderVisible.value = true
        errorContainerVisible.value = false
    }

    /**
     * The timeout also calls this with a null message. The description then falls back to the
     * mapper's text or an empty string.
     */
    override fun onGameLoadingError(errorMessage: String?) {
        reloadErrorViews(
            Error(
                type = Type.LOADING,
                title = "LOADING error",
                description = errorMessage
            )
        )
        resetGameWrapperEvent.call()
    }

    override fun onGameLoadingFinished() {
        // Stops the pending timeout so that a finished game never receives the timeout error.
        cancelGameLoadTimeout()
        loaderVisible.value = false
    }

    fun onBackButtonClicked() {
        backButtonClicked.call()
    }

    private fun playGame(gameItem: GameItem) {
        gameUrl.value = gameItem.url
        gameAttemptDelegate.onAttemptedToPlay(gameItem)
        startGameLoadTimeout()
    }

    // Reports a loading error if the game has not finished loading within a minute
    private fun startGameLoadTimeout() {
        // Single.timer emits on RxJava's computation scheduler. observeOn moves the callback to
        // the main thread, because the callback sets LiveData values directly.
        disposables += Single.timer(60_000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                loaderVisible.value = false
                onGameLoadingError(null)
            })
    }

    private fun cancelGameLoadTimeout() {
        disposables.clear()
    }

    private fun reloadErrorViews(error: Error) {
        // Cancelling first stops the timeout from later replacing this error with a loading error.
        cancelGameLoadTimeout()
        gameErrorDelegate.onErrorShowed(error)
        // A null mapping keeps the raw title. For example, if the mapper returns null for a
        // LOADING error, "LOADING error" is shown.
        errorTitle.value = gameErrorMessageMapper.mapToErrorTitle(error) ?: error.title
        // The description falls back from the mapper to error.description and then to an empty
        // string, so it is never set to null here.
        errorDescription.value =
                gameErrorMessageMapper.mapToErrorDescription(error) ?: error.description ?: ""
        loaderVisible.value = false
        errorContainerVisible.value = true
    }
}
