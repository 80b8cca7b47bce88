/*
 * Uses the holder from ProfilesRepositoryInternalModule as a Kotlin property delegate over one
 * SharedPreferences file. It checks that an empty store reads as ProfilesInfo.EMPTY and that
 * stored profiles are read back by a new holder. Each Store wraps a newly provided holder, so a
 * value read back must come from the preferences rather than from the holder that wrote it.
 */
package com.sybenia.android.neutron.profiles.repository.internal.reporsitory

import android.content.Context
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput
import com.ralleria.android.neutron.modulesapi.userprofiles.ProfilesInfo
import com.sybenia.android.neutron.profiles.repository.internal.dagger.ProfilesRepositoryInternalModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfilesInfoHolderTest {

    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("profiles", Context.MODE_PRIVATE)

    private fun newHolder() = ProfilesRepositoryInternalModule.provideProfilesInfoHolder(
        preferences, ProfilesRepositoryInternalModule.provideProfileOutputJsonAdapter()
    )

    /**
     * The by clause needs the holder to act as the getValue and setValue delegate for a
     * ProfilesInfo property.
     */
    private class Store(holder: ProfilesInfoHolder) {
        var info: ProfilesInfo by holder
    }

    @Test
    fun nothingStoredMeansNoCurrentProfileAndNoProfiles() {
        assertEquals(ProfilesInfo.EMPTY, Store(newHolder()).info)
    }

    @Test
    fun profilesSurviveANewHolder() {
        val kid = ProfileOutput(isKids = true, avatar = "owl", customAttributes = null, id = "kid-1", isMain = false)
        val parent = ProfileOutput(isKids = false, avatar = null, customAttributes = null, id = "main", isMain = true)

        Store(newHolder()).info = ProfilesInfo(currentProfile = kid, allProfiles = listOf(parent, kid))

        val restored = Store(newHolder()).info
        assertEquals(kid, restored.currentProfile)
        // Compared as sets, so the order of allProfiles is not checked.
        assertEquals(setOf(parent, kid), restored.allProfiles.toSet())

        // A stored empty selection reads back as no current profile.
        Store(newHolder()).info = ProfilesInfo(currentProfile = null, allProfiles = listOf(parent))
        // This second write also replaces the earlier two-profile list, so exactly the one
        // remaining profile must come back.
        assertEquals(ProfilesInfo(null, listOf(parent)), Store(newHolder()).info)
    }
}
