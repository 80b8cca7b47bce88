/*
 * Runs the MVPD web login in two steps. startLoginFlow fetches an authentication URL for the given
 * mvpdCode and asks UrlLauncher to open it, mapping the launch outcome to either a form-shown
 * success or a flow error. Once the launched activity returns, handleActivityResult extracts the
 * redirect URL, parses it and registers the authorization code. Repository, launch and
 * registration failures are turned into error values inside the Single rather than left as stream
 * errors. The warm-up calls only forward to the launcher.
 */
package com.ralleria.android.auth.internal.mvpd.client

import com.ralleria.android.auth.api.base.androidui.ActivityLauncher
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.mvpd.client.MvpdWebLoginClient
import com.ralleria.android.auth.api.mvpd.client.WebWindowTheme
import com.ralleria.android.auth.api.mvpd.uistate.LaunchingMvpdWebLoginFlowError
import com.ralleria.android.auth.api.mvpd.uistate.LaunchingMvpdWebLoginFormShown
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import com.ralleria.android.auth.internal.mvpd.MvpdWebLoginError
import com.ralleria.android.auth.internal.mvpd.MvpdWebLoginSuccess
import com.ralleria.android.auth.internal.mvpd.customtabs.LaunchUrlResult
import com.ralleria.android.auth.internal.mvpd.customtabs.LoginResultData
import com.ralleria.android.auth.internal.mvpd.customtabs.UrlLauncher
import com.ralleria.android.auth.internal.mvpd.model.WebLoginResult
import com.ralleria.android.auth.internal.mvpd.repository.AuthenticationUrlRepository
import com.ralleria.android.auth.internal.mvpd.repository.WebLoginAuthenticationRegistrator
import com.ralleria.android.auth.internal.mvpd.repository.WebLoginRedirectUrlParser
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess

import io.reactivex.Single

