/*
 * Produces a PrivacyContentNavigator from a FragmentManager and a PrivacyNavigatorFactory, both
 * resolved through Providers, by calling WebApiInternalProviderModule.providePrivacyNavigator.
 * Unlike the Helpshift and paywall factories, it takes a FragmentManager rather than an activity.
 * Control goes from get() to the static providePrivacyNavigator to the module, and a null
 * navigator is rejected.
 */
package com.ralleria.android.neutron.webapi.internal.dagger;

import androidx.fragment.app.FragmentManager;

import com.ralleria.android.neutron.modulesapi.privacy.PrivacyContentNavigator;
import com.ralleria.android.neutron.modulesapi.privacy.PrivacyNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiInternalProviderModule_ProvidePrivacyNavigatorFactory implements Factory<PrivacyContentNavigator> {
  private final WebApiInternalProviderModule module;

  /**
   * Holds a Provider of FragmentManager, not of an activity; whatever binding backs it decides
   * which manager the navigator uses.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<PrivacyNavigatorFactory> privacyNavigatorFactoryProvider;

  public WebApiInternalProviderModule_ProvidePrivacyNavigatorFactory(
      WebApiInternalProviderModule module, Provider<FragmentManager> fragmentManagerProvider,
      Provider<PrivacyNavigatorFactory> privacyNavigatorFactoryProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.privacyNavigatorFactoryProvider = privacyNavigatorFactoryProvider;
  }

  @Override
  public PrivacyContentNavigator get() {
    // The FragmentManager is resolved before the PrivacyNavigatorFactory on each call, with no
    // caching in this class.
    return providePrivacyNavigator(module, fragmentManagerProvider.get(), privacyNavigatorFactoryProvider.get());
  }

  public static WebApiInternalProviderModule_ProvidePrivacyNavigatorFactory create(
      WebApiInternalProviderModule module, Provider<FragmentManager> fragmentManagerProvider,
      Provider<PrivacyNavigatorFactory> privacyNavigatorFactoryProvider) {
    return new WebApiInternalProviderModule_ProvidePrivacyNavigatorFactory(module, fragmentManagerProvider, privacyNavigatorFactoryProvider);
  }

  public static PrivacyContentNavigator providePrivacyNavigator(
      WebApiInternalProviderModule instance, FragmentManager fragmentManager,
      PrivacyNavigatorFactory privacyNavigatorFactory) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePrivacyNavigator(fragmentManager, privacyNavigatorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
