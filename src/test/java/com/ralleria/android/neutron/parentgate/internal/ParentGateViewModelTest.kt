/*
 * Checks the parent gate's arithmetic challenge. A seeded Random makes the two factors repeatable,
 * and the events helper records the complete and canceled signals in the order they fire.
 */
package com.ralleria.android.neutron.parentgate.internal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class ParentGateViewModelTest {

    /**
     * observeForever needs no lifecycle owner, so each signal is recorded as soon as the view
     * model emits it.
     */
    private fun ParentGateViewModel.events(): MutableList<String> = mutableListOf<String>().also { events ->
        parentGateComplete.observeForever { events += "complete" }
        parentGateCanceled.observeForever { events += "canceled" }
    }

    @Test
    fun theRightProductOpensTheGateAndAWrongOneAsksAgain() {
        val viewModel = ParentGateViewModel(Random(7))
        val events = viewModel.events()
        // The right answer is the product of the two shown factors, so the product plus one is
        // always wrong.
        val product = viewModel.firstFactor.value * viewModel.secondFactor.value

        viewModel.answer.value = (product + 1).toString()
        viewModel.onSubmitPressed()
        assertEquals(emptyList<String>(), events)
        // A wrong answer fires no event and clears the field for another try.
        assertEquals("", viewModel.answer.value)

        // The spaces around the number are accepted, so the answer is trimmed before it is
        // compared.
        viewModel.answer.value = " ${viewModel.firstFactor.value * viewModel.secondFactor.value} "
        viewModel.onSubmitPressed()
        assertEquals(listOf("complete"), events)
    }

    @Test
    fun anEmptyAnswerDoesNotOpenTheGateAndBackCancelsIt() {
        val viewModel = ParentGateViewModel(Random(3))
        val events = viewModel.events()

        // Submitting an empty answer does nothing; only back produces an event, the single
        // canceled one.
        viewModel.onSubmitPressed()
        viewModel.onBackPressed()

        assertEquals(listOf("canceled"), events)
    }
}
