/*
 * Fills the injectable fields of an AuthUiActivity that already exists, because Android, not
 * Dagger, creates the activity. injectMembers reads one value from each of three providers and
 * hands it to a static helper that writes the matching field. The helpers are public, so a
 * component can also set a single field on its own. The fields are assigned directly from this
 * class, so they cannot be private in AuthUiActivity.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AuthUiActivity_MembersInjector implements MembersInjector<AuthUiActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthFlowNavigationController> authFlowNavigationControllerProvider;

  /**
   * Yields the wrapper holding AuthFlowViewModel.Factory; the activity receives only the wrapper,
   * not a built view model.
   */
  private final Provider<AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>> authFlowViewModelFactoryWrapperProvider;

  public AuthUiActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthFlowNavigationController> authFlowNavigationControllerProvider,
      Provider<AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>> authFlowViewModelFactoryWrapperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authFlowNavigationControllerProvider = authFlowNavigationControllerProvider;
    this.authFlowViewModelFactoryWrapperProvider = authFlowViewModelFactoryWrapperProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface. The
   * providers are stored here and not called until injectMembers runs.
   */
  public static MembersInjector<AuthUiActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthFlowNavigationController> authFlowNavigationControllerProvider,
      Provider<AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>> authFlowViewModelFactoryWrapperProvider) {
    return new AuthUiActivity_MembersInjector(androidInjectorProvider, authFlowNavigationControllerProvider, authFlowViewModelFactoryWrapperProvider);
  }

  @Override
  public void injectMembers(AuthUiActivity instance) {
    // Fields are set in this order, with each provider queried once per call. Injecting the same
    // activity twice overwrites all three fields with whatever the providers return the second
    // time.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthFlowNavigationController(instance, authFlowNavigationControllerProvider.get());
    injectAuthFlowViewModelFactoryWrapper(instance, authFlowViewModelFactoryWrapperProvider.get());
  }

  public static void injectAndroidInjector(AuthUiActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAuthFlowNavigationController(AuthUiActivity instance,
      AuthFlowNavigationController authFlowNavigationController) {
    instance.authFlowNavigationController = authFlowNavigationController;
  }

  public static void injectAuthFlowViewModelFactoryWrapper(AuthUiActivity instance,
      AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory> authFlowViewModelFactoryWrapper) {
    instance.authFlowViewModelFactoryWrapper = authFlowViewModelFactoryWrapper;
  }
}
