/*
 * Supplies an ErrorViewModelDelegate by calling provideErrorViewModelDelegate on a
 * UserSelectorActivityProviderModule instance, passing it a ProfileSelectorErrorStyleFactory taken
 * from a provider. The get method resolves the style factory and forwards to the static method,
 * which wraps the module call in a null check.
 */
package com.ralleria.android.neutron.userprofiles.internal.dagger;

import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorErrorStyleFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSelectorActivityProviderModule_ProvideErrorViewModelDelegateFactory implements Factory<ErrorViewModelDelegate> {
  private final UserSelectorActivityProviderModule module;

  private final Provider<ProfileSelectorErrorStyleFactory> errorStyleFactoryProvider;

  public UserSelectorActivityProviderModule_ProvideErrorViewModelDelegateFactory(
      UserSelectorActivityProviderModule module,
      Provider<ProfileSelectorErrorStyleFactory> errorStyleFactoryProvider) {
    this.module = module;
    this.errorStyleFactoryProvider = errorStyleFactoryProvider;
  }

  @Override
  public ErrorViewModelDelegate get() {
    // The style factory is resolved and the module is asked for a delegate on each call; nothing
    // is cached at this level.
    return provideErrorViewModelDelegate(module, errorStyleFactoryProvider.get());
  }

  public static UserSelectorActivityProviderModule_ProvideErrorViewModelDelegateFactory create(
      UserSelectorActivityProviderModule module,
      Provider<ProfileSelectorErrorStyleFactory> errorStyleFactoryProvider) {
    return new UserSelectorActivityProviderModule_ProvideErrorViewModelDelegateFactory(module, errorStyleFactoryProvider);
  }

  public static ErrorViewModelDelegate provideErrorViewModelDelegate(
      UserSelectorActivityProviderModule instance, ProfileSelectorErrorStyleFactory errorStyleFactory) {
    // A null result from the module method throws a NullPointerException carrying this message
    // instead of reaching dependents, because the binding is not declared nullable.
    return Preconditions.checkNotNull(instance.provideErrorViewModelDelegate(errorStyleFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
