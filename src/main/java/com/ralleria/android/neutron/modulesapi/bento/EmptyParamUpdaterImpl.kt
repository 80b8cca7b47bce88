/*
 * A NavIdParamUpdater that ignores setNavId and whose navId stream completes without emitting
 * anything.
 */
package com.ralleria.android.neutron.modulesapi.bento

import io.reactivex.Observable

class EmptyParamUpdaterImpl: NavIdParamUpdater {

    override fun setNavId(navId: String) = Unit

    override val navId: Observable<String> = Observable.empty()
}
