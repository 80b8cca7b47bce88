/*
 * There are two states: an item is either still downloading or finished.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.downloads.action

/**
 * Download state of an item as the grown-ups downloads page shows it.
 */
enum class DownloadStatus {
    DOWNLOADING,
    DOWNLOADED
}
