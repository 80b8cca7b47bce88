/*
 * Fills in the injectable fields of an AuthRoadblockFragment after the fragment has been
 * constructed, from ten Providers given at creation. injectMembers resolves each Provider once, in
 * a fixed order, and writes the result into the matching fragment field through a static helper.
 * The fragment receives GDPR consent factories, the roadblock config and view model, two
 * navigation controllers, view model factories, and the pieces needed to build an
 * AuthFlowViewModel later. Until injectMembers has run, every one of these fields keeps its
 * default value of null.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig;
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowViewModel;
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements dagger.MembersInjector, the contract for injecting into an object the graph did not
 * construct itself, which is the case for a fragment.
 */
public final class AuthRoadblockFragment_MembersInjector implements MembersInjector<AuthRoadblockFragment> {
  private final Provider<GdprFactory> gdprFactoryProvider;

  private final Provider<ViewModelFactory<GdprConsentFlowViewModel>> gdprViewModelFactoryProvider;

  private final Provider<AuthRoadblockConfig> roadblockConfigProvider;

  private final Provider<AuthRoadblockViewModel> viewModelProvider;

  private final Provider<AuthUiFragmentNavigationController> authFragmentNavigationControllerProvider;

  private final Provider<AuthRoadblockNavigationController> authRoadblockNavigationControllerProvider;

  private final Provider<AuthViewModelScopeHolder.Factory> authViewModelScopeHolderFactoryProvider;

  private final Provider<ViewModelFactory<AuthUiPageViewViewModel>> pageViewViewModelFactoryProvider;

  /**
   * The wrapper is typed on AuthFlowViewModel.Factory, the interface
   * AuthFlowViewModel_AssistedFactory implements. Together with authFlowStartConfigProvider it
   * gives the fragment both a factory and the AuthFlowStartConfig that create(config) expects.
   */
  private final Provider<AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>> authFlowViewModelFactoryWrapperProvider;

  private final Provider<AuthFlowStartConfig> authFlowStartConfigProvider;

