/*
 * Maps a content-rating string to its drawable through ContentRatingType, and returns null when
 * the string is null or unknown.
 */
package com.ralleria.android.neutron.player.commons.contentrating

import androidx.annotation.DrawableRes
import com.ralleria.android.neutron.player.commons.contentrating.model.ContentRatingType

class ContentRatingIconProvider {
    @DrawableRes
    fun get(type: String?): Int? {
        return ContentRatingType.from(type)?.iconResId
    }
}
