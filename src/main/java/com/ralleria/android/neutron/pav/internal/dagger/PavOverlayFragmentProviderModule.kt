/*
 * Turns objects already in the fragment graph into things other classes inject: the fragment's
 * Lifecycle, plus the rated-item and player-event streams read from their sources. Each provider
 * is internal and unscoped, so every injection reads the property again.
 */
package com.ralleria.android.neutron.pav.internal.dagger

import androidx.lifecycle.Lifecycle
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem
import com.ralleria.android.neutron.pav.internal.adapter.PlayerEventsSource
import com.ralleria.android.neutron.pav.internal.adapter.RatedItemsSource
import com.ralleria.android.neutron.pav.internal.ui.PavOverlayFragment
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class PavOverlayFragmentProviderModule {

    @Provides
    @JvmName("provideLifecycle\$neutron_pav_release")
    internal fun provideLifecycle(fragment: PavOverlayFragment): Lifecycle = fragment.lifecycle

    /**
     * Observable<out RatedItem> lets a source that exposes a stream of some RatedItem subtype be
     * returned unchanged.
     */
    @Provides
    @JvmName("provideRatedItemsObservable\$neutron_pav_release")
    internal fun provideRatedItemsObservable(ratedItemsSource: RatedItemsSource): Observable<out RatedItem> = ratedItemsSource.ratedItems

    @Provides
    @JvmName("providePlayerEventsObservable\$neutron_pav_release")
    internal fun providePlayerEventsObservable(playerEventsSource: PlayerEventsSource): Observable<PlayerEvent> = playerEventsSource.playerEvents

}
