/*
 * Read-only values: the title and the color are never null, while the tablet and phone header
 * images may be null.
 */
package com.ralleria.android.neutron.modulesapi.offline

/**
 * The look of the offline screen, from the last configuration the app loaded.
 */
interface OfflineRepository {
    val screenTitle: String
    val backgroundColor: String
    val tabletHeaderImage: String?
    val phoneHeaderImage: String?
}
