package com.ralleria.android.neutron.account.internal.dagger;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.account.internal.AccountFragmentNavigator;
import com.ralleria.android.neutron.account.internal.EntryAccountFragment;
import com.ralleria.android.neutron.account.internal.SignInResultDeliverer;
import com.ralleria.android.neutron.account.internal.signin.SignInNavigationController;
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SignInNavigationController by resolving five dependencies and passing them to
 * SignInFragmentModule.provideNavigationController.
 */
public final class SignInFragmentModule_ProvideNavigationControllerFactory implements Factory<SignInNavigationController> {
  private final SignInFragmentModule module;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<EntryAccountFragment> entryFragmentProvider;

  private final Provider<AccountNavigator> accountNavigatorProvider;

  private final Provider<AccountFragmentNavigator> accountFragmentNavigatorProvider;

  private final Provider<SignInResultDeliverer> signInResultDelivererProvider;

  public SignInFragmentModule_ProvideNavigationControllerFactory(SignInFragmentModule module,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<EntryAccountFragment> entryFragmentProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AccountFragmentNavigator> accountFragmentNavigatorProvider,
      Provider<SignInResultDeliverer> signInResultDelivererProvider) {
    this.module = module;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.entryFragmentProvider = entryFragmentProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.accountFragmentNavigatorProvider = accountFragmentNavigatorProvider;
    this.signInResultDelivererProvider = signInResultDelivererProvider;
  }

  @Override
  public SignInNavigationController get() {
    // All five providers are resolved on every call, in parameter order, and the module is called
    // again each time. A new controller results unless the module or the providers reuse one.
    return provideNavigationController(module, lifecycleOwnerProvider.get(), entryFragmentProvider.get(), accountNavigatorProvider.get(), accountFragmentNavigatorProvider.get(), signInResultDelivererProvider.get());
  }

  /**
   * Only stores the providers. None of them is resolved until get() runs.
   */
  public static SignInFragmentModule_ProvideNavigationControllerFactory create(
      SignInFragmentModule module, Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<EntryAccountFragment> entryFragmentProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AccountFragmentNavigator> accountFragmentNavigatorProvider,
      Provider<SignInResultDeliverer> signInResultDelivererProvider) {
    return new SignInFragmentModule_ProvideNavigationControllerFactory(module, lifecycleOwnerProvider, entryFragmentProvider, accountNavigatorProvider, accountFragmentNavigatorProvider, signInResultDelivererProvider);
  }

  public static SignInNavigationController provideNavigationController(
      SignInFragmentModule instance, LifecycleOwner lifecycleOwner,
      EntryAccountFragment entryFragment, AccountNavigator accountNavigator,
      AccountFragmentNavigator accountFragmentNavigator,
      SignInResultDeliverer signInResultDeliverer) {
    // The module method must never return null. A null result throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideNavigationController(lifecycleOwner, entryFragment, accountNavigator, accountFragmentNavigator, signInResultDeliverer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
