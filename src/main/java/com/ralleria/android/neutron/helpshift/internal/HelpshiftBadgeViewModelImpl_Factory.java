/*
 * Builds HelpshiftBadgeViewModelImpl instances for Dagger from a
 * HelpshiftNotificationsCountProvider. create only stores the provider. get resolves it on each
 * call and passes it to newInstance, which calls the constructor directly. Every get returns a new
 * view model, while whether the count provider is shared depends on its own binding.
 */
package com.ralleria.android.neutron.helpshift.internal;

import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNotificationsCountProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpshiftBadgeViewModelImpl_Factory implements Factory<HelpshiftBadgeViewModelImpl> {
  private final Provider<HelpshiftNotificationsCountProvider> helpshiftNotificationsCountProvider;

  public HelpshiftBadgeViewModelImpl_Factory(
      Provider<HelpshiftNotificationsCountProvider> helpshiftNotificationsCountProvider) {
    this.helpshiftNotificationsCountProvider = helpshiftNotificationsCountProvider;
  }

  @Override
  public HelpshiftBadgeViewModelImpl get() {
    // Nothing is cached here, so two get calls yield two separate view models.
    return newInstance(helpshiftNotificationsCountProvider.get());
  }

  public static HelpshiftBadgeViewModelImpl_Factory create(
      Provider<HelpshiftNotificationsCountProvider> helpshiftNotificationsCountProvider) {
    return new HelpshiftBadgeViewModelImpl_Factory(helpshiftNotificationsCountProvider);
  }

  public static HelpshiftBadgeViewModelImpl newInstance(
      HelpshiftNotificationsCountProvider helpshiftNotificationsCountProvider) {
    return new HelpshiftBadgeViewModelImpl(helpshiftNotificationsCountProvider);
  }
}
