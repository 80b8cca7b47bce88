/*
 * Narrows the auth suite's event batches to profile created, updated and deleted events and
 * republishes each non-empty batch through a subject that replays the latest one to new
 * subscribers.
 */
package com.sybenia.android.neutron.profiles.repository.internal.reporsitory

import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.accesstoken.model.UserEvent
import com.ralleria.android.neutron.modulesapi.userprofiles.AuthSuiteEventsPublisher
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthSuiteEventsPublisherImpl
@Inject constructor(
    private val authSuite: AuthSuite
) : AuthSuiteEventsPublisher {
    override val profileEvents = BehaviorSubject.create<List<UserEvent>>()

    // Nothing reaches profileEvents until this runs; the subscription is kept for the object's
    // lifetime, and upstream completion or error also ends profileEvents.
    override fun init() {
        authSuite.events
            .map(::takeUserProfileEvents)
            .filter { it.isNotEmpty() }
            .subscribe(profileEvents)
    }

    private fun takeUserProfileEvents(events: List<UserEvent>) =
        events.filter { it is UserEvent.ProfileCreatedEvent || it is UserEvent.ProfileUpdatedEvent || it is UserEvent.ProfileDeletedEvent }
}
