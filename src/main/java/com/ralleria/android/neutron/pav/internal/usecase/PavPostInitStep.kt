/*
 * After app initialization, decides whether downloaded offline content is kept and its metadata
 * refreshed, or erased, based on the latest auth check info, the app configuration and the
 * initialization result. onInitializationComplete takes one auth snapshot and skips all work if
 * the app is misconfigured or the config was unavailable. Otherwise it erases content or updates
 * metadata. Once that finishes, by any outcome, it subscribes to later auth changes and erases
 * content when the state turns unauthorized, keeping that subscription in the singleton
 * disposables.
 */
package com.ralleria.android.neutron.pav.internal.usecase

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsAppConfiguredCorrectUseCase
import com.ralleria.android.neutron.modulesapi.core.Prioritized
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitializationErrorModel
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.ralleria.android.neutron.pav.internal.UnityPlayerConfig
import com.quadafen.util.OperationResult
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import javax.inject.Inject

/**
 * Days after the last auth check during which offline content is kept even without a newer check.
 */
private const val GRACE_PERIOD_DAYS = 7L

class PavPostInitStep @Inject constructor(
    internal val updatePavMetadataUseCase: Lazy<UpdatePavMetadataUseCase>,
    internal val erasePavUseCase: Lazy<ErasePavUseCase>,
    private val authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
    internal val isAppConfiguredCorrectUseCase: IsAppConfiguredCorrectUseCase,
    private val unityPlayerConfig: UnityPlayerConfig,
    private val disposables: SingletonDisposables,
) : PostInitializationStep {
    override val priority: Prioritized.Priority = Prioritized.Priority.HIGH

    override fun onInitializationComplete(initializationResult: OperationResult<*, *>): Completable {
        Timber.i("UnityPlayerVersion: ${unityPlayerConfig.version}")

        // doFinally starts the authorization watcher whether the one-off operation completes,
        // fails or is disposed.
        return operationOnDownloadedPavs(initializationResult.isConfigUnavailableError())
            .doFinally { observeLosingAuthorization() }
    }

    private fun OperationResult<*, *>.isConfigUnavailableError(): Boolean =
        this is OperationResult.Error && this.errorData is InitializationErrorModel.ConfigUnavailableError

    /**
     * Only the first auth info emission is used, and a misconfigured app or a config-unavailable
     * result completes without touching content.
     */
    private fun operationOnDownloadedPavs(hasGeoBlockConfigError: Boolean): Completable =
        authCheckInfoSharedStatePublisher
            .getLatestAuthCheckInfoObservable()
            .firstOrError()
            .flatMapCompletable { authCheckInfo ->
                isAppConfiguredCorrectUseCase
                    .execute()
                    .flatMapCompletable { isAppConfigureCorrectly ->
                        if (!isAppConfigureCorrectly || hasGeoBlockConfigError) {
                            Completable.complete()
                        } else {
                            if (authCheckInfo.shouldEraseOfflineContent()) {
                                erasePavUseCase.get().execute()
                            } else {
                                updatePavMetadataUseCase.get().execute()
                            }
                        }
                    }
            }

    /**
     * Content is erased once now passes the later of the grace-period end and any Expirable
     * expiry. For example, a check on day 0 with expiry on day 10 keeps content until day 10, and
     * a null checkedAt gives Instant.MAX, so the content is kept. Any state other than Authorized
     * erases.
     */
    private fun AuthCheckInfo.shouldEraseOfflineContent(): Boolean =
        when (this) {
            is AuthCheckInfo.Authorized -> {
                val gracePeriodEnd = calculateGracePeriodEnd(this)
                val expiredAt = (this.contentAccessMethod as? ContentAccessMethod.Expirable)?.expiresAt
                val expiredAtOrGracePeriodEnd = listOfNotNull(expiredAt, gracePeriodEnd).max()

                Instant.now().isAfter(expiredAtOrGracePeriodEnd)
            }
            else -> true
        }

    private fun calculateGracePeriodEnd(authorizedInfo: AuthCheckInfo.Authorized): Instant =
        authorizedInfo.checkedAt
            ?.plus(GRACE_PERIOD_DAYS, ChronoUnit.DAYS)
            ?: Instant.MAX

    private fun observeLosingAuthorization() {
        // After skipping the first emission, distinctUntilChanged with the filter makes erasure
        // fire only on later emissions and not again for consecutive Unauthorized values.
        authCheckInfoSharedStatePublisher
            .getLatestAuthCheckInfoObservable()
            .skip(1L)
            .map { it is AuthCheckInfo.Unauthorized }
            .distinctUntilChanged()
            .filter { it }
            .flatMapCompletable { erasePavUseCase.get().execute() }
            .subscribeBy(onError = { Timber.e(it) })
            .apply(disposables::plusAssign)
    }
}
