/*
 * Coordinates the reporting plugins. init stores the app context and id in BentoCache and may
 * enable every report type. enableTracking and disableTracking create or drop one plugin per type
 * by reflection, and start loads the Config through the ObjectGraph's config manager. Each loaded
 * config is stamped with the enabled types, cached, published as a COPPA event and passed to every
 * plugin. The first config also dispatches SDK-initialized and app-launched and registers the
 * activity callbacks. disableAnalytics tears all of this down and blocks later enabling.
 */
package com.quadafen.android.bento.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.quadafen.android.bento.core.config.Config
import com.quadafen.android.bento.core.config.CoppaChangeEvent
import com.quadafen.android.bento.core.constants.ReportTypes
import com.quadafen.android.bento.core.di.Factory
import com.quadafen.android.bento.core.di.ObjectGraph
import com.quadafen.android.bento.core.event.action.ActionType
import com.quadafen.android.bento.core.report.DataReport
import com.quadafen.android.bento.core.report.Report
import com.quadafen.android.player.context.VMNPlayerContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.EnumMap
import java.util.EnumSet

/**
 * Bento's entry point. init sets the app up, the BentoApi switches report types (plugins) on and off and
 * sends reports, startBento loads the configuration after which the enabled plugins report.
 */
class Bento(private val application: Application, factory: Factory?) {

