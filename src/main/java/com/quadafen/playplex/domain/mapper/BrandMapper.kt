/*
 * Turns a possibly null API brand into a domain Brand, replacing each missing text field with an
 * empty string. The feeds URL comes from the screen preamble whose type equals the brand type,
 * with the brand name appended as the selectedBrand parameter; a null brand gets an empty feeds
 * URL.
 */
package com.quadafen.playplex.domain.mapper

import com.sybenia.shared.network.util.UrlFormatter
import com.quadafen.playplex.data.model.BrandAPI
import com.quadafen.playplex.domain.model.Brand
import com.quadafen.playplex.domain.model.ScreenPreamble

fun BrandAPI?.mapToBrand(screens: List<ScreenPreamble>): Brand {
    return Brand(
            brandName = this?.brandName.orEmpty(),
            brandType = this?.brandType.orEmpty(),
            imageUrl = this?.imageUrl.orEmpty(),
            feedsUrl = this?.getFeedsUrl(screens).orEmpty(),
            selectedImageUrl = this?.selectedImageUrl.orEmpty(),
            imageHighlightColor = this?.imageHighlightColor.orEmpty()
    )
}

/**
 * Throws IllegalArgumentException if no screen has a matching type, or if the matching screen's
 * url is null, since both cases reach the elvis.
 */
private fun BrandAPI.getFeedsUrl(screens: List<ScreenPreamble>): String {
    return screens.find { it.type == brandType }
        ?.url?.let { UrlFormatter.appendRequiredParam(it, "selectedBrand", brandName) }
        ?: throw IllegalArgumentException("Unknown brandType: $brandType")
}
