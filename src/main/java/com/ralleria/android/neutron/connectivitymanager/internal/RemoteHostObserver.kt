/*
 * Probes a remote host through InternetConnectionCheck, both on demand and every 10 seconds while
 * an activity is resumed. Resuming starts an interval on the io scheduler whose results are pushed
 * into a PublishSubject exposed as remoteHostConnectivityObservable, and pausing disposes it. Both
 * paths run the check off the main thread, retry only when the check throws, and turn a final
 * failure into false.
 */
package com.ralleria.android.neutron.connectivitymanager.internal

import android.app.Activity

import com.sybenia.shared.android.util.activity.EmptyActivityLifecycleCallbacks
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.ralleria.android.neutron.modulesapi.connectivitymanager.ConnectivityChangeEvent

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.pow

import timber.log.Timber

@Singleton
internal class RemoteHostObserver @Inject constructor(
    private val applicationCallbacks: SingletonApplicationCallbacks,
    private val internetConnectionCheck: InternetConnectionCheck
) {

    internal var pingRemoteDisposable: Disposable? = null
    private val connectivityChange = PublishSubject.create<ConnectivityChangeEvent>()
    internal val remoteHostConnectivityObservable: Observable<ConnectivityChangeEvent> =
        connectivityChange.hide()

    internal val lifecycle = object : EmptyActivityLifecycleCallbacks() {

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            // The interval restarts on every resume, so the first periodic check runs 10 seconds
            // after resuming rather than immediately.
            pingRemoteDisposable = startPeriodicInternetCheck()
        }

        override fun onActivityPaused(activity: Activity) {
            super.onActivityPaused(activity)
            pingRemoteDisposable?.dispose()
        }
    }

    init {
        // Because it registers in the constructor, the lifecycle hooks are active as soon as the
        // singleton is first injected.
        applicationCallbacks += lifecycle
    }

    /**
     * This is the on-demand check. Up to 3 retries, each after a fixed 1 second, happen only when
     * the callable throws; a false result is returned as is.
     */
    fun isRemoteHostReachable(): Single<Boolean> = connectRemoteHost()
        .retrying(DEFAULT_REMOTE_RETRY_COUNT) { DEFAULT_REMOTE_RETRY_DELAY_MS }
        .onErrorReturnItem(false)
        .subscribeOn(Schedulers.io())

    private fun startPeriodicInternetCheck(): Disposable {
        return Flowable.interval(INTERNET_CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMapSingle {
                Timber.d("Internet interval emitted")
                testConnectionWithRetry()
            }
            .map(::ConnectivityChangeEvent)
            .subscribeBy(
                onError = { Timber.e("Periodic internet check failed") },
                onNext = { status ->
                    Timber.d("Internet status $status")
                    connectivityChange.onNext(status)
                }
            )
    }

    private fun testConnectionWithRetry(): Single<Boolean> = connectRemoteHost()
        .retrying(DEFAULT_REMOTE_RETRY_COUNT) { attempt ->
            TimeUnit.SECONDS.toMillis(2f.pow(attempt).toLong())
        }
        .onErrorReturnItem(false)
        .subscribeOn(Schedulers.io())

    private fun connectRemoteHost(): Single<Boolean> = Single.fromCallable {
        Timber.d("Internet check - connecting to remote host...")
        internetConnectionCheck.testInternetConnection()
    }

    private fun <T> Single<T>.retrying(
        times: Int,
        calculateRetryDelayInMilliseconds: (Int) -> Long
    ): Single<T> {
        // Each error is paired with the next number from 1 to times and delayed by the computed
        // wait before the source is resubscribed. Once the range runs out, no further retry is
        // scheduled.
        return retryWhen { throwableFlowable ->
            Flowables.zip(throwableFlowable, Flowable.range(1, times)) { _, i -> i }
                .flatMap { attempt: Int ->
                    Flowable.timer(
                        calculateRetryDelayInMilliseconds(attempt),
                        TimeUnit.MILLISECONDS
                    )
                }
        }
    }

    interface InternetConnectionCheck {

        fun testInternetConnection(): Boolean
    }
}

private const val INTERNET_CHECK_INTERVAL_MS = 10_000L
private const val DEFAULT_REMOTE_RETRY_COUNT = 3
private const val DEFAULT_REMOTE_RETRY_DELAY_MS = 1000L
