/*
 * Exposes the PavUserProfile as one read-only property.
 */
package com.ralleria.android.neutron.modulesapi.pav

import com.ralleria.android.neutron.modulesapi.pav.model.PavUserProfile

interface PavUserProfileProvider {
    val pavProfileInfo: PavUserProfile
}
