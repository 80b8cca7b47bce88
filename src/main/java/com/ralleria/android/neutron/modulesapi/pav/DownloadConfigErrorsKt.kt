package com.ralleria.android.neutron.modulesapi.pav

/**
 * Whether failures of downloads started with this config are kept from the user. Only downloads
 * the user asked for report their errors; the app's own background downloads (prefetch, promoted
 * content, content updates, animation buttons) and those a play-along asked for (which tells the
 * player itself) fail silently.
 */
val DownloadConfig.isDownloadErrorSuppressed: Boolean
    get() = this !is DownloadConfig.UserInitialized
