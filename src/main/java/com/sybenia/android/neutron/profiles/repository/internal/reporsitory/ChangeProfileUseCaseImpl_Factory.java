/*
 * Creates ChangeProfileUseCaseImpl objects whose only dependency is a
 * UserProfileShareStatePublisher. The publisher comes from the stored provider each time get()
 * runs and is passed through newInstance to the constructor.
 */
package com.sybenia.android.neutron.profiles.repository.internal.reporsitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeProfileUseCaseImpl_Factory implements Factory<ChangeProfileUseCaseImpl> {
  private final Provider<UserProfileShareStatePublisher> userProfileShareStatePublisherProvider;

  public ChangeProfileUseCaseImpl_Factory(
      Provider<UserProfileShareStatePublisher> userProfileShareStatePublisherProvider) {
    this.userProfileShareStatePublisherProvider = userProfileShareStatePublisherProvider;
  }

  @Override
  public ChangeProfileUseCaseImpl get() {
    // Each call yields a distinct use case. Whether those use cases share one publisher depends on
    // what the provider returns.
    return newInstance(userProfileShareStatePublisherProvider.get());
  }

  public static ChangeProfileUseCaseImpl_Factory create(
      Provider<UserProfileShareStatePublisher> userProfileShareStatePublisherProvider) {
    return new ChangeProfileUseCaseImpl_Factory(userProfileShareStatePublisherProvider);
  }

  /**
   * Can be used without providers when the publisher is already at hand.
   */
  public static ChangeProfileUseCaseImpl newInstance(
      UserProfileShareStatePublisher userProfileShareStatePublisher) {
    return new ChangeProfileUseCaseImpl(userProfileShareStatePublisher);
  }
}
