/*
 * Widens the read-only OfflineRepository properties to var, so holders of this type can also set
 * them.
 */
package com.ralleria.android.neutron.kids.library.internal.offline

import com.ralleria.android.neutron.modulesapi.offline.OfflineRepository

/**
 * The offline screen's look as the start-up prefetch writes it and the offline container reads it.
 */
interface ReadWriteOfflineRepository : OfflineRepository {
    override var screenTitle: String
    override var backgroundColor: String
    override var tabletHeaderImage: String?
    override var phoneHeaderImage: String?
}
