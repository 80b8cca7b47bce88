/*
 * Shows a rooted-device dialog over resumed FragmentActivity screens, reusing one root check
 * result until the app goes to the background. It registers itself for activity lifecycle and
 * component callbacks when the application is created. Each resume either starts an asynchronous
 * check or, if the last check found root, shows the dialog again. Pausing cancels a pending check,
 * and moving to the background re-arms the check through onTrimMemory.
 */
package com.ralleria.android.neutron.rootdetector.internal

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.ComponentCallbacks2
import androidx.fragment.app.FragmentActivity
import com.sybenia.shared.android.util.EmptyComponentCallbacks2
import com.sybenia.shared.android.util.activity.EmptyActivityLifecycleCallbacks
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.ralleria.android.neutron.modulesapi.rootdetector.RootChecker
import com.ralleria.android.neutron.rootdetector.internal.dialog.RootedDeviceDialogNavigator
import com.quadafen.util.OperationResult
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

internal class RootedDeviceOverlayPresenterImpl(
    private val rootChecker: RootChecker,
    private val dialogNavigator: RootedDeviceDialogNavigator,
    private val applicationCallbacks: SingletonApplicationCallbacks
) : EmptyActivityLifecycleCallbacks(),
    EmptyComponentCallbacks2,
    RootedDeviceOverlayPresenter {

    /**
     * Stays true until a check result arrives, so a check cancelled by onActivityPaused is started
     * again on the next resume.
     */
    private var performRootCheck = true
    private var rootDetected = false
    private val disposables = CompositeDisposable()

    override fun onActivityResumed(activity: Activity) {
        if (activity !is FragmentActivity) return
        if (performRootCheck) {
            executeCheck(activity)
        } else if (rootDetected) {
            showDialog(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Clearing disposes the pending check, which keeps handleResult from showing a dialog on
        // an activity that is no longer in front.
        disposables.clear()
    }

    override fun onTrimMemory(level: Int) {
        // TRIM_MEMORY_UI_HIDDEN and higher levels arrive once the app's UI is no longer visible,
        // so the next resume runs the check again.
        if (isAppBackgrounded(level)) {
            performRootCheck = true
        }
    }

    override fun initInApplicationOnCreate() {
        // The casts select which callback interface each registration uses, since this object
        // implements both.
        applicationCallbacks += this as Application.ActivityLifecycleCallbacks
        applicationCallbacks += this as ComponentCallbacks
    }

    override fun onInitializationComplete(initializationResult: OperationResult<*, *>): Completable =
        Completable.complete()

    private fun handleResult(activity: FragmentActivity, isRooted: Boolean) {
        rootDetected = isRooted
        if (isRooted) showDialog(activity)
        performRootCheck = false
    }

    private fun showDialog(activity: FragmentActivity) {
        dialogNavigator.showRootedDeviceDialog(activity)
    }

    private fun executeCheck(activity: FragmentActivity) {
        rootDetected = false
        disposables += rootChecker.isDeviceRooted()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { isRooted ->
                handleResult(activity, isRooted)
            })
    }

    private fun isAppBackgrounded(level: Int): Boolean = level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
}
