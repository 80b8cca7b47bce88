/*
 * Runs the Mvpd web login and turns its outcome into navigation or auth-fail events. loginWithMvpd
 * loads provider details, stores the picked provider and starts the web flow, whose launch result
 * lands in launchingMvpdLoginState. The result handed back through handleActivityResult feeds
 * mvpdWebLoginState; its success starts an auth check into authCheckInfoState, and an Authorized
 * check emits navigateToContentEvents. Failures that are not connection errors emit
 * showAuthFailEvents for the picked provider, and each state is registered with the error delegate
 * so a retry replays loginWithMvpd. The lifecycle callbacks hold the ActivityLauncher from
 * onCreate to onDestroy and keep the client warmed up from onStart to onStop.
 */
package com.ralleria.android.neutron.auth.ui.internal.mvpdlogin

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sybenia.shared.core.makeExhaustive
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.anyTrue
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.observeSuccess
import com.sybenia.shared.livedata.reset
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.auth.api.accessstatus.model.cobranding
import com.ralleria.android.auth.api.base.androidui.ActivityLauncher
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.api.mvpd.client.MvpdWebLoginClient
import com.ralleria.android.auth.api.mvpd.client.WebWindowTheme
import com.ralleria.android.auth.api.mvpd.uistate.LaunchingMvpdWebLoginFlowError
import com.ralleria.android.auth.api.mvpd.uistate.LaunchingMvpdWebLoginFormShown
import com.ralleria.android.auth.internal.mvpd.MvpdWebLoginError
import com.ralleria.android.auth.internal.mvpd.MvpdWebLoginSuccess
import com.ralleria.android.neutron.auth.ui.internal.AuthUiNavigationEventsPublisher
import com.ralleria.android.neutron.auth.ui.internal.MvpdData
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailData
import com.ralleria.android.neutron.auth.ui.internal.error.isConnectionError
import com.ralleria.android.neutron.auth.ui.internal.error.observeNonConnectionError
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.auth.usecase.providers.GetMvpdDetailsUseCase
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.quadafen.playplex.dagger.scope.ViewModelScope
import com.quadafen.util.OperationResult
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Must be added as an observer of the screen lifecycle; until onCreate runs, launcher is null and
 * loginWithMvpd drops every details result.
 */
