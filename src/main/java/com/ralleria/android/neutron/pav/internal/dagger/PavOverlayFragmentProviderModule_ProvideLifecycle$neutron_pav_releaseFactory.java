/*
 * Supplies a Lifecycle binding by resolving a PavOverlayFragment from its provider and passing it
 * to the module's provideLifecycle$neutron_pav_release method. get() repeats that lookup on every
 * call, and the static helper lets a caller that already holds the module and the fragment make
 * the same null-checked call directly.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import androidx.lifecycle.Lifecycle;

import com.ralleria.android.neutron.pav.internal.ui.PavOverlayFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PavOverlayFragmentProviderModule_ProvideLifecycle$neutron_pav_releaseFactory
  implements Factory<Lifecycle>
{
  private final PavOverlayFragmentProviderModule module;
  private final Provider<PavOverlayFragment> fragmentProvider;
  
  public PavOverlayFragmentProviderModule_ProvideLifecycle$neutron_pav_releaseFactory(PavOverlayFragmentProviderModule module, Provider<PavOverlayFragment> fragmentProvider)
  {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }
  
  @Override
  public Lifecycle get()
  {
    return provideLifecycle$neutron_pav_release(module, fragmentProvider.get());
  }
  
  public static PavOverlayFragmentProviderModule_ProvideLifecycle$neutron_pav_releaseFactory create(PavOverlayFragmentProviderModule module, Provider<PavOverlayFragment> fragmentProvider)
  {
    return new PavOverlayFragmentProviderModule_ProvideLifecycle$neutron_pav_releaseFactory(module, fragmentProvider);
  }
  
  /**
   * A null result from the module makes this throw a NullPointerException with the fixed message,
   * so consumers of the Lifecycle binding never receive null.
   */
  public static Lifecycle provideLifecycle$neutron_pav_release(PavOverlayFragmentProviderModule instance, PavOverlayFragment fragment)
  {
    return Preconditions.checkNotNull(instance.provideLifecycle$neutron_pav_release(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
