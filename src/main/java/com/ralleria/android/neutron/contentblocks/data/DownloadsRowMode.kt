/*
 * Two-state switch saying whether the downloads row is on or off.
 */
package com.ralleria.android.neutron.contentblocks.data

enum class DownloadsRowMode {
    ENABLED,
    DISABLED
}
