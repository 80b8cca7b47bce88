/*
 * Runs the playalong screen for a single PAV item and connects it to page-view reporting, event
 * reporting and the event-processing service. The item comes from the launch arguments. It feeds
 * both the page-view view model and the intent sent to the service. When the screen finishes, the
 * item's id goes back as the activity result, and callers read it through the companion's helper.
 */
package com.ralleria.android.neutron.pav.internal.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.mirivan.Nickelodeon.AppisodesUnity_Dev.PavLogger
import com.mirivan.Nickelodeon.AppisodesUnity_Dev.PlayalongActivity
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.ralleria.android.neutron.pav.internal.ipc.PavEventsProcessingService
import com.ralleria.android.neutron.pav.internal.ipc.UnityPlayerEventsReceiver
import com.ralleria.android.neutron.pav.internal.ipc.event.UnityPlayerEvent
import com.ralleria.android.neutron.pav.internal.logging.NeutronPavLogger
import com.ralleria.android.neutron.pav.internal.reporting.PlayalongConnectivityBinder
import com.quadafen.playplex.utils.unsafeLazy
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import javax.inject.Provider

private const val PARAM_PAV_ITEM_ID = "pavItem.id"

class NeutronPlayalongActivity : PlayalongActivity(), HasAndroidInjectorProperty {
    /**
     * Injected fields are usable only after injection. Every member that reads them does so
     * lazily, so nothing touches them during construction.
     */
    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var playalongConnectivityBinder: PlayalongConnectivityBinder

    @Inject
    lateinit var unityPlayerEventsReceiver: UnityPlayerEventsReceiver

    @Inject
    lateinit var pageViewViewModelFactory:
        AssistedViewModelFactoryWrapper<PavPageViewViewModel.Factory>

    /**
     * Read on first access rather than at construction, because the launch arguments are not
     * available until the activity has its intent.
     */
    internal val pavItem by lazy { argument }

    /**
     * The factory lambda runs only when no view model of this class exists for the activity yet. A
     * retained instance keeps the item it was first built with.
     */
    private val pageViewViewModel by unsafeLazy {
        val viewModelFactory = ViewModelFactory(Provider {
            pageViewViewModelFactory.factory.create(pavItem)
        })
        ViewModelProviders.of(this, viewModelFactory).get(PavPageViewViewModel::class.java)
    }

    /**
     * Runs at construction, so the base class has its logger before any lifecycle callback.
     */
    init {
        pavLogger = NeutronPavLogger()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come after super.onCreate, because the first access builds the view model from
        // injected fields.
        pageViewViewModel.listenForPageView(this)
        reportEvent("start_screen")
    }

    override fun onDestroy() {
        // Reported before super.onDestroy so the base class is still intact when the event goes
        // out.
        reportEvent("close_screen")
        super.onDestroy()
    }

    // Hands the played item's id back to the caller
    override fun finish() {
        val intent = Intent()
        putPavItemIdIntoIntent(intent)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    fun onEventReceive(event: UnityPlayerEvent) {
        when (event) {
            is UnityPlayerEvent.ConnectEvent -> ConnectionStatus(event.isOnline)
            is UnityPlayerEvent.DownloadProgressEvent ->
                DownloadProgress(event.urlKey, event.progress, event.path)
            is UnityPlayerEvent.DownloadErrorEvent ->
                DownloadError(event.urlKey, event.errorCode, event.retryRecommended)
        }
    }

    /**
     * Attaches the whole item to the service intent, whereas the activity result carries only its
     * id.
     */
    override fun customizeEventServiceIntent(eventServiceIntent: Intent): Intent =
        PavEventsProcessingService.run { eventServiceIntent.putPavItem(pavItem) }

    private fun putPavItemIdIntoIntent(intent: Intent) {
        intent.putExtra(PARAM_PAV_ITEM_ID, pavItem.id)
    }

    private fun reportEvent(event: String) {
        // Every screen event goes through the Unity reporting path with an empty second argument.
        reportEventFromUnity(event, "")
    }

    companion object : ActivityCreator<PavItem>(NeutronPlayalongActivity::class) {
        /**
         * Returns null when the result intent is null or has no id extra, for example when the
         * screen ended without calling finish.
         */
        fun retrievePavItemIdFromResult(intent: Intent?): String? =
            intent?.getStringExtra(PARAM_PAV_ITEM_ID)
    }
}
