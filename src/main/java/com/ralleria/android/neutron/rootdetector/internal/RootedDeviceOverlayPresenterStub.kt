/*
 * Presenter used when root checking is disabled: app start-up does nothing, and the
 * post-initialization step completes at once whatever result it receives.
 */
package com.ralleria.android.neutron.rootdetector.internal

import com.sybenia.shared.core.doNothing
import com.quadafen.util.OperationResult

import io.reactivex.Completable

class RootedDeviceOverlayPresenterStub : RootedDeviceOverlayPresenter {
    override fun initInApplicationOnCreate() = doNothing

    override fun onInitializationComplete(initializationResult: OperationResult<*, *>): Completable = Completable.complete()
}
