/*
 * Sorts prioritized steps with sortByPriority and checks that higher priorities come first while
 * equal priorities keep their input order. A step that does not override the priority must report
 * normal and sort after a high one.
 */
package com.ralleria.android.neutron.modulesapi.core

import org.junit.Assert.assertEquals
import org.junit.Test

class PrioritizedTest {

    private class Step(val name: String, override val priority: Prioritized.Priority) : Prioritized

    /**
     * Does not override priority, so it gets the interface's own value.
     */
    private class PlainStep(val name: String) : Prioritized

    @Test
    fun higherPrioritiesComeFirstAndTiesKeepTheirOrder() {
        val steps = listOf(
            Step("normal-1", Prioritized.Priority.NORMAL),
            Step("high-1", Prioritized.Priority.HIGH),
            Step("top", Prioritized.Priority.TOP),
            Step("normal-2", Prioritized.Priority.NORMAL),
            Step("high-2", Prioritized.Priority.HIGH)
        )

        // The normal steps and the high steps each keep their list order, so the sort must be
        // stable.
        assertEquals(
            listOf("top", "high-1", "high-2", "normal-1", "normal-2"),
            steps.sortByPriority().map { it.name }
        )
    }

    @Test
    fun aStepThatSetsNoPriorityRunsWithTheNormalOnes() {
        val plain = PlainStep("plain")

        assertEquals(Prioritized.Priority.NORMAL, plain.priority)
        val sorted = listOf<Prioritized>(plain, Step("high", Prioritized.Priority.HIGH)).sortByPriority()
        // The list mixes both classes, so each name is read from whichever class the item is.
        assertEquals(listOf("high", "plain"), sorted.map { (it as? Step)?.name ?: (it as PlainStep).name })
    }
}
