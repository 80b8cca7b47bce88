/*
 * Builds a ContainerViewModel from nine dependencies: the Application, a lifecycle detector, a
 * page-view reporter, the auth-check state publisher, a container config use case, resource and
 * drawable helpers, the initial container config and the connectivity manager. get() fetches one
 * object from each provider in declaration order and passes them to newInstance, which calls the
 * ContainerViewModel constructor in that same order. No instance is kept, so every get() creates a
 * separate view model.
 */
package com.ralleria.android.neutron.contentblocks;

import android.app.Application;

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher;
import com.ralleria.android.neutron.commons.ResourcesWrapper;
import com.ralleria.android.neutron.commons.utils.OptimizedDrawableResolver;
import com.ralleria.android.neutron.contentblocks.usecase.GetContainerConfigUseCase;
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager;
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContainerViewModel_Factory implements Factory<ContainerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  private final Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider;

  private final Provider<GetContainerConfigUseCase> getContainerConfigUseCaseProvider;

  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  // Fetched on each get() like the other dependencies, so a new view model sees whatever
  // InitialContainerConfig the provider returns at that moment, not one captured when the factory
  // was made.
  private final Provider<InitialContainerConfig> initialContainerConfigProvider;

  private final Provider<OptimizedDrawableResolver> optimizedDrawableResolverProvider;

  // Same NeutronConnectivityManager type that the ConnectivityManagerModule provide method
  // returns.
  private final Provider<NeutronConnectivityManager> connectivityManagerProvider;

  public ContainerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<GetContainerConfigUseCase> getContainerConfigUseCaseProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider,
      Provider<OptimizedDrawableResolver> optimizedDrawableResolverProvider,
      Provider<NeutronConnectivityManager> connectivityManagerProvider) {
    // The constructor only stores the providers and calls none of them, so creating this factory
    // creates no dependency.
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
    this.authCheckInfoSharedStatePublisherProvider = authCheckInfoSharedStatePublisherProvider;
    this.getContainerConfigUseCaseProvider = getContainerConfigUseCaseProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.initialContainerConfigProvider = initialContainerConfigProvider;
    this.optimizedDrawableResolverProvider = optimizedDrawableResolverProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ContainerViewModel get() {
    // Arguments are evaluated left to right, so applicationProvider is called first and
    // connectivityManagerProvider last. If any provider throws, the providers after it are not
    // called and no view model is built.
    return newInstance(applicationProvider.get(), onStartStopDestroyLifecycleDetectorProvider.get(), pageViewReporterProvider.get(), authCheckInfoSharedStatePublisherProvider.get(), getContainerConfigUseCaseProvider.get(), resourcesWrapperProvider.get(), initialContainerConfigProvider.get(), optimizedDrawableResolverProvider.get(), connectivityManagerProvider.get());
  }

  // Static equivalent of the constructor, taking the nine providers in the same order.
  public static ContainerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<GetContainerConfigUseCase> getContainerConfigUseCaseProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider,
      Provider<OptimizedDrawableResolver> optimizedDrawableResolverProvider,
      Provider<NeutronConnectivityManager> connectivityManagerProvider) {
    return new ContainerViewModel_Factory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider, authCheckInfoSharedStatePublisherProvider, getContainerConfigUseCaseProvider, resourcesWrapperProvider, initialContainerConfigProvider, optimizedDrawableResolverProvider, connectivityManagerProvider);
  }

  // Builds the view model straight from ready objects and bypasses all providers, for a caller
  // that already holds all nine objects.
  public static ContainerViewModel newInstance(Application application,
      OnStartStopDestroyLifecycleDetector onStartStopDestroyLifecycleDetector,
      PageViewReporter pageViewReporter,
      AuthCheckInfoSharedStatePublisher authCheckInfoSharedStatePublisher,
      GetContainerConfigUseCase getContainerConfigUseCase, ResourcesWrapper resourcesWrapper,
      InitialContainerConfig initialContainerConfig,
      OptimizedDrawableResolver optimizedDrawableResolver,
      NeutronConnectivityManager connectivityManager) {
    return new ContainerViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter, authCheckInfoSharedStatePublisher, getContainerConfigUseCase, resourcesWrapper, initialContainerConfig, optimizedDrawableResolver, connectivityManager);
  }
}
