/*
 * Declares how reporting code sets and observes the current navigation id.
 */
package com.ralleria.android.neutron.modulesapi.bento

import io.reactivex.Observable

/**
 * Holds the navigation id that reports carry; setNavId publishes a new one to navId.
 */
interface NavIdParamUpdater {
    val navId: Observable<String>
    fun setNavId(navId: String)
}
