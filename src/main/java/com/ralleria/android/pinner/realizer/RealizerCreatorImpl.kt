/*
 * Builds realizers from registered realizer data once a configuration is available. Registrations
 * that come in before that are held until the config arrives. Both entry points lock the same
 * queue, so a registration that races with the config is either built at once or queued and then
 * drained. Each matching config entry produces one realizer through the data's factory method, and
 * that realizer goes to the repository.
 */
package com.ralleria.android.pinner.realizer

import com.ralleria.android.pinner.model.RealizerData
import com.ralleria.android.pinner.model.RealizersConfig
import com.ralleria.android.pinner.repository.RealizerRepository

class RealizerCreatorImpl(private val realizerRepository: RealizerRepository) : RealizerCreator {

    private lateinit var realizersConfig: RealizersConfig
    // Realizers registered before the config arrives wait here
    private val queue = mutableListOf<RealizerData>()

    override fun configObtained(config: RealizersConfig) {
        synchronized(queue) {
            realizersConfig = config
            // The config is assigned before draining because checkCreateRealizer reads
            // realizersConfig. The drain and clear run under the lock, so no entry can be added
            // between them and lost.
            queue.forEach(::checkCreateRealizer)
            queue.clear()
        }
    }

    override fun newRealizerRegistered(realizerData: RealizerData) {
        synchronized(queue) {
            // Once the config is set it is never unset, so every later registration skips the
            // queue.
            if(this::realizersConfig.isInitialized) {
                checkCreateRealizer(realizerData)
            }else{
                queue.add(realizerData)
            }
        }
    }

    private fun checkCreateRealizer(realizerData: RealizerData) {
        if(isRealizerEnabled(realizerData.id)) {
            // One realizer is built per matching entry. Two config entries with the same id give
            // two factory calls and two registrations, while no matching entry gives none.
            realizersConfig.realizers.filter { it.realizerId == realizerData.id }
                .forEach { realizerConfig ->
                    val realizer = realizerData.factoryMethod.invoke(realizerConfig)
                    realizerRepository.registerRealizer(realizer)
                }
        }
    }

    /**
     * An id counts as enabled when at least one config entry carries it.
     */
    private fun isRealizerEnabled(realizedId: String) = realizersConfig.realizers.map { it.realizerId }.contains(realizedId)
}
