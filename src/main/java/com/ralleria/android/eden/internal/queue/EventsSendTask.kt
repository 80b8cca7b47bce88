/*
 * Turns send requests into throttled, serial calls to EventsSender through one long-lived Rx
 * chain, built at construction and ended by destroy.
 */
package com.ralleria.android.eden.internal.queue

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

internal class EventsSendTask(
    private val eventsSender: EventsSender,
    private val scheduler: Scheduler
) {

    /**
     * toSerialized lets scheduleSendingEventsQueue be called from several threads at once. This
     * field must be initialized before init runs the setup.
     */
    private val sendTriggersSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private lateinit var sendDisposable: Disposable

    constructor(eventsSender: EventsSender) : this(eventsSender, SCHEDULER)

    init {
        setupHandlingSendTriggers()
    }

    private fun setupHandlingSendTriggers() {
        sendDisposable =
            sendTriggersSubject.startWith(Unit)
                .doOnNext { }
                .throttleLatest(SEND_THROTTLE_TIME_MILLS, TimeUnit.MILLISECONDS)
                .observeOn(scheduler)
                .doOnNext { eventsSender.sendEventsQueue() }
                .retryAfterFixedDelay(
                    ERROR_RETRY_TIME_SECONDS,
                    TimeUnit.SECONDS,
                    "Sending events queue failed"
                )
                .subscribe()
    }

    fun scheduleSendingEventsQueue() = sendTriggersSubject.onNext(Unit)

    fun destroy() = sendDisposable.dispose()

}
