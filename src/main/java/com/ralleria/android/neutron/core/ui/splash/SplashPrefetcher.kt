/*
 * Singleton that starts a content prefetch. The use case is fetched lazily on first use, and
 * results are observed on the Android main thread.
 */
package com.ralleria.android.neutron.core.ui.splash

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.modulesapi.core.splash.init.PrefetchContentUseCase
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs the content prefetch use case and keeps its subscription in the singleton disposables.
 * Errors are only logged.
 */

@Singleton
class SplashPrefetcher @Inject constructor(
    private val singletonDisposables: SingletonDisposables,
    private val prefetchContentUseCase: Lazy<PrefetchContentUseCase>
) {
    fun prefetch() {
        // Each call starts a new subscription, and nothing here stops a second call while an
        // earlier prefetch is still running.
        val disposable = prefetchContentUseCase.get()
            .execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it, "Could not prefetch offline data in SplashPrefetcher") },
                onComplete = SplashPrefetcherOnComplete
            )

        // Adding the subscription to the singleton disposables ties its lifetime to that container
        // rather than to any screen.
        singletonDisposables += disposable
    }
}
