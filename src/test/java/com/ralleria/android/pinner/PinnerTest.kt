/*
 * Checks that a pinner delivers pin events to registered realizers. The pinner is built from an
 * in-memory configuration repository plus an event distributor and a realizer creator that share
 * one HashMapBasedRealizerRepository. The test realizers record every event their condition
 * accepts into realized, and the assertions read delivery from that list. One test shows that
 * events sent before setAppData reach nothing and that only the configured method and timing pass
 * afterwards. The other delivers events via annotation, by realizer type.
 */
package com.ralleria.android.pinner

import com.ralleria.android.pinner.model.AppData
import com.ralleria.android.pinner.model.PinEvent
import com.ralleria.android.pinner.model.RealizerCondition
import com.ralleria.android.pinner.model.RealizerData
import com.ralleria.android.pinner.realizer.Realizer
import com.ralleria.android.pinner.realizer.RealizerCreatorImpl
import com.ralleria.android.pinner.repository.HashMapBasedRealizerRepository
import com.ralleria.android.pinner.repository.MemoryConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Realizers run on the pinned method events their configuration names.
 */
class PinnerTest {

    private val realized = mutableListOf<PinEvent>()

    /**
     * The distributor and the creator share one repository, so the realizers the creator makes are
     * the ones the distributor sends events to.
     */
    private fun pinner(): Pinner = HashMapBasedRealizerRepository().let {
        PinnerImpl(MemoryConfigurationRepository(), EventDistributorImpl(it), RealizerCreatorImpl(it))
    }

    /**
     * A null condition accepts every event; uuid is set to the type, so each test realizer is
     * identified by its type.
     */
    private fun recordingRealizer(type: String, condition: RealizerCondition?) = object : Realizer {
        override val condition = condition
        override val type = type
        override val uuid = type
        override fun realize(pinEvent: PinEvent) {
            if (condition == null || condition.fulfilledBy(pinEvent)) realized += pinEvent
        }
    }

    @Test
    fun configuredRealizerRunsOnItsMethodOnlyAfterTheConfigurationArrived() {
        val pinner = pinner()
        // The factory lambda's argument goes straight to RealizerCondition.create, so the
        // condition depends on whatever configuration the pinner supplies when it creates the
        // realizer.
        pinner.registerRealizer(RealizerData("VideoStateRealizer") { recordingRealizer("VideoStateRealizer", RealizerCondition.create(it)) })
        val method = "com.ralleria.android.neutron.player.VideoViewModel.onStateChanged"
        // This event is sent before setAppData, and the test expects it to reach no realizer.
        pinner.distributeEvent(PinEvent(PinEvent.When.After, method, null, emptyList()))
        assertEquals(0, realized.size)

        pinner.setAppData(AppData("app", "US"))
        // Of these three events only the After event on the configured method is expected to be
        // recorded; Before on that method and After on another method are both rejected.
        pinner.distributeEvent(PinEvent(PinEvent.When.Before, method, null, emptyList()))
        pinner.distributeEvent(PinEvent(PinEvent.When.After, "some.other.Class.method", null, emptyList()))
        pinner.distributeEvent(PinEvent(PinEvent.When.After, method, null, emptyList()))

        assertEquals(listOf(method), realized.map { it.methodName })
        assertEquals(PinEvent.When.After, realized.single().occurredAt)
    }

    @Test
    fun annotatedMethodReachesTheRealizerOfTheGivenType() {
        val pinner = pinner()
        pinner.setAppData(AppData("app", "US"))
        pinner.registerRealizer(RealizerData("VideoProgressRealizer") { recordingRealizer("VideoProgressRealizer", null) })
        pinner.registerRealizer(RealizerData("NotConfiguredRealizer") { recordingRealizer("NotConfiguredRealizer", null) })

        val event = PinEvent(PinEvent.When.Irrelevant, "a.B.c", null, emptyList())
        // Both realizers have null conditions, yet the test expects only VideoProgressRealizer to
        // receive the event, so delivery by annotation depends on the type being configured.
        pinner.annotation("VideoProgressRealizer", "VideoProgressRealizer", event)
        pinner.annotation("NotConfiguredRealizer", "NotConfiguredRealizer", event)

        assertEquals(listOf(event), realized)
    }
}
