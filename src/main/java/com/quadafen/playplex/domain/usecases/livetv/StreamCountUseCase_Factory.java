/*
 * Supplies StreamCountUseCase objects to Dagger, each built around a LoadStreamsUseCase taken from
 * the stored Provider when get is called. newInstance does the same construction for callers that
 * already hold the dependency.
 */
package com.quadafen.playplex.domain.usecases.livetv;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamCountUseCase_Factory implements Factory<StreamCountUseCase> {
  private final Provider<LoadStreamsUseCase> loadStreamsUseCaseProvider;

  public StreamCountUseCase_Factory(Provider<LoadStreamsUseCase> loadStreamsUseCaseProvider) {
    this.loadStreamsUseCaseProvider = loadStreamsUseCaseProvider;
  }

  @Override
  public StreamCountUseCase get() {
    // Every call builds a new StreamCountUseCase, and nothing is cached here.
    return newInstance(loadStreamsUseCaseProvider.get());
  }

  public static StreamCountUseCase_Factory create(
      Provider<LoadStreamsUseCase> loadStreamsUseCaseProvider) {
    return new StreamCountUseCase_Factory(loadStreamsUseCaseProvider);
  }

  public static StreamCountUseCase newInstance(LoadStreamsUseCase loadStreamsUseCase) {
    return new StreamCountUseCase(loadStreamsUseCase);
  }
}
