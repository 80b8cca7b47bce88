/*
 * Holds the timing constants, the default scheduler and the retry operator used by EventsSendTask.
 */
@file:JvmName("EventsSendTaskKt")

package com.ralleria.android.eden.internal.queue

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal const val ERROR_RETRY_TIME_SECONDS = 10L

// Used to prevent sending events too often.
internal const val SEND_THROTTLE_TIME_MILLS = 1_000L

/**
 * With a single thread, sends from tasks using this scheduler never overlap.
 */
internal val SCHEDULER = Schedulers.from(Executors.newSingleThreadExecutor())

internal fun <T> Observable<T>.retryAfterFixedDelay(
    delay: Long, timeUnit: TimeUnit, errorMessage: String
): Observable<T> =
    retryWhen {
        // Each error is logged, and the delayed emission triggers a resubscribe, with no retry
        // limit.
        it.doOnNext { e -> Timber.w(e, errorMessage) }.delay(delay, timeUnit)
    }
