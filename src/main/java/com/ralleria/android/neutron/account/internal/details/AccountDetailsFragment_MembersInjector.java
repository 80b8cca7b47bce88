package com.ralleria.android.neutron.account.internal.details;

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations;
import com.ralleria.android.neutron.account.internal.changeemail.ChangeEmailInformationView;
import com.ralleria.android.neutron.account.internal.details.picker.SignOutCancelView;
import com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel;
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel;
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel;
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate.ProviderSectionViewModelDelegateFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fragment's fields directly from this class in the same package. Those fields cannot
 * be private, and renaming one requires the matching assignment below to change too.
 */
public final class AccountDetailsFragment_MembersInjector implements MembersInjector<AccountDetailsFragment> {
  private final Provider<ViewModelFactory<AccountDetailsViewModel>> accountDetailsViewModelFactoryProvider;

  private final Provider<ViewModelFactory<SubscriptionViewModel>> subscriptionViewModelFactoryProvider;

  private final Provider<ViewModelFactory<AccountDetailsPageViewViewModel>> pageViewViewModelFactoryProvider;

  private final Provider<ViewModelFactory<AccountDetailsSuccessesViewModel>> accountDetailsSuccessesViewModelFactoryProvider;

  /**
   * Unlike the ViewModelFactory fields above, this one holds an assisted factory wrapper, so the
   * ProviderSectionViewModel it yields needs extra arguments supplied at creation time.
   */
  private final Provider<AssistedViewModelFactoryWrapper<ProviderSectionViewModel.Factory>> providerSectionViewModelFactoryProvider;

  private final Provider<ProviderSectionViewModelDelegateFactory> providerSectionViewModelDelegateFactoryProvider;

  /**
   * Two different controller types are injected, AccountDetailsNavigationController here and
   * AccountDetailsFragmentNavigationController further down. They are built by separate factories
   * from different dependencies.
   */
  private final Provider<AccountDetailsNavigationController> controllerProvider;

  private final Provider<SignOutCancelView> signOutCancelViewProvider;

  private final Provider<ChangeEmailInformationView> changeEmailConfirmationViewProvider;

  private final Provider<AccountDetailsFragmentNavigationController> accountDetailsFragmentNavigationControllerProvider;

  private final Provider<InAppPurchaseOfflineOperations> inAppPurchaseOfflineOperationsProvider;

  /**
   * Holds a SuccessfulAuthMessageViewModel instance itself, not a factory as the other view-model
   * entries do.
   */
  private final Provider<SuccessfulAuthMessageViewModel> successfulSignInViewModelProvider;

