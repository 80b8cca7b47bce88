/*
 * Ends the player process when the play-along activity goes away. The instance adds itself to
 * SingletonApplicationCallbacks when it is constructed, so onActivityDestroyed sees every activity
 * destruction. Only NeutronPlayalongActivity triggers cleanPavProcess, and callers can also invoke
 * that method directly.
 */
package com.ralleria.android.neutron.pav.internal.cleaner

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.sybenia.shared.android.util.activity.EmptyActivityLifecycleCallbacks
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.ralleria.android.neutron.commons.utils.ProcessProxy
import com.ralleria.android.neutron.pav.internal.ui.NeutronPlayalongActivity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The match is a case-insensitive substring of the process name, so a name ending in
 * ":UnityPlayer" also matches.
 */
const val PAV_PROCESS_NAME = "unityplayer"

@Singleton
class PavProcessCleanerImpl @Inject constructor(
    application: Application,
    applicationCallbacks: SingletonApplicationCallbacks,
    private val processProxy: ProcessProxy
) : EmptyActivityLifecycleCallbacks(), PavProcessCleaner {

    private val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    init {
        applicationCallbacks += this
    }

    override fun cleanPavProcess() {
        // Only the first matching process is killed, by pid through ProcessProxy. If no process
        // matches, nothing happens.
        activityManager.runningAppProcesses
            .firstOrNull { it.processName.contains(PAV_PROCESS_NAME, true) }
            ?.let { processProxy.killProcess(it.pid) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is NeutronPlayalongActivity) {
            cleanPavProcess()
        }
    }
}
