/*
 * The one method hands over the object whose fields an implementation updates.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater

import com.quadafen.android.bento.core.AppContextData

/**
 * Keeps some of the fields of Bento's app context data current, from the moment it is started.
 */
interface BentoAppContextDataUpdater {
    fun startUpdating(appContextData: AppContextData)
}
