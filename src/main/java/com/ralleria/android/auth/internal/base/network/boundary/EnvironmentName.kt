/*
 * Three-value tag with no data or behaviour of its own; code that chooses storage keys switches on
 * it.
 */
package com.ralleria.android.auth.internal.base.network.boundary

/**
 * Which auth server environment the stored tokens belong to; each has its own storage keys.
 */
enum class EnvironmentName {
    PRODUCTION,
    STAGING,

    /**
     * Any other server, such as one given only by its address.
     */
    UNKNOWN
}
