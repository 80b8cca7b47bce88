/*
 * Dagger factory for the FileUtils binding of FlumpModule. get calls the module's provide method
 * through the static helper, which throws with the given message if it returns null.
 */
package com.obvitro.olmec.media.flump;

import com.obvitro.olmec.file.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlumpModule_ProvideFileUtils$neutron_flump_releaseFactory implements Factory<FileUtils> {
  private final FlumpModule module;

  public FlumpModule_ProvideFileUtils$neutron_flump_releaseFactory(FlumpModule module) {
    this.module = module;
  }

  @Override
  public FileUtils get() {
    // No dependencies are needed, and each call asks the module again without keeping a result.
    return provideFileUtils$neutron_flump_release(module);
  }

  public static FlumpModule_ProvideFileUtils$neutron_flump_releaseFactory create(FlumpModule module) {
    return new FlumpModule_ProvideFileUtils$neutron_flump_releaseFactory(module);
  }

  public static FileUtils provideFileUtils$neutron_flump_release(FlumpModule instance) {
    return Preconditions.checkNotNull(instance.provideFileUtils$neutron_flump_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
