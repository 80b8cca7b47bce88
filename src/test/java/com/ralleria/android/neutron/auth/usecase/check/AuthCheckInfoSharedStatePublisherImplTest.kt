/*
 * Stores info through one repository instance and builds the publisher over another, so the first
 * value seen comes from storage. Publishing the same value twice checks that repeats are not
 * emitted again. A third repository then reads back what was last published.
 */
package com.ralleria.android.neutron.auth.usecase.check

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant

/**
 * Screens follow the auth check through the publisher: they get the stored info first, then each
 * changed one, and the stored info is always the one last published.
 */
@RunWith(RobolectricTestRunner::class)
class AuthCheckInfoSharedStatePublisherImplTest {

    @Test
    fun subscribersGetTheStoredInfoThenEachChange() {
        val application = RuntimeEnvironment.getApplication()
        val stored = AuthCheckInfo.Unauthorized("device-1", null, false, "acc-1", checkedAt = Instant.ofEpochSecond(1), cobranding = null)
        AuthCheckInfoRepositoryImpl.create(application).latestAuthCheckInfo = stored
        val publisher = AuthCheckInfoSharedStatePublisherImpl(AuthCheckInfoRepositoryImpl.create(application))
        // test() subscribes now, before anything is published.
        val seen = publisher.latestAuthCheckInfoObservable.test()
        val next = stored.copy(checkedAt = Instant.ofEpochSecond(2), isLoggedInWithMVPD = true)

        publisher.latestAuthCheckInfo = next
        // The same value again, which the assertion below shows is not emitted a second time.
        publisher.latestAuthCheckInfo = next

        seen.assertValues(stored, next)
        assertEquals(next, AuthCheckInfoRepositoryImpl.create(application).latestAuthCheckInfo)
    }
}
