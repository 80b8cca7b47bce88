/*
 * onNewEvents is the input side and events is the output side; each batch travels as one list.
 */
package com.ralleria.android.auth.internal.base.repository

import com.ralleria.android.auth.api.accesstoken.model.UserEvent
import io.reactivex.Observable

/**
 * Passes the user events that come with token refreshes on to the suite's subscribers.
 */
interface EventsPublisher {

    val events: Observable<List<UserEvent>>

    fun onNewEvents(events: List<UserEvent>)
}
