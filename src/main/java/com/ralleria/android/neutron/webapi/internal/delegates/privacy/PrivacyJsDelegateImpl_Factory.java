/*
 * Supplies PrivacyJsDelegateImpl objects from one PrivacyContentNavigator provider. The get()
 * method reads that provider and passes the navigator to newInstance, which calls the constructor.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.privacy;

import com.ralleria.android.neutron.modulesapi.privacy.PrivacyContentNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyJsDelegateImpl_Factory implements Factory<PrivacyJsDelegateImpl> {
  private final Provider<PrivacyContentNavigator> privacyContentNavigatorProvider;

  public PrivacyJsDelegateImpl_Factory(
      Provider<PrivacyContentNavigator> privacyContentNavigatorProvider) {
    this.privacyContentNavigatorProvider = privacyContentNavigatorProvider;
  }

  @Override
  public PrivacyJsDelegateImpl get() {
    // Each call builds a new delegate and asks the provider again, so delegates share a navigator
    // only if the binding behind the provider returns the same instance every time.
    return newInstance(privacyContentNavigatorProvider.get());
  }

  public static PrivacyJsDelegateImpl_Factory create(
      Provider<PrivacyContentNavigator> privacyContentNavigatorProvider) {
    return new PrivacyJsDelegateImpl_Factory(privacyContentNavigatorProvider);
  }

  public static PrivacyJsDelegateImpl newInstance(PrivacyContentNavigator privacyContentNavigator) {
    return new PrivacyJsDelegateImpl(privacyContentNavigator);
  }
}
