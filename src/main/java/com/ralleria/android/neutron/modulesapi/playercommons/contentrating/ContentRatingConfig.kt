/*
 * Exposes one flag saying whether content ratings should be shown.
 */
package com.ralleria.android.neutron.modulesapi.playercommons.contentrating

interface ContentRatingConfig {
    val showContentRating: Boolean
}
