/*
 * Fills the dependency fields of an AuthPickerFragment from seven Dagger providers. The providers
 * are stored once, through the constructor or create. Each call to injectMembers asks every
 * provider for a value and writes it straight into the matching fragment field through one of the
 * static inject helpers. Because the helpers assign the fields directly, those fields must be
 * reachable from this package. The fragment's fields do not hold the injected values until
 * injectMembers, or the matching helper, has run. The helpers are public and static, so a caller
 * that already holds a value can set one field without building a provider.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker;

import com.ralleria.android.neutron.auth.ui.internal.AuthFlowStartConfig;
import com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel;
import com.ralleria.android.neutron.auth.ui.internal.AuthUiFragmentNavigationController;
import com.ralleria.android.neutron.auth.ui.internal.AuthViewModelScopeHolder;
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext.InAppPurchaseLegalTextViewModel;
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPickerFragment_MembersInjector implements MembersInjector<AuthPickerFragment> {
  /**
   * Supplies the value written to the fragment's pickerViewModel field; its declared type is
   * InAppPurchaseLegalTextViewModel, so that field must accept this type for injectPickerViewModel
   * to compile.
   */
  private final Provider<InAppPurchaseLegalTextViewModel> pickerViewModelProvider;

  private final Provider<AuthUiFragmentNavigationController> authFragmentNavigationControllerProvider;

  private final Provider<ViewModelFactory<AuthPickerPageViewViewModel>> authPickerPageViewViewModelFactoryProvider;

  private final Provider<AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>> authFlowViewModelFactoryWrapperProvider;

  private final Provider<AuthViewModelScopeHolder.Factory> authViewModelScopeHolderFactoryProvider;

  private final Provider<AuthSearchNavigationController> authSearchNavigationControllerProvider;

  private final Provider<AuthFlowStartConfig> authFlowStartConfigProvider;

  /**
   * Stores the providers without null checks, so a null provider only shows up later, as a
   * NullPointerException on the first injectMembers call.
   */
  public AuthPickerFragment_MembersInjector(
      Provider<InAppPurchaseLegalTextViewModel> pickerViewModelProvider,
      Provider<AuthUiFragmentNavigationController> authFragmentNavigationControllerProvider,
      Provider<ViewModelFactory<AuthPickerPageViewViewModel>> authPickerPageViewViewModelFactoryProvider,
      Provider<AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>> authFlowViewModelFactoryWrapperProvider,
      Provider<AuthViewModelScopeHolder.Factory> authViewModelScopeHolderFactoryProvider,
      Provider<AuthSearchNavigationController> authSearchNavigationControllerProvider,
      Provider<AuthFlowStartConfig> authFlowStartConfigProvider) {
    this.pickerViewModelProvider = pickerViewModelProvider;
    this.authFragmentNavigationControllerProvider = authFragmentNavigationControllerProvider;
    this.authPickerPageViewViewModelFactoryProvider = authPickerPageViewViewModelFactoryProvider;
    this.authFlowViewModelFactoryWrapperProvider = authFlowViewModelFactoryWrapperProvider;
    this.authViewModelScopeHolderFactoryProvider = authViewModelScopeHolderFactoryProvider;
    this.authSearchNavigationControllerProvider = authSearchNavigationControllerProvider;
    this.authFlowStartConfigProvider = authFlowStartConfigProvider;
  }

  /**
   * Does the same as the constructor; all seven provider types differ, so passing the arguments in
   * the wrong order fails to compile instead of filling the wrong field.
   */
  public static MembersInjector<AuthPickerFragment> create(
      Provider<InAppPurchaseLegalTextViewModel> pickerViewModelProvider,
      Provider<AuthUiFragmentNavigationController> authFragmentNavigationControllerProvider,
      Provider<ViewModelFactory<AuthPickerPageViewViewModel>> authPickerPageViewViewModelFactoryProvider,
      Provider<AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>> authFlowViewModelFactoryWrapperProvider,
      Provider<AuthViewModelScopeHolder.Factory> authViewModelScopeHolderFactoryProvider,
      Provider<AuthSearchNavigationController> authSearchNavigationControllerProvider,
      Provider<AuthFlowStartConfig> authFlowStartConfigProvider) {
    return new AuthPickerFragment_MembersInjector(pickerViewModelProvider, authFragmentNavigationControllerProvider, authPickerPageViewViewModelFactoryProvider, authFlowViewModelFactoryWrapperProvider, authViewModelScopeHolderFactoryProvider, authSearchNavigationControllerProvider, authFlowStartConfigProvider);
  }

  @Override
  public void injectMembers(AuthPickerFragment instance) {
    // Fields are filled one at a time in declaration order, and each get() runs just before its
    // own assignment. If a provider throws, the fields already written keep their new values and
    // the later ones keep whatever they held before. Every call repeats all seven get() calls, so
    // injecting the same fragment twice replaces each field with whatever the providers return at
    // that time.
    injectPickerViewModel(instance, pickerViewModelProvider.get());
    injectAuthFragmentNavigationController(instance, authFragmentNavigationControllerProvider.get());
    injectAuthPickerPageViewViewModelFactory(instance, authPickerPageViewViewModelFactoryProvider.get());
    injectAuthFlowViewModelFactoryWrapper(instance, authFlowViewModelFactoryWrapperProvider.get());
    injectAuthViewModelScopeHolderFactory(instance, authViewModelScopeHolderFactoryProvider.get());
    injectAuthSearchNavigationController(instance, authSearchNavigationControllerProvider.get());
    injectAuthFlowStartConfig(instance, authFlowStartConfigProvider.get());
  }

  /**
   * Each static helper is a plain field write with no checks, so passing null stores null in the
   * fragment.
   */
  public static void injectPickerViewModel(AuthPickerFragment instance,
      InAppPurchaseLegalTextViewModel pickerViewModel) {
    instance.pickerViewModel = pickerViewModel;
  }

  public static void injectAuthFragmentNavigationController(AuthPickerFragment instance,
      AuthUiFragmentNavigationController authFragmentNavigationController) {
    instance.authFragmentNavigationController = authFragmentNavigationController;
  }

  public static void injectAuthPickerPageViewViewModelFactory(AuthPickerFragment instance,
      ViewModelFactory<AuthPickerPageViewViewModel> authPickerPageViewViewModelFactory) {
    instance.authPickerPageViewViewModelFactory = authPickerPageViewViewModelFactory;
  }

  public static void injectAuthFlowViewModelFactoryWrapper(AuthPickerFragment instance,
      AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory> authFlowViewModelFactoryWrapper) {
    instance.authFlowViewModelFactoryWrapper = authFlowViewModelFactoryWrapper;
  }

  public static void injectAuthViewModelScopeHolderFactory(AuthPickerFragment instance,
      AuthViewModelScopeHolder.Factory authViewModelScopeHolderFactory) {
    instance.authViewModelScopeHolderFactory = authViewModelScopeHolderFactory;
  }

  public static void injectAuthSearchNavigationController(AuthPickerFragment instance,
      AuthSearchNavigationController authSearchNavigationController) {
    instance.authSearchNavigationController = authSearchNavigationController;
  }

  public static void injectAuthFlowStartConfig(AuthPickerFragment instance,
      AuthFlowStartConfig authFlowStartConfig) {
    instance.authFlowStartConfig = authFlowStartConfig;
  }
}
