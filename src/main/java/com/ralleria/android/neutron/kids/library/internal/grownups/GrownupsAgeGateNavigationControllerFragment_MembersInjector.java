/*
 * Sets the three injected fields of GrownupsAgeGateNavigationControllerFragment after the fragment
 * already exists, in Dagger's MembersInjector style. The event publisher and the controller are
 * passed to the static setters of AgeGateNavigationControllerFragment_MembersInjector, so fields
 * that the parent fragment declares are filled through the parent's own helpers. The navigator is
 * set by this class. Each injectMembers call asks every provider for a value again, so whether the
 * fragment gets a shared or a new object depends on the binding behind each provider.
 */
package com.ralleria.android.neutron.kids.library.internal.grownups;

import com.ralleria.android.neutron.commons.ui.kids.AgeGateNavigationControllerFragment_MembersInjector;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisher;
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrownupsAgeGateNavigationControllerFragment_MembersInjector implements MembersInjector<GrownupsAgeGateNavigationControllerFragment> {
  private final Provider<AgeGateEventPublisher> ageGateEventPublisherProvider;

  private final Provider<AgeGateController> ageGateControllerProvider;

  private final Provider<NavbarSettingsNavigator> navigatorProvider;

  public GrownupsAgeGateNavigationControllerFragment_MembersInjector(
      Provider<AgeGateEventPublisher> ageGateEventPublisherProvider,
      Provider<AgeGateController> ageGateControllerProvider,
      Provider<NavbarSettingsNavigator> navigatorProvider) {
    this.ageGateEventPublisherProvider = ageGateEventPublisherProvider;
    this.ageGateControllerProvider = ageGateControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<GrownupsAgeGateNavigationControllerFragment> create(
      Provider<AgeGateEventPublisher> ageGateEventPublisherProvider,
      Provider<AgeGateController> ageGateControllerProvider,
      Provider<NavbarSettingsNavigator> navigatorProvider) {
    return new GrownupsAgeGateNavigationControllerFragment_MembersInjector(ageGateEventPublisherProvider, ageGateControllerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(GrownupsAgeGateNavigationControllerFragment instance) {
    AgeGateNavigationControllerFragment_MembersInjector.injectAgeGateEventPublisher(instance, ageGateEventPublisherProvider.get());
    AgeGateNavigationControllerFragment_MembersInjector.injectAgeGateController(instance, ageGateControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's navigator field must stay visible from this
   * package. A null argument is stored as is, because nothing checks it.
   */
  public static void injectNavigator(GrownupsAgeGateNavigationControllerFragment instance,
      NavbarSettingsNavigator navigator) {
    instance.navigator = navigator;
  }
}
