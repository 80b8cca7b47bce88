/*
 * Runs the age gate on Robolectric from the view model's submit to the flow controller.
 * AgeGateViewModel hands the year to a receiver from AgeGateResultReceiverFactoryImpl, which keeps
 * attempts and lockout in storage from the shared storageFactory. The view model posts its outcome
 * on DialogEventBusImpl, where a started AgeGateFlowControllerImpl reacts by driving an
 * AgeGateController. The flow must be started before any submit, so it is already listening when
 * the bus is posted to. Every storage the tests open for a source and context is expected to see
 * the counts that the receiver wrote.
 */
package com.ralleria.android.neutron.agegate.internal

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.agegate.ui.internal.AgeGateViewModel
import com.ralleria.android.neutron.dialog.internal.DialogEventBusImpl
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerResult
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultEvent
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.sybenia.shared.datetime.CurrentTimeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AgeGateTest {

    /**
     * A set-up activity gives the receivers and storages a Context.
     */
    private val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Years in the tests are relative to this value, so thisYear - 30 stands for a 30-year-old
     * whatever the clock says.
     */
    private val thisYear = CurrentTimeProvider().year
    private val storageFactory = AgeGateStorageFactoryImpl()

    /**
     * Each call builds a new receiver with a minimum age of 18, over storage for the given source
     * (GROWNUPS unless another is passed).
     */
    private fun receiver(source: SourceComponent = SourceComponent.GROWNUPS) =
        AgeGateResultReceiverFactoryImpl(storageFactory).create(source, activity, 18)

    /**
     * Expects onSubmit to call back before it returns; if the callback came later, result would
     * still be null and the !! would throw.
     */
    private fun AgeGateResultReceiverImpl.submit(year: Int): AgeGateResultEvent {
        var result: AgeGateResultEvent? = null
        onSubmit(year) { result = it }
        return result!!
    }

    /**
     * Records controller calls in order so tests can check the exact sequence, and always answers
     * SHOW_AGE_GATE so the flow goes on to wait for a result.
     */
    private class RecordingController : AgeGateController {
        val calls = mutableListOf<String>()
        override fun showLockoutError() { calls += "lockoutError" }
        override fun showAgeGateOrError(): AgeGateControllerResult {
            calls += "show"
            return AgeGateControllerResult.SHOW_AGE_GATE
        }
        override fun dismissAgeGate() { calls += "dismiss" }
    }

    @Test
    fun aGrownUpsYearPassesTheGateAndCompletesTheFlowThatOpenedIt() {
        val controller = RecordingController()
        // Subscribing with test() before the view model exists means the flow is already on the
        // bus when the submit is posted.
        val flow = AgeGateFlowControllerImpl(controller, DialogEventBusImpl).startAgeGateFlow().test()
        val viewModel = AgeGateViewModel().apply {
            ageGateResultReceiver = receiver()
            dialogEventEmitter = DialogEventBusImpl
        }

        // An age of 30 is over the minimum of 18, so the flow is expected to dismiss the gate and
        // complete.
        viewModel.onSubmitButtonClicked(thisYear - 30)

        flow.assertComplete()
        assertEquals(listOf("show", "dismiss"), controller.calls)
    }

    @Test
    fun fourWrongYearsLockTheGateForAnHourAndTheFlowShowsTheLockoutError() {
        val controller = RecordingController()
        val flow = AgeGateFlowControllerImpl(controller, DialogEventBusImpl).startAgeGateFlow().test()
        val viewModel = AgeGateViewModel().apply {
            ageGateResultReceiver = receiver()
            dialogEventEmitter = DialogEventBusImpl
        }

        // An age of 5 fails; the first three failures leave the flow open with only the initial
        // show recorded.
        repeat(3) { viewModel.onSubmitButtonClicked(thisYear - 5) }
        flow.assertNotComplete()
        assertEquals(listOf("show"), controller.calls)
        // The fourth failure uses up the four attempts: the gate is dismissed, the lockout error
        // is shown, and the flow still does not complete.
        viewModel.onSubmitButtonClicked(thisYear - 5)

        flow.assertNotComplete()
        assertEquals(listOf("show", "dismiss", "lockoutError"), controller.calls)
        val storage = storageFactory.create(SourceComponent.GROWNUPS, activity)
        // A fresh lockout over storage for the same source must see the lockout that the receiver
        // wrote.
        assertTrue(AgeGateLockoutImpl(storage, CurrentTimeProvider()).isLockedOut())
        // the count is already back to four for the next round
        assertEquals(4, storage.getAttemptsLeft())
    }

    @Test
    fun attemptsAreCountedDownAndAPassRestoresThem() {
        val receiver = receiver()
        val storage = storageFactory.create(SourceComponent.GROWNUPS, activity)

        // Two failures take the count from 4 to 2, and one valid age (40) puts it back to 4.
        assertEquals(AgeGateResultEvent.FailedAttemptEvent, receiver.submit(thisYear - 10))
        assertEquals(AgeGateResultEvent.FailedAttemptEvent, receiver.submit(thisYear - 10))
        assertEquals(2, storage.getAttemptsLeft())
        assertEquals(AgeGateResultEvent.ValidAgeEvent, receiver.submit(thisYear - 40))
        assertEquals(4, storage.getAttemptsLeft())
    }

    @Test
    fun theAgeMustExceedTheMinimumAndOnlyYearsGivingAnAgeUpTo100CanBeSubmitted() {
        val validator = AgeGateValidator(CurrentTimeProvider(), 18)

        // The age must be strictly greater than 18: thisYear - 18 is rejected and thisYear - 19
        // accepted. Valid years run from thisYear - 100 to thisYear inclusive.
        assertFalse(validator.isAgeValid(thisYear - 18))
        assertTrue(validator.isAgeValid(thisYear - 19))
        assertTrue(validator.isYearValid(thisYear))
        assertTrue(validator.isYearValid(thisYear - 100))
        assertFalse(validator.isYearValid(thisYear - 101))
        assertFalse(validator.isYearValid(thisYear + 1))
    }

    @Test
    fun aLockoutEndsAfterAnHourAndIsKeptPerSource() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The application context is used instead of the activity; the two lockouts use storage
        // for different sources and must not affect each other.
        val grownups = AgeGateLockoutImpl(storageFactory.create(SourceComponent.GROWNUPS, context), CurrentTimeProvider())
        val paywall = AgeGateLockoutImpl(storageFactory.create(SourceComponent.PAYWALL, context), CurrentTimeProvider())

        assertFalse(grownups.isLockedOut())
        grownups.lockOut()
        assertTrue(grownups.isLockedOut())
        assertFalse(paywall.isLockedOut())

        val now = System.currentTimeMillis()
        val storage = storageFactory.create(SourceComponent.PAYWALL, context)
        // lockOut takes the time the lockout started: one started 59 minutes ago still holds, and
        // one started 61 minutes ago has ended.
        storage.lockOut(now - 59 * 60_000L)
        assertTrue(paywall.isLockedOut())
        storage.lockOut(now - 61 * 60_000L)
        assertFalse(paywall.isLockedOut())
    }
}
