/*
 * Supplies AuthRoadblockViewModel to the Dagger graph from five Providers: the roadblock flow
 * controller, an AuthRoadblockReporter, the AuthRoadblockConfig, the roadblock config value
 * provider, and the roadblock screen data provider. get resolves all five on each call and
 * constructs a new view model. The AuthRoadblockConfig and AuthRoadblockConfigValueProvider types
 * also appear in the fragment injector and the navigation controller factory, so those objects see
 * the same configuration wherever the graph binds them to one instance.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowController;
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider;
import com.ralleria.android.neutron.modulesapi.auth.RoadblockScreenDataProvider;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRoadblockViewModel_Factory implements Factory<AuthRoadblockViewModel> {
  /**
   * The flow controller type comes from the integrationapi package, while the view model lives in
   * internal.
   */
  private final Provider<AuthRoadblockFlowController> authRoadblockFlowControllerProvider;

  /**
   * Yields an AuthRoadblockReporter, the same type AuthRoadblockReporter_Factory builds from a
   * Tracker.
   */
  private final Provider<AuthRoadblockReporter> reporterProvider;

  private final Provider<AuthRoadblockConfig> roadblockConfigProvider;

  private final Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider;

  private final Provider<RoadblockScreenDataProvider> roadblockScreenDataProvider;

  /**
   * Stores the five Providers unresolved; resolution is deferred to get.
   */
  public AuthRoadblockViewModel_Factory(
      Provider<AuthRoadblockFlowController> authRoadblockFlowControllerProvider,
      Provider<AuthRoadblockReporter> reporterProvider,
      Provider<AuthRoadblockConfig> roadblockConfigProvider,
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider,
      Provider<RoadblockScreenDataProvider> roadblockScreenDataProvider) {
    this.authRoadblockFlowControllerProvider = authRoadblockFlowControllerProvider;
    this.reporterProvider = reporterProvider;
    this.roadblockConfigProvider = roadblockConfigProvider;
    this.roadblockConfigValueProvider = roadblockConfigValueProvider;
    this.roadblockScreenDataProvider = roadblockScreenDataProvider;
  }

  /**
   * Resolves the Providers in constructor order: flow controller, reporter, config, config value
   * provider, screen data provider. It then returns a new view model per call.
   */
  @Override
  public AuthRoadblockViewModel get() {
    return newInstance(authRoadblockFlowControllerProvider.get(), reporterProvider.get(), roadblockConfigProvider.get(), roadblockConfigValueProvider.get(), roadblockScreenDataProvider.get());
  }

  /**
   * Static constructor shortcut the graph uses to create this factory.
   */
  public static AuthRoadblockViewModel_Factory create(
      Provider<AuthRoadblockFlowController> authRoadblockFlowControllerProvider,
      Provider<AuthRoadblockReporter> reporterProvider,
      Provider<AuthRoadblockConfig> roadblockConfigProvider,
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider,
      Provider<RoadblockScreenDataProvider> roadblockScreenDataProvider) {
    return new AuthRoadblockViewModel_Factory(authRoadblockFlowControllerProvider, reporterProvider, roadblockConfigProvider, roadblockConfigValueProvider, roadblockScreenDataProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, letting callers bypass the
   * Providers. Argument order must match the AuthRoadblockViewModel constructor.
   */
  public static AuthRoadblockViewModel newInstance(
      AuthRoadblockFlowController authRoadblockFlowController, AuthRoadblockReporter reporter,
      AuthRoadblockConfig roadblockConfig,
      AuthRoadblockConfigValueProvider roadblockConfigValueProvider,
      RoadblockScreenDataProvider roadblockScreenDataProvider) {
    return new AuthRoadblockViewModel(authRoadblockFlowController, reporter, roadblockConfig, roadblockConfigValueProvider, roadblockScreenDataProvider);
  }
}
