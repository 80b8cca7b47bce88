/*
 * Assembles a BentoAppContextDataUpdateTriggerImpl from a BentoController and six updaters: nav
 * id, auth suite, offline mode, app name, Coppa and CMS context data. Dagger obtains the factory
 * through create or the constructor, with one Provider per dependency. Nothing is resolved until
 * get runs; get then asks all seven providers and passes the results to newInstance. The argument
 * order in newInstance must match the trigger's constructor: the controller first, then the nav
 * id, auth suite, offline mode, app name, Coppa and CMS updaters.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata;

import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.AppNameUpdater;
import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.AuthSuiteAppContextDataUpdater;
import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.CmsAppContextDataUpdater;
import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.CoppaAppContextDataUpdater;
import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.NavIdAppContextDataUpdater;
import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.OfflineModeAppContextDataUpdater;
import com.quadafen.playplex.reporting.bento.BentoController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BentoAppContextDataUpdateTriggerImpl_Factory implements Factory<BentoAppContextDataUpdateTriggerImpl> {
  /**
   * The seven provider fields hold one dependency each, in the same order as the trigger's
   * constructor parameters.
   */
  private final Provider<BentoController> bentoControllerProvider;

  private final Provider<NavIdAppContextDataUpdater> navIdAppContextDataUpdaterProvider;

  private final Provider<AuthSuiteAppContextDataUpdater> authSuiteAppContextDataUpdaterProvider;

  private final Provider<OfflineModeAppContextDataUpdater> offlineModeAppContextDataUpdaterProvider;

  private final Provider<AppNameUpdater> appNameUpdaterProvider;

  private final Provider<CoppaAppContextDataUpdater> coppaAppContextDataUpdaterProvider;

  private final Provider<CmsAppContextDataUpdater> cmsAppContextDataUpdaterProvider;

  /**
   * Stores the providers as given without calling get, so none of the seven dependencies is built
   * while the factory itself is being wired.
   */
  public BentoAppContextDataUpdateTriggerImpl_Factory(
      Provider<BentoController> bentoControllerProvider,
      Provider<NavIdAppContextDataUpdater> navIdAppContextDataUpdaterProvider,
      Provider<AuthSuiteAppContextDataUpdater> authSuiteAppContextDataUpdaterProvider,
      Provider<OfflineModeAppContextDataUpdater> offlineModeAppContextDataUpdaterProvider,
      Provider<AppNameUpdater> appNameUpdaterProvider,
      Provider<CoppaAppContextDataUpdater> coppaAppContextDataUpdaterProvider,
      Provider<CmsAppContextDataUpdater> cmsAppContextDataUpdaterProvider) {
    this.bentoControllerProvider = bentoControllerProvider;
    this.navIdAppContextDataUpdaterProvider = navIdAppContextDataUpdaterProvider;
    this.authSuiteAppContextDataUpdaterProvider = authSuiteAppContextDataUpdaterProvider;
    this.offlineModeAppContextDataUpdaterProvider = offlineModeAppContextDataUpdaterProvider;
    this.appNameUpdaterProvider = appNameUpdaterProvider;
    this.coppaAppContextDataUpdaterProvider = coppaAppContextDataUpdaterProvider;
    this.cmsAppContextDataUpdaterProvider = cmsAppContextDataUpdaterProvider;
  }

  @Override
  public BentoAppContextDataUpdateTriggerImpl get() {
    // Java evaluates the arguments left to right, so the controller is fetched first and the CMS
    // updater last. If any get throws, the providers after it are not queried and no trigger is
    // built. Each successful call constructs a new trigger object.
    return newInstance(bentoControllerProvider.get(), navIdAppContextDataUpdaterProvider.get(), authSuiteAppContextDataUpdaterProvider.get(), offlineModeAppContextDataUpdaterProvider.get(), appNameUpdaterProvider.get(), coppaAppContextDataUpdaterProvider.get(), cmsAppContextDataUpdaterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Each of the seven parameters has a distinct
   * Provider type, so passing two providers in swapped positions is a type error rather than a
   * silent mix-up.
   */
  public static BentoAppContextDataUpdateTriggerImpl_Factory create(
      Provider<BentoController> bentoControllerProvider,
      Provider<NavIdAppContextDataUpdater> navIdAppContextDataUpdaterProvider,
      Provider<AuthSuiteAppContextDataUpdater> authSuiteAppContextDataUpdaterProvider,
      Provider<OfflineModeAppContextDataUpdater> offlineModeAppContextDataUpdaterProvider,
      Provider<AppNameUpdater> appNameUpdaterProvider,
      Provider<CoppaAppContextDataUpdater> coppaAppContextDataUpdaterProvider,
      Provider<CmsAppContextDataUpdater> cmsAppContextDataUpdaterProvider) {
    return new BentoAppContextDataUpdateTriggerImpl_Factory(bentoControllerProvider, navIdAppContextDataUpdaterProvider, authSuiteAppContextDataUpdaterProvider, offlineModeAppContextDataUpdaterProvider, appNameUpdaterProvider, coppaAppContextDataUpdaterProvider, cmsAppContextDataUpdaterProvider);
  }

  /**
   * Bypasses the providers so a caller already holding all seven objects can build the trigger
   * directly; no argument is checked for null here.
   */
  public static BentoAppContextDataUpdateTriggerImpl newInstance(BentoController bentoController,
      NavIdAppContextDataUpdater navIdAppContextDataUpdater,
      AuthSuiteAppContextDataUpdater authSuiteAppContextDataUpdater,
      OfflineModeAppContextDataUpdater offlineModeAppContextDataUpdater,
      AppNameUpdater appNameUpdater, CoppaAppContextDataUpdater coppaAppContextDataUpdater,
      CmsAppContextDataUpdater cmsAppContextDataUpdater) {
    return new BentoAppContextDataUpdateTriggerImpl(bentoController, navIdAppContextDataUpdater, authSuiteAppContextDataUpdater, offlineModeAppContextDataUpdater, appNameUpdater, coppaAppContextDataUpdater, cmsAppContextDataUpdater);
  }
}
