/*
 * Injects three dependencies into a PrivacyMenuContentFragment: a ViewModelFactory for
 * PrivacyMenuNavbarViewModel, a ViewModelFactory for LegalDocumentViewModel, and a
 * PrivacyMenuContentNavigationControllerFactory. This Dagger MembersInjector holds one Provider
 * for each dependency. injectMembers takes a value from each provider and passes it to a static
 * setter, which writes the matching fragment field directly. The fragment must already exist when
 * injectMembers runs. Its three fields must be visible from this package for the direct writes to
 * compile.
 */
package com.ralleria.android.neutron.privacy.internal;

import com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyMenuContentFragment_MembersInjector implements MembersInjector<PrivacyMenuContentFragment> {
  private final Provider<ViewModelFactory<PrivacyMenuNavbarViewModel>> navbarViewModelFactoryProvider;

  private final Provider<ViewModelFactory<LegalDocumentViewModel>> contentViewModelFactoryProvider;

  private final Provider<PrivacyMenuContentNavigationControllerFactory> privacyMenuContentNavigationControllerFactoryProvider;

  public PrivacyMenuContentFragment_MembersInjector(
      Provider<ViewModelFactory<PrivacyMenuNavbarViewModel>> navbarViewModelFactoryProvider,
      Provider<ViewModelFactory<LegalDocumentViewModel>> contentViewModelFactoryProvider,
      Provider<PrivacyMenuContentNavigationControllerFactory> privacyMenuContentNavigationControllerFactoryProvider) {
    // The providers are only stored here, and none is queried until injectMembers runs.
    this.navbarViewModelFactoryProvider = navbarViewModelFactoryProvider;
    this.contentViewModelFactoryProvider = contentViewModelFactoryProvider;
    this.privacyMenuContentNavigationControllerFactoryProvider = privacyMenuContentNavigationControllerFactoryProvider;
  }

  public static MembersInjector<PrivacyMenuContentFragment> create(
      Provider<ViewModelFactory<PrivacyMenuNavbarViewModel>> navbarViewModelFactoryProvider,
      Provider<ViewModelFactory<LegalDocumentViewModel>> contentViewModelFactoryProvider,
      Provider<PrivacyMenuContentNavigationControllerFactory> privacyMenuContentNavigationControllerFactoryProvider) {
    return new PrivacyMenuContentFragment_MembersInjector(navbarViewModelFactoryProvider, contentViewModelFactoryProvider, privacyMenuContentNavigationControllerFactoryProvider);
  }

  @Override
  public void injectMembers(PrivacyMenuContentFragment instance) {
    // Each Provider.get() runs once per injectMembers call. Whether the fragment gets a shared or
    // a fresh factory depends on how the binding behind that provider is scoped.
    injectNavbarViewModelFactory(instance, navbarViewModelFactoryProvider.get());
    injectContentViewModelFactory(instance, contentViewModelFactoryProvider.get());
    injectPrivacyMenuContentNavigationControllerFactory(instance, privacyMenuContentNavigationControllerFactoryProvider.get());
  }

  public static void injectNavbarViewModelFactory(PrivacyMenuContentFragment instance,
      ViewModelFactory<PrivacyMenuNavbarViewModel> navbarViewModelFactory) {
    // There is no null check, so a null argument is stored as is and the fragment field stays
    // null.
    instance.navbarViewModelFactory = navbarViewModelFactory;
  }

  public static void injectContentViewModelFactory(PrivacyMenuContentFragment instance,
      ViewModelFactory<LegalDocumentViewModel> contentViewModelFactory) {
    instance.contentViewModelFactory = contentViewModelFactory;
  }

  public static void injectPrivacyMenuContentNavigationControllerFactory(
      PrivacyMenuContentFragment instance,
      PrivacyMenuContentNavigationControllerFactory privacyMenuContentNavigationControllerFactory) {
    instance.privacyMenuContentNavigationControllerFactory = privacyMenuContentNavigationControllerFactory;
  }
}