  /**
   * The twelve providers are kept unresolved. Nothing is obtained until injectMembers runs.
   */
  public AccountDetailsFragment_MembersInjector(
      Provider<ViewModelFactory<AccountDetailsViewModel>> accountDetailsViewModelFactoryProvider,
      Provider<ViewModelFactory<SubscriptionViewModel>> subscriptionViewModelFactoryProvider,
      Provider<ViewModelFactory<AccountDetailsPageViewViewModel>> pageViewViewModelFactoryProvider,
      Provider<ViewModelFactory<AccountDetailsSuccessesViewModel>> accountDetailsSuccessesViewModelFactoryProvider,
      Provider<AssistedViewModelFactoryWrapper<ProviderSectionViewModel.Factory>> providerSectionViewModelFactoryProvider,
      Provider<ProviderSectionViewModelDelegateFactory> providerSectionViewModelDelegateFactoryProvider,
      Provider<AccountDetailsNavigationController> controllerProvider,
      Provider<SignOutCancelView> signOutCancelViewProvider,
      Provider<ChangeEmailInformationView> changeEmailConfirmationViewProvider,
      Provider<AccountDetailsFragmentNavigationController> accountDetailsFragmentNavigationControllerProvider,
      Provider<InAppPurchaseOfflineOperations> inAppPurchaseOfflineOperationsProvider,
      Provider<SuccessfulAuthMessageViewModel> successfulSignInViewModelProvider) {
    this.accountDetailsViewModelFactoryProvider = accountDetailsViewModelFactoryProvider;
    this.subscriptionViewModelFactoryProvider = subscriptionViewModelFactoryProvider;
    this.pageViewViewModelFactoryProvider = pageViewViewModelFactoryProvider;
    this.accountDetailsSuccessesViewModelFactoryProvider = accountDetailsSuccessesViewModelFactoryProvider;
    this.providerSectionViewModelFactoryProvider = providerSectionViewModelFactoryProvider;
    this.providerSectionViewModelDelegateFactoryProvider = providerSectionViewModelDelegateFactoryProvider;
    this.controllerProvider = controllerProvider;
    this.signOutCancelViewProvider = signOutCancelViewProvider;
    this.changeEmailConfirmationViewProvider = changeEmailConfirmationViewProvider;
    this.accountDetailsFragmentNavigationControllerProvider = accountDetailsFragmentNavigationControllerProvider;
    this.inAppPurchaseOfflineOperationsProvider = inAppPurchaseOfflineOperationsProvider;
    this.successfulSignInViewModelProvider = successfulSignInViewModelProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on injectMembers and not on this
   * concrete class.
   */
  public static MembersInjector<AccountDetailsFragment> create(
      Provider<ViewModelFactory<AccountDetailsViewModel>> accountDetailsViewModelFactoryProvider,
      Provider<ViewModelFactory<SubscriptionViewModel>> subscriptionViewModelFactoryProvider,
      Provider<ViewModelFactory<AccountDetailsPageViewViewModel>> pageViewViewModelFactoryProvider,
      Provider<ViewModelFactory<AccountDetailsSuccessesViewModel>> accountDetailsSuccessesViewModelFactoryProvider,
      Provider<AssistedViewModelFactoryWrapper<ProviderSectionViewModel.Factory>> providerSectionViewModelFactoryProvider,
      Provider<ProviderSectionViewModelDelegateFactory> providerSectionViewModelDelegateFactoryProvider,
      Provider<AccountDetailsNavigationController> controllerProvider,
      Provider<SignOutCancelView> signOutCancelViewProvider,
      Provider<ChangeEmailInformationView> changeEmailConfirmationViewProvider,
      Provider<AccountDetailsFragmentNavigationController> accountDetailsFragmentNavigationControllerProvider,
      Provider<InAppPurchaseOfflineOperations> inAppPurchaseOfflineOperationsProvider,
      Provider<SuccessfulAuthMessageViewModel> successfulSignInViewModelProvider) {
    return new AccountDetailsFragment_MembersInjector(accountDetailsViewModelFactoryProvider, subscriptionViewModelFactoryProvider, pageViewViewModelFactoryProvider, accountDetailsSuccessesViewModelFactoryProvider, providerSectionViewModelFactoryProvider, providerSectionViewModelDelegateFactoryProvider, controllerProvider, signOutCancelViewProvider, changeEmailConfirmationViewProvider, accountDetailsFragmentNavigationControllerProvider, inAppPurchaseOfflineOperationsProvider, successfulSignInViewModelProvider);
  }

  /**
   * Each provider is queried exactly once per call and its result is written straight into the
   * fragment. The assignments do not depend on each other, so their order carries no meaning.
   * Calling this again overwrites every field with fresh provider results.
   */
  @Override
  public void injectMembers(AccountDetailsFragment instance) {
    injectAccountDetailsViewModelFactory(instance, accountDetailsViewModelFactoryProvider.get());
    injectSubscriptionViewModelFactory(instance, subscriptionViewModelFactoryProvider.get());
    injectPageViewViewModelFactory(instance, pageViewViewModelFactoryProvider.get());
    injectAccountDetailsSuccessesViewModelFactory(instance, accountDetailsSuccessesViewModelFactoryProvider.get());
    injectProviderSectionViewModelFactory(instance, providerSectionViewModelFactoryProvider.get());
    injectProviderSectionViewModelDelegateFactory(instance, providerSectionViewModelDelegateFactoryProvider.get());
    injectController(instance, controllerProvider.get());
    injectSignOutCancelView(instance, signOutCancelViewProvider.get());
    injectChangeEmailConfirmationView(instance, changeEmailConfirmationViewProvider.get());
    injectAccountDetailsFragmentNavigationController(instance, accountDetailsFragmentNavigationControllerProvider.get());
    injectInAppPurchaseOfflineOperations(instance, inAppPurchaseOfflineOperationsProvider.get());
    // The view model comes straight from the provider, so whether the fragment shares it with
    // other screens depends only on how that provider is bound.
    injectSuccessfulSignInViewModel(instance, successfulSignInViewModelProvider.get());
  }

  /**
   * Each static injector sets one field on its own. This lets a single dependency be replaced, for
   * example in a test, without building the whole injector.
   */
  public static void injectAccountDetailsViewModelFactory(AccountDetailsFragment instance,
      ViewModelFactory<AccountDetailsViewModel> accountDetailsViewModelFactory) {
    instance.accountDetailsViewModelFactory = accountDetailsViewModelFactory;
  }

  public static void injectSubscriptionViewModelFactory(AccountDetailsFragment instance,
      ViewModelFactory<SubscriptionViewModel> subscriptionViewModelFactory) {
    instance.subscriptionViewModelFactory = subscriptionViewModelFactory;
  }

  public static void injectPageViewViewModelFactory(AccountDetailsFragment instance,
      ViewModelFactory<AccountDetailsPageViewViewModel> pageViewViewModelFactory) {
    instance.pageViewViewModelFactory = pageViewViewModelFactory;
  }

  public static void injectAccountDetailsSuccessesViewModelFactory(AccountDetailsFragment instance,
      ViewModelFactory<AccountDetailsSuccessesViewModel> accountDetailsSuccessesViewModelFactory) {
    instance.accountDetailsSuccessesViewModelFactory = accountDetailsSuccessesViewModelFactory;
  }

  public static void injectProviderSectionViewModelFactory(AccountDetailsFragment instance,
      AssistedViewModelFactoryWrapper<ProviderSectionViewModel.Factory> providerSectionViewModelFactory) {
    instance.providerSectionViewModelFactory = providerSectionViewModelFactory;
  }

  public static void injectProviderSectionViewModelDelegateFactory(AccountDetailsFragment instance,
      ProviderSectionViewModelDelegateFactory providerSectionViewModelDelegateFactory) {
    instance.providerSectionViewModelDelegateFactory = providerSectionViewModelDelegateFactory;
  }

  public static void injectController(AccountDetailsFragment instance,
      AccountDetailsNavigationController controller) {
    instance.controller = controller;
  }

  public static void injectSignOutCancelView(AccountDetailsFragment instance,
      SignOutCancelView signOutCancelView) {
    instance.signOutCancelView = signOutCancelView;
  }

  public static void injectChangeEmailConfirmationView(AccountDetailsFragment instance,
      ChangeEmailInformationView changeEmailConfirmationView) {
    instance.changeEmailConfirmationView = changeEmailConfirmationView;
  }

  public static void injectAccountDetailsFragmentNavigationController(
      AccountDetailsFragment instance,
      AccountDetailsFragmentNavigationController accountDetailsFragmentNavigationController) {
    instance.accountDetailsFragmentNavigationController = accountDetailsFragmentNavigationController;
  }

  public static void injectInAppPurchaseOfflineOperations(AccountDetailsFragment instance,
      InAppPurchaseOfflineOperations inAppPurchaseOfflineOperations) {
    instance.inAppPurchaseOfflineOperations = inAppPurchaseOfflineOperations;
  }

  public static void injectSuccessfulSignInViewModel(AccountDetailsFragment instance,
      SuccessfulAuthMessageViewModel successfulSignInViewModel) {
    instance.successfulSignInViewModel = successfulSignInViewModel;
  }
}
