/*
 * Supplies the Observable of PlayerEvent that the overlay graph injects. get() fetches a
 * PlayerEventsSource from its provider and hands it, together with the stored module, to the
 * static helper, which asks the module for the stream and checks the result. The factory keeps no
 * stream of its own, so every get() asks the module again, and create() only wires the two inputs
 * together.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.pav.internal.adapter.PlayerEventsSource;
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PavOverlayFragmentProviderModule_ProvidePlayerEventsObservable$neutron_pav_releaseFactory
  implements Factory<Observable<PlayerEvent>>
{
  private final PavOverlayFragmentProviderModule module;
  /**
   * This is read once per get() and never cached here, so whether callers share one
   * PlayerEventsSource depends entirely on the provider passed in.
   */
  private final Provider<PlayerEventsSource> playerEventsSourceProvider;
  
  public PavOverlayFragmentProviderModule_ProvidePlayerEventsObservable$neutron_pav_releaseFactory(PavOverlayFragmentProviderModule module, Provider<PlayerEventsSource> playerEventsSourceProvider)
  {
    this.module = module;
    this.playerEventsSourceProvider = playerEventsSourceProvider;
  }
  
  @Override
  public Observable<PlayerEvent> get()
  {
    return providePlayerEventsObservable$neutron_pav_release(module, playerEventsSourceProvider.get());
  }
  
  public static PavOverlayFragmentProviderModule_ProvidePlayerEventsObservable$neutron_pav_releaseFactory create(PavOverlayFragmentProviderModule module, Provider<PlayerEventsSource> playerEventsSourceProvider)
  {
    return new PavOverlayFragmentProviderModule_ProvidePlayerEventsObservable$neutron_pav_releaseFactory(module, playerEventsSourceProvider);
  }
  
  /**
   * Guards the module's return value: a null Observable ends in a NullPointerException here, so
   * subscribers never see a null stream.
   */
  public static Observable<PlayerEvent> providePlayerEventsObservable$neutron_pav_release(PavOverlayFragmentProviderModule instance, PlayerEventsSource playerEventsSource)
  {
    return Preconditions.checkNotNull(instance.providePlayerEventsObservable$neutron_pav_release(playerEventsSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
