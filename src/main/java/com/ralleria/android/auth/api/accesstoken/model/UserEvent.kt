/*
 * Models user and profile events, each with an occurrence time and a fixed event type. The three
 * profile events also carry the affected profile's id as a payload. The type enum maps to backend
 * strings through toString, and its annotations name unknown as the default JSON value.
 */
package com.ralleria.android.auth.api.accesstoken.model

import com.squareup.moshi.JsonClass
import com.ralleria.android.json.annotation.DefaultJsonNameValue
import com.ralleria.android.json.annotation.UseToStringAsJsonName
import org.threeten.bp.Instant

/**
 * Each subclass fixes type through this constructor, so type is not a data-class parameter and
 * does not take part in their equals or copy.
 */
sealed class UserEvent(
    val type: EventType
) {
    abstract val occurredAt: Instant

    @JsonClass(generateAdapter = true)
    data class UserLoggedOut(
        override val occurredAt: Instant
    ) : UserEvent(type = EventType.USER_LOGGED_OUT)

    @JsonClass(generateAdapter = true)
    data class ProfileCreatedEvent(
        override val occurredAt: Instant,
        val payload: EventPayload.ProfileNotificationPayload ) :
        UserEvent(type = EventType.PROFILE_CREATED)

    @JsonClass(generateAdapter = true)
    data class ProfileUpdatedEvent(
        override val occurredAt: Instant,
        val payload: EventPayload.ProfileNotificationPayload ) :
        UserEvent(type = EventType.PROFILE_UPDATED)

    @JsonClass(generateAdapter = true)
    data class ProfileDeletedEvent(
        override val occurredAt: Instant,
        val payload: EventPayload.ProfileNotificationPayload ) :
        UserEvent(type = EventType.PROFILE_DELETED)

    @JsonClass(generateAdapter = true)
    data class UnknownEvent(
        override val occurredAt: Instant
    ) : UserEvent(type = EventType.UNKNOWN)

    @DefaultJsonNameValue("unknown")
    @UseToStringAsJsonName
    enum class EventType(val backendValue: String) {
        USER_LOGGED_OUT("userLoggedOut"),
        PROFILE_CREATED("profileCreated"),
        PROFILE_UPDATED("profileUpdated"),
        PROFILE_DELETED("profileDeleted"),
        UNKNOWN("unknown");

        /**
         * Returning backendValue means that, for example, PROFILE_CREATED prints as
         * profileCreated.
         */
        override fun toString(): String = backendValue
    }
}