@ViewModelScope
class MvpdLoginViewModel @Inject internal constructor(
    private val reporter: MvpdLoginReporter,
    private val mvpdWebLoginClient: MvpdWebLoginClient,
    private val loginWindowTheme: WebWindowTheme,
    private val androidUiComponentFactory: AndroidUiComponentFactory,
    private val authCheckUseCase: AuthCheckUseCase,
    private val fromDeeplink: FromDeeplinkFlag,
    private val getMvpdDetailsUseCase: GetMvpdDetailsUseCase,
    private val errorViewModelDelegate: ErrorViewModelDelegate
) : ViewModel(),
    DefaultLifecycleObserver,
    AuthUiNavigationEventsPublisher {

    /**
     * Set only after a details lookup succeeds; retry reads it, handleLoginError throws while it
     * is null, and it is saved and restored through the instance state Bundle.
     */
    private var pickedProvider: MvpdData? = null

    /**
     * Only errors that fail the connection check become auth-fail events here; the same
     * isConnectionError check is handed to the error delegate in addRecoverableState.
     */
    internal val launchingMvpdLoginState =
        mutableLiveData<OperationState<LaunchingMvpdWebLoginFormShown, LaunchingMvpdWebLoginFlowError>>(OperationState.Idle).observeNonConnectionError {
            handleLaunchingMvpdWebLoginFlowError(it.errorData)
        }

    override val showAuthFailEvents: SingleLiveEvent<AuthFailData> = SingleLiveEvent()
    override val navigateToContentEvents: SingleLiveEvent<SuccessfulSignIn> = SingleLiveEvent()

    /**
     * A success flagged ignore or cancelled does nothing further, so with cancelled true no auth
     * check runs and the flow simply ends.
     */
    internal val mvpdWebLoginState =
        mutableLiveData<OperationState<MvpdWebLoginSuccess, MvpdWebLoginError>>(OperationState.Idle)
            .observeSuccess { mvpdWebLoginSuccess ->
                if (!mvpdWebLoginSuccess.data.ignore) {
                    if (!mvpdWebLoginSuccess.data.cancelled) {
                        // authCheckInfoState and disposables are declared further down; this
                        // callback does not run for the initial Idle value, only once a success is
                        // posted after construction.
                        authCheckUseCase.execute(true)
                            .observeOn(AndroidSchedulers.mainThread())
                            .startWithProgress()
                            .subscribe(authCheckInfoState)
                            .addTo(disposables)
                    }
                }
            }
            .observeNonConnectionError {
                // Both branches end in handleLoginError, but only NetworkError passes a model, so
                // only it can yield an error code for the reporter.
                when (val errorData = it.errorData) {
                    is MvpdWebLoginError.LocalError -> handleLoginError()
                    is MvpdWebLoginError.NetworkError -> handleLoginError(errorData.errorModel)
                }
            }

    /**
     * An Unauthorized result and a non-connection error both end in handleLoginError, which shows
     * the same auth-fail event.
     */
    internal val authCheckInfoState = mutableLiveData<OperationState<AuthCheckInfo, NetworkErrorModel>>(OperationState.Idle)
        .observeSuccess {
            onAuthCheckInfoReceived(it.data)
        }.observeNonConnectionError {
            handleLoginError(it.errorData)
        }

    /**
     * Only non-null between onCreate and onDestroy, so a web flow can only be started while the
     * screen exists.
     */
    private var launcher: ActivityLauncher? = null

    /**
     * True while any of the three states is in Progress; the details lookup in loginWithMvpd is
     * not tracked by any of them.
     */
    val loading: LiveData<Boolean> = anyTrue(
        launchingMvpdLoginState.map { it is OperationState.Progress },
        mvpdWebLoginState.map { it is OperationState.Progress },
        authCheckInfoState.map { it is OperationState.Progress }
    )
    val isNotLoading: LiveData<Boolean> = loading.map { !it }

    /**
     * Holds every Rx subscription made here and is disposed in onCleared, so no result is posted
     * after the view model is gone.
     */
    private val disposables = CompositeDisposable()

    init {
        // Registered in init, after every state field above has been initialised.
        addRecoverableState(launchingMvpdLoginState)
        addRecoverableState(mvpdWebLoginState)
        addRecoverableState(authCheckInfoState)
    }

    override fun onCreate(owner: LifecycleOwner) {
        launcher = androidUiComponentFactory.create(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Warm-up is paired with cancelWarmUp in onStop, so it only runs while the screen is
        // started.
        mvpdWebLoginClient.startWarmUp()
    }

    override fun onStop(owner: LifecycleOwner) {
        mvpdWebLoginClient.cancelWarmUp()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        launcher = null
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onRestoreInstanceState.
        outState.putParcelable("picked_mvpd_provider", pickedProvider)
    }

    fun onRestoreInstanceState(state: Bundle) {
        pickedProvider = state.getParcelable("picked_mvpd_provider")
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is passed on; the client decides which request codes belong to it.
        mvpdWebLoginClient.handleActivityResult(ActivityResult(requestCode, resultCode, data))
            .observeOn(AndroidSchedulers.mainThread())
            .startWithProgress()
            .subscribe(mvpdWebLoginState)
            .addTo(disposables)
    }

    fun deliverAuthSuccess(singInInfo: SuccessfulSignIn) {
        // Emits directly, without the reporter call that onAuthCheckInfoReceived makes.
        navigateToContentEvents.value = singInInfo
    }

    private fun retry() {
        // Does nothing if no provider was picked yet, for example when the first details lookup
        // failed.
        pickedProvider?.let(::loginWithMvpd)
    }

    private fun handleLaunchingMvpdWebLoginFlowError(error: LaunchingMvpdWebLoginFlowError) {
        // BrowserNotInstalledError and PageNotLoaded carry no model, so they are reported with a
        // null error code. makeExhaustive turns the when into an expression, which forces every
        // error subtype to be handled.
        when (error) {
            is LaunchingMvpdWebLoginFlowError.NetworkError -> handleLoginError(error.errorModel)
            is LaunchingMvpdWebLoginFlowError.BrowserNotInstalledError,
            LaunchingMvpdWebLoginFlowError.PageNotLoaded -> handleLoginError()
        }.makeExhaustive
    }

    private fun onAuthCheckInfoReceived(info: AuthCheckInfo) {
        when (info) {
            is AuthCheckInfo.Authorized -> {
                reporter.onMvpdAuthComplete(fromDeeplink.value)
                navigateToContentEvents.value = createSuccessfulSignInInfo(info)
            }
            is AuthCheckInfo.Unauthorized -> handleLoginError()
        }.makeExhaustive
    }

    private fun createSuccessfulSignInInfo(info: AuthCheckInfo.Authorized): SuccessfulSignIn {
        // A null cobranding gives a SuccessfulSignIn with a null logo URL.
        val cobranding = info.contentAccessMethod.cobranding
        return SuccessfulSignIn(cobranding?.logoUrl)
    }

    private fun handleLoginError(errorModel: NetworkErrorModel? = null) {
        // Throws IllegalStateException if an error arrives before any provider was picked.
        val pickedMvpdData = checkNotNull(pickedProvider) { "picked provider must be not null" }
        // Only a ServerResponse gives a code. For example, MISSING_PERMISSION sets the flag to
        // true, while a null model or any other kind gives a null code and false.
        val errorCode = (errorModel as? NetworkErrorModel.ServerResponse)?.errorCode
        val hasMvpdAuthFailedError = errorCode == AuthSuiteBackendError.Code.MISSING_PERMISSION
        reporter.onMvpdLoginError(pickedMvpdData.code, errorCode, hasMvpdAuthFailedError)
        showUnauthorizedError(pickedMvpdData, errorModel)
    }

    private fun showUnauthorizedError(pickedMvpdData: MvpdData, errorModel: NetworkErrorModel?) {
        showAuthFailEvents.value = AuthFailData.MvpdAuthFailData(pickedMvpdData, errorModel)
    }

    fun loginWithMvpd(mvpd: MvpdData) {
        // Failed lookups, and successes while launcher is null, are dropped silently, so the user
        // gets no feedback for them.
        getMvpdDetailsUseCase.execute(mvpd.code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result is OperationResult.Success && launcher != null) {
                    // Keeps the logo from the details lookup, so later auth-fail events show it.
                    pickedProvider = mvpd.copy(logoUrl = result.data.cobranding.logoUrl)
                    startLoginFlow(launcher as ActivityLauncher, mvpd.code, result.data.cobranding.name)
                }
            }
            .addTo(disposables)
    }

    private fun startLoginFlow(
        launcher: ActivityLauncher,
        mvpdCode: String,
        mvpdName: String
    ) {
        // Both reporter calls fire before the web flow is launched, even if the launch then fails.
        reporter.onMvpdAuthStart(fromDeeplink.value, mvpdName)
        reporter.onMvpdPick(fromDeeplink.value, mvpdName)
        mvpdWebLoginClient.startLoginFlow(launcher, mvpdCode, loginWindowTheme)
            .observeOn(AndroidSchedulers.mainThread())
            .startWithProgress()
            .subscribe(launchingMvpdLoginState)
            .addTo(disposables)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <DataT, ErrorT, T : OperationState<out DataT, out ErrorT>> addRecoverableState(
        state: NonNullMutableLiveData<T>
    ) {
        // The unchecked cast widens the error type to Any so every state fits the delegate. It
        // gets retry to replay the login, reset to clear the state, and the connection check to
        // pick which errors it handles.
        errorViewModelDelegate.addRecoverableState(
            state as NonNullMutableLiveData<OperationState<*, Any>>,
            ::retry,
            state::reset,
            ::isConnectionError
        )
    }
}
