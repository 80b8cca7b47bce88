/*
 * Declares profile reads and writes, each a Single of OperationResult with NetworkErrorModel as
 * its error side. createProfile returns only a ProfileIdEntity, so the full profile has to be read
 * afterwards with getProfile and that id.
 */
package com.ralleria.android.auth.account.ralleria.api

import com.ralleria.android.auth.account.ralleria.api.model.ProfileIdEntity
import com.ralleria.android.auth.account.ralleria.api.model.ProfileInput
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutputEntity
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutputListEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * The R-account's user profiles.
 */
interface ProfilesSocialOperations {

    fun getProfiles(): Single<OperationResult<ProfileOutputListEntity, NetworkErrorModel>>

    /**
     * Fetches a single profile by id, while getProfiles returns the whole list in one
     * ProfileOutputListEntity.
     */
    fun getProfile(profileId: String): Single<OperationResult<ProfileOutputEntity, NetworkErrorModel>>

    fun createProfile(profileData: ProfileInput): Single<OperationResult<ProfileIdEntity, NetworkErrorModel>>

    /**
     * Makes the profile the current one of this device.
     */
    fun selectProfile(profileId: String): Single<OperationResult<ProfileOutputEntity, NetworkErrorModel>>

    fun deleteProfile(profileId: String): Single<OperationResult<Unit, NetworkErrorModel>>

    /**
     * Takes the same ProfileInput as createProfile plus the id of the profile to change; success
     * carries no value.
     */
    fun updateProfile(profileId: String, profileData: ProfileInput): Single<OperationResult<Unit, NetworkErrorModel>>
}
