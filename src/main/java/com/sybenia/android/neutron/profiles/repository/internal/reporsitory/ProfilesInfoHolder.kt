/*
 * Persists profile information in SharedPreferences as JSON, with the current profile as one
 * string and all profiles as a string set, each encoded with the injected Moshi adapter. The two
 * overrides are the write and read paths that PreferenceHolder calls into.
 */
package com.sybenia.android.neutron.profiles.repository.internal.reporsitory

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput
import com.ralleria.android.neutron.commons.utils.PreferenceHolder
import com.ralleria.android.neutron.modulesapi.userprofiles.ProfilesInfo
import javax.inject.Inject

private const val KEY_ALL_PROFILES = "KEY_ALL_PROFILES"
private const val KEY_CURRENT_PROFILE = "KEY_CURRENT_PROFILE"

class ProfilesInfoHolder
@Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val adapter: JsonAdapter<ProfileOutput>
) : PreferenceHolder<ProfilesInfo>() {
    override fun putValueToPersistentStorage(value: ProfilesInfo) {
        // A missing current profile is written as an empty string, which the reader maps back to
        // null; apply() commits the edit asynchronously.
        sharedPreferences.edit()
            .putString(KEY_CURRENT_PROFILE, value.currentProfile?.serialize() ?: "")
            .putStringSet(
                KEY_ALL_PROFILES,
                value.allProfiles.serialize()
            )
            .apply()
    }

    // Because profiles are stored as a set, identical JSON entries collapse into one and their
    // order is not kept; entries the adapter decodes to null are dropped.
    override fun getValueFromPersistentStorage(): ProfilesInfo {
        return ProfilesInfo(
            currentProfile = sharedPreferences.getString(KEY_CURRENT_PROFILE, null)
                .takeIf { !it.isNullOrEmpty() }?.deserializeProfileOutput(),
            allProfiles = sharedPreferences.getStringSet(KEY_ALL_PROFILES, emptySet())!!
                .mapNotNull { it.deserializeProfileOutput() }
        )
    }

    private fun ProfileOutput.serialize() = adapter.toJson(this)
    private fun Collection<ProfileOutput>.serialize(): Set<String> = map { it.serialize() }.toSet()
    private fun String.deserializeProfileOutput(): ProfileOutput? = adapter.fromJson(this)
}