  /**
   * Stores the ten Providers unresolved; nothing is created until injectMembers runs.
   */
  public AuthRoadblockFragment_MembersInjector(Provider<GdprFactory> gdprFactoryProvider,
      Provider<ViewModelFactory<GdprConsentFlowViewModel>> gdprViewModelFactoryProvider,
      Provider<AuthRoadblockConfig> roadblockConfigProvider,
      Provider<AuthRoadblockViewModel> viewModelProvider,
      Provider<AuthUiFragmentNavigationController> authFragmentNavigationControllerProvider,
      Provider<AuthRoadblockNavigationController> authRoadblockNavigationControllerProvider,
      Provider<AuthViewModelScopeHolder.Factory> authViewModelScopeHolderFactoryProvider,
      Provider<ViewModelFactory<AuthUiPageViewViewModel>> pageViewViewModelFactoryProvider,
      Provider<AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>> authFlowViewModelFactoryWrapperProvider,
      Provider<AuthFlowStartConfig> authFlowStartConfigProvider) {
    this.gdprFactoryProvider = gdprFactoryProvider;
    this.gdprViewModelFactoryProvider = gdprViewModelFactoryProvider;
    this.roadblockConfigProvider = roadblockConfigProvider;
    this.viewModelProvider = viewModelProvider;
    this.authFragmentNavigationControllerProvider = authFragmentNavigationControllerProvider;
    this.authRoadblockNavigationControllerProvider = authRoadblockNavigationControllerProvider;
    this.authViewModelScopeHolderFactoryProvider = authViewModelScopeHolderFactoryProvider;
    this.pageViewViewModelFactoryProvider = pageViewViewModelFactoryProvider;
    this.authFlowViewModelFactoryWrapperProvider = authFlowViewModelFactoryWrapperProvider;
    this.authFlowStartConfigProvider = authFlowStartConfigProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<AuthRoadblockFragment>, so callers depend only
   * on the interface.
   */
  public static MembersInjector<AuthRoadblockFragment> create(Provider<GdprFactory> gdprFactoryProvider,
      Provider<ViewModelFactory<GdprConsentFlowViewModel>> gdprViewModelFactoryProvider,
      Provider<AuthRoadblockConfig> roadblockConfigProvider,
      Provider<AuthRoadblockViewModel> viewModelProvider,
      Provider<AuthUiFragmentNavigationController> authFragmentNavigationControllerProvider,
      Provider<AuthRoadblockNavigationController> authRoadblockNavigationControllerProvider,
      Provider<AuthViewModelScopeHolder.Factory> authViewModelScopeHolderFactoryProvider,
      Provider<ViewModelFactory<AuthUiPageViewViewModel>> pageViewViewModelFactoryProvider,
      Provider<AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>> authFlowViewModelFactoryWrapperProvider,
      Provider<AuthFlowStartConfig> authFlowStartConfigProvider) {
    return new AuthRoadblockFragment_MembersInjector(gdprFactoryProvider, gdprViewModelFactoryProvider, roadblockConfigProvider, viewModelProvider, authFragmentNavigationControllerProvider, authRoadblockNavigationControllerProvider, authViewModelScopeHolderFactoryProvider, pageViewViewModelFactoryProvider, authFlowViewModelFactoryWrapperProvider, authFlowStartConfigProvider);
  }

  /**
   * Each call resolves all ten Providers again, so injecting two fragments calls get twice on
   * every Provider. Whether that yields shared or fresh objects depends on how each binding is
   * scoped.
   */
  @Override
  public void injectMembers(AuthRoadblockFragment instance) {
    // Assignments run in declaration order, one Provider at a time. If any get throws, the fields
    // after it stay unset on the fragment.
    injectGdprFactory(instance, gdprFactoryProvider.get());
    injectGdprViewModelFactory(instance, gdprViewModelFactoryProvider.get());
    injectRoadblockConfig(instance, roadblockConfigProvider.get());
    // The roadblock view model arrives ready-made through its own Provider. The AuthFlowViewModel
    // is instead assembled from the factory wrapper and start config injected below.
    injectViewModel(instance, viewModelProvider.get());
    injectAuthFragmentNavigationController(instance, authFragmentNavigationControllerProvider.get());
    injectAuthRoadblockNavigationController(instance, authRoadblockNavigationControllerProvider.get());
    injectAuthViewModelScopeHolderFactory(instance, authViewModelScopeHolderFactoryProvider.get());
    injectPageViewViewModelFactory(instance, pageViewViewModelFactoryProvider.get());
    injectAuthFlowViewModelFactoryWrapper(instance, authFlowViewModelFactoryWrapperProvider.get());
    // The start config is injected as a separate field, so the fragment supplies it to the
    // AuthFlowViewModel factory rather than the graph building that view model directly.
    injectAuthFlowStartConfig(instance, authFlowStartConfigProvider.get());
  }

  /**
   * Each static helper writes one field directly. That needs the fragment field to be accessible
   * from this package, so making a field private would break compilation here. The helpers can
   * also be called alone to set one field without resolving the other Providers.
   */
  public static void injectGdprFactory(AuthRoadblockFragment instance, GdprFactory gdprFactory) {
    instance.gdprFactory = gdprFactory;
  }

  public static void injectGdprViewModelFactory(AuthRoadblockFragment instance,
      ViewModelFactory<GdprConsentFlowViewModel> gdprViewModelFactory) {
    instance.gdprViewModelFactory = gdprViewModelFactory;
  }

  public static void injectRoadblockConfig(AuthRoadblockFragment instance,
      AuthRoadblockConfig roadblockConfig) {
    instance.roadblockConfig = roadblockConfig;
  }

  public static void injectViewModel(AuthRoadblockFragment instance,
      AuthRoadblockViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAuthFragmentNavigationController(AuthRoadblockFragment instance,
      AuthUiFragmentNavigationController authFragmentNavigationController) {
    instance.authFragmentNavigationController = authFragmentNavigationController;
  }

  public static void injectAuthRoadblockNavigationController(AuthRoadblockFragment instance,
      AuthRoadblockNavigationController authRoadblockNavigationController) {
    instance.authRoadblockNavigationController = authRoadblockNavigationController;
  }

  public static void injectAuthViewModelScopeHolderFactory(AuthRoadblockFragment instance,
      AuthViewModelScopeHolder.Factory authViewModelScopeHolderFactory) {
    instance.authViewModelScopeHolderFactory = authViewModelScopeHolderFactory;
  }

  public static void injectPageViewViewModelFactory(AuthRoadblockFragment instance,
      ViewModelFactory<AuthUiPageViewViewModel> pageViewViewModelFactory) {
    instance.pageViewViewModelFactory = pageViewViewModelFactory;
  }

  /**
   * Stores the wrapper only; no AuthFlowViewModel is created until the fragment uses it.
   */
  public static void injectAuthFlowViewModelFactoryWrapper(AuthRoadblockFragment instance,
      AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory> authFlowViewModelFactoryWrapper) {
    instance.authFlowViewModelFactoryWrapper = authFlowViewModelFactoryWrapper;
  }

  /**
   * Last field set, so it is the first left unset if an earlier Provider fails.
   */
  public static void injectAuthFlowStartConfig(AuthRoadblockFragment instance,
      AuthFlowStartConfig authFlowStartConfig) {
    instance.authFlowStartConfig = authFlowStartConfig;
  }
}
