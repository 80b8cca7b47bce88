/*
 * Hands out the androidx Lifecycle that NogginMainActivityProviderModule chooses for a
 * NogginMainActivity read from its provider. get() forwards to the static provideLifecycle, which
 * holds the null check, so a null Lifecycle from the module becomes a NullPointerException.
 */
package com.ralleria.android.neutron.kids.library.module;

import androidx.lifecycle.Lifecycle;

import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginMainActivityProviderModule_ProvideLifecycleFactory implements Factory<Lifecycle> {
  private final NogginMainActivityProviderModule module;

  private final Provider<NogginMainActivity> activityProvider;

  public NogginMainActivityProviderModule_ProvideLifecycleFactory(
      NogginMainActivityProviderModule module, Provider<NogginMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Lifecycle get() {
    // The activity is fetched on every call, so the Lifecycle returned belongs to whichever
    // activity instance the provider yields at that moment.
    return provideLifecycle(module, activityProvider.get());
  }

  public static NogginMainActivityProviderModule_ProvideLifecycleFactory create(
      NogginMainActivityProviderModule module, Provider<NogginMainActivity> activityProvider) {
    return new NogginMainActivityProviderModule_ProvideLifecycleFactory(module, activityProvider);
  }

  public static Lifecycle provideLifecycle(NogginMainActivityProviderModule instance,
      NogginMainActivity activity) {
    return Preconditions.checkNotNull(instance.provideLifecycle(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
