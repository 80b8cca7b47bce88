/*
 * Sends the user to the store for the given app update.
 */
package com.ralleria.android.neutron.modulesapi.update

import com.quadafen.playplex.domain.model.AppUpdate

interface StoreNavigator {
    fun navigateToStore(update: AppUpdate)
}
