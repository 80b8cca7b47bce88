/*
 * Implements WinbackSubscriptionViewModel.Factory for Dagger assisted injection. Eleven
 * dependencies come from the graph, while the WinbackSubscriptionScreenData, known only at
 * runtime, is passed to create. The constructor only stores the providers. Each create resolves
 * every provider once and passes the results, together with the screen data, to a new view model.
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
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Keeps providers rather than resolved instances, so each create call asks the providers again.
 * Only the screen data comes from the caller.
 */
public final class WinbackSubscriptionViewModel_AssistedFactory implements WinbackSubscriptionViewModel.Factory {
  /**
   * Being a Provider, each field returns a new instance per get for unscoped bindings and the
   * shared instance for scoped ones.
   */
  private final Provider<WinbackScreenTextFactory> winbackScreenTextFactory;

  private final Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactory;

  private final Provider<ViewSizeProvider> viewSizeProvider;

  private final Provider<DropContentAccessUseCase> dropContentAccessUseCase;

  private final Provider<GetAuthPickerDetailsUseCase> getAuthPickerDetailsUseCase;

  private final Provider<GetAccountTitleUseCase> getAccountTitleUseCase;

  private final Provider<GetAndRegisterNewPurchasesWithInfoUseCase> getAndRegisterNewPurchasesWithInfoUseCase;

  private final Provider<AndroidUiComponentFactory> androidUiComponentFactory;

  private final Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider;

  private final Provider<WinbackSubscriptionViewModel.WinbackReporterFactory> winbackReporterFactory;

  private final Provider<ConfirmDismissDialogDelegateFactory> confirmDismissDialogDelegateFactory;

  /**
   * Every one of these eleven types must be bound in the graph that builds this factory.
   */
  @Inject
  public WinbackSubscriptionViewModel_AssistedFactory(
      Provider<WinbackScreenTextFactory> winbackScreenTextFactory,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactory,
      Provider<ViewSizeProvider> viewSizeProvider,
      Provider<DropContentAccessUseCase> dropContentAccessUseCase,
      Provider<GetAuthPickerDetailsUseCase> getAuthPickerDetailsUseCase,
      Provider<GetAccountTitleUseCase> getAccountTitleUseCase,
      Provider<GetAndRegisterNewPurchasesWithInfoUseCase> getAndRegisterNewPurchasesWithInfoUseCase,
      Provider<AndroidUiComponentFactory> androidUiComponentFactory,
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider,
      Provider<WinbackSubscriptionViewModel.WinbackReporterFactory> winbackReporterFactory,
      Provider<ConfirmDismissDialogDelegateFactory> confirmDismissDialogDelegateFactory) {
    // These are plain assignments with no get calls, so building the factory builds none of its
    // dependencies.
    this.winbackScreenTextFactory = winbackScreenTextFactory;
    this.inAppPurchaseOperationsFactory = inAppPurchaseOperationsFactory;
    this.viewSizeProvider = viewSizeProvider;
    this.dropContentAccessUseCase = dropContentAccessUseCase;
    this.getAuthPickerDetailsUseCase = getAuthPickerDetailsUseCase;
    this.getAccountTitleUseCase = getAccountTitleUseCase;
    this.getAndRegisterNewPurchasesWithInfoUseCase = getAndRegisterNewPurchasesWithInfoUseCase;
    this.androidUiComponentFactory = androidUiComponentFactory;
    this.roadblockConfigValueProvider = roadblockConfigValueProvider;
    this.winbackReporterFactory = winbackReporterFactory;
    this.confirmDismissDialogDelegateFactory = confirmDismissDialogDelegateFactory;
  }

  /**
   * Each call gives a new, separate view model. The screen data is passed through exactly as the
   * caller gives it.
   */
  @Override
  public WinbackSubscriptionViewModel create(WinbackSubscriptionScreenData winbackSubscriptionScreenData) {
    // Arguments follow the WinbackSubscriptionViewModel constructor order, with the caller's data last.
    return new WinbackSubscriptionViewModel(
      winbackScreenTextFactory.get(),
      inAppPurchaseOperationsFactory.get(),
      viewSizeProvider.get(),
      dropContentAccessUseCase.get(),
      getAuthPickerDetailsUseCase.get(),
      getAccountTitleUseCase.get(),
      getAndRegisterNewPurchasesWithInfoUseCase.get(),
      androidUiComponentFactory.get(),
      roadblockConfigValueProvider.get(),
      winbackReporterFactory.get(),
      confirmDismissDialogDelegateFactory.get(),
      winbackSubscriptionScreenData);
  }
}
