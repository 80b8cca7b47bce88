/*
 * Supplies NeutronBentoTrackerImpl instances to Dagger by holding nine providers and resolving all
 * of them on each get(). Seven of the providers yield report builders (general, auth, auth errors,
 * account and subscription, search, NogginBentoReportBuilder and PavBentoReportBuilder), and the
 * other two yield the BentoController and the AuthRoadblockConfig. The static create() and the
 * public constructor take the providers in one fixed order, and get() passes the resolved objects
 * in that same order to the static newInstance(), which calls the tracker constructor. No instance
 * is cached, so each get() returns a new tracker.
 */
package com.ralleria.android.neutron.bento.internal.tracker;

import com.ralleria.android.neutron.bento.internal.reportbuilders.NeutronBentoAccountAndSubscriptionReportBuilder;
import com.ralleria.android.neutron.bento.internal.reportbuilders.NeutronBentoAuthErrorsReportBuilder;
import com.ralleria.android.neutron.bento.internal.reportbuilders.NeutronBentoAuthReportBuilder;
import com.ralleria.android.neutron.bento.internal.reportbuilders.NeutronBentoReportBuilder;
import com.ralleria.android.neutron.bento.internal.reportbuilders.NeutronBentoSearchReportBuilder;
import com.ralleria.android.neutron.bento.internal.reportbuilders.NogginBentoReportBuilder;
import com.ralleria.android.neutron.bento.internal.reportbuilders.PavBentoReportBuilder;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig;
import com.quadafen.playplex.reporting.bento.BentoController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronBentoTrackerImpl_Factory implements Factory<NeutronBentoTrackerImpl> {
  /**
   * The seven report-builder providers below are each resolved once per get() and their results
   * are handed to the tracker unchanged.
   */
  private final Provider<NeutronBentoReportBuilder> bentoReportBuilderProvider;

  private final Provider<NeutronBentoAuthReportBuilder> bentoAuthReportBuilderProvider;

  private final Provider<NeutronBentoAuthErrorsReportBuilder> bentoAuthErrorsReportBuilderProvider;

  private final Provider<NeutronBentoAccountAndSubscriptionReportBuilder> bentoAccountAndSubscriptionReportBuilderProvider;

  private final Provider<NeutronBentoSearchReportBuilder> bentoSearchReportBuilderProvider;

  private final Provider<NogginBentoReportBuilder> bentoNogginReportBuilderProvider;

  private final Provider<PavBentoReportBuilder> pavBentoReportBuilderProvider;

  /**
   * Resolved after all builders, so if a builder provider throws, no BentoController is ever
   * requested for that call.
   */
  private final Provider<BentoController> bentoControllerProvider;

  /**
   * Last constructor argument; its value is passed straight through to the tracker.
   */
  private final Provider<AuthRoadblockConfig> authRoadblockConfigProvider;

  /**
   * Every parameter has a distinct type argument, so a misordered call fails to compile instead of
   * wiring one builder into another's slot.
   */
  public NeutronBentoTrackerImpl_Factory(
      Provider<NeutronBentoReportBuilder> bentoReportBuilderProvider,
      Provider<NeutronBentoAuthReportBuilder> bentoAuthReportBuilderProvider,
      Provider<NeutronBentoAuthErrorsReportBuilder> bentoAuthErrorsReportBuilderProvider,
      Provider<NeutronBentoAccountAndSubscriptionReportBuilder> bentoAccountAndSubscriptionReportBuilderProvider,
      Provider<NeutronBentoSearchReportBuilder> bentoSearchReportBuilderProvider,
      Provider<NogginBentoReportBuilder> bentoNogginReportBuilderProvider,
      Provider<PavBentoReportBuilder> pavBentoReportBuilderProvider,
      Provider<BentoController> bentoControllerProvider,
      Provider<AuthRoadblockConfig> authRoadblockConfigProvider) {
    this.bentoReportBuilderProvider = bentoReportBuilderProvider;
    this.bentoAuthReportBuilderProvider = bentoAuthReportBuilderProvider;
    this.bentoAuthErrorsReportBuilderProvider = bentoAuthErrorsReportBuilderProvider;
    this.bentoAccountAndSubscriptionReportBuilderProvider = bentoAccountAndSubscriptionReportBuilderProvider;
    this.bentoSearchReportBuilderProvider = bentoSearchReportBuilderProvider;
    this.bentoNogginReportBuilderProvider = bentoNogginReportBuilderProvider;
    this.pavBentoReportBuilderProvider = pavBentoReportBuilderProvider;
    this.bentoControllerProvider = bentoControllerProvider;
    this.authRoadblockConfigProvider = authRoadblockConfigProvider;
  }

  @Override
  public NeutronBentoTrackerImpl get() {
    // Java evaluates these nine calls left to right, so providers run in the tracker's parameter
    // order; if one throws, the ones before it have already produced objects and the ones after it
    // are never called.
    return newInstance(bentoReportBuilderProvider.get(), bentoAuthReportBuilderProvider.get(), bentoAuthErrorsReportBuilderProvider.get(), bentoAccountAndSubscriptionReportBuilderProvider.get(), bentoSearchReportBuilderProvider.get(), bentoNogginReportBuilderProvider.get(), pavBentoReportBuilderProvider.get(), bentoControllerProvider.get(), authRoadblockConfigProvider.get());
  }

  /**
   * Static entry point with the same nine providers in the same order as the constructor; it only
   * stores them and resolves nothing until get().
   */
  public static NeutronBentoTrackerImpl_Factory create(
      Provider<NeutronBentoReportBuilder> bentoReportBuilderProvider,
      Provider<NeutronBentoAuthReportBuilder> bentoAuthReportBuilderProvider,
      Provider<NeutronBentoAuthErrorsReportBuilder> bentoAuthErrorsReportBuilderProvider,
      Provider<NeutronBentoAccountAndSubscriptionReportBuilder> bentoAccountAndSubscriptionReportBuilderProvider,
      Provider<NeutronBentoSearchReportBuilder> bentoSearchReportBuilderProvider,
      Provider<NogginBentoReportBuilder> bentoNogginReportBuilderProvider,
      Provider<PavBentoReportBuilder> pavBentoReportBuilderProvider,
      Provider<BentoController> bentoControllerProvider,
      Provider<AuthRoadblockConfig> authRoadblockConfigProvider) {
    return new NeutronBentoTrackerImpl_Factory(bentoReportBuilderProvider, bentoAuthReportBuilderProvider, bentoAuthErrorsReportBuilderProvider, bentoAccountAndSubscriptionReportBuilderProvider, bentoSearchReportBuilderProvider, bentoNogginReportBuilderProvider, pavBentoReportBuilderProvider, bentoControllerProvider, authRoadblockConfigProvider);
  }

  /**
   * Builds a tracker from already-resolved objects, skipping providers entirely; useful where the
   * caller holds the builders directly.
   */
  public static NeutronBentoTrackerImpl newInstance(
      NeutronBentoReportBuilder bentoReportBuilder,
      NeutronBentoAuthReportBuilder bentoAuthReportBuilder,
      NeutronBentoAuthErrorsReportBuilder bentoAuthErrorsReportBuilder,
      NeutronBentoAccountAndSubscriptionReportBuilder bentoAccountAndSubscriptionReportBuilder,
      NeutronBentoSearchReportBuilder bentoSearchReportBuilder,
      NogginBentoReportBuilder bentoNogginReportBuilder, PavBentoReportBuilder pavBentoReportBuilder,
      BentoController bentoController, AuthRoadblockConfig authRoadblockConfig) {
    return new NeutronBentoTrackerImpl(bentoReportBuilder, bentoAuthReportBuilder, bentoAuthErrorsReportBuilder, bentoAccountAndSubscriptionReportBuilder, bentoSearchReportBuilder, bentoNogginReportBuilder, pavBentoReportBuilder, bentoController, authRoadblockConfig);
  }
}
