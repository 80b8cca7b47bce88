/*
 * Supplies AgeGateForGrownupsNavigatorFactoryImpl objects through Dagger's Factory interface. Two
 * providers are held from construction, and each get() call pulls one value from each and passes
 * both to the constructor through newInstance. create() and the public constructor are
 * interchangeable ways to wrap the providers, while newInstance lets callers that already hold the
 * two dependencies skip the providers.
 */
package com.ralleria.android.neutron.kids.library.internal.navbar.factory;

import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder;
import com.ralleria.android.neutron.kids.library.internal.grownups.GrownupsAgeGateNavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgeGateForGrownupsNavigatorFactoryImpl_Factory implements Factory<AgeGateForGrownupsNavigatorFactoryImpl> {
  private final Provider<GrownupsAgeGateNavigationController> grownupsAgeGateNavigationControllerProvider;

  private final Provider<AudioPlayerHolder> audioPlayerHolderProvider;

  public AgeGateForGrownupsNavigatorFactoryImpl_Factory(
      Provider<GrownupsAgeGateNavigationController> grownupsAgeGateNavigationControllerProvider,
      Provider<AudioPlayerHolder> audioPlayerHolderProvider) {
    this.grownupsAgeGateNavigationControllerProvider = grownupsAgeGateNavigationControllerProvider;
    this.audioPlayerHolderProvider = audioPlayerHolderProvider;
  }

  @Override
  public AgeGateForGrownupsNavigatorFactoryImpl get() {
    // The providers are queried only here and not in the constructor, so dependencies are resolved
    // on each request. The controller is fetched before the audio holder, matching the
    // constructor's parameter order.
    return newInstance(grownupsAgeGateNavigationControllerProvider.get(), audioPlayerHolderProvider.get());
  }

  public static AgeGateForGrownupsNavigatorFactoryImpl_Factory create(
      Provider<GrownupsAgeGateNavigationController> grownupsAgeGateNavigationControllerProvider,
      Provider<AudioPlayerHolder> audioPlayerHolderProvider) {
    return new AgeGateForGrownupsNavigatorFactoryImpl_Factory(grownupsAgeGateNavigationControllerProvider, audioPlayerHolderProvider);
  }

  public static AgeGateForGrownupsNavigatorFactoryImpl newInstance(
      GrownupsAgeGateNavigationController grownupsAgeGateNavigationController, AudioPlayerHolder audioPlayerHolder) {
    return new AgeGateForGrownupsNavigatorFactoryImpl(grownupsAgeGateNavigationController, audioPlayerHolder);
  }
}
