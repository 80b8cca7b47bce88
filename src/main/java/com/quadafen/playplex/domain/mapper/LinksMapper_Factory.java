/*
 * Dagger factory that builds a LinksMapper around a LinksMappingPolicy. get() resolves the policy
 * provider on each call, and newInstance() accepts a policy that is already resolved.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinksMapper_Factory implements Factory<LinksMapper> {
  private final Provider<LinksMappingPolicy> linksMappingPolicyProvider;

  public LinksMapper_Factory(Provider<LinksMappingPolicy> linksMappingPolicyProvider) {
    this.linksMappingPolicyProvider = linksMappingPolicyProvider;
  }

  @Override
  public LinksMapper get() {
    return new LinksMapper(linksMappingPolicyProvider.get());
  }

  public static LinksMapper_Factory create(Provider<LinksMappingPolicy> linksMappingPolicyProvider) {
    return new LinksMapper_Factory(linksMappingPolicyProvider);
  }

  public static LinksMapper newInstance(LinksMappingPolicy linksMappingPolicy) {
    return new LinksMapper(linksMappingPolicy);
  }
}
