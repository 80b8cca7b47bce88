package com.ralleria.android.auth.api.base.model

enum class SocialProviderType(val mvpdCode: String) {
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    RALLERIA_ACCOUNT("ape");

    /**
     * Makes string templates produce the backend code, for example "ape" for RALLERIA_ACCOUNT.
     */
    override fun toString() = mvpdCode

    companion object {
        /**
         * Exact, case-sensitive match; returns null when no code matches.
         */
        fun fromBackendValue(backendValue: String): SocialProviderType? {
            SocialProviderType.values().forEach {
                if (it.mvpdCode == backendValue) {
                    return it
                }
            }
            return null
        }
    }
}
