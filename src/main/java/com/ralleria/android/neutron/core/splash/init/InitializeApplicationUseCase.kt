/*
 * Runs the app's startup sequence as a single Rx Single that ends in either an InitializationInfo
 * or an InitializationErrorModel. The steps run in a fixed order: update the country, migrate from
 * an old version, attempt sign-in from the launch intent, then check auth status. After that it
 * fetches the app configuration, runs the GDPR consent step, resolves the deep link and builds the
 * result. Each step passes an OperationResult forward, and error results skip the later steps.
 * Most collaborators are dagger Lazy, so each is only created when its step first calls get().
 */
package com.ralleria.android.neutron.core.splash.init

import android.content.Intent
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accessstatus.model.getCobranding
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.auth.usecase.GetAuthPickerDetailsUseCase
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.auth.usecase.check.AuthUsingIntentUseCase
import com.ralleria.android.neutron.auth.usecase.check.IntentResult
import com.ralleria.android.neutron.core.splash.migration.MigrateVersionUseCase
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.common.AuthCheckData
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitializationErrorModel
import com.ralleria.android.neutron.modulesapi.domain.AppConfigurationError
import com.ralleria.android.neutron.modulesapi.domain.NeutronDomainModelUpdater
import com.ralleria.android.neutron.modulesapi.splash.SplashConfig
import com.ralleria.android.neutron.modulesapi.userprofiles.AuthSuiteEventsPublisher
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.util.OperationResult
import com.quadafen.util.flatMapSuccessResult
import com.quadafen.util.mapErrorResult
import com.quadafen.util.toOperationError
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * The constructor takes every collaborator the sequence needs. Wrapping them in Lazy means the
 * unauthorized-only picker details use case is never built on the authorized path.
 */
