/*
 * Checks that the result of the latest auth check outlives the repository that stored it. Each
 * test writes through one instance from AuthCheckInfoRepositoryImpl.create(application) and reads
 * through a fresh instance, so only stored state can carry the value across. Besides the latest
 * info itself, the tests query whether that info is authorized and whether a given account id was
 * ever authorized. Robolectric gives each test a fresh application, which is why the last test
 * finds nothing stored.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.ralleria.android.auth.api.accessstatus.model.Cobranding
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant

/**
 * The latest auth check info is stored in LatestAuthCheckInfoHolderPreferences, so a repository made
 * after a restart reads back what the last one kept.
 */
@RunWith(RobolectricTestRunner::class)
class LatestAuthCheckInfoHolderTest {

    /**
     * Every repository built on this application within one test uses the same stored preferences.
     */
    private val application = RuntimeEnvironment.getApplication()

    /**
     * The restored value is compared with this one using assertEquals, so every field must come
     * back equal, including the nested social access method. The accountId acc-1 is the id later
     * passed to wasAccountEverAuthorized.
     */
    private val authorized = AuthCheckInfo.Authorized(
        deviceId = "device-1",
        profileId = "profile-1",
        isLoggedInWithRalleriaAccount = true,
        accountId = "acc-1",
        contentAccessMethod = ContentAccessMethod.Social(
            "m1", "ape", setOf("kids"), false, Instant.parse("2026-11-01T08:00:00Z"), "user-1", null
        ),
        checkedAt = Instant.parse("2026-12-14T10:00:00Z")
    )

    @Test
    fun authorizedInfoSurvivesARestart() {
        // The writing instance is dropped at once, so only what it stored can reach the next
        // create call.
        AuthCheckInfoRepositoryImpl.create(application).latestAuthCheckInfo = authorized

        val afterRestart = AuthCheckInfoRepositoryImpl.create(application)

        assertEquals(authorized, afterRestart.latestAuthCheckInfo)
        assertTrue(afterRestart.isLatestAuthCheckInfoAuthorized())
        assertTrue(afterRestart.wasAccountEverAuthorized("acc-1"))
        // acc-2 was never written, so only the account of an authorized write is counted.
        assertFalse(afterRestart.wasAccountEverAuthorized("acc-2"))
    }

    @Test
    fun unauthorizedInfoReplacesItButTheAccountStaysOnceAuthorized() {
        val unauthorized = AuthCheckInfo.Unauthorized(
            deviceId = "device-1",
            profileId = null,
            isLoggedInWithRalleriaAccount = true,
            accountId = "acc-1",
            authExpireState = AuthExpireState.EXPIRED,
            checkedAt = Instant.parse("2026-12-15T10:00:00Z"),
            isLoggedInWithMVPD = true,
            cobranding = Cobranding("Cable Co", "https://logo.example/c.png")
        )
        // Two separate instances write in order, so the later Unauthorized value is the one the
        // third instance reads.
        AuthCheckInfoRepositoryImpl.create(application).latestAuthCheckInfo = authorized
        AuthCheckInfoRepositoryImpl.create(application).latestAuthCheckInfo = unauthorized

        val afterRestart = AuthCheckInfoRepositoryImpl.create(application)

        assertEquals(unauthorized, afterRestart.latestAuthCheckInfo)
        assertFalse(afterRestart.isLatestAuthCheckInfoAuthorized())
        // The earlier Authorized write for acc-1 still answers true, although the latest info for
        // that same account is now Unauthorized.
        assertTrue(afterRestart.wasAccountEverAuthorized("acc-1"))
    }

    @Test
    fun nothingStoredReadsAsUnauthorizedAndNotExpired() {
        // The cast is part of the check: with nothing stored, the default must be an Unauthorized
        // value, or this line throws ClassCastException.
        val info = AuthCheckInfoRepositoryImpl.create(application).latestAuthCheckInfo as AuthCheckInfo.Unauthorized

        assertEquals(AuthExpireState.NOT_EXPIRED, info.authExpireState)
        assertEquals(null, info.accountId)
        assertFalse(info.isLoggedInWithRalleriaAccount)
    }
}
