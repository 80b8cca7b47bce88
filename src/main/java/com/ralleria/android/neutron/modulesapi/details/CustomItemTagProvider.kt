/*
 * Supplies the display text tag for a given CoreModel item.
 */
package com.ralleria.android.neutron.modulesapi.details

import com.ralleria.android.neutron.modulesapi.common.IText
import com.quadafen.playplex.main.model.CoreModel

interface CustomItemTagProvider {
    fun provide(item: CoreModel): IText
}
