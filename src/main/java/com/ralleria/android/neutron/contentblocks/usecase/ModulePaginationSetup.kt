/*
 * Carries a fetched module, the total page count, and that page's items.
 */
package com.ralleria.android.neutron.contentblocks.usecase

import com.quadafen.playplex.domain.model.Module
import com.quadafen.playplex.main.model.CoreModel

internal class ModulePaginationSetup(
    val module: Module,
    val totalPagesCount: Int,
    val items: List<CoreModel>
)
