/*
 * Mirrors the Bento COPPA configuration into the app context as a "true" or "false" string, and
 * updates it on each distinct change for as long as the singleton subscription lives.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.quadafen.android.bento.core.AppContextData
import com.quadafen.android.bento.core.config.CoppaChangeEvent
import com.quadafen.playplex.reporting.bento.BentoWrapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CoppaAppContextDataUpdater @Inject constructor(
    private val bentoWrapper: BentoWrapper,
    private val disposables: SingletonDisposables
) : BentoAppContextDataUpdater {

    override fun startUpdating(appContextData: AppContextData) {
        // The subscription is held in SingletonDisposables, and with no observeOn the field is
        // written on whatever thread the COPPA observable emits on.
        disposables += bentoWrapper.bento.coppaConfigObservable()
            .distinctUntilChanged()
            .subscribe { appContextData.coppa = isCoppaCompliant(it) }
    }

    private fun isCoppaCompliant(coppaChangeEvent: CoppaChangeEvent) =
        if (coppaChangeEvent.isCoppaCompliant) "true" else "false"
}
