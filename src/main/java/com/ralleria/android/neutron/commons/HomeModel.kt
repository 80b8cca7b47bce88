/*
 * Flattens the fields a home screen item needs into one value; ribbon, parent title and auth flag
 * have defaults, so item kinds that lack them can leave them out.
 */
package com.ralleria.android.neutron.commons

import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.domain.model.Ribbon
import com.quadafen.playplex.domain.model.RibbonType

data class HomeModel(
    val id: String,
    val title: String,
    val description: String,
    val brandImageUrl: String,
    val images: List<Image>,
    val ribbon: Ribbon = Ribbon(RibbonType.NONE),
    val parentTitle: String? = null,
    val isAuthRequired: Boolean = false
)