class InitializeApplicationUseCase @Inject constructor(
    private val authCheckUseCase: Lazy<AuthCheckUseCase>,
    private val gdprConsentFlowRepository: GdprConsentFlowRepository,
    private val deeplinkInitializer: Lazy<DeeplinkInitializer>,
    private val domainModelUpdater: NeutronDomainModelUpdater,
    private val getAuthPickerDetailsUseCase: Lazy<GetAuthPickerDetailsUseCase>,
    private val migrateVersionUseCase: Lazy<MigrateVersionUseCase>,
    private val performPostInitializationUseCase: Lazy<PerformOnlySynchronousPostInitializationUseCase>,
    private val splashConfig: SplashConfig,
    private val authUsingIntentUseCase: Lazy<AuthUsingIntentUseCase>,
    private val authSuiteEventsPublisher: Lazy<AuthSuiteEventsPublisher>
) {

    /**
     * The country update and migration results are ignored; they only gate the next step.
     * Everything after the country update runs on the io scheduler.
     */
    fun execute(initialIntent: Intent): Single<OperationResult<InitializationInfo, InitializationErrorModel>> =
        domainModelUpdater.tryUpdateCountry()
            .observeOn(Schedulers.io())
            .flatMap { migrateAppFromOldVersion() }
            .flatMap { authenticateUsingIntent(initialIntent) }
            .flatMap { intentAuthResult ->
                authSuiteEventsPublisher.get()?.init()
                // The auth-suite publisher is initialised before the status check. Because of the
                // safe call, a null from get() skips that initialisation.
                getAuthStatus()
                    .flatMap { authCheckResult ->
                        handleAuthCheckResult(authCheckResult, intentAuthResult, initialIntent)
                    }
            }
            .onErrorReturn {
                // Any error thrown by an earlier step is logged here, whether it came from
                // migration, intent auth, the status check, the config fetch or the deep link.
                Timber.e(it)
                // Every such error becomes a ConfigFetchError carrying the throwable. This sits
                // before the post-initialization flatMap, so post-initialization still runs with
                // this error result, and errors that post-initialization raises are not caught
                // here.
                InitializationErrorModel.ConfigFetchError(it).toOperationError()
            }
            .flatMap { initializationInfo ->
                performPostInitializationUseCase.get().execute(initializationInfo)
                    .toSingleDefault(initializationInfo)
            }

    /**
     * A failed intent sign-in is not fatal; only a failed auth status check stops the sequence.
     * When the check fails, the app configuration is never fetched.
     */
    private fun handleAuthCheckResult(
        authCheckResult: OperationResult<AuthCheckInfo, NetworkErrorModel>,
        intentAuthResult: OperationResult<IntentResult, NetworkErrorModel>,
        initialIntent: Intent
    ) = when (authCheckResult) {
        is OperationResult.Success -> {
            // This combination is computed before the config fetch. It needs no I/O, so it is
            // ready for handleConfigResult.
            val combinedAuthResult =
                createCombinedAuthResult(intentAuthResult, authCheckResult.data, initialIntent)

            domainModelUpdater
                .tryUpdateAppConfiguration()
                .flatMap { configResult ->
                    handleConfigResult(configResult, combinedAuthResult)
                }
        }

        is OperationResult.Error -> Single.just(toInitializationErrorModelResult(authCheckResult))
    }

    /**
     * Wraps the network error from the status check so callers see an AuthStatusCheckError.
     */
    private fun toInitializationErrorModelResult(
        errorResult: OperationResult.Error<NetworkErrorModel>
    ): OperationResult<InitializationInfo, InitializationErrorModel> =
        InitializationErrorModel.AuthStatusCheckError(errorResult.errorData).toOperationError()

    /**
     * Only a successful configuration leads to the GDPR, deep-link and initialization-info chain.
     * A configuration error is converted by toInitializationErrorModel instead.
     */
    private fun handleConfigResult(
        configResult: OperationResult<AppConfiguration, AppConfigurationError>,
        combinedAuthResult: CombinedAuthResult
    ) = Single.just(configResult).flatMapSuccessResult { configuration ->
        handleGdpr(configuration).andThen(
            getInitializationInfo(
                getDeepLink(combinedAuthResult.authProcessedIntent),
                combinedAuthResult.authCheckInfo,
                combinedAuthResult.successfulSignIn
            )
        )
    }.mapErrorResult { it.toInitializationErrorModel() }

    /**
     * The deep-link Single is chained after this Completable with andThen, so it is subscribed
     * only after consent processing completes.
     */
    private fun handleGdpr(configuration: AppConfiguration): Completable =
        if (splashConfig.displayGdpr) {
            // The config's GDPR flag is passed through, and the consent repository decides what to
            // do with it.
            gdprConsentFlowRepository.processConsentUpdate(configuration.isGdprEnabled)
        } else {
            // When the splash does not show GDPR, completing at once lets the chain go straight to
            // the deep link.
            Completable.complete()
        }

    /**
     * The wildcard result type means execute only waits for migration to finish and never inspects
     * its outcome.
     */
    private fun migrateAppFromOldVersion(): Single<OperationResult<*, *>> =
        migrateVersionUseCase.get().execute()

    /**
     * The success data can carry a replacement intent and a flag saying authentication came from a
     * deep link; both are used in createCombinedAuthResult.
     */
    private fun authenticateUsingIntent(initialIntent: Intent): Single<OperationResult<IntentResult, NetworkErrorModel>> =
        authUsingIntentUseCase.get().execute(initialIntent)

    private fun getAuthStatus(): Single<OperationResult<AuthCheckInfo, NetworkErrorModel>> =
        authCheckUseCase.get().execute()

    /**
     * Uses the intent after auth processing, so a rewritten intent from intent sign-in is the one
     * resolved.
     */
    private fun getDeepLink(authProcessedIntent: Intent): Single<DeeplinkData> =
        deeplinkInitializer.get().getDeepLink(DeeplinkData(authProcessedIntent))

    private fun getInitializationInfo(
        deeplinkSingle: Single<DeeplinkData>,
        authCheckInfo: AuthCheckInfo,
        successfulSignIn: SuccessfulSignIn?
    ): Single<InitializationInfo> = deeplinkSingle.flatMap { deeplinkData ->
        createInitializationInfo(authCheckInfo, deeplinkData, successfulSignIn)
    }

    /**
     * The Authorized branch builds its result synchronously. The Unauthorized branch needs one
     * more call for auth picker details, and successfulSignIn is dropped on that branch.
     */
    private fun createInitializationInfo(
        authCheckInfo: AuthCheckInfo,
        deeplinkData: DeeplinkData,
        successfulSignIn: SuccessfulSignIn?
    ): Single<InitializationInfo> = when (authCheckInfo) {
        is AuthCheckInfo.Authorized -> createAuthorizedResult(
            authCheckInfo,
            deeplinkData,
            successfulSignIn
        )
        is AuthCheckInfo.Unauthorized -> getAuthPickerDetailsUseCase.get().execute().map {
            // Here, it is the picker details just fetched; expiry state and account flag come from
            // the status check.
            InitializationInfo.NotAuthorized(
                deeplinkData,
                it,
                authCheckInfo.authExpireState,
                authCheckInfo.isLoggedInWithRalleriaAccount
            )
        }
    }

    private fun createAuthorizedResult(
        authCheckInfo: AuthCheckInfo.Authorized,
        deeplinkData: DeeplinkData,
        successfulSignIn: SuccessfulSignIn?
    ): Single<InitializationInfo> {
        // A provider code is kept only for InAppPurchase or Mvpd access methods; any other access
        // method gives null.
        val authInfo = InitializationInfo.Authorized(
            deeplinkData,
            AuthCheckData(authCheckInfo.contentAccessMethod.createdAt),
            authCheckInfo.isLoggedInWithRalleriaAccount,
            successfulSignIn,
            when (authCheckInfo.contentAccessMethod) {
                is ContentAccessMethod.InAppPurchase -> authCheckInfo.contentAccessMethod.providerCode
                is ContentAccessMethod.Mvpd -> authCheckInfo.contentAccessMethod.providerCode
                else -> null
            }
        )
        // The value is already built, so it is wrapped in a Single only to match the Unauthorized
        // branch's type.
        return Single.just(authInfo)
    }

    private fun createCombinedAuthResult(
        intentAuthResult: OperationResult<IntentResult, NetworkErrorModel>,
        authCheckInfo: AuthCheckInfo,
        initialIntent: Intent
    ): CombinedAuthResult {
        // A sign-in is reported only when both checks agree. For example, a deep-link sign-in
        // flagged true with an Unauthorized status check yields null.
        val success =
            if (intentAuthResult.successData?.authenticatedWithDeeplink == true && authCheckInfo is AuthCheckInfo.Authorized) {
                // The logo URL is null when the access method has no cobranding.
                SuccessfulSignIn(getCobranding(authCheckInfo.contentAccessMethod)?.logoUrl)
            } else {
                null
            }

        // Falls back to the launch intent when intent sign-in failed or returned no intent.
        val authProcessedIntent = intentAuthResult.successData?.intent ?: initialIntent

        return CombinedAuthResult(authProcessedIntent, authCheckInfo, success)
    }
}

/**
 * An unavailable config maps to ConfigUnavailableError, which carries no cause. A fetch error maps
 * to ConfigFetchError and keeps its cause.
 */
internal fun AppConfigurationError.toInitializationErrorModel() =
    when (this) {
        is AppConfigurationError.AppConfigurationUnavailableError -> InitializationErrorModel.ConfigUnavailableError
        is AppConfigurationError.AppConfigurationFetchError -> InitializationErrorModel.ConfigFetchError(cause)
    }
