/*
 * Models a clip listing as nested data classes, where the wrapper holds an optional item list plus
 * metadata.
 */
package com.quadafen.playplex.data.model

/**
 * Neither property has a default, so callers must pass both and null-check them.
 */
data class ClipsDataAPI(
	val data: ClipsAPI?,
	val metadata: MetadataAPI?,
) {
	data class ClipsAPI(val items: List<ClipAPI>?) {
		/**
		 * Every field defaults to null, so a clip can be built from any subset of values; upNext
		 * reuses ClipAPI, allowing nesting to any depth.
		 */
		data class ClipAPI(
			val id: String? = null,
			val subTitle: String? = null,
			val subType: String? = null,
			val episodeNumber: Int? = null,
			val authRequired: Boolean? = null,
			val url: String? = null,
			val mgid: String? = null,
			val title: String? = null,
			val shortTitle: String? = null,
			val description: String? = null,
			val contentRating: ContentRatingAPI? = null,
			val duration: DurationAPI? = null,
			val images: List<ImageAPI>? = null,
			val relatedEntity: RelatedEntityAPI? = null,
			val parentEntity: ParentEntityAPI? = null,
			val seasonNumber: Int? = null,
			val entityType: String? = null,
			val airDate: UniversalDateAPI? = null,
			val links: LinksAPI? = null,
			val upNext: List<ClipAPI>? = null,
			val videoServiceUrl: String? = null,
		)
	}
}
