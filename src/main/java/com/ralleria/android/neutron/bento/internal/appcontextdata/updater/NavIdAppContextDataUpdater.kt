/*
 * Keeps the app context's navId in step with each value emitted by NavIdParamUpdater, through a
 * subscription held in SingletonDisposables.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater
import com.quadafen.android.bento.core.AppContextData
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavIdAppContextDataUpdater @Inject constructor(
    private val navIdParamUpdater: NavIdParamUpdater,
    private val disposables: SingletonDisposables
) : BentoAppContextDataUpdater {

    override fun startUpdating(appContextData: AppContextData) {
        disposables += navIdParamUpdater.navId
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                appContextData.navId = it
            }
    }
}
