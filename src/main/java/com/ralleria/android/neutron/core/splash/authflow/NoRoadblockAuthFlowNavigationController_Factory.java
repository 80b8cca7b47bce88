/*
 * Builds NoRoadblockAuthFlowNavigationController for Dagger from a held Provider of
 * PlayabilityProvider, which is resolved only when get() runs. create() wraps a provider in a
 * factory for the graph, and newInstance() is the plain constructor call that get() hands off to.
 */
package com.ralleria.android.neutron.core.splash.authflow;

import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoRoadblockAuthFlowNavigationController_Factory implements Factory<NoRoadblockAuthFlowNavigationController> {
  private final Provider<PlayabilityProvider> playabilityProvider;

  public NoRoadblockAuthFlowNavigationController_Factory(
      Provider<PlayabilityProvider> playabilityProvider) {
    this.playabilityProvider = playabilityProvider;
  }

  @Override
  public NoRoadblockAuthFlowNavigationController get() {
    // Nothing is cached here: each call resolves the provider again and constructs a new
    // controller around whatever it returns.
    return newInstance(playabilityProvider.get());
  }

  public static NoRoadblockAuthFlowNavigationController_Factory create(
      Provider<PlayabilityProvider> playabilityProvider) {
    return new NoRoadblockAuthFlowNavigationController_Factory(playabilityProvider);
  }

  public static NoRoadblockAuthFlowNavigationController newInstance(
      PlayabilityProvider playabilityProvider) {
    return new NoRoadblockAuthFlowNavigationController(playabilityProvider);
  }
}
