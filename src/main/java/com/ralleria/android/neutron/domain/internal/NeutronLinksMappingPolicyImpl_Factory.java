/*
 * Supplies NeutronLinksMappingPolicyImpl, which takes no dependencies, so one shared factory
 * instance is enough. create returns that shared factory, while get() still builds a new policy on
 * each call.
 */
package com.ralleria.android.neutron.domain.internal;

import dagger.internal.Factory;

public final class NeutronLinksMappingPolicyImpl_Factory implements Factory<NeutronLinksMappingPolicyImpl> {
  private static final NeutronLinksMappingPolicyImpl_Factory INSTANCE = new NeutronLinksMappingPolicyImpl_Factory();

  @Override
  public NeutronLinksMappingPolicyImpl get() {
    return newInstance();
  }

  public static NeutronLinksMappingPolicyImpl_Factory create() {
    return INSTANCE;
  }

  public static NeutronLinksMappingPolicyImpl newInstance() {
    return new NeutronLinksMappingPolicyImpl();
  }
}
