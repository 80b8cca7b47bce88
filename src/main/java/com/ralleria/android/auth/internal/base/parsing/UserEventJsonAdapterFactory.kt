/*
 * Moshi asks this factory for adapters, and it answers only for the exact UserEvent type. It maps
 * the type field through UserEvent.EventType to a concrete event class, with
 * TypeFieldPolymorphicAdapter doing the reading and writing.
 */
package com.ralleria.android.auth.internal.base.parsing

import com.ralleria.android.auth.api.accesstoken.model.UserEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads a [UserEvent] as the subtype its "type" field names (any other value gives
 * [UserEvent.UnknownEvent]) and writes it with that field.
 */
class UserEventJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Requiring the exact type and no qualifiers means that looking up a subtype's own adapter
        // never lands back here.
        if (annotations.isNotEmpty() || type != UserEvent::class.java) return null
        // typeOf scans every EventType for a matching backendValue and falls back to UNKNOWN, so
        // unrecognised event types still parse.
        return TypeFieldPolymorphicAdapter<UserEvent, UserEvent.EventType>(
            moshi = moshi,
            typeOf = { value -> UserEvent.EventType.values().firstOrNull { it.backendValue == value } ?: UserEvent.EventType.UNKNOWN },
            typeValueOf = { it.type.backendValue },
            subtypeOf = ::subtypeOf
        )
    }

    private fun subtypeOf(type: UserEvent.EventType): Class<out UserEvent> = when (type) {
        UserEvent.EventType.USER_LOGGED_OUT -> UserEvent.UserLoggedOut::class.java
        UserEvent.EventType.PROFILE_CREATED -> UserEvent.ProfileCreatedEvent::class.java
        UserEvent.EventType.PROFILE_UPDATED -> UserEvent.ProfileUpdatedEvent::class.java
        UserEvent.EventType.PROFILE_DELETED -> UserEvent.ProfileDeletedEvent::class.java
        UserEvent.EventType.UNKNOWN -> UserEvent.UnknownEvent::class.java
    }
}
