/*
 * Reports the current screen to New Relic as the interaction name and starts the agent on first
 * use. init adds an activity listener to the shared application callbacks. Each created
 * FragmentActivity then gets a fragment listener, so every started activity or fragment sets the
 * interaction name to its class's simple name.
 */
package com.ralleria.android.neutron.reporting.error

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.newrelic.agent.android.NewRelic
import com.sybenia.shared.android.util.activity.EmptyActivityLifecycleCallbacks
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.quadafen.playplex.error.CrashReporting
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewRelicCrashReporting @Inject constructor(
    private val config: NewRelicConfig,
    private val application: Application,
    private val applicationCallbacks: SingletonApplicationCallbacks
) : CrashReporting {

    /**
     * Only the create and start events are handled; the other callbacks keep their empty defaults.
     */
    private val lifecycle = object : EmptyActivityLifecycleCallbacks() {
        override fun onActivityStarted(activity: Activity) {
            setInteractionName(activity.javaClass.simpleName)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            setupInteractionForFragments(activity)
        }
    }

    private fun setupInteractionForFragments(activity: Activity) {
        if (activity is FragmentActivity) {
            // The true flag also delivers events from nested child fragment managers, so the most
            // recently started fragment at any depth sets the name.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {

                        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                            setInteractionName(f.javaClass.simpleName)
                        }
                    }, true)
        }
    }

    override fun init(application: Application) {
        // No lifecycle events reach this class until this call attaches the listener.
        applicationCallbacks += lifecycle
    }

    override fun setInteractionName(interactionName: String) {
        // NewRelic is started lazily on the first reported interaction
        if (!NewRelic.isStarted()) {
            startNewRelic()
        }
        NewRelic.setInteractionName(interactionName)
    }

    /**
     * Uses the injected token and version; it is called only from setInteractionName when the
     * agent is not yet running.
     */
    private fun startNewRelic() {
        NewRelic
            .withApplicationToken(config.token)
            .withApplicationVersion(config.applicationVersion)
            .start(application)
    }
}
