/*
 * Opens the details screen for one CoreModel content item.
 */
package com.ralleria.android.neutron.modulesapi.details

import com.quadafen.playplex.main.model.CoreModel

interface DetailsNavigator {
    fun showDetails(coreModel: CoreModel)
}
