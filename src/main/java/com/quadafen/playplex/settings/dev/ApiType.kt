/*
 * Lists the feed server environments and parses a stored name back into one.
 */
package com.quadafen.playplex.settings.dev

/**
 * Which feed server the app talks to.
 */
enum class ApiType {
    /**
     * Also the fallback for unknown names.
     */
    LIVE,
    QA,
    DEV,
    STAGING,
    LOCALHOST;

    /**
     * Example: "QA" gives QA, but "qa" and null give LIVE.
     */
    companion object {
        /**
         * Exact, case-sensitive match on the name, as AuthEnvironment does; a null or unknown name
         * gives LIVE.
         */
        @JvmStatic
        fun createFrom(value: String?): ApiType = values().firstOrNull { it.name == value } ?: LIVE
    }
}
