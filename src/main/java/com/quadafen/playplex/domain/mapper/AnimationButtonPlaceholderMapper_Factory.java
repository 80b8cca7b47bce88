/*
 * Dagger factory for AnimationButtonPlaceholderMapper, which needs one UniqueIdGenerator. The
 * factory keeps only the provider, so nothing is built until get() is called. newInstance() serves
 * callers that already hold the generator.
 */
package com.quadafen.playplex.domain.mapper;

import com.quadafen.playplex.domain.utils.UniqueIdGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimationButtonPlaceholderMapper_Factory implements Factory<AnimationButtonPlaceholderMapper> {
  private final Provider<UniqueIdGenerator> uniqueIdGeneratorProvider;

  public AnimationButtonPlaceholderMapper_Factory(
      Provider<UniqueIdGenerator> uniqueIdGeneratorProvider) {
    this.uniqueIdGeneratorProvider = uniqueIdGeneratorProvider;
  }

  @Override
  public AnimationButtonPlaceholderMapper get() {
    // Each call resolves the provider again and builds a new mapper around whatever generator it
    // returns.
    return new AnimationButtonPlaceholderMapper(uniqueIdGeneratorProvider.get());
  }

  public static AnimationButtonPlaceholderMapper_Factory create(
      Provider<UniqueIdGenerator> uniqueIdGeneratorProvider) {
    return new AnimationButtonPlaceholderMapper_Factory(uniqueIdGeneratorProvider);
  }

  public static AnimationButtonPlaceholderMapper newInstance(UniqueIdGenerator uniqueIdGenerator) {
    return new AnimationButtonPlaceholderMapper(uniqueIdGenerator);
  }
}
