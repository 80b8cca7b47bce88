/*
 * Exposes a NogginWebAnalyticsEventListener as an AnalyticsEventListener. get() resolves the
 * listener, and the static provideOnboardingEventDelegate passes it to the module's
 * provideOnboardingEventDelegate, whose non-null result is returned under the general interface.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.web.NogginWebAnalyticsEventListener;
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginWebModule_ProvideOnboardingEventDelegateFactory implements Factory<AnalyticsEventListener> {
  private final NogginWebModule module;

  /**
   * Supplies the concrete listener; only the module decides whether it is returned as is or
   * wrapped.
   */
  private final Provider<NogginWebAnalyticsEventListener> eventListenerProvider;

  public NogginWebModule_ProvideOnboardingEventDelegateFactory(NogginWebModule module,
      Provider<NogginWebAnalyticsEventListener> eventListenerProvider) {
    this.module = module;
    this.eventListenerProvider = eventListenerProvider;
  }

  @Override
  public AnalyticsEventListener get() {
    return provideOnboardingEventDelegate(module, eventListenerProvider.get());
  }

  public static NogginWebModule_ProvideOnboardingEventDelegateFactory create(NogginWebModule module,
      Provider<NogginWebAnalyticsEventListener> eventListenerProvider) {
    return new NogginWebModule_ProvideOnboardingEventDelegateFactory(module, eventListenerProvider);
  }

  public static AnalyticsEventListener provideOnboardingEventDelegate(NogginWebModule module,
      NogginWebAnalyticsEventListener eventListener) {
    // A null from the module throws NullPointerException with this message, so consumers of
    // AnalyticsEventListener never get null from this factory.
    return Preconditions.checkNotNull(module.provideOnboardingEventDelegate(eventListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
