/*
 * Builds a TileNavigationControllerImpl whose collaborators are reflection proxies that log each
 * call into calls. The controller is hosted on a fragment in a Robolectric FragmentActivity and
 * subscribed to a TileNavigationEventBus. Each test consumes events on the bus and compares the
 * logged calls, in exact order and with exact arguments. The log is cleared after observe, so only
 * calls caused by consumed events are compared.
 */
package com.ralleria.android.neutron.contentblocks.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.Links
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventBus
import com.ralleria.android.neutron.contentblocks.tiles.usecase.state.DownloadStateMapper
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigator
import com.ralleria.android.neutron.modulesapi.auth.usecase.EntryLocationForLockedVideoUseCase
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigator
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.game.GameNavigator
import com.ralleria.android.neutron.modulesapi.game.model.toGameItem
import com.ralleria.android.neutron.modulesapi.navbar.AgeGateForGrownupsNavigator
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator
import com.ralleria.android.neutron.modulesapi.player.VideoNavigator
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * Each tile event opens its own screen: a game its game, a series its property space, a locked tile
 * the paywall (with the entry location recorded first), a failed play-along download its error dialog.
 */
@RunWith(RobolectricTestRunner::class)
class TileNavigationControllerImplTest {

    /** Every call made on the collaborators, in order, as "Interface.method" to its arguments. */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * Proxy.newProxyInstance gives an object implementing interface T whose every method call
     * lands in this handler. The reified T supplies the class at runtime, so each entry is named
     * after the interface's simple name. A method called with no arguments passes null args, which
     * is recorded as an empty list.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args ->
        calls += "${T::class.java.simpleName}.${method.name}" to (args?.toList() ?: emptyList())
        // Methods returning an Observable get Observable.never(), so the controller can subscribe
        // to a stream that neither emits nor completes. Every other method returns null, so the
        // proxies suit only methods that return objects or Unit.
        if (Observable::class.java.isAssignableFrom(method.returnType)) Observable.never<Any>() else null
    } as T

    private fun controllerWithBus(): TileNavigationEventBus {
        // setup() drives the activity through create, start and resume, so the fragment added with
        // commitNow is attached immediately.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "tiles").commitNow()
        // Logs under the fixed name "tracker", so the paywall test can check that it runs before
        // the navigator.
        val tracker = object : ReportValueTrackingManager<EntryLocation> {
            override fun setLastReportValue(valueProvider: EntryLocation) {
                calls += "tracker.setLastReportValue" to listOf(valueProvider)
            }
            override fun getLastReportValue(): String = ""
        }
        val controller = TileNavigationControllerImpl(
            recorder<GameNavigator>(), recorder<PavNavigator>(), recorder<AnimationButtonsNavigator>(),
            recorder<PaywallNavigator>(), recorder<ContentBlocksContainerNavigator>(), recorder<DialogNavigator>(),
            fragment, tracker, recorder<VideoNavigator>(), recorder<DialogEventBus>(),
            recorder<AgeGateForGrownupsNavigator>(), recorder<EntryLocationForLockedVideoUseCase>(),
            ForegroundDownloadStateObserver(fragment, ErrorDownloadStateHandler(DownloadStateMapper(), recorder<PavFilesManager>()))
        )
        val bus = TileNavigationEventBus()
        controller.observe(bus)
        // Anything that observe itself calls on the proxies is dropped, leaving the log empty
        // before each event.
        calls.clear()
        return bus
    }

    @Test
    fun eachTileTypeOpensItsScreen() {
        val bus = controllerWithBus()
        val game = Game(id = "g1", title = "Space race")
        // The series' screen link becomes the container address, opened with the PROPERTY_SPACE
        // type.
        val series = SeriesItem(entityType = EntityType.SERIES, links = Links(screen = "http://127.0.0.1/screen/s1"))

        bus.consume(TileNavigationEvent.Game(game.toGameItem()))
        bus.consume(TileNavigationEvent.Series(series))

        assertEquals(
            listOf(
                "GameNavigator.showGame" to listOf<Any?>(game.toGameItem()),
                "ContentBlocksContainerNavigator.showContainer" to listOf<Any?>(
                    InitialContainerConfig("http://127.0.0.1/screen/s1", ContainerType.PROPERTY_SPACE)
                )
            ),
            calls
        )
    }

    @Test
    fun lockedTileRecordsItsEntryLocationThenOpensThePaywall() {
        val bus = controllerWithBus()

        bus.consume(TileNavigationEvent.Paywall(TileNavigationEvent.Paywall.Origin.GAME))

        // Order is checked by name first and arguments by index after. The GAME origin is recorded
        // as EntryLocation.LockedGameSubscribe, and showPaywall receives true.
        assertEquals(listOf("tracker.setLastReportValue", "PaywallNavigator.showPaywall"), calls.map { it.first })
        assertEquals(listOf<Any?>(EntryLocation.LockedGameSubscribe), calls[0].second)
        assertEquals(listOf<Any?>(true), calls[1].second)
    }

    @Test
    fun failedPlayAlongDownloadShowsItsErrorDialog() {
        val bus = controllerWithBus()

        bus.consume(TileNavigationEvent.PavError(DownloadFailureCause.PHYSICAL_STORAGE_EXCEEDED))

        assertEquals("DialogNavigator.showDialog", calls.single().first)
        // The expected config comes from ErrorDialogConfigProvider itself, so the test pins the
        // route to the dialog, not its text. single() also fails if any other call was logged.
        assertEquals(
            ErrorDialogConfigProvider().provideDialogConfigFor(DownloadFailureCause.PHYSICAL_STORAGE_EXCEEDED),
            calls.single().second.single() as DialogConfig
        )
    }
}
