/*
 * Builds AgeGateJsDelegateImpl over a real OpenAgeGateAction, using a Controller fake whose
 * showAgeGateOrError result the test chooses. The EventBus fake feeds every sent event straight
 * into the stream the action reads. A dialog outcome is simulated by sending on the bus and idling
 * the main looper. The page's answer is then read as the webview's last evaluated script. The
 * source component given to the action changes the side effects: GROWNUPS gets no callback on
 * lockout, and ONBOARDING shows no lockout error.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.agegate

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerResult
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateDialogEvent
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.dialog.DialogEvent
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView
import com.ralleria.android.neutron.webapi.internal.delegates.agegate.action.OpenAgeGateAction
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutorImpl
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A page opens the age gate through the bridge and learns the outcome through its JS callback.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAgeGateFromPageTest {

    private val webView = WebApiIntegratingView(RuntimeEnvironment.getApplication())
    private val owner = object : LifecycleOwner {
        val registry: LifecycleRegistry = LifecycleRegistry.createUnsafe(this)
        override fun getLifecycle() = registry
    }

    /**
     * result is a var so a test can switch the controller's answer between two openings; the
     * counters record how often the lockout error and the dismissal ran.
     */
    private class Controller(var result: AgeGateControllerResult) : AgeGateController {
        var lockoutErrors = 0
        var dismissals = 0
        override fun showLockoutError() {
            lockoutErrors++
        }
        override fun showAgeGateOrError() = result
        override fun dismissAgeGate() {
            dismissals++
        }
    }

    private class EventBus : DialogEventBus {
        val events: PublishSubject<DialogEvent> = PublishSubject.create()
        /**
         * The subscriber id and the dialog tag are ignored, as is the tag in sendEvent, so every
         * event sent after a subscription reaches every subscriber.
         */
        override fun getEvents(subscriberId: String, dialogTag: String): Observable<DialogEvent> = events
        override fun sendEvent(tag: String, event: DialogEvent) = events.onNext(event)
    }

    private fun openAgeGate(controller: Controller, bus: EventBus, source: SourceComponent) {
        AgeGateJsDelegateImpl(OpenAgeGateAction(JsExecutorImpl(webView), controller, bus, source, owner.registry))
            .openAgeGate("onAgeGate")
        // Idling runs whatever the opening posted to the main looper before the test sends any
        // outcome.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun lastJs(): String? = shadowOf(webView).lastEvaluatedJavascript

    @Test
    fun `a passed age gate is dismissed and reported to the page once`() {
        val controller = Controller(AgeGateControllerResult.SHOW_AGE_GATE)
        val bus = EventBus()
        openAgeGate(controller, bus, SourceComponent.PAYWALL)

        bus.sendEvent("AgeGateDialogResult", AgeGateDialogEvent.AgeGatePassedEvent)
        idle()
        // A pass is answered with PASSED and dismisses the gate through the controller.
        assertEquals("window.onAgeGate('PASSED')", lastJs())
        assertEquals(1, controller.dismissals)

        bus.sendEvent("AgeGateDialogResult", AgeGateDialogEvent.AgeGateClosedEvent)
        idle()
        // A later close event changes neither the script nor the dismissal count, so only the
        // first outcome is acted on.
        assertEquals("window.onAgeGate('PASSED')", lastJs())
        assertEquals(1, controller.dismissals)
    }

    @Test
    fun `a locked-out age gate fails at once, but the grown-ups page is told nothing`() {
        openAgeGate(Controller(AgeGateControllerResult.LOCKOUT), EventBus(), SourceComponent.PAYWALL)
        assertEquals("window.onAgeGate('FAILED')", lastJs())

        val grownupsView = WebApiIntegratingView(RuntimeEnvironment.getApplication())
        AgeGateJsDelegateImpl(
            OpenAgeGateAction(
                JsExecutorImpl(grownupsView), Controller(AgeGateControllerResult.LOCKOUT), EventBus(),
                SourceComponent.GROWNUPS, owner.registry
            )
        ).openAgeGate("onAgeGate")
        idle()
        // A fresh view is used so that null shows nothing was evaluated on it, not merely that an
        // earlier answer was replaced.
        assertNull(shadowOf(grownupsView).lastEvaluatedJavascript)
    }

    @Test
    fun `after a lockout, the next age gate the page opens answers its new callback`() {
        val controller = Controller(AgeGateControllerResult.LOCKOUT)
        val bus = EventBus()
        val delegate = AgeGateJsDelegateImpl(OpenAgeGateAction(JsExecutorImpl(webView), controller, bus, SourceComponent.PAYWALL, owner.registry))
        delegate.openAgeGate("onFirst")
        idle()
        assertEquals("window.onFirst('FAILED')", lastJs())

        controller.result = AgeGateControllerResult.SHOW_AGE_GATE
        delegate.openAgeGate("onSecond")
        idle()
        bus.sendEvent("AgeGateDialogResult", AgeGateDialogEvent.AgeGatePassedEvent)
        idle()
        // The pass reaches the second callback name, and the single dismissal means only one
        // listener handled it.
        assertEquals("window.onSecond('PASSED')", lastJs())
        assertEquals(1, controller.dismissals)
    }

    @Test
    fun `a failed age gate shows the lockout error, except during onboarding`() {
        val paywall = Controller(AgeGateControllerResult.SHOW_AGE_GATE)
        val paywallBus = EventBus()
        openAgeGate(paywall, paywallBus, SourceComponent.PAYWALL)
        paywallBus.sendEvent("AgeGateDialogResult", AgeGateDialogEvent.AgeGateFailedEvent)
        idle()
        // On the paywall, a failed gate shows the lockout error once and answers FAILED.
        assertEquals(1, paywall.lockoutErrors)
        assertEquals("window.onAgeGate('FAILED')", lastJs())

        val onboarding = Controller(AgeGateControllerResult.SHOW_AGE_GATE)
        val onboardingBus = EventBus()
        openAgeGate(onboarding, onboardingBus, SourceComponent.ONBOARDING)
        onboardingBus.sendEvent("AgeGateDialogResult", AgeGateDialogEvent.AgeGateFailedEvent)
        idle()
        // Only the lockout error is checked for the onboarding source; the page's answer is not
        // asserted here.
        assertEquals(0, onboarding.lockoutErrors)
    }
}
