/*
 * Runs the real acceptance flow against SharedPreferences. BalaLocalRepository holds the time of
 * the documents the user last accepted, and BalaRemoteRepository gives the time the configuration
 * announces. The screen-status use case from BuildTypeDependenciesModule weighs these two times
 * together with BalaConfig. After AcceptBalaUseCaseImpl runs, a check against the same announced
 * time no longer asks for acceptance.
 */
package com.ralleria.android.neutron.bala.internal.domain

import android.content.Context
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.PolicyInfo
import com.ralleria.android.neutron.bala.internal.BuildTypeDependenciesModule
import com.ralleria.android.neutron.bala.internal.repository.BalaLocalRepository
import com.ralleria.android.neutron.bala.internal.repository.BalaRemoteRepository
import com.ralleria.android.neutron.modulesapi.bala.BalaConfig
import com.ralleria.android.neutron.modulesapi.bala.ScreenStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Legal-agreement acceptance (Bala): the screen is required when the configuration announces
 * documents newer than the ones the user accepted, until the user accepts them.
 */
@RunWith(RobolectricTestRunner::class)
class BalaAcceptanceTest {

    /**
     * This is a named preferences file of the Robolectric application. It starts empty in each
     * test, and the second test also clears it by hand.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("bala-test", Context.MODE_PRIVATE)
    private val local = BalaLocalRepository(prefs)

    private fun remote(updatedAt: Long) =
        BalaRemoteRepository(AppConfiguration(policyInfo = PolicyInfo(balaLatestUpdatedTimeStamp = updatedAt)))

    /**
     * A fresh use case is built for each check, so a result depends only on the stored preferences
     * at that moment and on updatedAt. blockingGet waits for the Single, and successData unwraps
     * its value.
     */
    private fun screenStatus(updatedAt: Long, showOnFirstLaunch: Boolean = true) =
        BuildTypeDependenciesModule().provideScreenStatusUseCase(
            GetBalaStatusUseCase(local, remote(updatedAt)),
            local,
            BalaConfig(showBalaOnFirstLaunch = showOnFirstLaunch)
        ).execute().blockingGet().successData

    @Test
    fun newerDocumentsNeedAcceptanceUntilAccepted() {
        // Accepted at 1000 and announced at 2000, the announced documents are newer, so the status
        // is BalaRequired.
        local.setBalaLastUpdateTimeInSeconds(1_000)
        assertEquals(ScreenStatus.BalaRequired, screenStatus(updatedAt = 2_000))

        AcceptBalaUseCaseImpl(local, remote(2_000)).execute().blockingGet()

        assertEquals(ScreenStatus.BalaNotRequired, screenStatus(updatedAt = 2_000))
    }

    @Test
    fun firstLaunchStoresTheAnnouncedTimeAndFollowsTheConfig() {
        // With no time stored this is a first launch, and the config turns the screen off. The
        // next assertion shows the announced time was stored anyway.
        assertEquals(ScreenStatus.BalaNotRequired, screenStatus(updatedAt = 2_000, showOnFirstLaunch = false))
        // the first check stored the announced time, so the same documents are not asked for again
        assertEquals(ScreenStatus.BalaNotRequired, screenStatus(updatedAt = 2_000, showOnFirstLaunch = true))

        // commit clears synchronously, so the next check is a first launch again, now with
        // showOnFirstLaunch on, and requires the screen.
        prefs.edit().clear().commit()
        assertEquals(ScreenStatus.BalaRequired, screenStatus(updatedAt = 2_000, showOnFirstLaunch = true))
    }
}
