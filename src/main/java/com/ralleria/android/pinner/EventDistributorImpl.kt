/*
 * Delivers pin events to realizers looked up in a RealizerRepository, either to every realizer
 * registered for the event's method name or to one realizer picked by type and UUID.
 */
package com.ralleria.android.pinner

import com.ralleria.android.pinner.model.PinEvent
import com.ralleria.android.pinner.repository.RealizerRepository

import timber.log.Timber

class EventDistributorImpl(
    private val realizerRepository: RealizerRepository
) : EventDistributor {

    override fun distributeEvent(pinEvent: PinEvent) {
        val realizers = realizerRepository.getRealizersFor(pinEvent.methodName)
        for (realizer in realizers) {
            // Each call is wrapped so that a throwing realizer is only logged and the remaining
            // realizers still receive the event.
            try {
                realizer.realize(pinEvent)
            } catch (e: Exception) {
                Timber.e(e, "Exception occurred in realizer ${realizer.type}.")
            }
        }
    }

    override fun distributeEventTo(
        realizerType: String,
        realizerUUID: String,
        pinEvent: PinEvent
    ) {
        val realizerLambda = realizerRepository.getRealizersByType(realizerType)
        // If no realizer of that type has the UUID, the event is dropped. Here an exception from
        // realize reaches the caller, since nothing catches it.
        val realizer = realizerLambda.firstOrNull { it.uuid == realizerUUID }
        realizer?.realize(pinEvent)
    }

}
