/*
 * Injects six dependencies into a PrivacyMenuFragment: the navigation controller factory,
 * ViewModelFactory instances for the navbar, legal document content, menu and policy titles view
 * models, and a DeviceTypeResolver. The constructor only stores one Dagger Provider per
 * dependency. Later, injectMembers resolves each provider once and passes the value to a static
 * setter, which assigns the fragment field directly. The fields written here must be reachable
 * from this package.
 */
package com.ralleria.android.neutron.privacy.internal;

import com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel;
import com.sybenia.shared.android.device.type.DeviceTypeResolver;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;
import com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyMenuFragment_MembersInjector implements MembersInjector<PrivacyMenuFragment> {
  private final Provider<PrivacyMenuContentNavigationControllerFactory> privacyMenuContentNavigationControllerFactoryProvider;

  private final Provider<ViewModelFactory<PrivacyMenuNavbarViewModel>> navbarViewModelFactoryProvider;

  private final Provider<ViewModelFactory<LegalDocumentViewModel>> contentViewModelFactoryProvider;

  private final Provider<ViewModelFactory<PrivacyMenuViewModel>> menuViewModelFactoryProvider;

  private final Provider<ViewModelFactory<PolicyTitlesViewModel>> policyTitlesViewModelFactoryProvider;

  /**
   * This is the only dependency that is not a view model or controller factory, and it is injected
   * as the resolver object itself rather than as a resolved value.
   */
  private final Provider<DeviceTypeResolver> deviceTypeResolverProvider;

  public PrivacyMenuFragment_MembersInjector(
      Provider<PrivacyMenuContentNavigationControllerFactory> privacyMenuContentNavigationControllerFactoryProvider,
      Provider<ViewModelFactory<PrivacyMenuNavbarViewModel>> navbarViewModelFactoryProvider,
      Provider<ViewModelFactory<LegalDocumentViewModel>> contentViewModelFactoryProvider,
      Provider<ViewModelFactory<PrivacyMenuViewModel>> menuViewModelFactoryProvider,
      Provider<ViewModelFactory<PolicyTitlesViewModel>> policyTitlesViewModelFactoryProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    this.privacyMenuContentNavigationControllerFactoryProvider = privacyMenuContentNavigationControllerFactoryProvider;
    this.navbarViewModelFactoryProvider = navbarViewModelFactoryProvider;
    this.contentViewModelFactoryProvider = contentViewModelFactoryProvider;
    this.menuViewModelFactoryProvider = menuViewModelFactoryProvider;
    this.policyTitlesViewModelFactoryProvider = policyTitlesViewModelFactoryProvider;
    this.deviceTypeResolverProvider = deviceTypeResolverProvider;
  }

  /**
   * create passes its providers to the constructor by position, so its parameter order must match
   * the constructor's.
   */
  public static MembersInjector<PrivacyMenuFragment> create(
      Provider<PrivacyMenuContentNavigationControllerFactory> privacyMenuContentNavigationControllerFactoryProvider,
      Provider<ViewModelFactory<PrivacyMenuNavbarViewModel>> navbarViewModelFactoryProvider,
      Provider<ViewModelFactory<LegalDocumentViewModel>> contentViewModelFactoryProvider,
      Provider<ViewModelFactory<PrivacyMenuViewModel>> menuViewModelFactoryProvider,
      Provider<ViewModelFactory<PolicyTitlesViewModel>> policyTitlesViewModelFactoryProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    return new PrivacyMenuFragment_MembersInjector(privacyMenuContentNavigationControllerFactoryProvider, navbarViewModelFactoryProvider, contentViewModelFactoryProvider, menuViewModelFactoryProvider, policyTitlesViewModelFactoryProvider, deviceTypeResolverProvider);
  }

  @Override
  public void injectMembers(PrivacyMenuFragment instance) {
    // Fields are injected in declaration order, with the controller factory first and the resolver
    // last. The setters do not depend on each other, so the order does not change the result. If a
    // provider throws, though, the fields after it stay unset.
    injectPrivacyMenuContentNavigationControllerFactory(instance, privacyMenuContentNavigationControllerFactoryProvider.get());
    injectNavbarViewModelFactory(instance, navbarViewModelFactoryProvider.get());
    injectContentViewModelFactory(instance, contentViewModelFactoryProvider.get());
    // The menu and policy titles factories are the two fields this injector sets that the content
    // fragment injector does not.
    injectMenuViewModelFactory(instance, menuViewModelFactoryProvider.get());
    injectPolicyTitlesViewModelFactory(instance, policyTitlesViewModelFactoryProvider.get());
    injectDeviceTypeResolver(instance, deviceTypeResolverProvider.get());
  }

  /**
   * The static setters can write a single field without building this injector or its providers,
   * and each stores its argument without a null check.
   */
  public static void injectPrivacyMenuContentNavigationControllerFactory(
      PrivacyMenuFragment instance,
      PrivacyMenuContentNavigationControllerFactory privacyMenuContentNavigationControllerFactory) {
    instance.privacyMenuContentNavigationControllerFactory = privacyMenuContentNavigationControllerFactory;
  }

  public static void injectNavbarViewModelFactory(PrivacyMenuFragment instance,
      ViewModelFactory<PrivacyMenuNavbarViewModel> navbarViewModelFactory) {
    instance.navbarViewModelFactory = navbarViewModelFactory;
  }

  public static void injectContentViewModelFactory(PrivacyMenuFragment instance,
      ViewModelFactory<LegalDocumentViewModel> contentViewModelFactory) {
    instance.contentViewModelFactory = contentViewModelFactory;
  }

  public static void injectMenuViewModelFactory(PrivacyMenuFragment instance,
      ViewModelFactory<PrivacyMenuViewModel> menuViewModelFactory) {
    instance.menuViewModelFactory = menuViewModelFactory;
  }

  public static void injectPolicyTitlesViewModelFactory(PrivacyMenuFragment instance,
      ViewModelFactory<PolicyTitlesViewModel> policyTitlesViewModelFactory) {
    instance.policyTitlesViewModelFactory = policyTitlesViewModelFactory;
  }

  public static void injectDeviceTypeResolver(PrivacyMenuFragment instance,
      DeviceTypeResolver deviceTypeResolver) {
    // This field is assigned last, so once the resolver is set by injectMembers, all five
    // factories from this injector are already in place.
    instance.deviceTypeResolver = deviceTypeResolver;
  }
}
