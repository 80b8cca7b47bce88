/*
 * Supplies WinbackSubscriptionViewModel_AssistedFactory objects to Dagger from eleven providers,
 * one for each dependency of the winback subscription screen. The constructor and create only
 * store the providers. get and newInstance pass those same Provider objects on to the assisted
 * factory without calling get on any of them, so no dependency is resolved here and the assisted
 * factory decides when each one is obtained. The reporter-factory and auth-picker providers can be
 * filled by the two Factory classes below, because a Dagger Factory is also a Provider.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback;

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory;
import com.ralleria.android.neutron.auth.usecase.GetAuthPickerDetailsUseCase;
import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase;
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider;
import com.ralleria.android.neutron.auth.usecase.purchase.GetAndRegisterNewPurchasesWithInfoUseCase;
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory;
import com.ralleria.android.neutron.auth.usecase.winback.GetAccountTitleUseCase;
import com.ralleria.android.neutron.commons.utils.ViewSizeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinbackSubscriptionViewModel_AssistedFactory_Factory implements Factory<WinbackSubscriptionViewModel_AssistedFactory> {
  /**
   * All eleven fields are final and set once in the constructor. Their order matches the
   * parameters of the constructor, create, newInstance and the assisted factory's constructor.
   * Every provider has a distinct type argument, so an argument in the wrong position fails to
   * compile rather than wiring the wrong dependency.
   */
  private final Provider<WinbackScreenTextFactory> winbackScreenTextFactoryProvider;

  private final Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider;

  /**
   * Holds a Provider of ViewSizeProvider, not a ViewSizeProvider itself; the field name is simply
   * the type name.
   */
  private final Provider<ViewSizeProvider> viewSizeProvider;

  private final Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider;

  private final Provider<GetAuthPickerDetailsUseCase> getAuthPickerDetailsUseCaseProvider;

  private final Provider<GetAccountTitleUseCase> getAccountTitleUseCaseProvider;

  private final Provider<GetAndRegisterNewPurchasesWithInfoUseCase> getAndRegisterNewPurchasesWithInfoUseCaseProvider;

  private final Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider;

  /**
   * Holds a Provider whose value is itself an AuthRoadblockConfigValueProvider; it is passed on
   * unresolved like the others.
   */
  private final Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider;

  /**
   * WinbackReporterFactory is nested in WinbackSubscriptionViewModel;
   * WinbackSubscriptionViewModel_WinbackReporterFactory_Factory builds it, and an instance of that
   * class fits this field's type.
   */
  private final Provider<WinbackSubscriptionViewModel.WinbackReporterFactory> winbackReporterFactoryProvider;

  private final Provider<ConfirmDismissDialogDelegateFactory> confirmDismissDialogDelegateFactoryProvider;

  /**
   * Stores the references as given, with no null checks, so a null provider only surfaces later,
   * when the assisted factory tries to use it.
   */
  public WinbackSubscriptionViewModel_AssistedFactory_Factory(
      Provider<WinbackScreenTextFactory> winbackScreenTextFactoryProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider,
      Provider<ViewSizeProvider> viewSizeProvider,
      Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider,
      Provider<GetAuthPickerDetailsUseCase> getAuthPickerDetailsUseCaseProvider,
      Provider<GetAccountTitleUseCase> getAccountTitleUseCaseProvider,
      Provider<GetAndRegisterNewPurchasesWithInfoUseCase> getAndRegisterNewPurchasesWithInfoUseCaseProvider,
      Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider,
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider,
      Provider<WinbackSubscriptionViewModel.WinbackReporterFactory> winbackReporterFactoryProvider,
      Provider<ConfirmDismissDialogDelegateFactory> confirmDismissDialogDelegateFactoryProvider) {
    this.winbackScreenTextFactoryProvider = winbackScreenTextFactoryProvider;
    this.inAppPurchaseOperationsFactoryProvider = inAppPurchaseOperationsFactoryProvider;
    this.viewSizeProvider = viewSizeProvider;
    this.dropContentAccessUseCaseProvider = dropContentAccessUseCaseProvider;
    this.getAuthPickerDetailsUseCaseProvider = getAuthPickerDetailsUseCaseProvider;
    this.getAccountTitleUseCaseProvider = getAccountTitleUseCaseProvider;
    this.getAndRegisterNewPurchasesWithInfoUseCaseProvider = getAndRegisterNewPurchasesWithInfoUseCaseProvider;
    this.androidUiComponentFactoryProvider = androidUiComponentFactoryProvider;
    this.roadblockConfigValueProvider = roadblockConfigValueProvider;
    this.winbackReporterFactoryProvider = winbackReporterFactoryProvider;
    this.confirmDismissDialogDelegateFactoryProvider = confirmDismissDialogDelegateFactoryProvider;
  }

  @Override
  public WinbackSubscriptionViewModel_AssistedFactory get() {
    return new WinbackSubscriptionViewModel_AssistedFactory(winbackScreenTextFactoryProvider, inAppPurchaseOperationsFactoryProvider, viewSizeProvider, dropContentAccessUseCaseProvider, getAuthPickerDetailsUseCaseProvider, getAccountTitleUseCaseProvider, getAndRegisterNewPurchasesWithInfoUseCaseProvider, androidUiComponentFactoryProvider, roadblockConfigValueProvider, winbackReporterFactoryProvider, confirmDismissDialogDelegateFactoryProvider);
  }

  /**
   * Static entry point equivalent to the constructor; the eleven providers must be given in the
   * same order as the fields.
   */
  public static WinbackSubscriptionViewModel_AssistedFactory_Factory create(
      Provider<WinbackScreenTextFactory> winbackScreenTextFactoryProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider,
      Provider<ViewSizeProvider> viewSizeProvider,
      Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider,
      Provider<GetAuthPickerDetailsUseCase> getAuthPickerDetailsUseCaseProvider,
      Provider<GetAccountTitleUseCase> getAccountTitleUseCaseProvider,
      Provider<GetAndRegisterNewPurchasesWithInfoUseCase> getAndRegisterNewPurchasesWithInfoUseCaseProvider,
      Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider,
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider,
      Provider<WinbackSubscriptionViewModel.WinbackReporterFactory> winbackReporterFactoryProvider,
      Provider<ConfirmDismissDialogDelegateFactory> confirmDismissDialogDelegateFactoryProvider) {
    return new WinbackSubscriptionViewModel_AssistedFactory_Factory(winbackScreenTextFactoryProvider, inAppPurchaseOperationsFactoryProvider, viewSizeProvider, dropContentAccessUseCaseProvider, getAuthPickerDetailsUseCaseProvider, getAccountTitleUseCaseProvider, getAndRegisterNewPurchasesWithInfoUseCaseProvider, androidUiComponentFactoryProvider, roadblockConfigValueProvider, winbackReporterFactoryProvider, confirmDismissDialogDelegateFactoryProvider);
  }

  /**
   * Builds the assisted factory directly from providers, without creating this factory first; the
   * result is built exactly as in get.
   */
  public static WinbackSubscriptionViewModel_AssistedFactory newInstance(
      Provider<WinbackScreenTextFactory> winbackScreenTextFactoryProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider,
      Provider<ViewSizeProvider> viewSizeProvider,
      Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider,
      Provider<GetAuthPickerDetailsUseCase> getAuthPickerDetailsUseCaseProvider,
      Provider<GetAccountTitleUseCase> getAccountTitleUseCaseProvider,
      Provider<GetAndRegisterNewPurchasesWithInfoUseCase> getAndRegisterNewPurchasesWithInfoUseCaseProvider,
      Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider,
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider,
      Provider<WinbackSubscriptionViewModel.WinbackReporterFactory> winbackReporterFactoryProvider,
      Provider<ConfirmDismissDialogDelegateFactory> confirmDismissDialogDelegateFactoryProvider) {
    return new WinbackSubscriptionViewModel_AssistedFactory(winbackScreenTextFactoryProvider, inAppPurchaseOperationsFactoryProvider, viewSizeProvider, dropContentAccessUseCaseProvider, getAuthPickerDetailsUseCaseProvider, getAccountTitleUseCaseProvider, getAndRegisterNewPurchasesWithInfoUseCaseProvider, androidUiComponentFactoryProvider, roadblockConfigValueProvider, winbackReporterFactoryProvider, confirmDismissDialogDelegateFactoryProvider);
  }
}
