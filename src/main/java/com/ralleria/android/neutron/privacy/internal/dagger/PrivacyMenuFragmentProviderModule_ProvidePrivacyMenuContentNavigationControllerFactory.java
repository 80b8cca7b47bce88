/*
 * Exposes to Dagger the module method that builds a PrivacyMenuContentNavigationController. The
 * controller is assembled from two inputs: a FragmentManager, whose binding comes in through
 * fragmentManagerProvider, and the PrivacyMenuContentNavigationControllerFactory. On every call,
 * get() resolves both providers in that order and passes them, with the stored module instance, to
 * the static helper. The helper calls the module and rejects a null result.
 */
package com.ralleria.android.neutron.privacy.internal.dagger;

import androidx.fragment.app.FragmentManager;

import com.ralleria.android.neutron.privacy.internal.PrivacyMenuContentNavigationController;
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuContentNavigationControllerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyMenuFragmentProviderModule_ProvidePrivacyMenuContentNavigationControllerFactory implements Factory<PrivacyMenuContentNavigationController> {
  /**
   * Kept because the module's provider method is an instance method, and the static helper needs
   * it as the receiver.
   */
  private final PrivacyMenuFragmentProviderModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<PrivacyMenuContentNavigationControllerFactory> privacyMenuContentNavigationControllerFactoryProvider;

  public PrivacyMenuFragmentProviderModule_ProvidePrivacyMenuContentNavigationControllerFactory(
      PrivacyMenuFragmentProviderModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PrivacyMenuContentNavigationControllerFactory> privacyMenuContentNavigationControllerFactoryProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.privacyMenuContentNavigationControllerFactoryProvider = privacyMenuContentNavigationControllerFactoryProvider;
  }

  @Override
  public PrivacyMenuContentNavigationController get() {
    // Both providers are queried on every call. If the FragmentManager binding is unscoped, two
    // get() calls can build controllers from different FragmentManager values.
    return providePrivacyMenuContentNavigationController(module, fragmentManagerProvider.get(), privacyMenuContentNavigationControllerFactoryProvider.get());
  }

  public static PrivacyMenuFragmentProviderModule_ProvidePrivacyMenuContentNavigationControllerFactory create(
      PrivacyMenuFragmentProviderModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PrivacyMenuContentNavigationControllerFactory> privacyMenuContentNavigationControllerFactoryProvider) {
    return new PrivacyMenuFragmentProviderModule_ProvidePrivacyMenuContentNavigationControllerFactory(module, fragmentManagerProvider, privacyMenuContentNavigationControllerFactoryProvider);
  }

  public static PrivacyMenuContentNavigationController providePrivacyMenuContentNavigationController(
      PrivacyMenuFragmentProviderModule instance, FragmentManager fragmentManager,
      PrivacyMenuContentNavigationControllerFactory privacyMenuContentNavigationControllerFactory) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePrivacyMenuContentNavigationController(fragmentManager, privacyMenuContentNavigationControllerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
