/*
 * Assembles PavPostInitStep from six dependencies. The metadata-update and erase use cases arrive
 * as Lazy wrappers, while the auth state publisher, configuration check, player config and
 * singleton disposables are resolved eagerly. create keeps the six providers, get resolves or
 * wraps them in constructor order, and newInstance calls the constructor. Because the two use
 * cases are deferred, neither they nor their own dependencies are touched until the step first
 * asks for them.
 */
package com.ralleria.android.neutron.pav.internal.usecase;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher;
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsAppConfiguredCorrectUseCase;
import com.ralleria.android.neutron.pav.internal.UnityPlayerConfig;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavPostInitStep_Factory implements Factory<PavPostInitStep> {
  /**
   * This provider and the erase provider below are kept in raw form and wrapped only inside get.
   * As a result, each step built here gets its own deferred, once-resolved instance.
   */
  private final Provider<UpdatePavMetadataUseCase> updatePavMetadataUseCaseProvider;

  private final Provider<ErasePavUseCase> erasePavUseCaseProvider;

  private final Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider;

  private final Provider<IsAppConfiguredCorrectUseCase> isAppConfiguredCorrectUseCaseProvider;

  private final Provider<UnityPlayerConfig> unityPlayerConfigProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  public PavPostInitStep_Factory(
      Provider<UpdatePavMetadataUseCase> updatePavMetadataUseCaseProvider,
      Provider<ErasePavUseCase> erasePavUseCaseProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<IsAppConfiguredCorrectUseCase> isAppConfiguredCorrectUseCaseProvider,
      Provider<UnityPlayerConfig> unityPlayerConfigProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.updatePavMetadataUseCaseProvider = updatePavMetadataUseCaseProvider;
    this.erasePavUseCaseProvider = erasePavUseCaseProvider;
    this.authCheckInfoSharedStatePublisherProvider = authCheckInfoSharedStatePublisherProvider;
    this.isAppConfiguredCorrectUseCaseProvider = isAppConfiguredCorrectUseCaseProvider;
    this.unityPlayerConfigProvider = unityPlayerConfigProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public PavPostInitStep get() {
    // The argument order must match the PavPostInitStep constructor exactly. The four eager
    // providers are queried on every call, so a failure in any of them surfaces when the step is
    // built. Failures in the two Lazy-wrapped providers surface later, at the step's first use of
    // them.
    return newInstance(DoubleCheck.lazy(updatePavMetadataUseCaseProvider),
        DoubleCheck.lazy(erasePavUseCaseProvider), authCheckInfoSharedStatePublisherProvider.get(),
        isAppConfiguredCorrectUseCaseProvider.get(), unityPlayerConfigProvider.get(), disposablesProvider.get());
  }

  public static PavPostInitStep_Factory create(
      Provider<UpdatePavMetadataUseCase> updatePavMetadataUseCaseProvider,
      Provider<ErasePavUseCase> erasePavUseCaseProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<IsAppConfiguredCorrectUseCase> isAppConfiguredCorrectUseCaseProvider,
      Provider<UnityPlayerConfig> unityPlayerConfigProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new PavPostInitStep_Factory(updatePavMetadataUseCaseProvider, erasePavUseCaseProvider,
        authCheckInfoSharedStatePublisherProvider, isAppConfiguredCorrectUseCaseProvider,
        unityPlayerConfigProvider, disposablesProvider);
  }

  /**
   * Takes dependencies that are already resolved, which lets callers build the step without going
   * through the providers. The two use cases must still be passed as Lazy values.
   */
  public static PavPostInitStep newInstance(
      Lazy<UpdatePavMetadataUseCase> updatePavMetadataUseCaseProvider,
      Lazy<ErasePavUseCase> erasePavUseCaseProvider,
      AuthCheckInfoSharedStatePublisher authCheckInfoSharedStatePublisher,
      IsAppConfiguredCorrectUseCase isAppConfiguredCorrectUseCase,
      UnityPlayerConfig unityPlayerConfig, SingletonDisposables disposablesProvider) {
    return new PavPostInitStep(updatePavMetadataUseCaseProvider, erasePavUseCaseProvider,
        authCheckInfoSharedStatePublisher, isAppConfiguredCorrectUseCase, unityPlayerConfig,
        disposablesProvider);
  }
}
