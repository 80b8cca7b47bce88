/*
 * Builds NeutronMediaControlsPresenterFactory objects that depend only on an
 * AccessibilityProvider. get() resolves the injected provider and constructs a new presenter
 * factory on each call. create() wraps a provider, and newInstance() takes an
 * AccessibilityProvider that is already resolved.
 */
package com.ralleria.android.neutron.player.ui;

import com.sybenia.shared.android.util.accessibility.AccessibilityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronMediaControlsPresenterFactory_Factory implements Factory<NeutronMediaControlsPresenterFactory> {
  /**
   * The field is a javax.inject Provider of AccessibilityProvider, not the AccessibilityProvider
   * itself, so get() must call its get() before passing the value on.
   */
  private final Provider<AccessibilityProvider> accessibilityProvider;

  public NeutronMediaControlsPresenterFactory_Factory(
      Provider<AccessibilityProvider> accessibilityProvider) {
    this.accessibilityProvider = accessibilityProvider;
  }

  @Override
  public NeutronMediaControlsPresenterFactory get() {
    return new NeutronMediaControlsPresenterFactory(accessibilityProvider.get());
  }

  public static NeutronMediaControlsPresenterFactory_Factory create(
      Provider<AccessibilityProvider> accessibilityProvider) {
    return new NeutronMediaControlsPresenterFactory_Factory(accessibilityProvider);
  }

  public static NeutronMediaControlsPresenterFactory newInstance(
      AccessibilityProvider accessibilityProvider) {
    return new NeutronMediaControlsPresenterFactory(accessibilityProvider);
  }
}
