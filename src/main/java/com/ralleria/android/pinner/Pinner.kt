/*
 * Declares the engine's operations: loading per-app configuration, registering realizers, and
 * dispatching events either to all matching realizers or to one chosen realizer.
 */
package com.ralleria.android.pinner

import com.ralleria.android.pinner.model.AppData
import com.ralleria.android.pinner.model.PinEvent
import com.ralleria.android.pinner.model.RealizerData

/**
 * Runs realizers on events of pinned methods; [PinnerEntryPoint] is its static front.
 */
interface Pinner {

    /**
     * Loads the realizers configuration for the given app.
     */
    fun setAppData(appData: AppData)

    fun registerRealizer(realizerData: RealizerData)

    /**
     * This is broad dispatch, unlike annotation, which names a single realizer.
     */
    fun distributeEvent(pinEvent: PinEvent)

    /**
     * Runs one realizer, chosen by type and UUID, for a method marked by annotation.
     */
    fun annotation(realizerType: String, realizerUUID: String, pinEvent: PinEvent)
}
