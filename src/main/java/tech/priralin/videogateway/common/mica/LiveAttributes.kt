package tech.priralin.videogateway.common.mica

import kotlinx.serialization.Serializable

/**
 * Present on the stitched stream of a live item. Nothing reads its keys; only its presence is kept.
 */
@Serializable
class LiveAttributes
