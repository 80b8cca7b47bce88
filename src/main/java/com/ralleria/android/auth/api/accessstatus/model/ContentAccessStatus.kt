/*
 * Holds a device's access state read from JSON and answers whether any access method in use covers
 * a given resource group, and which method does.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonClass
import com.ralleria.android.auth.api.base.model.SocialProviderType

@JsonClass(generateAdapter = true)
data class ContentAccessStatus(
    val deviceId: String,
    val accessMethodsInUse: List<ContentAccessMethod>,
    val messages: List<Message>,
    val currentProfileId: String? = null,
    val accountId: String? = null
) {
    /**
     * True when at least one method lists the group; an empty method list always gives false.
     */
    fun authorized(forResourceGroup: String): Boolean = accessMethodsInUse.any { it.authorizedResourceGroups.contains(forResourceGroup) }

    fun isLoggedInWithRalleriaAccount(): Boolean {
        return accessMethodsInUse.filterIsInstance(ContentAccessMethod.Social::class.java).any { it.socialProviderType == SocialProviderType.RALLERIA_ACCOUNT }
    }

    /**
     * Returns the first method, in list order, whose groups contain authGroup, or null when none
     * do.
     */
    fun findMethodThatGivesAccessTo(authGroup: String): ContentAccessMethod? {
        accessMethodsInUse.forEach {
            if (it.authorizedResourceGroups.contains(authGroup)) {
                return it
            }
        }

        return null
    }
}
