/*
 * Connects the configuration repository, realizer creator and event distributor. Construction
 * registers the built-in ToastRealizer factory with the creator. setAppData subscribes to the
 * configuration for the given app data and passes each emitted config to the creator. The two
 * event calls forward to the distributor, one as a broadcast and the other as a delivery to a
 * single realizer. Each setAppData subscription is added to one shared CompositeDisposable.
 */
package com.ralleria.android.pinner

import com.ralleria.android.pinner.model.AppData
import com.ralleria.android.pinner.model.PinEvent
import com.ralleria.android.pinner.model.RealizerData
import com.ralleria.android.pinner.realizer.RealizerCreator
import com.ralleria.android.pinner.realizer.ToastRealizer
import com.ralleria.android.pinner.repository.ConfigurationRepository

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class PinnerImpl(
    private val configurationRepository: ConfigurationRepository,
    private val eventDistributor: EventDistributor,
    private val realizerCreator: RealizerCreator
) : Pinner {

    private val disposable = CompositeDisposable()

    init {
        // Runs during construction, so the toast factory is registered before any realizer
        // registered later through registerRealizer.
        registerInternalRealizers()
    }

    /**
     * Only IllegalArgumentException is caught. A failed toast registration is logged and
     * construction goes on, while any other exception escapes the constructor.
     */
    private fun registerInternalRealizers() {
        try {
            registerToastRealizer()
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Failed to register ToastRealizer")
        }
    }

    private fun registerToastRealizer() {
        realizerCreator.newRealizerRegistered(
            RealizerData("ToastRealizer") { config ->
                ToastRealizer.createToastRealizer(config)
            }
        )
    }

    override fun setAppData(appData: AppData) {
        // No scheduler is set here, so configObtained runs on whatever thread the configuration
        // stream emits on.
        configurationRepository.getRealizersConfig(appData)
            .subscribe { config ->
                realizerCreator.configObtained(config)
            }
            .addToDisposables(disposable)
    }

    override fun registerRealizer(realizerData: RealizerData) {
        realizerCreator.newRealizerRegistered(realizerData)
    }

    override fun distributeEvent(pinEvent: PinEvent) {
        eventDistributor.distributeEvent(pinEvent)
    }

    override fun annotation(
        realizerType: String,
        realizerUUID: String,
        pinEvent: PinEvent
    ) {
        eventDistributor.distributeEventTo(realizerType, realizerUUID, pinEvent)
    }
}
