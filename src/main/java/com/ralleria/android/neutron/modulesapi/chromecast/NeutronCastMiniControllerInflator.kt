/*
 * Contract for inflating a cast mini controller into a FragmentActivity and for showing or hiding
 * its progress indicator. It also extends DefaultLifecycleObserver.
 */
package com.ralleria.android.neutron.modulesapi.chromecast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver

interface NeutronCastMiniControllerInflator : DefaultLifecycleObserver {
    fun inflate(
        fragmentActivity: FragmentActivity
    )

    fun showProgress()
    fun hideProgress()

    companion object {
        // No-op implementation: inflate and both progress calls do nothing, and the lifecycle
        // callbacks keep their empty defaults.
        val EMPTY: NeutronCastMiniControllerInflator = object : NeutronCastMiniControllerInflator {
            override fun hideProgress() = Unit
            override fun showProgress() = Unit
            override fun inflate(
                fragmentActivity: FragmentActivity
            ) = Unit

        }
    }
}
