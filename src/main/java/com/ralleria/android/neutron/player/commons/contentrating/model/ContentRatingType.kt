/*
 * Lists the known content-rating strings with their icons, and from() matches the string exactly
 * and case-sensitively, returning null for null or unknown input.
 */
package com.ralleria.android.neutron.player.commons.contentrating.model

import androidx.annotation.DrawableRes
import com.ralleria.android.neutron.player.commons.R

enum class ContentRatingType constructor(private val type: String, @DrawableRes val iconResId: Int) {
    TV_Y("TV-Y", R.drawable.ic_content_rating_tv_y);

    companion object {
        fun from(type: String?): ContentRatingType? {
            return values().find { type == it.type }
        }
    }
}
