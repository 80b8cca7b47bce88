/*
 * Kotlin extensions subscribe to RxJava Maybe, Observable and Single sources with named, defaulted
 * callbacks and return the Disposable that subscribe gives back. They add a shared onAnyEvent
 * hook. It runs after each success, item or completion, and before each error handler. A caller
 * can therefore put cleanup in one place.
 */
package com.sybenia.shared.rx

import com.sybenia.shared.core.actionStub
import com.sybenia.shared.core.consumerStub
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.OnErrorNotImplementedException

// Default error handler for subscribeBy: errors that nobody handles are rethrown.
private val onErrorStub: (Throwable) -> Unit = { throw OnErrorNotImplementedException(it) }

// Unlike subscribeBy, errors are ignored unless an onError handler is given.
fun <T : Any> Maybe<T>.safeSubscribeBy(
        onAnyEvent: () -> Unit = actionStub,
        onError: (Throwable) -> Unit = consumerStub,
        onComplete: () -> Unit = actionStub,
        onSuccess: (T) -> Unit = consumerStub
): Disposable = subscribe(
        {
            onSuccess(it)
            onAnyEvent()
        },
        {
            // onAnyEvent runs before onError because the default onErrorStub throws; in the other
            // order a rethrown error would skip onAnyEvent.
            onAnyEvent()
            onError(it)
        },
        {
            onComplete()
            onAnyEvent()
        }
)

/**
 * This uses the same callback order as safeSubscribeBy, but an error with no onError handler
 * reaches onErrorStub and is rethrown as OnErrorNotImplementedException.
 */
fun <T : Any> Maybe<T>.subscribeBy(
        onAnyEvent: () -> Unit = actionStub,
        onError: (Throwable) -> Unit = onErrorStub,
        onComplete: () -> Unit = actionStub,
        onSuccess: (T) -> Unit = consumerStub
): Disposable = subscribe(
        {
            onSuccess(it)
            onAnyEvent()
        },
        {
            onAnyEvent()
            onError(it)
        },
        {
            onComplete()
            onAnyEvent()
        }
)

/**
 * onAnyEvent fires after every onNext as well as on completion or error, so three items followed
 * by completion call it four times.
 */
fun <T : Any> Observable<T>.subscribeBy(
        onAnyEvent: () -> Unit = actionStub,
        onError: (Throwable) -> Unit = onErrorStub,
        onComplete: () -> Unit = actionStub,
        onNext: (T) -> Unit = consumerStub
): Disposable = subscribe(
        {
            onNext(it)
            onAnyEvent()
        },
        {
            onAnyEvent()
            onError(it)
        },
        {
            onComplete()
            onAnyEvent()
        }
)

/**
 * Single has no completion, so one of onSuccess or onError runs, and it is paired with one
 * onAnyEvent call.
 */
fun <T : Any> Single<T>.subscribeBy(
        onAnyEvent: () -> Unit = actionStub,
        onError: (Throwable) -> Unit = onErrorStub,
        onSuccess: (T) -> Unit = consumerStub
): Disposable = subscribe(
        {
            onSuccess(it)
            onAnyEvent()
        },
        {
            onAnyEvent()
            onError(it)
        }
)

// Observer that only forwards items; completion and errors are ignored.
fun <T : Any> onNext(observer: (T) -> Unit): Observer<T> = object : Observer<T> {
    override fun onNext(t: T) = observer(t)
    override fun onComplete() = Unit
    override fun onError(e: Throwable) = Unit
    override fun onSubscribe(d: Disposable) = Unit
}
