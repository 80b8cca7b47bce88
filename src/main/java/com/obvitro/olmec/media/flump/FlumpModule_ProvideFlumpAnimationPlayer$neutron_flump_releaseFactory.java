/*
 * Dagger factory for the FlumpAnimationPlayer binding of FlumpModule. get resolves a
 * FlumpDataManager from its provider and passes it to the static provide method, which calls the
 * module and throws if it returns null.
 */
package com.obvitro.olmec.media.flump;

import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlumpModule_ProvideFlumpAnimationPlayer$neutron_flump_releaseFactory implements Factory<FlumpAnimationPlayer> {
  private final FlumpModule module;

  /**
   * This is the only dependency, kept as a provider so the data manager is obtained when get runs,
   * not at construction.
   */
  private final Provider<FlumpDataManager> flumpDataManagerProvider;

  public FlumpModule_ProvideFlumpAnimationPlayer$neutron_flump_releaseFactory(FlumpModule module,
      Provider<FlumpDataManager> flumpDataManagerProvider) {
    this.module = module;
    this.flumpDataManagerProvider = flumpDataManagerProvider;
  }

  @Override
  public FlumpAnimationPlayer get() {
    return provideFlumpAnimationPlayer$neutron_flump_release(module, flumpDataManagerProvider.get());
  }

  public static FlumpModule_ProvideFlumpAnimationPlayer$neutron_flump_releaseFactory create(
      FlumpModule module, Provider<FlumpDataManager> flumpDataManagerProvider) {
    // create only wraps the constructor, so both build the same factory.
    return new FlumpModule_ProvideFlumpAnimationPlayer$neutron_flump_releaseFactory(module, flumpDataManagerProvider);
  }

  public static FlumpAnimationPlayer provideFlumpAnimationPlayer$neutron_flump_release(
      FlumpModule instance, FlumpDataManager flumpDataManager) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFlumpAnimationPlayer$neutron_flump_release(flumpDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
