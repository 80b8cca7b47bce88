/*
 * Keeps the application access token and the device refresh token in two separate key-value
 * stores, under keys from TokenKeyProvider, and reads them back together as one StoredAccessData.
 * Writes and clears hold a lock shared by every instance of this class, so a pair of updates to
 * the two stores never interleaves with another pair; reads take no lock.
 */
package com.ralleria.android.auth.internal.accesstoken.repository

import com.ralleria.android.auth.internal.TokenKeyProvider
import com.ralleria.android.auth.internal.accesstoken.model.AccessData
import com.ralleria.android.auth.internal.accesstoken.model.CompleteAccessData
import com.ralleria.android.auth.internal.accesstoken.model.StoredAccessData
import com.ralleria.android.auth.internal.base.repository.KeyValueStore

internal class AccessDataKeyValueStoreRepository(
    private val accessTokenStore: KeyValueStore<String>,
    private val refreshTokenStore: KeyValueStore<String>,
    private val tokenKeyProvider: TokenKeyProvider
) : AccessDataRepository {

    override fun setAccessData(accessData: CompleteAccessData) {
        synchronized(LOCK) {
            accessTokenStore[tokenKeyProvider.keyApplicationAccessToken] = accessData.applicationAccessToken
            refreshTokenStore[tokenKeyProvider.keyDeviceRefreshToken] = accessData.deviceRefreshToken
        }
    }

    /**
     * Whether data exists is decided by the refresh token alone: with a refresh token but no
     * access token, the result carries a null access token; without a refresh token, null is
     * returned even if an access token is stored.
     */
    override fun getAccessData(): AccessData? {
        val refreshToken = getRefreshTokenSynchronously()
        if (refreshToken != null) {
            return StoredAccessData(getAccessTokenSynchronously(), refreshToken)
        }
        return null
    }

    private fun getAccessTokenSynchronously(): String? {
        return accessTokenStore[tokenKeyProvider.keyApplicationAccessToken]
    }

    private fun getRefreshTokenSynchronously(): String? {
        return refreshTokenStore[tokenKeyProvider.keyDeviceRefreshToken]
    }

    override fun clearAccessData() {
        synchronized(LOCK) {
            accessTokenStore.remove(tokenKeyProvider.keyApplicationAccessToken)
            refreshTokenStore.remove(tokenKeyProvider.keyDeviceRefreshToken)
        }
    }

    override fun clearAccessToken(tokenToClear: String?) {
        synchronized(LOCK) {
            // The comparison and the removal run under the lock, so setAccessData cannot store a
            // new token between them. That new token is then never removed by mistake. A null
            // argument always clears the token.
            if (tokenToClear == null || getAccessTokenSynchronously() == tokenToClear) {
                accessTokenStore.remove(tokenKeyProvider.keyApplicationAccessToken)
            }
        }
    }

    private companion object {
        private val LOCK = Any()
    }
}
