/*
 * Reports a visited page, by name, to A/B testing; the extra data is nullable.
 */
package com.ralleria.android.neutron.modulesapi.abtesting

import com.ralleria.android.neutron.modulesapi.domain.ExternalProcessDomainData

interface AbTestNotificationSender {
    fun notifyScreenVisited(pageName: String, externalProcessData: ExternalProcessDomainData?)
}
