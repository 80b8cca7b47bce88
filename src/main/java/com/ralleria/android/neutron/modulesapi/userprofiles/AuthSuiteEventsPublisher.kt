/*
 * profileEvents is a BehaviorSubject, so a new subscriber at once receives the latest list of user
 * events, if one was emitted.
 */
package com.ralleria.android.neutron.modulesapi.userprofiles

import com.ralleria.android.auth.api.accesstoken.model.UserEvent
import io.reactivex.subjects.BehaviorSubject

/**
 * Republishes the auth suite's user events for the profiles; init starts listening.
 */
interface AuthSuiteEventsPublisher {
    val profileEvents: BehaviorSubject<List<UserEvent>>
    fun init()
}
