/*
 * Builds a Moshi JSON adapter for ProfileOutput and wraps it, together with SharedPreferences that
 * the component must bind elsewhere, into a ProfilesInfoHolder.
 */
package com.sybenia.android.neutron.profiles.repository.internal.dagger

import android.content.SharedPreferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.sybenia.android.neutron.profiles.repository.internal.reporsitory.ProfilesInfoHolder
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class ProfilesRepositoryInternalModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideProfileOutputJsonAdapter(): JsonAdapter<ProfileOutput> {
            // Unscoped, so each injection builds a fresh Moshi instance and adapter.
            val moshi: Moshi = Moshi.Builder().build()
            return moshi.adapter(ProfileOutput::class.java)
        }

        @Provides
        @JvmStatic
        fun provideProfilesInfoHolder(
            sharedPreferences: SharedPreferences,
            jsonAdapter: JsonAdapter<ProfileOutput>
        ) : ProfilesInfoHolder {
            return ProfilesInfoHolder(sharedPreferences, jsonAdapter)
        }
    }

}
