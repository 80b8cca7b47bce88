/*
 * A configuration value only: the enum has no behaviour of its own, and the queue code acts on the
 * chosen constant.
 */
package com.ralleria.android.eden.api.model

/**
 * Where events wait until the collector has taken them: DISABLED keeps them only until the next
 * send attempt, IN_MEMORY until a send succeeds, PERSISTENT in the Room database, across restarts.
 */
enum class CacheStrategy {
    DISABLED,
    IN_MEMORY,
    PERSISTENT
}
