/*
 * Base Application that sets up process-wide libraries and the dependency graph in a fixed order.
 * It then runs the injected app-scope initializers by priority and applies the flavor UI config.
 * The subclass supplies the component through injectDependencies and the local config. refreshAll
 * rebuilds the graph after disposing singletons and stopping tracking, then reruns only the
 * initializers and the flavor config. The worker factory from the graph is handed to WorkManager
 * through Configuration.Provider.
 */
package com.ralleria.android.neutron.core

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.jakewharton.threetenabp.AndroidThreeTen
import com.sybenia.shared.android.device.HardwareConfig
import com.sybenia.shared.android.device.RuntimeWrapper
import com.sybenia.shared.android.log.Logger
import com.sybenia.shared.singleton.disposer.SingletonDisposer
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.commons.dagger.AppComponent
import com.ralleria.android.neutron.commons.ui.ContentDescriptionForDebug
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.core.common.rxErrorHandler
import com.ralleria.android.neutron.core.settings.NeutronDevSettings
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.core.DependencyRefresher
import com.ralleria.android.neutron.modulesapi.core.sortByPriority
import com.ralleria.android.work.AggregatingWorkerFactory
import com.quadafen.playplex.databinding.PropertyMapper
import com.quadafen.playplex.reporting.bento.BentoWrapper
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

@Suppress("LeakingThis")
abstract class BaseNeutronApplication<T : AppComponent> : Application(),
    HasAndroidInjectorProperty,
    DependencyRefresher,
    Configuration.Provider {

    @Inject
    internal lateinit var leakCanaryInitializer: LeakCanaryInitializer

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appScopeInitializers: Set<@JvmSuppressWildcards AppScopeInitializer>

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var propertyMapper: PropertyMapper

    @Inject
    lateinit var singletonDisposer: SingletonDisposer

    @Inject
    lateinit var aggregatingWorkerFactory: AggregatingWorkerFactory

    @Inject
    lateinit var bentoWrapper: BentoWrapper

    @Inject
    lateinit var flavorUiConfigApplier: NeutronFlavorUiConfigApplier

    @Inject
    lateinit var devSettings: NeutronDevSettings

    lateinit var appComponent: T

    protected abstract val appLocalConfig: AppLocalConfig

    abstract val flavorConfig: FlavorConfig

    protected abstract fun injectDependencies(): T

    /**
     * Order matters: the Rx handler goes first so errors raised in later steps reach it. Every
     * step after initDependencies reads lateinit fields, which throw if they are accessed while
     * still unset.
     */
    override fun onCreate() {
        super.onCreate()
        initRxJavaErrorHandler()
        initHardwareConfig()
        initThreeTenBackport()
        initDependencies()
        initPropertyMapper()
        initLogger()
        initLeakCanary()
        initContentDescriptionForDebug()
        enableCompatVectorDrawables()
        initInitializers()

        applyFlavorConfig()
    }

    override fun refreshAll() {
        // Uses the current singletonDisposer and bentoWrapper before initDependencies runs again.
        singletonDisposer.dispose()
        bentoWrapper.stopTracking()

        initDependencies()

        // The logger, property mapper, LeakCanary and other one-time setups are not repeated on
        // refresh.
        initInitializers()
        applyFlavorConfig()
    }

    private fun initRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(::rxErrorHandler)
    }

    private fun initDependencies() {
        // Replaces appComponent on each call, so a refresh drops the previous component reference.
        appComponent = injectDependencies()
    }

    private fun initHardwareConfig() {
        HardwareConfig.init(this, RuntimeWrapper(Runtime.getRuntime()))
    }

    private fun initPropertyMapper() {
        // Passes the app's generated data binding BR class to the mapper.
        propertyMapper.initBRClass(BR::class.java, true)
    }

    private fun initLogger() {
        logger.init()
    }

    private fun initLeakCanary() {
        leakCanaryInitializer.initLeakCanary()
    }

    private fun initContentDescriptionForDebug() {
        // Enabled in every build except release.
        ContentDescriptionForDebug.enabled = !appLocalConfig.isRelease()
    }

    private fun enableCompatVectorDrawables() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    private fun applyFlavorConfig() {
        flavorUiConfigApplier.init(this)
    }

    private fun initThreeTenBackport() {
        AndroidThreeTen.init(this)
    }

    /**
     * Initializers run in sortByPriority order, each once per call, so a refresh runs all of them
     * again.
     */
    private fun initInitializers() {
        appScopeInitializers
            .sortByPriority()
            .forEach(AppScopeInitializer::initInApplicationOnCreate)
    }

    /**
     * WorkManager reads this when it initializes, so the injected factory must be set by then; it
     * creates workers through aggregatingWorkerFactory.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(aggregatingWorkerFactory)
            .build()
}
