/*
 * Base activity that can wrap its base context for localization and view inflation, and reports
 * start and stop events to New Relic's ApplicationStateMonitor. It also implements
 * TraceFieldInterface by keeping the current trace in a public field.
 */
package com.ralleria.android.neutron.commons.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.jcminarro.philology.Philology
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.Trace
import io.github.inflationx.viewpump.ViewPumpContextWrapper

abstract class BaseNeutronActivity : AppCompatActivity(), TraceFieldInterface {

    override fun _nr_setTrace(newTrace: Trace?) {
        try {
            _nr_trace = newTrace
        } catch (e: Exception) {
        }
    }

    @JvmField
    var _nr_trace: Trace? = null

    /**
     * Subclasses can override this to return false and receive the plain, unwrapped base context.
     */
    open fun isPhilologyEnabled() = true

    override fun attachBaseContext(newBase: Context) {
        // Philology wraps innermost, ViewPump wraps that, and WorkaroundContextWrapper is the
        // outermost layer handed to the framework.
        if (isPhilologyEnabled()) {
            super.attachBaseContext(
                WorkaroundContextWrapper(ViewPumpContextWrapper.wrap(Philology.wrap(newBase)))
            )
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super, so the monitor is told only once the framework's own onStart has
        // finished.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
