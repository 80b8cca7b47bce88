/*
 * Maps each DownloadConfig object to its name string and back, as member extensions usable only
 * inside a converter instance.
 */
package com.ralleria.android.neutron.modulesapi.pav

class DownloadConfigTypeConverter {
    /**
     * Throws IllegalStateException on any unlisted string, including empty or differently cased
     * names.
     */
    fun String.convertToEntityType(): DownloadConfig {
        return when (this) {
            "Prefetch" -> DownloadConfig.Prefetch
            "UserInitialized" -> DownloadConfig.UserInitialized
            "PromotedContent" -> DownloadConfig.PromotedContent
            "PavInitializedNormal" -> DownloadConfig.PavInitializedNormal
            "PavInitializedTop" -> DownloadConfig.PavInitializedTop
            "AnimationButton" -> DownloadConfig.AnimationButton
            "ContentUpdate" -> DownloadConfig.ContentUpdate
            else -> error("Unrecognized download attributes identifier: '$this'")
        }
    }

    /**
     * No else is needed because DownloadConfig is sealed, so a new subclass fails compilation here
     * until it gets a name; the string side has no such check.
     */
    fun DownloadConfig.convertToString(): String {
        return when (this) {
            is DownloadConfig.Prefetch -> "Prefetch"
            is DownloadConfig.PromotedContent -> "PromotedContent"
            is DownloadConfig.UserInitialized -> "UserInitialized"
            is DownloadConfig.PavInitializedNormal -> "PavInitializedNormal"
            is DownloadConfig.PavInitializedTop -> "PavInitializedTop"
            is DownloadConfig.AnimationButton -> "AnimationButton"
            is DownloadConfig.ContentUpdate -> "ContentUpdate"
        }
    }
}
