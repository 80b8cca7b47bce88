/*
 * Builds the per-fragment navigation graph for ContentBlocksFragment. Each destination navigator
 * comes from its factory and is bound to the host activity, to the fragment itself or to one of
 * its fragment managers. All of them are then combined into one TileNavigationControllerImpl. Most
 * bindings are fragment-scoped, so the controller and anything else injected in this scope share
 * those navigator instances. The child FragmentManager and the DialogNavigator are unscoped and
 * are rebuilt on each request.
 */
package com.ralleria.android.neutron.contentblocks.dagger

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.ralleria.android.neutron.commons.dagger.ChildFragmentManager
import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment
import com.ralleria.android.neutron.contentblocks.navigation.ErrorDownloadStateHandler
import com.ralleria.android.neutron.contentblocks.navigation.ForegroundDownloadStateObserver
import com.ralleria.android.neutron.contentblocks.navigation.TileNavigationController
import com.ralleria.android.neutron.contentblocks.navigation.TileNavigationControllerImpl
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigator
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigatorFactory
import com.ralleria.android.neutron.modulesapi.auth.usecase.EntryLocationForLockedVideoUseCase
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigatorFactory
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory
import com.ralleria.android.neutron.modulesapi.game.GameNavigator
import com.ralleria.android.neutron.modulesapi.game.GameNavigatorFactory
import com.ralleria.android.neutron.modulesapi.navbar.AgeGateForGrownupsNavigatorFactory
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator
import com.ralleria.android.neutron.modulesapi.pav.PavNavigatorFactory
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory
import com.ralleria.android.neutron.modulesapi.player.VideoNavigator
import com.ralleria.android.neutron.modulesapi.player.VideoNavigatorFactory
import com.quadafen.playplex.dagger.scope.FragmentScope
import com.quadafen.playplex.reporting.ReportValueTrackingManager

import dagger.Module
import dagger.Provides

@Module
class ContentBlocksFragmentModule {

    /**
     * Exposes the fragment object itself, not its view lifecycle owner, as the LifecycleOwner for
     * this graph. The JvmName sets the mangled JVM name Kotlin uses for internal members.
     */
    @FragmentScope
    @Provides
    @JvmName("provideLifecycleOwner\$neutron_contentblocks_release")
    internal fun provideLifecycleOwner(fragment: ContentBlocksFragment): LifecycleOwner {
        return fragment
    }

    /**
     * The ChildFragmentManager qualifier keeps this binding apart from any unqualified
     * FragmentManager. It returns the manager nested inside this fragment.
     */
    @ChildFragmentManager
    @Provides
    fun provideFragmentManager(fragment: ContentBlocksFragment): FragmentManager {
        return fragment.childFragmentManager
    }

    /**
     * Unscoped, so each injection point gets its own DialogNavigator built on the child fragment
     * manager, which places its dialogs inside this fragment.
     */
    @Provides
    fun provideDialogNavigator(
        dialogNavigatorFactory: DialogNavigatorFactory,
        @ChildFragmentManager fragmentManager: FragmentManager
    ): DialogNavigator = dialogNavigatorFactory.create(fragmentManager)

    @FragmentScope
    @Provides
    fun provideVideoNavigator(
        videoNavigatorFactory: VideoNavigatorFactory,
        fragment: ContentBlocksFragment
    ): VideoNavigator {
        // requireActivity throws IllegalStateException when the fragment has no activity, so the
        // video, game and paywall navigators can only be resolved while the fragment is attached.
        return videoNavigatorFactory.create(fragment.requireActivity())
    }

    @FragmentScope
    @Provides
    fun provideGameNavigator(
        gameNavigatorFactory: GameNavigatorFactory,
        fragment: ContentBlocksFragment
    ): GameNavigator {
        return gameNavigatorFactory.create(fragment.requireActivity())
    }

    @FragmentScope
    @Provides
    fun providePavNavigator(
        pavNavigatorFactory: PavNavigatorFactory,
        fragment: ContentBlocksFragment
    ): PavNavigator {
        // Unlike the video, game and paywall navigators, the PAV navigator is built from the
        // fragment itself rather than from its activity.
        return pavNavigatorFactory.create(fragment)
    }

    @FragmentScope
    @Provides
    fun provideAnimationButtonsNavigator(
        animationButtonsNavigatorFactory: AnimationButtonsNavigatorFactory,
        fragment: ContentBlocksFragment
    ): AnimationButtonsNavigator {
        // Uses parentFragmentManager, the manager that holds this fragment, instead of the child
        // manager that the dialog and age-gate navigators use.
        return animationButtonsNavigatorFactory.create(fragment.parentFragmentManager)
    }

    @FragmentScope
    @Provides
    fun providePaywallNavigator(
        paywallNavigatorFactory: PaywallNavigatorFactory,
        fragment: ContentBlocksFragment
    ): PaywallNavigator {
        return paywallNavigatorFactory.create(fragment.requireActivity())
    }

    /**
     * Gathers the scoped navigators above and builds three more dependencies here: the container
     * navigator and the age-gate navigator from their factories, and a
     * ForegroundDownloadStateObserver tied to the fragment and the error handler.
     */
    @Suppress("LongParameterList")
    @FragmentScope
    @Provides
    fun provideTileNavigationController(
        gameNavigator: GameNavigator,
        pavNavigator: PavNavigator,
        paywallNavigator: PaywallNavigator,
        animationButtonsNavigator: AnimationButtonsNavigator,
        dialogNavigator: DialogNavigator,
        fragment: ContentBlocksFragment,
        containerNavigatorFactory: ContentBlocksContainerNavigatorFactory,
        entryLocationTracker: ReportValueTrackingManager<EntryLocation>,
        videoNavigator: VideoNavigator,
        dialogEventBus: DialogEventBus,
        @ChildFragmentManager fragmentManager: FragmentManager,
        ageGateForGrownupsNavigatorFactory: AgeGateForGrownupsNavigatorFactory,
        entryLocationForLockedVideoUseCase: EntryLocationForLockedVideoUseCase,
        errorDownloadStateHandler: ErrorDownloadStateHandler
    ): TileNavigationController {
        // The container navigator, age-gate navigator and download observer are created inside
        // this call, but because the provider is fragment-scoped that happens once per fragment
        // component. The age-gate navigator gets both the activity and the child fragment manager.
        return TileNavigationControllerImpl(
            gameNavigator = gameNavigator,
            pavNavigator = pavNavigator,
            animationButtonsNavigator = animationButtonsNavigator,
            paywallNavigator = paywallNavigator,
            contentBlocksContainerNavigator = containerNavigatorFactory.create(fragment.requireActivity()),
            dialogNavigator = dialogNavigator,
            fragment = fragment,
            entryLocationTracker = entryLocationTracker,
            videoNavigator = videoNavigator,
            dialogEventBus = dialogEventBus,
            ageGateForGrownupsNavigator = ageGateForGrownupsNavigatorFactory.create(fragment.requireActivity(), fragmentManager),
            entryLocationForLockedVideoUseCase = entryLocationForLockedVideoUseCase,
            foregroundDownloadStateObserver = ForegroundDownloadStateObserver(fragment, errorDownloadStateHandler)
        )
    }
}
