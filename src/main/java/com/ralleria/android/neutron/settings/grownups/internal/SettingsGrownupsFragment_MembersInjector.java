/*
 * Fills the dependency fields of a SettingsGrownupsFragment from thirteen javax.inject providers,
 * using Dagger's MembersInjector contract. The constructor or create captures the providers once.
 * Each injectMembers call then asks every provider for a value and hands it to a static inject
 * method, which writes it straight into the matching fragment field. Those writes are plain field
 * assignments from another class in the same package, so the fragment's target fields cannot be
 * private. The static methods can also be called on their own to set a single field without
 * touching the other providers.
 */
package com.ralleria.android.neutron.settings.grownups.internal;

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations;
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel;
import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastMiniControllerInflator;
import com.ralleria.android.neutron.modulesapi.common.BadgeViewModel;
import com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel;
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel;
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate.ProviderSectionViewModelDelegateFactory;
import com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel;
import com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel;
import com.ralleria.android.neutron.settings.grownups.internal.provider.AccountDetailsFragmentNavigationController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can be reused for any number of fragment
 * instances. It asks the providers again on every call rather than caching what they returned.
 */
public final class SettingsGrownupsFragment_MembersInjector
    implements MembersInjector<SettingsGrownupsFragment> {
  /**
   * Each provider field is final and set once in the constructor, and each pairs with one fragment
   * field of the same base name and one static inject method.
   */
  private final Provider<ViewModelFactory<SettingsGrownupsViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<SettingsGrownupsPageViewViewModel>>
      pageViewViewModelFactoryProvider;

  private final Provider<AccountDetailsFragmentNavigationController>
      accountDetailsFragmentNavigationControllerProvider;

  private final Provider<AssistedViewModelFactoryWrapper<ProviderSectionViewModel.Factory>>
      providerSectionViewModelFactoryProvider;

  private final Provider<ProviderSectionViewModelDelegateFactory>
      providerSectionViewModelDelegateFactoryProvider;

  private final Provider<NeutronCastMiniControllerInflator>
      neutronCastMiniCastControllerInflaterProvider;

  private final Provider<ViewModelFactory<BadgeViewModel>> badgeViewModelFactoryProvider;

  private final Provider<ViewModelFactory<DownloadsSectionViewModel>>
      downloadsSectionViewModelFactoryProvider;

  private final Provider<ViewModelFactory<PolicyTitlesViewModel>>
      policyTitlesViewModelFactoryProvider;

  private final Provider<SettingsGrownupsNavigationController>
      settingsGrownupsNavigationControllerProvider;

  private final Provider<InAppPurchaseOfflineOperations> inAppPurchaseOfflineOperationsProvider;

  private final Provider<SuccessfulAuthMessageViewModel> successfulSignInViewModelProvider;

  private final Provider<ViewModelFactory<AccountDetailsSectionViewModel>>
      accountDetailsSectionViewModelFactoryProvider;

  /**
   * Stores the thirteen providers unchanged, with no provider called here, so values are only
   * produced later when injectMembers runs. A null provider is stored as is and only fails when
   * injectMembers calls get on it.
   */
  public SettingsGrownupsFragment_MembersInjector(
      Provider<ViewModelFactory<SettingsGrownupsViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<SettingsGrownupsPageViewViewModel>> pageViewViewModelFactoryProvider,
      Provider<AccountDetailsFragmentNavigationController> accountDetailsFragmentNavigationControllerProvider,
      Provider<AssistedViewModelFactoryWrapper<ProviderSectionViewModel.Factory>> providerSectionViewModelFactoryProvider,
      Provider<ProviderSectionViewModelDelegateFactory> providerSectionViewModelDelegateFactoryProvider,
      Provider<NeutronCastMiniControllerInflator> neutronCastMiniCastControllerInflaterProvider,
      Provider<ViewModelFactory<BadgeViewModel>> badgeViewModelFactoryProvider,
      Provider<ViewModelFactory<DownloadsSectionViewModel>> downloadsSectionViewModelFactoryProvider,
      Provider<ViewModelFactory<PolicyTitlesViewModel>> policyTitlesViewModelFactoryProvider,
      Provider<SettingsGrownupsNavigationController> settingsGrownupsNavigationControllerProvider,
      Provider<InAppPurchaseOfflineOperations> inAppPurchaseOfflineOperationsProvider,
      Provider<SuccessfulAuthMessageViewModel> successfulSignInViewModelProvider,
      Provider<ViewModelFactory<AccountDetailsSectionViewModel>> accountDetailsSectionViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pageViewViewModelFactoryProvider = pageViewViewModelFactoryProvider;
    this.accountDetailsFragmentNavigationControllerProvider = accountDetailsFragmentNavigationControllerProvider;
    this.providerSectionViewModelFactoryProvider = providerSectionViewModelFactoryProvider;
    this.providerSectionViewModelDelegateFactoryProvider = providerSectionViewModelDelegateFactoryProvider;
    this.neutronCastMiniCastControllerInflaterProvider = neutronCastMiniCastControllerInflaterProvider;
    this.badgeViewModelFactoryProvider = badgeViewModelFactoryProvider;
    this.downloadsSectionViewModelFactoryProvider = downloadsSectionViewModelFactoryProvider;
    this.policyTitlesViewModelFactoryProvider = policyTitlesViewModelFactoryProvider;
    this.settingsGrownupsNavigationControllerProvider = settingsGrownupsNavigationControllerProvider;
    this.inAppPurchaseOfflineOperationsProvider = inAppPurchaseOfflineOperationsProvider;
    this.successfulSignInViewModelProvider = successfulSignInViewModelProvider;
    this.accountDetailsSectionViewModelFactoryProvider = accountDetailsSectionViewModelFactoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, forwarding its arguments
   * positionally to the constructor, so the two parameter lists must stay in the same order. Every
   * parameter has a distinct Provider type, so a reordering mistake shows up as a compile error
   * rather than as a wrong field.
   */
  public static MembersInjector<SettingsGrownupsFragment> create(
      Provider<ViewModelFactory<SettingsGrownupsViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<SettingsGrownupsPageViewViewModel>> pageViewViewModelFactoryProvider,
      Provider<AccountDetailsFragmentNavigationController> accountDetailsFragmentNavigationControllerProvider,
      Provider<AssistedViewModelFactoryWrapper<ProviderSectionViewModel.Factory>> providerSectionViewModelFactoryProvider,
      Provider<ProviderSectionViewModelDelegateFactory> providerSectionViewModelDelegateFactoryProvider,
      Provider<NeutronCastMiniControllerInflator> neutronCastMiniCastControllerInflaterProvider,
      Provider<ViewModelFactory<BadgeViewModel>> badgeViewModelFactoryProvider,
      Provider<ViewModelFactory<DownloadsSectionViewModel>> downloadsSectionViewModelFactoryProvider,
      Provider<ViewModelFactory<PolicyTitlesViewModel>> policyTitlesViewModelFactoryProvider,
      Provider<SettingsGrownupsNavigationController> settingsGrownupsNavigationControllerProvider,
      Provider<InAppPurchaseOfflineOperations> inAppPurchaseOfflineOperationsProvider,
      Provider<SuccessfulAuthMessageViewModel> successfulSignInViewModelProvider,
      Provider<ViewModelFactory<AccountDetailsSectionViewModel>> accountDetailsSectionViewModelFactoryProvider) {
    return new SettingsGrownupsFragment_MembersInjector(viewModelFactoryProvider, pageViewViewModelFactoryProvider, accountDetailsFragmentNavigationControllerProvider, providerSectionViewModelFactoryProvider, providerSectionViewModelDelegateFactoryProvider, neutronCastMiniCastControllerInflaterProvider, badgeViewModelFactoryProvider, downloadsSectionViewModelFactoryProvider, policyTitlesViewModelFactoryProvider, settingsGrownupsNavigationControllerProvider, inAppPurchaseOfflineOperationsProvider, successfulSignInViewModelProvider, accountDetailsSectionViewModelFactoryProvider);
  }

  /**
   * Calls get on each provider once per call, top to bottom, and writes each result into the
   * fragment before moving to the next. Whether a call yields a new object or a shared one is
   * decided by the provider's binding, not here. If a provider throws, the fields assigned before
   * it stay set and the later ones stay unchanged, so the fragment is left partly injected. For
   * example, a failure in inAppPurchaseOfflineOperationsProvider leaves the first ten fields set
   * and the last three, including its own, untouched.
   */
  @Override
  public void injectMembers(SettingsGrownupsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPageViewViewModelFactory(instance, pageViewViewModelFactoryProvider.get());
    injectAccountDetailsFragmentNavigationController(instance, accountDetailsFragmentNavigationControllerProvider.get());
    injectProviderSectionViewModelFactory(instance, providerSectionViewModelFactoryProvider.get());
    injectProviderSectionViewModelDelegateFactory(instance, providerSectionViewModelDelegateFactoryProvider.get());
    injectNeutronCastMiniCastControllerInflater(instance, neutronCastMiniCastControllerInflaterProvider.get());
    injectBadgeViewModelFactory(instance, badgeViewModelFactoryProvider.get());
    injectDownloadsSectionViewModelFactory(instance, downloadsSectionViewModelFactoryProvider.get());
    injectPolicyTitlesViewModelFactory(instance, policyTitlesViewModelFactoryProvider.get());
    injectSettingsGrownupsNavigationController(instance, settingsGrownupsNavigationControllerProvider.get());
    injectInAppPurchaseOfflineOperations(instance, inAppPurchaseOfflineOperationsProvider.get());
    injectSuccessfulSignInViewModel(instance, successfulSignInViewModelProvider.get());
    injectAccountDetailsSectionViewModelFactory(instance, accountDetailsSectionViewModelFactoryProvider.get());
  }

  /**
   * Writes the factory into the fragment's viewModelFactory field with no checks, so a null
   * argument is stored as given. Every other static inject method below follows the same pattern
   * for its own field.
   */
  public static void injectViewModelFactory(SettingsGrownupsFragment instance,
      ViewModelFactory<SettingsGrownupsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPageViewViewModelFactory(SettingsGrownupsFragment instance,
      ViewModelFactory<SettingsGrownupsPageViewViewModel> pageViewViewModelFactory) {
    instance.pageViewViewModelFactory = pageViewViewModelFactory;
  }

  public static void injectAccountDetailsFragmentNavigationController(
      SettingsGrownupsFragment instance,
      AccountDetailsFragmentNavigationController accountDetailsFragmentNavigationController) {
    instance.accountDetailsFragmentNavigationController = accountDetailsFragmentNavigationController;
  }

  /**
   * This is the one field here whose type goes through AssistedViewModelFactoryWrapper instead of
   * a plain ViewModelFactory.
   */
  public static void injectProviderSectionViewModelFactory(SettingsGrownupsFragment instance,
      AssistedViewModelFactoryWrapper<ProviderSectionViewModel.Factory> providerSectionViewModelFactory) {
    instance.providerSectionViewModelFactory = providerSectionViewModelFactory;
  }

  /**
   * Written independently of the assisted provider-section factory, so calling only one of the two
   * static methods leaves the other field as it was.
   */
  public static void injectProviderSectionViewModelDelegateFactory(
      SettingsGrownupsFragment instance,
      ProviderSectionViewModelDelegateFactory providerSectionViewModelDelegateFactory) {
    instance.providerSectionViewModelDelegateFactory = providerSectionViewModelDelegateFactory;
  }

  public static void injectNeutronCastMiniCastControllerInflater(SettingsGrownupsFragment instance,
      NeutronCastMiniControllerInflator neutronCastMiniCastControllerInflater) {
    instance.neutronCastMiniCastControllerInflater = neutronCastMiniCastControllerInflater;
  }

  public static void injectBadgeViewModelFactory(SettingsGrownupsFragment instance,
      ViewModelFactory<BadgeViewModel> badgeViewModelFactory) {
    instance.badgeViewModelFactory = badgeViewModelFactory;
  }

  public static void injectDownloadsSectionViewModelFactory(SettingsGrownupsFragment instance,
      ViewModelFactory<DownloadsSectionViewModel> downloadsSectionViewModelFactory) {
    instance.downloadsSectionViewModelFactory = downloadsSectionViewModelFactory;
  }

  public static void injectPolicyTitlesViewModelFactory(SettingsGrownupsFragment instance,
      ViewModelFactory<PolicyTitlesViewModel> policyTitlesViewModelFactory) {
    instance.policyTitlesViewModelFactory = policyTitlesViewModelFactory;
  }

  public static void injectSettingsGrownupsNavigationController(SettingsGrownupsFragment instance,
      SettingsGrownupsNavigationController settingsGrownupsNavigationController) {
    instance.settingsGrownupsNavigationController = settingsGrownupsNavigationController;
  }

  /**
   * Stores the operations object itself rather than a factory, so its lifetime follows whatever
   * the provider's binding returned.
   */
  public static void injectInAppPurchaseOfflineOperations(SettingsGrownupsFragment instance,
      InAppPurchaseOfflineOperations inAppPurchaseOfflineOperations) {
    instance.inAppPurchaseOfflineOperations = inAppPurchaseOfflineOperations;
  }

  /**
   * Unlike most neighbouring fields, this stores a view model instance directly instead of a
   * factory, so the fragment uses the object the provider handed out rather than creating its own.
   */
  public static void injectSuccessfulSignInViewModel(SettingsGrownupsFragment instance,
      SuccessfulAuthMessageViewModel successfulSignInViewModel) {
    instance.successfulSignInViewModel = successfulSignInViewModel;
  }

  public static void injectAccountDetailsSectionViewModelFactory(
      SettingsGrownupsFragment instance,
      ViewModelFactory<AccountDetailsSectionViewModel> accountDetailsSectionViewModelFactory) {
    // This is the last field written by injectMembers, so it is the one left unset whenever any
    // earlier provider throws.
    instance.accountDetailsSectionViewModelFactory = accountDetailsSectionViewModelFactory;
  }
}
