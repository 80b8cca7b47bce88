@file:JvmName("GatewayHttp")

package tech.priralin.videogateway.common

import kotlinx.serialization.json.Json

/**
 * The services answer with more keys than the models read, so unknown keys are skipped.
 */
internal val gatewayJson: Json = Json { ignoreUnknownKeys = true }

/**
 * Header that carries the media token on requests for protected media.
 */
internal const val MEDIA_TOKEN_HEADER = "x-via-tve-mediatoken"
