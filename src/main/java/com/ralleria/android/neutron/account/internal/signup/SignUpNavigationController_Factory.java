/*
 * Builds SignUpNavigationController instances from six providers: the lifecycle owner, the entry
 * account fragment, the account navigator, the account fragment navigator, the settings navigator
 * and the sign-in result deliverer. The constructor and create only keep the providers. get
 * resolves all six in that order and passes them to newInstance, which calls the controller's
 * constructor. No provider is read before get, so an unavailable dependency only surfaces when a
 * controller is requested.
 */
package com.ralleria.android.neutron.account.internal.signup;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.account.internal.AccountFragmentNavigator;
import com.ralleria.android.neutron.account.internal.EntryAccountFragment;
import com.ralleria.android.neutron.account.internal.SignInResultDeliverer;
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator;
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpNavigationController_Factory
    implements Factory<SignUpNavigationController> {
  /**
   * Supplies the LifecycleOwner the controller is built with; which owner it returns is decided by
   * this provider's binding.
   */
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<EntryAccountFragment> entryFragmentProvider;

  private final Provider<AccountNavigator> accountNavigatorProvider;

  private final Provider<AccountFragmentNavigator> accountFragmentNavigatorProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<SignInResultDeliverer> signInResultDelivererProvider;

  public SignUpNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<EntryAccountFragment> entryFragmentProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AccountFragmentNavigator> accountFragmentNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<SignInResultDeliverer> signInResultDelivererProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.entryFragmentProvider = entryFragmentProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.accountFragmentNavigatorProvider = accountFragmentNavigatorProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.signInResultDelivererProvider = signInResultDelivererProvider;
  }

  /**
   * Every call constructs a new controller, even if the providers hand back the same shared
   * objects each time.
   */
  @Override
  public SignUpNavigationController get() {
    return newInstance(
        lifecycleOwnerProvider.get(),
        entryFragmentProvider.get(),
        accountNavigatorProvider.get(),
        accountFragmentNavigatorProvider.get(),
        settingsNavigatorProvider.get(),
        signInResultDelivererProvider.get());
  }

  /**
   * Performs no checks and reads no providers, so it is interchangeable with the public
   * constructor.
   */
  public static SignUpNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<EntryAccountFragment> entryFragmentProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AccountFragmentNavigator> accountFragmentNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<SignInResultDeliverer> signInResultDelivererProvider) {
    return new SignUpNavigationController_Factory(
        lifecycleOwnerProvider,
        entryFragmentProvider,
        accountNavigatorProvider,
        accountFragmentNavigatorProvider,
        settingsNavigatorProvider,
        signInResultDelivererProvider);
  }

  /**
   * The parameters follow the controller's constructor order exactly. All six types differ, so a
   * misordered call fails to compile. Callers that already hold the values can use this without
   * any providers.
   */
  public static SignUpNavigationController newInstance(
      LifecycleOwner lifecycleOwner,
      EntryAccountFragment entryFragment,
      AccountNavigator accountNavigator,
      AccountFragmentNavigator accountFragmentNavigator,
      SettingsNavigator settingsNavigator,
      SignInResultDeliverer signInResultDeliverer) {
    return new SignUpNavigationController(
        lifecycleOwner,
        entryFragment,
        accountNavigator,
        accountFragmentNavigator,
        settingsNavigator,
        signInResultDeliverer);
  }
}
