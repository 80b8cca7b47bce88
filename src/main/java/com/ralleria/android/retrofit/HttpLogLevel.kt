/*
 * Options for log detail; HEADER sits between BASIC and BODY.
 */
package com.ralleria.android.retrofit

/** How much of each HTTP call is logged in debug builds, from nothing to the whole body. */
enum class HttpLogLevel {
    NONE,
    BASIC,
    HEADER,
    BODY
}
