/*
 * Constructs the NoConnectionOverlayPresenter from eight collaborators, each resolved through a
 * Provider. They are the Application, the presentation strategy provider, a DialogEventBus, a
 * support checker, a play-alongs navigator, an app-configuration use case, SingletonDisposables
 * and SingletonApplicationCallbacks. The constructor and create only store these Providers; get()
 * resolves them all and passes them via the static method to
 * NoConnectionOverlayModule.provideNoConnectionOverlayPresenter, which rejects null. The
 * AppScopeInitializer and PostInitializationStep factories both take this presenter type, placing
 * this factory between the strategy provider and the start-up hooks.
 */
package com.ralleria.android.neutron.kids.library.module;

import android.app.Application;

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks;
import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.kids.library.internal.navigation.NogginPlayAlongsNavigator;
import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlayPresentationStrategyProvider;
import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlayPresenter;
import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlaySupportChecker;
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsAppConfiguredCorrectUseCase;
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoConnectionOverlayModule_ProvideNoConnectionOverlayPresenterFactory implements Factory<NoConnectionOverlayPresenter> {
  private final NoConnectionOverlayModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Holds a Provider of the same type the strategy-provider factory produces; nothing is resolved
   * from it until get() runs.
   */
  private final Provider<NoConnectionOverlayPresentationStrategyProvider> presentationStrategyProvider;

  private final Provider<DialogEventBus> dialogEventBusProvider;

  private final Provider<NoConnectionOverlaySupportChecker> noConnectionOverlaySupportCheckerProvider;

  private final Provider<NogginPlayAlongsNavigator> playAlongsNavigatorProvider;

  private final Provider<IsAppConfiguredCorrectUseCase> isAppConfiguredCorrectUseCaseProvider;

  /**
   * SingletonDisposables and SingletonApplicationCallbacks are handed to the presenter as they
   * come from their Providers; how they are used is up to the module method and the presenter, not
   * this factory.
   */
  private final Provider<SingletonDisposables> disposablesProvider;

  private final Provider<SingletonApplicationCallbacks> applicationCallbacksProvider;

  /**
   * Nine parameters arrive in a fixed order and are only stored, so a null or failing Provider
   * surfaces on the first get(), not at construction.
   */
  public NoConnectionOverlayModule_ProvideNoConnectionOverlayPresenterFactory(
      NoConnectionOverlayModule module, Provider<Application> applicationProvider,
      Provider<NoConnectionOverlayPresentationStrategyProvider> presentationStrategyProvider,
      Provider<DialogEventBus> dialogEventBusProvider,
      Provider<NoConnectionOverlaySupportChecker> noConnectionOverlaySupportCheckerProvider,
      Provider<NogginPlayAlongsNavigator> playAlongsNavigatorProvider,
      Provider<IsAppConfiguredCorrectUseCase> isAppConfiguredCorrectUseCaseProvider,
      Provider<SingletonDisposables> disposablesProvider,
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.presentationStrategyProvider = presentationStrategyProvider;
    this.dialogEventBusProvider = dialogEventBusProvider;
    this.noConnectionOverlaySupportCheckerProvider = noConnectionOverlaySupportCheckerProvider;
    this.playAlongsNavigatorProvider = playAlongsNavigatorProvider;
    this.isAppConfiguredCorrectUseCaseProvider = isAppConfiguredCorrectUseCaseProvider;
    this.disposablesProvider = disposablesProvider;
    this.applicationCallbacksProvider = applicationCallbacksProvider;
  }

  @Override
  public NoConnectionOverlayPresenter get() {
    // All eight Providers are resolved left to right, in the order of the module method's
    // parameters, before the presenter is built. A Provider that throws stops the rest, and
    // because nothing is cached here each call runs the module method again.
    return provideNoConnectionOverlayPresenter(module, applicationProvider.get(), presentationStrategyProvider.get(), dialogEventBusProvider.get(), noConnectionOverlaySupportCheckerProvider.get(), playAlongsNavigatorProvider.get(), isAppConfiguredCorrectUseCaseProvider.get(), disposablesProvider.get(), applicationCallbacksProvider.get());
  }

  public static NoConnectionOverlayModule_ProvideNoConnectionOverlayPresenterFactory create(
      NoConnectionOverlayModule module, Provider<Application> applicationProvider,
      Provider<NoConnectionOverlayPresentationStrategyProvider> presentationStrategyProvider,
      Provider<DialogEventBus> dialogEventBusProvider,
      Provider<NoConnectionOverlaySupportChecker> noConnectionOverlaySupportCheckerProvider,
      Provider<NogginPlayAlongsNavigator> playAlongsNavigatorProvider,
      Provider<IsAppConfiguredCorrectUseCase> isAppConfiguredCorrectUseCaseProvider,
      Provider<SingletonDisposables> disposablesProvider,
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider) {
    return new NoConnectionOverlayModule_ProvideNoConnectionOverlayPresenterFactory(module, applicationProvider, presentationStrategyProvider, dialogEventBusProvider, noConnectionOverlaySupportCheckerProvider, playAlongsNavigatorProvider, isAppConfiguredCorrectUseCaseProvider, disposablesProvider, applicationCallbacksProvider);
  }

  /**
   * Static entry point that forwards the eight collaborators unchanged to the module, so anything
   * already holding them can build the presenter without Providers; the null check turns a null
   * presenter into a NullPointerException.
   */
  public static NoConnectionOverlayPresenter provideNoConnectionOverlayPresenter(
      NoConnectionOverlayModule module, Application application,
      NoConnectionOverlayPresentationStrategyProvider presentationStrategyProvider,
      DialogEventBus dialogEventBus,
      NoConnectionOverlaySupportChecker noConnectionOverlaySupportChecker,
      NogginPlayAlongsNavigator playAlongsNavigator,
      IsAppConfiguredCorrectUseCase isAppConfiguredCorrectUseCase,
      SingletonDisposables disposables,
      SingletonApplicationCallbacks applicationCallbacks) {
    return Preconditions.checkNotNull(module.provideNoConnectionOverlayPresenter(application, presentationStrategyProvider, dialogEventBus, noConnectionOverlaySupportChecker, playAlongsNavigator, isAppConfiguredCorrectUseCase, disposables, applicationCallbacks), "Cannot return null from a non-@Nullable @Provides method");
  }
}
