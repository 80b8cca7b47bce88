/*
 * Marks an item with a content rating type, which may be null.
 */
package com.ralleria.android.neutron.modulesapi.playercommons.contentrating

interface RatedItem {
    val contentRatingType: String?
}
