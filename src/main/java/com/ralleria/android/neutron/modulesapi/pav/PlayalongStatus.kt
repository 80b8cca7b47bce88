/*
 * Either Idle, or Playing with its PavItem; being sealed lets when cover every case.
 */
package com.ralleria.android.neutron.modulesapi.pav

import com.ralleria.android.neutron.modulesapi.pav.model.PavItem

sealed class PlayalongStatus {
    object Idle : PlayalongStatus()
    data class Playing(val pavItem: PavItem) : PlayalongStatus()
}
