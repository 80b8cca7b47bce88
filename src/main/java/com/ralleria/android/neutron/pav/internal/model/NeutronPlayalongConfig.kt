/*
 * Holds the item, the user profile and the storage paths that configure a playalong session.
 * Equality and copy come from the data class.
 */
package com.ralleria.android.neutron.pav.internal.model

import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.ralleria.android.neutron.modulesapi.pav.model.PavUserProfile

data class NeutronPlayalongConfig(
    val path: String,
    val pavItem: PavItem,
    val userDataPath: String,
    val globalDataPath: String,
    val calDataPath: String,
    val profileData: PavUserProfile
)
