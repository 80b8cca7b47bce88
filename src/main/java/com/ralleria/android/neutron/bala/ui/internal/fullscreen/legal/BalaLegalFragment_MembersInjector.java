/*
 * Fills four fields of a BalaLegalFragment: factories for the accept, legal documents and version
 * view models, and the legal navigation controller. injectMembers pulls one value from each
 * provider and writes it through a static inject method, always in that order. Each inject method
 * assigns the fragment's field directly. The legal documents dependency arrives as an
 * AssistedViewModelFactoryWrapper around BalaLegalDocumentsViewModel.Factory, while the accept and
 * version dependencies are plain ViewModelFactory instances.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal;

import com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel;
import com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel;
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalaLegalFragment_MembersInjector implements MembersInjector<BalaLegalFragment> {
  private final Provider<ViewModelFactory<BalaAcceptViewModel>> balaAcceptViewModelFactoryProvider;

  /**
   * This holds a provider of the wrapper type rather than of a ViewModelFactory. The fragment's
   * field must therefore be declared with the same wrapper type.
   */
  private final Provider<AssistedViewModelFactoryWrapper<BalaLegalDocumentsViewModel.Factory>> balaLegalDocumentsModelFactoryProvider;

  private final Provider<ViewModelFactory<VersionViewModel>> versionViewModelFactoryProvider;

  private final Provider<BalaLegalNavigationController> legalNavigationControllerProvider;

  public BalaLegalFragment_MembersInjector(
      Provider<ViewModelFactory<BalaAcceptViewModel>> balaAcceptViewModelFactoryProvider,
      Provider<AssistedViewModelFactoryWrapper<BalaLegalDocumentsViewModel.Factory>> balaLegalDocumentsModelFactoryProvider,
      Provider<ViewModelFactory<VersionViewModel>> versionViewModelFactoryProvider,
      Provider<BalaLegalNavigationController> legalNavigationControllerProvider) {
    this.balaAcceptViewModelFactoryProvider = balaAcceptViewModelFactoryProvider;
    this.balaLegalDocumentsModelFactoryProvider = balaLegalDocumentsModelFactoryProvider;
    this.versionViewModelFactoryProvider = versionViewModelFactoryProvider;
    this.legalNavigationControllerProvider = legalNavigationControllerProvider;
  }

  /**
   * Passes the four providers to the constructor in the same order and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<BalaLegalFragment> create(
      Provider<ViewModelFactory<BalaAcceptViewModel>> balaAcceptViewModelFactoryProvider,
      Provider<AssistedViewModelFactoryWrapper<BalaLegalDocumentsViewModel.Factory>> balaLegalDocumentsModelFactoryProvider,
      Provider<ViewModelFactory<VersionViewModel>> versionViewModelFactoryProvider,
      Provider<BalaLegalNavigationController> legalNavigationControllerProvider) {
    return new BalaLegalFragment_MembersInjector(balaAcceptViewModelFactoryProvider, balaLegalDocumentsModelFactoryProvider, versionViewModelFactoryProvider, legalNavigationControllerProvider);
  }

  @Override
  public void injectMembers(BalaLegalFragment instance) {
    // Values are fetched and assigned one after another. If any provider throws, the fields set
    // before it remain assigned and the later fields stay unset. Calling injectMembers again asks
    // every provider for a value again.
    injectBalaAcceptViewModelFactory(instance, balaAcceptViewModelFactoryProvider.get());
    injectBalaLegalDocumentsModelFactory(instance, balaLegalDocumentsModelFactoryProvider.get());
    injectVersionViewModelFactory(instance, versionViewModelFactoryProvider.get());
    injectLegalNavigationController(instance, legalNavigationControllerProvider.get());
  }

  /**
   * Stores the given value with no null check. This direct write compiles only while the
   * fragment's field is visible to this package.
   */
  public static void injectBalaAcceptViewModelFactory(BalaLegalFragment instance,
      ViewModelFactory<BalaAcceptViewModel> balaAcceptViewModelFactory) {
    instance.balaAcceptViewModelFactory = balaAcceptViewModelFactory;
  }

  public static void injectBalaLegalDocumentsModelFactory(BalaLegalFragment instance,
      AssistedViewModelFactoryWrapper<BalaLegalDocumentsViewModel.Factory> balaLegalDocumentsModelFactory) {
    instance.balaLegalDocumentsModelFactory = balaLegalDocumentsModelFactory;
  }

  public static void injectVersionViewModelFactory(BalaLegalFragment instance,
      ViewModelFactory<VersionViewModel> versionViewModelFactory) {
    instance.versionViewModelFactory = versionViewModelFactory;
  }

  public static void injectLegalNavigationController(BalaLegalFragment instance,
      BalaLegalNavigationController legalNavigationController) {
    instance.legalNavigationController = legalNavigationController;
  }
}