    /**
     * Without a Factory the defaults are used, so the config manager comes from Factory's own
     * configManager.
     */
    private val objectGraph = ObjectGraph(application, factory ?: Factory())
    /**
     * The types switched on, whether or not a plugin class exists for them; applyTracking copies
     * this set into every loaded config.
     */
    private val enabledTypes: MutableSet<ReportTypes> = EnumSet.noneOf(ReportTypes::class.java)
    /**
     * Only types whose plugin could be created have an entry, and dispatch reaches only these.
     */
    private val plugins = EnumMap<ReportTypes, BentoPlugin>(ReportTypes::class.java)
    /**
     * A BehaviorSubject, so a late subscriber to coppaConfigObservable still gets the last COPPA
     * value.
     */
    private val coppaSubject = BehaviorSubject.create<CoppaChangeEvent>()
    private val disposables = CompositeDisposable()
    private val api = BentoApi(this)
    private var analyticsDisabled = false
    /**
     * Guards the one-time SDK-initialized and app-launched dispatches and the callback
     * registration across repeated config loads.
     */
    private var sdkInitialized = false
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    private val preferences by lazy {
        application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * With isGDPRCompliant nothing reports until a report type is enabled (after consent); otherwise every
     * report type starts enabled.
     */
    fun init(appId: String, isGDPRCompliant: Boolean) {
        // A config of an earlier Bento is not this one's.
        BentoCache.clear()
        BentoCache.setAppContext(application)
        BentoCache.setAppId(appId)
        // A vuid saved by setVuid in an earlier run is restored before any plugin can report.
        preferences.getString(KEY_VUID, null)?.let { BentoCache.setVuid(it) }
        if (!isGDPRCompliant) {
            ReportTypes.values().forEach { enableTracking(it) }
        }
    }

    fun bentoApi(): BentoApi = api

    /**
     * The player context whose players the video reports follow; the last one set wins.
     */
    private var playerContext: VMNPlayerContext? = null

    fun setPlayerContext(playerContext: VMNPlayerContext) {
        this.playerContext = playerContext
    }

    /**
     * Kept in Bento's preferences, so it is known again after a restart.
     */
    fun setVuid(vuid: String) {
        BentoCache.setVuid(vuid)
        preferences.edit().putString(KEY_VUID, vuid).apply()
    }

    /**
     * Switches every plugin off for good; reports sent afterwards go nowhere.
     */
    fun disableAnalytics() {
        analyticsDisabled = true
        BentoCache.getConfig()?.let {
            it.isAnalyticsDisabled = true
            it.applyTracking(enabledTypes)
            plugins.values.forEach { plugin -> plugin.configUpdated(it) }
        }
        plugins.values.forEach { it.disable() }
        plugins.clear()
        disposables.clear()
        lifecycleCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallbacks = null
    }

    fun coppaConfigObservable(): Observable<CoppaChangeEvent> = coppaSubject

    internal fun enableTracking(type: ReportTypes) {
        // A repeated enable returns here, so no second plugin is created; after disableAnalytics
        // nothing is enabled again.
        if (analyticsDisabled || !enabledTypes.add(type)) return
        // Sets the Config switch at once when a config is already loaded; otherwise onConfigLoaded
        // applies it from enabledTypes.
        BentoCache.getConfig()?.setEnabled(type, true)
        // A type without a plugin class, or whose class fails to load, keeps only its switch.
        createPlugin(type)?.let { plugin ->
            plugins[type] = plugin
            // A plugin created after the config arrived gets it here, because onConfigLoaded has
            // already run.
            BentoCache.getConfig()?.let { plugin.configUpdated(it) }
        }
    }

    internal fun disableTracking(type: ReportTypes) {
        // Disabling a type that is not enabled is ignored; otherwise its plugin is told to disable
        // and is forgotten.
        if (!enabledTypes.remove(type)) return
        BentoCache.getConfig()?.setEnabled(type, false)
        plugins.remove(type)?.disable()
    }

    /**
     * Loads the configuration; once it is there the plugins hear that the SDK is initialized and the app
     * launched, and from then on about the activity life cycle.
     */
    internal fun start() {
        // Throws when init never ran, because the config is loaded for the cached app id.
        val appId = BentoCache.getAppId() ?: throw IllegalStateException("Bento.init must be called before startBento")
        disposables.add(
            objectGraph.configManager.loadConfig(appId, BENTO_VERSION)
                // Plugins are switched and dispatched to on the main thread, whichever thread the config arrives on.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onConfigLoaded(it) }, { Timber.e(it, "Bento config could not be loaded") })
        )
    }

    private fun onConfigLoaded(config: Config) {
        // A config arriving after disableAnalytics is dropped, so no plugin restarts.
        if (analyticsDisabled) return
        // Applied before caching and before the plugins see the config, so its switches match the
        // enabled types.
        config.applyTracking(enabledTypes)
        BentoCache.setConfig(config)
        coppaSubject.onNext(CoppaChangeEvent(config.isCoppaCompliant))
        plugins.values.forEach { it.configUpdated(config) }
        if (!sdkInitialized) {
            sdkInitialized = true
            dispatch(ActionType.LOCAL_SDK_INITIALIZED, DataReport(config))
            dispatch(ActionType.LC_APP_LAUNCHED, DataReport(application))
            registerLifecycleCallbacks()
        }
    }

    internal fun dispatch(actionType: ActionType, report: Report) {
        // Iterates a copy, so a plugin that enables or disables a type while handling a report
        // does not disturb the loop.
        plugins.values.toList().forEach { it.handle(actionType, report) }
    }

    private fun createPlugin(type: ReportTypes): BentoPlugin? {
        // Types with no class name, such as BEACON and COMSCORE, never get a plugin.
        val className = type.pluginClassName ?: return null
        return try {
            // Needs an accessible no-argument constructor on the plugin class; a missing class or
            // constructor is logged and yields null.
            Class.forName(className).getDeclaredConstructor().newInstance() as BentoPlugin
        } catch (e: ReflectiveOperationException) {
            Timber.e(e, "No plugin for %s", type)
            null
        }
    }

    private fun registerLifecycleCallbacks() {
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            // Tracks started activities so background is reported only when the last one stops.
            // For example: A starts, B starts, A stops (nothing sent), B stops (background sent).
            private val startedActivities = mutableSetOf<Activity>()

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                dispatch(ActionType.LC_ACTIVITY_CREATED, DataReport(activity))

            override fun onActivityStarted(activity: Activity) {
                startedActivities.add(activity)
            }

            override fun onActivityResumed(activity: Activity) =
                dispatch(ActionType.LC_ACTIVITY_RESUMED, DataReport(activity))

            override fun onActivityPaused(activity: Activity) =
                dispatch(ActionType.LC_ACTIVITY_PAUSED, DataReport(activity))

            override fun onActivityStopped(activity: Activity) {
                // An activity stopped without a recorded start, such as one started before
                // registration, is ignored.
                if (!startedActivities.remove(activity)) return
                if (startedActivities.isEmpty()) {
                    dispatch(ActionType.LC_APP_IN_BACKGROUND, DataReport(activity))
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit
        }
        lifecycleCallbacks = callbacks
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    companion object {
        /**
         * Sent with the app id when the config is loaded.
         */
        const val BENTO_VERSION = "4.0"
        const val PREFS_NAME = "com.quadafen.android.bento"
        const val KEY_VUID = "vmn_vuid"
    }
}
