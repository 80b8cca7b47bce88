/*
 * Fills the two injected fields of an AgeGateNavigationControllerFragment from providers captured
 * when this injector is built. The constructor or create stores the providers. Each injectMembers
 * call asks both providers for a value and passes it to a static setter that writes straight into
 * the fragment's field, publisher first and controller second.
 */
package com.ralleria.android.neutron.commons.ui.kids;

import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgeGateNavigationControllerFragment_MembersInjector implements MembersInjector<AgeGateNavigationControllerFragment> {
  private final Provider<AgeGateEventPublisher> ageGateEventPublisherProvider;

  private final Provider<AgeGateController> ageGateControllerProvider;

  public AgeGateNavigationControllerFragment_MembersInjector(
      Provider<AgeGateEventPublisher> ageGateEventPublisherProvider,
      Provider<AgeGateController> ageGateControllerProvider) {
    this.ageGateEventPublisherProvider = ageGateEventPublisherProvider;
    this.ageGateControllerProvider = ageGateControllerProvider;
  }

  public static MembersInjector<AgeGateNavigationControllerFragment> create(
      Provider<AgeGateEventPublisher> ageGateEventPublisherProvider,
      Provider<AgeGateController> ageGateControllerProvider) {
    return new AgeGateNavigationControllerFragment_MembersInjector(ageGateEventPublisherProvider, ageGateControllerProvider);
  }

  @Override
  public void injectMembers(AgeGateNavigationControllerFragment instance) {
    // The providers are asked again on every call, so whether repeated injections get the same
    // instances depends on how the providers are scoped, not on this class.
    injectAgeGateEventPublisher(instance, ageGateEventPublisherProvider.get());
    injectAgeGateController(instance, ageGateControllerProvider.get());
  }

  /**
   * Static so a caller holding a ready value can set the field without a provider; it assigns the
   * field directly, so the fragment's field must be at least package-visible for this to compile.
   */
  public static void injectAgeGateEventPublisher(AgeGateNavigationControllerFragment instance,
      AgeGateEventPublisher ageGateEventPublisher) {
    instance.ageGateEventPublisher = ageGateEventPublisher;
  }

  public static void injectAgeGateController(AgeGateNavigationControllerFragment instance,
      AgeGateController ageGateController) {
    instance.ageGateController = ageGateController;
  }
}
