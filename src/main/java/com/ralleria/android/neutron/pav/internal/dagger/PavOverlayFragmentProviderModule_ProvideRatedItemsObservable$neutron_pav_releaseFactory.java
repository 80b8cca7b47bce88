/*
 * Supplies an Observable of some RatedItem subtype by asking the module to derive it from a
 * RatedItemsSource. get() resolves the source through its provider on each call and delegates to
 * the static helper, which calls the module and null-checks the answer. Because the binding is
 * declared with a wildcard, consumers can read RatedItem values from it but cannot push anything
 * into it.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem;
import com.ralleria.android.neutron.pav.internal.adapter.RatedItemsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PavOverlayFragmentProviderModule_ProvideRatedItemsObservable$neutron_pav_releaseFactory
  implements Factory<Observable<? extends RatedItem>>
{
  private final PavOverlayFragmentProviderModule module;
  /**
   * Resolved on each get(), so the factory itself holds no RatedItemsSource state between calls.
   */
  private final Provider<RatedItemsSource> ratedItemsSourceProvider;
  
  public PavOverlayFragmentProviderModule_ProvideRatedItemsObservable$neutron_pav_releaseFactory(PavOverlayFragmentProviderModule module, Provider<RatedItemsSource> ratedItemsSourceProvider)
  {
    this.module = module;
    this.ratedItemsSourceProvider = ratedItemsSourceProvider;
  }
  
  @Override
  public Observable<? extends RatedItem> get()
  {
    return provideRatedItemsObservable$neutron_pav_release(module, ratedItemsSourceProvider.get());
  }
  
  public static PavOverlayFragmentProviderModule_ProvideRatedItemsObservable$neutron_pav_releaseFactory create(PavOverlayFragmentProviderModule module, Provider<RatedItemsSource> ratedItemsSourceProvider)
  {
    return new PavOverlayFragmentProviderModule_ProvideRatedItemsObservable$neutron_pav_releaseFactory(module, ratedItemsSourceProvider);
  }
  
  /**
   * Callers that already have the module and the source can use this helper directly and still get
   * the same NullPointerException if the module returns null.
   */
  public static Observable<? extends RatedItem> provideRatedItemsObservable$neutron_pav_release(PavOverlayFragmentProviderModule instance, RatedItemsSource ratedItemsSource)
  {
    return Preconditions.checkNotNull(instance.provideRatedItemsObservable$neutron_pav_release(ratedItemsSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
