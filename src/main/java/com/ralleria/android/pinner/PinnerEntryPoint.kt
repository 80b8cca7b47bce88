/*
 * Static facade over a single Pinner, built when the object is first accessed, with in-memory
 * configuration and a hash-map realizer repository. Callers pass app data and register realizers
 * through it. before and after wrap a method name, receiver and arguments into Before or After
 * events and send them to every realizer registered for that name. runRealizerFromAnnotation
 * instead sends an event to one realizer chosen by type and UUID.
 */
package com.ralleria.android.pinner

import com.ralleria.android.pinner.model.AppData
import com.ralleria.android.pinner.model.PinEvent
import com.ralleria.android.pinner.model.RealizerData
import com.ralleria.android.pinner.realizer.RealizerCreatorImpl
import com.ralleria.android.pinner.repository.HashMapBasedRealizerRepository
import com.ralleria.android.pinner.repository.MemoryConfigurationRepository

object PinnerEntryPoint {

    // The distributor and the creator share one realizer repository.
    private val pinner: Pinner = HashMapBasedRealizerRepository().let { repository ->
        PinnerImpl(
            MemoryConfigurationRepository(),
            EventDistributorImpl(repository),
            RealizerCreatorImpl(repository)
        )
    }

    fun setAppData(appData: AppData) {
        pinner.setAppData(appData)
    }

    fun registerRealizer(realizerData: RealizerData) {
        pinner.registerRealizer(realizerData)
    }

    /**
     * JvmStatic makes this a real static method, so Java code can call PinnerEntryPoint.before
     * without going through INSTANCE.
     */
    @JvmStatic
    fun before(
        fullMethodName: String,
        instance: Any?,
        arguments: Array<Any>
    ) {
        // asList wraps the array without copying, so the event sees any later change to the
        // array's elements.
        val argumentsAsList = arguments.asList()
        val event =
            PinEvent(PinEvent.When.Before, fullMethodName, instance, argumentsAsList)
        pinner.distributeEvent(event)
    }

    @JvmStatic
    fun after(
        fullMethodName: String,
        instance: Any?,
        arguments: Array<Any>
    ) {
        val argumentsAsList = arguments.asList()
        val event =
            PinEvent(PinEvent.When.After, fullMethodName, instance, argumentsAsList)
        pinner.distributeEvent(event)
    }

    @JvmStatic
    fun runRealizerFromAnnotation(
        realizerType: String,
        realizerUUID: String,
        fullMethodName: String,
        instance: Any?,
        arguments: Array<Any>
    ) {
        val argumentsAsList = arguments.asList()
        // The targeted event uses When.Irrelevant instead of Before or After and also carries the
        // realizer type and UUID.
        val event =
            PinEvent(PinEvent.When.Irrelevant, fullMethodName, instance, argumentsAsList, realizerType, realizerUUID)
        pinner.annotation(realizerType, realizerUUID, event)
    }
}
