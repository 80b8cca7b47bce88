/*
 * Holds a badge's drawable id together with its content description.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

class BadgeIcon(
    val drawableId: Int,
    val contentDescription: String
)
