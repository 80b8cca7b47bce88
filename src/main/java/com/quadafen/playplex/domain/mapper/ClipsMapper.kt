/*
 * Builds a Clips page from a nullable response, where missing data or items give an empty list and
 * the metadata becomes pagination metadata.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ClipsDataAPI
import com.quadafen.playplex.domain.model.Clips

import javax.inject.Inject

class ClipsMapper @Inject constructor(private val clipMapper: ClipMapper) {

    fun map(clips: ClipsDataAPI?): Clips = Clips(
            list = clipMapper.map(clips?.data?.items),
            paginationMetadata = clips?.metadata.toPaginationMetadata()
    )
}
