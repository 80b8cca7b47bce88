/*
 * Creates GdprConsentFlowRepository instances through a no-argument constructor.
 */
package com.ralleria.android.neutron.reporting.management.integrationapi.gdpr;

import dagger.internal.Factory;

public final class GdprConsentFlowRepository_Factory implements Factory<GdprConsentFlowRepository> {
  /**
   * Stateless, so create hands out this one factory; get still builds a new repository per call.
   */
  private static final GdprConsentFlowRepository_Factory INSTANCE = new GdprConsentFlowRepository_Factory();

  @Override
  public GdprConsentFlowRepository get() {
    return newInstance();
  }

  public static GdprConsentFlowRepository_Factory create() {
    return INSTANCE;
  }

  public static GdprConsentFlowRepository newInstance() {
    return new GdprConsentFlowRepository();
  }
}
