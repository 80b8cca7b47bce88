/*
 * Checks the persisted token store behind AccessDataRepository. Tokens written through one
 * repository instance must be readable by a fresh one, and the raw values stored under
 * TokenKeyProvider's keys must not contain the plain tokens. Each EnvironmentName must keep its
 * own entries, and clearing must remove only what it is asked to. Repositories are built with a
 * null second argument and default to STAGING.
 */
package com.ralleria.android.auth.internal.accesstoken

import com.ralleria.android.auth.internal.TokenKeyProvider
import com.ralleria.android.auth.internal.accesstoken.model.GeneratedAccessData
import com.ralleria.android.auth.internal.accesstoken.model.StoredAccessData
import com.ralleria.android.auth.internal.accesstoken.repository.AccessDataRepository
import com.ralleria.android.auth.internal.base.network.boundary.EnvironmentName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The encrypted store of the device tokens.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptedTokenStoreTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call creates a new repository over the same context, so any value read back must have
     * come from storage rather than from an instance.
     */
    private fun repository(environmentName: EnvironmentName = EnvironmentName.STAGING) =
        AccessDataRepository.Factory.create(context, null, environmentName)

    @Test
    fun tokensReadBackAfterRestartAndAreNotStoredInPlainText() {
        repository().setAccessData(GeneratedAccessData("access-token-value", "refresh-token-value"))

        assertEquals(StoredAccessData("access-token-value", "refresh-token-value"), repository().getAccessData())

        // The raw store is read directly under the STAGING keys to inspect the stored form of each
        // token.
        val raw = AccessDataRepository.Factory.createAccessTokenStore(context)
        val keys = TokenKeyProvider(EnvironmentName.STAGING)
        val storedAccess = raw[keys.keyApplicationAccessToken]
        val storedRefresh = raw[keys.keyDeviceRefreshToken]
        assertNotNull(storedAccess)
        assertNotNull(storedRefresh)
        // Both stored strings exist, but neither contains its token's text.
        assertFalse(storedAccess!!.contains("access-token-value"))
        assertFalse(storedRefresh!!.contains("refresh-token-value"))
    }

    @Test
    fun environmentsKeepTheirOwnTokens() {
        repository(EnvironmentName.STAGING).setAccessData(GeneratedAccessData("staging-access", "staging-refresh"))

        // Keys are derived per environment, so entries written for STAGING are not visible under
        // UNKNOWN.
        assertNull(repository(EnvironmentName.UNKNOWN).getAccessData())
        assertEquals("staging-access", repository(EnvironmentName.STAGING).getAccessData()!!.applicationAccessToken)
    }

    @Test
    fun clearingKeepsTheRefreshTokenAndOnlyDropsTheTokenGiven() {
        val repository = repository()
        repository.setAccessData(GeneratedAccessData("access-1", "refresh-1"))

        // clearAccessToken compares its argument with the stored access token and changes nothing
        // when the two differ.
        repository.clearAccessToken("some-older-token")
        assertEquals(StoredAccessData("access-1", "refresh-1"), repository.getAccessData())

        repository.clearAccessToken("access-1")
        // A matching token clears only the access token; the refresh token stays, so getAccessData
        // is still non-null.
        assertEquals(StoredAccessData(null, "refresh-1"), repository.getAccessData())

        // clearAccessData removes both tokens, after which getAccessData returns null rather than
        // an empty StoredAccessData.
        repository.clearAccessData()
        assertNull(repository.getAccessData())
    }
}
