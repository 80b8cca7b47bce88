/*
 * Builds AuthUiFragmentNavigationController objects for Dagger from four dependencies: a lifecycle
 * owner, the fragment navigator, a content navigation controller and the result deliverer. get
 * resolves all four providers on every call and passes them to the constructor in that fixed
 * order. create wraps the providers without resolving them, and newInstance takes ready values for
 * use outside a component.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUiFragmentNavigationController_Factory implements Factory<AuthUiFragmentNavigationController> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * Supplies the navigator handed to the controller; AuthUiFragmentNavigator_Factory in this
   * package can build such a navigator from a FragmentManager.
   */
  private final Provider<AuthUiFragmentNavigator> authFragmentNavigatorProvider;

  /**
   * Typed by the ContentNavigationController interface, so whichever binding of that interface the
   * component holds is what reaches the controller.
   */
  private final Provider<ContentNavigationController> contentAllowedNavigationControllerProvider;

  /**
   * Supplies the deliverer, which AuthUiFragmentResultDeliverer_Factory can build from an Activity
   * and an IntentFactory.
   */
  private final Provider<AuthUiFragmentResultDeliverer> authUiFragmentResultDelivererProvider;

  public AuthUiFragmentNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AuthUiFragmentNavigator> authFragmentNavigatorProvider,
      Provider<ContentNavigationController> contentAllowedNavigationControllerProvider,
      Provider<AuthUiFragmentResultDeliverer> authUiFragmentResultDelivererProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.authFragmentNavigatorProvider = authFragmentNavigatorProvider;
    this.contentAllowedNavigationControllerProvider = contentAllowedNavigationControllerProvider;
    this.authUiFragmentResultDelivererProvider = authUiFragmentResultDelivererProvider;
  }

  @Override
  public AuthUiFragmentNavigationController get() {
    // Nothing is cached here, so two get calls produce two separate controllers. Whether callers
    // share one instance depends on how the component scopes this factory.
    return new AuthUiFragmentNavigationController(
        lifecycleOwnerProvider.get(),
        authFragmentNavigatorProvider.get(),
        contentAllowedNavigationControllerProvider.get(),
        authUiFragmentResultDelivererProvider.get()
        );
  }

  public static AuthUiFragmentNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AuthUiFragmentNavigator> authFragmentNavigatorProvider,
      Provider<ContentNavigationController> contentAllowedNavigationControllerProvider,
      Provider<AuthUiFragmentResultDeliverer> authUiFragmentResultDelivererProvider) {
    return new AuthUiFragmentNavigationController_Factory(lifecycleOwnerProvider, authFragmentNavigatorProvider, contentAllowedNavigationControllerProvider, authUiFragmentResultDelivererProvider);
  }

  public static AuthUiFragmentNavigationController newInstance(LifecycleOwner lifecycleOwner,
      AuthUiFragmentNavigator authFragmentNavigator,
      ContentNavigationController contentAllowedNavigationController,
      AuthUiFragmentResultDeliverer authUiFragmentResultDeliverer) {
    return new AuthUiFragmentNavigationController(lifecycleOwner, authFragmentNavigator, contentAllowedNavigationController, authUiFragmentResultDeliverer);
  }
}
