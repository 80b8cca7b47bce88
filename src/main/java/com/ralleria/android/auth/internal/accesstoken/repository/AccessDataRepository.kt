/*
 * Defines how access data is set, read and cleared, together with a factory that builds the
 * SharedPreferences-backed implementation. The factory wraps the access token store and the
 * refresh token store each in an EncryptingKeyValueStore with its own password, then passes both
 * to AccessDataKeyValueStoreRepository with keys derived from the environment name.
 */
package com.ralleria.android.auth.internal.accesstoken.repository

import android.content.Context
import com.ralleria.android.auth.internal.TokenKeyProvider
import com.ralleria.android.auth.internal.accesstoken.model.AccessData
import com.ralleria.android.auth.internal.accesstoken.model.CompleteAccessData
import com.ralleria.android.auth.internal.accesstoken.repository.encrypting.Encrypter
import com.ralleria.android.auth.internal.accesstoken.repository.encrypting.EncryptingKeyValueStore
import com.ralleria.android.auth.internal.base.network.boundary.EnvironmentName
import com.ralleria.android.auth.internal.base.repository.KeyValueStore
import com.ralleria.android.auth.plugins.sso.SsoPlugin

internal interface AccessDataRepository {

    fun setAccessData(accessData: CompleteAccessData)

    fun getAccessData(): AccessData?

    /**
     * Clears stored access data
     */
    fun clearAccessData()

    /**
     * If @param tokenToClear is null or matches currently stored applicationAccessToken it clears it from storage
     */
    fun clearAccessToken(tokenToClear: String?)

    object Factory {
        private const val ACCESS_DATA_PREFERENCES_FILE_NAME = "aJwRhnJJ74xTWGaMyMxa"
        private const val ACCESS_TOKEN_ENCRYPTER_PASSWORD = "mn2uQ`}Jh'L,>rpG5J+u"
        private const val REFRESH_TOKEN_ENCRYPTER_PASSWORD = "z4JG'rNmgJB>dy7@"

        fun create(
            context: Context,
            ssoPlugin: SsoPlugin?,
            environmentName: EnvironmentName
        ): AccessDataRepository {
            // A single encrypter instance is shared by both encrypting stores.
            val encrypter = Encrypter.Factory.create()

            val accessTokenStore = createAccessTokenStore(context)
            // Only the access token store gets a key prefix: the SSO plugin's account name, or an
            // empty prefix when there is no plugin.
            val encryptingAccessTokenStore = EncryptingKeyValueStore(
                wrapped = accessTokenStore,
                encrypter = encrypter,
                password = ACCESS_TOKEN_ENCRYPTER_PASSWORD,
                keyPrefix = ssoPlugin?.accountName ?: ""
            )

            // falls back to the local preferences store when no shared store is available
            val refreshTokenStore = ssoPlugin?.createSharedRefreshTokenStore() ?: accessTokenStore
            // No key prefix is given here. When the plugin is absent or returns no shared store,
            // both encrypting wrappers sit over the same preferences store instance, each with its
            // own password.
            val encryptingRefreshTokenStore = EncryptingKeyValueStore(
                wrapped = refreshTokenStore,
                encrypter = encrypter,
                password = REFRESH_TOKEN_ENCRYPTER_PASSWORD
            )

            val tokenKeyProvider = TokenKeyProvider(environmentName)
            return AccessDataKeyValueStoreRepository(
                accessTokenStore = encryptingAccessTokenStore,
                refreshTokenStore = encryptingRefreshTokenStore,
                tokenKeyProvider = tokenKeyProvider
            )
        }

        // Opens a MODE_PRIVATE preferences file under a fixed name, so every call returns a store
        // over the same file.
        internal fun createAccessTokenStore(context: Context): KeyValueStore<String> {
            val preferences = context.getSharedPreferences(ACCESS_DATA_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
            return PreferencesKeyValueStore(preferences)
        }
    }
}
