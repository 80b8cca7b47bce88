/*
 * Dagger factory for a use case that needs no dependencies.
 */
package com.quadafen.playplex.domain.usecase;

import dagger.internal.Factory;

public final class GetUniversalItemsFeedUseCase_Factory implements Factory<GetUniversalItemsFeedUseCase> {
  /**
   * One shared factory is enough because it holds no state.
   */
  private static final GetUniversalItemsFeedUseCase_Factory INSTANCE = new GetUniversalItemsFeedUseCase_Factory();

  /**
   * Builds a new use case on each call; the factory caches nothing.
   */
  @Override
  public GetUniversalItemsFeedUseCase get() {
    return new GetUniversalItemsFeedUseCase();
  }

  public static GetUniversalItemsFeedUseCase_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds the use case directly, without going through a factory instance.
   */
  public static GetUniversalItemsFeedUseCase newInstance() {
    return new GetUniversalItemsFeedUseCase();
  }
}
