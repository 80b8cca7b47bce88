/*
 * Supplies the navigators for the promoted overlay dialog, one instance of each per fragment
 * scope. Video, game and content-blocks navigators are built from the hosting activity, while the
 * PAV navigator is built from the fragment itself.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.dagger

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigator
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigatorFactory
import com.ralleria.android.neutron.modulesapi.game.GameNavigator
import com.ralleria.android.neutron.modulesapi.game.GameNavigatorFactory
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator
import com.ralleria.android.neutron.modulesapi.pav.PavNavigatorFactory
import com.ralleria.android.neutron.modulesapi.player.VideoNavigator
import com.ralleria.android.neutron.modulesapi.player.VideoNavigatorFactory
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayDialogFragment
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.Provides

/**
 * Installed through the fragment injector declared in PromotedOverlayInternalModule, so the
 * fragment parameter below is the one being injected.
 */
@Module
class PromotedOverlayDialogFragmentModule {

    /**
     * Each provider here is fragment-scoped, so repeated injections within one fragment share the
     * same navigator.
     */
    @Provides
    @FragmentScope
    fun provideVideoNavigator(
        videoNavigatorFactory: VideoNavigatorFactory,
        fragment: PromotedOverlayDialogFragment
    ): VideoNavigator {
        // requireActivity throws IllegalStateException if the fragment is not attached, so
        // injection must happen while it has a host activity.
        return videoNavigatorFactory.create(fragment.requireActivity())
    }

    @Provides
    @FragmentScope
    fun provideGameNavigator(
        gameNavigatorFactory: GameNavigatorFactory,
        fragment: PromotedOverlayDialogFragment
    ): GameNavigator {
        return gameNavigatorFactory.create(fragment.requireActivity())
    }

    /**
     * Built from the activity, like the video and game navigators.
     */
    @Provides
    @FragmentScope
    fun provideContentBlocksContainerNavigator(
        contentBlocksContainerNavigatorFactory: ContentBlocksContainerNavigatorFactory,
        fragment: PromotedOverlayDialogFragment
    ): ContentBlocksContainerNavigator =
        contentBlocksContainerNavigatorFactory.create(fragment.requireActivity())

    /**
     * Unlike the other providers, the factory receives the fragment rather than its activity.
     */
    @Provides
    @FragmentScope
    fun providePavNavigator(
        pavNavigatorFactory: PavNavigatorFactory,
        fragment: PromotedOverlayDialogFragment
    ): PavNavigator =
        pavNavigatorFactory.create(fragment)
}
