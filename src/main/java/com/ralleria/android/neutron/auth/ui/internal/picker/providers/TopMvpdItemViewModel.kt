/*
 * Exposes one provider's name and logo for binding. When that provider is picked, it passes the
 * provider's code and logo to the supplied login action.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.providers

import com.ralleria.android.auth.api.mvpd.model.MvpdEntity
import com.ralleria.android.neutron.auth.ui.internal.MvpdData

class TopMvpdItemViewModel(
    private val mvpdEntity: MvpdEntity,
    private val loginAction: (MvpdData) -> Unit
) {
    val name = mvpdEntity.primaryName

    val image = mvpdEntity.pickerLogoUrl

    fun onProviderPicked() {
        loginAction(MvpdData(mvpdEntity.code, mvpdEntity.pickerLogoUrl))
    }
}
