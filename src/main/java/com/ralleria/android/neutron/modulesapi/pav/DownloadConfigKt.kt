package com.ralleria.android.neutron.modulesapi.pav

// Android download manager priorities
private const val PRIORITY_ANIMATION = -15
private const val PRIORITY_PREFETCH_INITIATED = -10
private const val PRIORITY_PROMOTED_CONTENT_INITIATED = -5
private const val PRIORITY_USER_INITIATED = 0
private const val PRIORITY_PAV_INITIATED_NORMAL = 5
private const val PRIORITY_CONTENT_UPDATE_INITIATED = -13
private const val PRIORITY_PAV_INITIATED_TOP = 10

/**
 * 100 × 1024 × 1024 = 104857600 bytes.
 */
private const val LIMIT_100MB = 104857600L // 100 Mbytes
private const val DEFAULT_LIMIT = LIMIT_100MB
/**
 * 1024 × 1024 × 1024 bytes.
 */
private const val LIMIT_1GB = 1073741824L

// Android download manager storage sub-paths
private const val ANIMATION_STORAGE_PATH = "animation-buttons"
private const val CONTENT_UPDATE_STORAGE_PATH = "content-update"

/**
 * The object instances of all non-interface nested classes of DownloadConfig.
 */
val ALL_DOWNLOAD_CONFIG_VALUES: List<DownloadConfig> by lazy {
    // Every such nested class must be an object; otherwise objectInstance is null and the cast
    // throws.
    DownloadConfig::class.nestedClasses
        .filter { !it.java.isInterface }
        .map { it.objectInstance as DownloadConfig }
}

/**
 * Who asked for a download. It sets the download's priority in the queue (higher first), the free
 * space that must stay on the device, and the folder it goes to (null: the default one).
 */
sealed class DownloadConfig(
    val priority: Int,
    val storageSafetyMarginBytes: Long,
    val storagePath: String?
) {
    /**
     * Downloads the play-along player started, whatever their priority.
     */
    interface PavInitialized

    object AnimationButton : DownloadConfig(PRIORITY_ANIMATION, DEFAULT_LIMIT, ANIMATION_STORAGE_PATH)

    object ContentUpdate : DownloadConfig(PRIORITY_CONTENT_UPDATE_INITIATED, DEFAULT_LIMIT, CONTENT_UPDATE_STORAGE_PATH)

    /**
     * Prefetching in the background must leave far more room than a download the user asked for.
     */
    object Prefetch : DownloadConfig(PRIORITY_PREFETCH_INITIATED, LIMIT_1GB, null)

    object PromotedContent : DownloadConfig(PRIORITY_PROMOTED_CONTENT_INITIATED, LIMIT_1GB, null)

    object UserInitialized : DownloadConfig(PRIORITY_USER_INITIATED, DEFAULT_LIMIT, null)

    object PavInitializedNormal : DownloadConfig(PRIORITY_PAV_INITIATED_NORMAL, DEFAULT_LIMIT, null), PavInitialized

    object PavInitializedTop : DownloadConfig(PRIORITY_PAV_INITIATED_TOP, DEFAULT_LIMIT, null), PavInitialized
}