internal class MvpdWebLoginClientImpl(
    private val urlLauncher: UrlLauncher,
    private val webLoginRedirectUrlParser: WebLoginRedirectUrlParser,
    private val authenticationUrlRepository: AuthenticationUrlRepository,
    private val webLoginAuthenticationRegistrator: WebLoginAuthenticationRegistrator,
    private val errorModelConverter: NetworkErrorModelConverter
) : MvpdWebLoginClient {
    override fun startWarmUp() {
        urlLauncher.startWarmUp()
    }

    override fun cancelWarmUp() {
        urlLauncher.cancelWarmUp()
    }

    override fun startLoginFlow(
        activityLauncher: ActivityLauncher,
        mvpdCode: String,
        theme: WebWindowTheme?
    ): Single<OperationResult<LaunchingMvpdWebLoginFormShown, LaunchingMvpdWebLoginFlowError>> {
        // The onErrorReturn comes after flatMap, so it catches a failed URL fetch and also an
        // error signalled by the launcher's Single, turning both into a NetworkError result.
        return authenticationUrlRepository
            .getAuthenticationUrl(mvpdCode)
            .flatMap {
                onAuthenticationUrlGenerationReceived(activityLauncher, it, theme)
            }
            .onErrorReturn {
                createFlowErrorModel(it).toOperationError()
            }
    }

    override fun handleActivityResult(activityResult: ActivityResult): Single<OperationResult<MvpdWebLoginSuccess, MvpdWebLoginError>> {
        val loginResultData: LoginResultData
        try {
            // Only IllegalStateException is caught here. Any other exception thrown during
            // extraction leaves this method directly instead of arriving through the returned
            // Single.
            loginResultData = urlLauncher.extractRedirectUrlFromActivityResult(activityResult)
        } catch (exc: IllegalStateException) {
            return Single.just<OperationResult<MvpdWebLoginSuccess, MvpdWebLoginError>>(
                MvpdWebLoginError.LocalError(GENERIC_LOGIN_FLOW_ERROR_MESSAGE).toOperationError()
            )
        }

        // This when covers each LoginResultData case; only the Success branch does further work
        // that can be asynchronous.
        return when (loginResultData) {
            is LoginResultData.Success -> {
                // A parse result of Error is passed on as a NetworkError carrying the parser's own
                // error model, and no registration is attempted.
                val loginResult = webLoginRedirectUrlParser.parseWebLoginRedirectUrl(loginResultData.redirectUrl)
                when (loginResult) {
                    is WebLoginResult.Success -> registerSuccessfulWebLogin(loginResult)
                    is WebLoginResult.Error -> Single.just<OperationResult<MvpdWebLoginSuccess, MvpdWebLoginError>>(
                        MvpdWebLoginError.NetworkError(loginResult.errorModel).toOperationError()
                    )
                }
            }
            // A user cancellation is reported as a success whose first constructor argument is
            // true, not as an error.
            LoginResultData.Cancelled -> Single.just<OperationResult<MvpdWebLoginSuccess, MvpdWebLoginError>>(
                MvpdWebLoginSuccess(true).toOperationSuccess()
            )
            // A result for a different request is also a success, built as (false, true), so
            // callers can tell it apart from a real login or a cancellation.
            LoginResultData.NotThatRequest -> Single.just<OperationResult<MvpdWebLoginSuccess, MvpdWebLoginError>>(
                MvpdWebLoginSuccess(false, true).toOperationSuccess()
            )
        }
    }

    /**
     * This runs only after a URL has arrived; the launcher's LaunchUrlResult is reduced to the
     * public result type.
     */
    private fun onAuthenticationUrlGenerationReceived(
        activityLauncher: ActivityLauncher,
        webLoginUrl: String,
        theme: WebWindowTheme?
    ): Single<OperationResult<LaunchingMvpdWebLoginFormShown, LaunchingMvpdWebLoginFlowError>> {
        return urlLauncher.tryLaunchingUrl(activityLauncher, webLoginUrl, theme)
            .map {
                mapLaunchingUrlResult(it)
            }
    }

    /**
     * Three launch outcomes collapse into one. LOADING_PAGE_ERROR, CANCELLED and TIMEOUT all
     * become PageNotLoaded, so callers cannot tell them apart.
     */
    private fun mapLaunchingUrlResult(
        launchUrlResult: LaunchUrlResult
    ): OperationResult<LaunchingMvpdWebLoginFormShown, LaunchingMvpdWebLoginFlowError> = when (launchUrlResult) {
        LaunchUrlResult.SUCCESS -> LaunchingMvpdWebLoginFormShown().toOperationSuccess()
        LaunchUrlResult.BROWSER_NOT_INSTALLED -> LaunchingMvpdWebLoginFlowError.BrowserNotInstalledError.toOperationError()
        LaunchUrlResult.LOADING_PAGE_ERROR,
        LaunchUrlResult.CANCELLED,
        LaunchUrlResult.TIMEOUT -> LaunchingMvpdWebLoginFlowError.PageNotLoaded.toOperationError()
    }

    /**
     * The Throwable is converted through the shared NetworkErrorModelConverter, the same converter
     * the registration path uses.
     */
    private fun createFlowErrorModel(error: Throwable): LaunchingMvpdWebLoginFlowError.NetworkError =
        LaunchingMvpdWebLoginFlowError.NetworkError(errorModelConverter.toNetworkErrorUiModel(error))

    /**
     * The Completable from registration is turned into a Single that emits a default
     * MvpdWebLoginSuccess when registration completes. A registration error becomes a NetworkError
     * result.
     */
    private fun registerSuccessfulWebLogin(result: WebLoginResult.Success): Single<OperationResult<MvpdWebLoginSuccess, MvpdWebLoginError>> {
        return webLoginAuthenticationRegistrator.registerWebAuthentication(result.mvpdCode, result.authorizationCode)
            .toSingleDefault(MvpdWebLoginSuccess().toOperationSuccess<MvpdWebLoginSuccess, MvpdWebLoginError>())
            .onErrorReturn {
                MvpdWebLoginError.NetworkError(errorModelConverter.toNetworkErrorUiModel(it)).toOperationError<MvpdWebLoginSuccess, MvpdWebLoginError>()
            }
    }

    companion object {
        /**
         * This message is used only when the redirect data cannot be extracted from the activity
         * result.
         */
        private const val GENERIC_LOGIN_FLOW_ERROR_MESSAGE = "Response from the provider was not properly formatted."
    }
}
