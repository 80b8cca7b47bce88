/*
 * Names the auth environment and parses it from strings by exact, case-sensitive enum name; null
 * or unknown input gives null or a caller-given default.
 */
package com.quadafen.playplex.settings.dev

enum class AuthEnvironment {
    PRODUCTION,
    STAGING,
    DEVELOPMENT;

    fun isProduction() = this == PRODUCTION

    companion object {
        /**
         * A false flag maps to STAGING, never DEVELOPMENT.
         */
        fun createFromProductionFlag(production:Boolean) = if (production) PRODUCTION else STAGING

        @JvmStatic
        fun createFrom(value:String?, default: AuthEnvironment):AuthEnvironment {
            return createOrNull(value) ?: default
        }

        @JvmStatic
        fun createOrNull(value: String?): AuthEnvironment? {
            return AuthEnvironment.values().firstOrNull { it.name == value }
        }
    }
}
