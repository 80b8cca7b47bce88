/*
 * Builds PavOverlayViewModel objects for Dagger from a PavItem provider and a player-events
 * observable provider, reading both only when get() is called and passing them to the constructor
 * in that order.
 */
package com.ralleria.android.neutron.pav.internal.ui;

import com.ralleria.android.neutron.modulesapi.pav.model.PavItem;
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PavOverlayViewModel_Factory implements Factory<PavOverlayViewModel> {
  private final Provider<PavItem> pavItemProvider;

  private final Provider<Observable<PlayerEvent>> playerEventsObservableProvider;

  public PavOverlayViewModel_Factory(final Provider<PavItem> pavItemProvider,
      final Provider<Observable<PlayerEvent>> playerEventsObservableProvider) {
    this.pavItemProvider = pavItemProvider;
    this.playerEventsObservableProvider = playerEventsObservableProvider;
  }

  @Override
  public PavOverlayViewModel get() {
    // A new view model each call, built with whatever item and observable the providers return at
    // that moment.
    return new PavOverlayViewModel(pavItemProvider.get(), playerEventsObservableProvider.get());
  }

  public static PavOverlayViewModel_Factory create(final Provider<PavItem> pavItemProvider,
      final Provider<Observable<PlayerEvent>> playerEventsObservableProvider) {
    return new PavOverlayViewModel_Factory(pavItemProvider, playerEventsObservableProvider);
  }

  /**
   * Takes the item and observable already resolved, so no provider is called.
   */
  public static PavOverlayViewModel newInstance(PavItem pavItem,
      Observable<PlayerEvent> playerEventsObservable) {
    return new PavOverlayViewModel(pavItem, playerEventsObservable);
  }
}
