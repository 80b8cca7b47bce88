/*
 * Dagger factory for the dependency-free LinksMappingPolicyImpl. create() returns one shared
 * stateless INSTANCE, while get() and newInstance() build a new policy on each call.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

public final class LinksMappingPolicyImpl_Factory implements Factory<LinksMappingPolicyImpl> {
  private static final LinksMappingPolicyImpl_Factory INSTANCE = new LinksMappingPolicyImpl_Factory();

  @Override
  public LinksMappingPolicyImpl get() {
    return new LinksMappingPolicyImpl();
  }

  public static LinksMappingPolicyImpl_Factory create() {
    return INSTANCE;
  }

  public static LinksMappingPolicyImpl newInstance() {
    return new LinksMappingPolicyImpl();
  }
}
