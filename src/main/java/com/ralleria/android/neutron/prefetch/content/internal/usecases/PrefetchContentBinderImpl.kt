/*
 * Warms caches in the background by starting two independent subscriptions when bind is called,
 * both held in SingletonDisposables. The first watches authorization state and, on each change
 * into Authorized, fetches promoted content and then prefetches video game data. The second
 * fetches animation buttons once, whatever the login state. The fetch use cases are Lazy, so each
 * is created only when first used.
 */
package com.ralleria.android.neutron.prefetch.content.internal.usecases

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.modulesapi.animationbuttons.FetchAnimationButtonsUseCase
import com.ralleria.android.neutron.modulesapi.prefetch.content.PrefetchContentBinder
import com.ralleria.android.neutron.modulesapi.prefetch.content.PrefetchVideoGameUseCase
import com.ralleria.android.neutron.modulesapi.promoted.FetchPromotedContentUseCase

import dagger.Lazy

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Binds singleton that downloads cached data after SUCCESSFUL login.
 *
 * @see [AuthCheckInfoSharedStatePublisher]
 */
@Singleton
internal class PrefetchContentBinderImpl @Inject constructor(
    private val authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
    private val fetchPromotedContentUseCase: Lazy<FetchPromotedContentUseCase>,
    private val prefetchVideoGameUseCase: Lazy<PrefetchVideoGameUseCase>,
    private val fetchAnimationButtonsUseCase: Lazy<FetchAnimationButtonsUseCase>,
    private val disposables: SingletonDisposables
) :
    PrefetchContentBinder {

    override fun bind() {
        // Because distinctUntilChanged runs before filter, a prefetch fires only on a transition
        // into Authorized. For example, false, true, true, false, true triggers two fetches, not
        // three.
        disposables += authCheckInfoSharedStatePublisher
            .latestAuthCheckInfoObservable
            .subscribeOn(Schedulers.io())
            .map { it is AuthCheckInfo.Authorized }
            .distinctUntilChanged()
            .filter { it }
            .flatMapCompletable {
                // Errors are swallowed per emission, so one failed fetch does not end the outer
                // stream. The game prefetch runs only if the promoted fetch succeeds.
                fetchPromotedContentUseCase.get().execute()
                    .ignoreElement()
                    .andThen(prefetchVideoGameUseCase.get().execute())
                    .onErrorComplete()
            }
            .subscribe()

        // The error is logged and then completed, so it never reaches subscribe, which has no
        // error handler.
        disposables += fetchAnimationButtonsUseCase.get().execute()
            .doOnError { Timber.e(it, "Animation button download failed") }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
