/*
 * Supplies a VMNContentSessionConverter that the module obtains from a
 * VMNContentSessionConverterProvider, which itself comes from an injected javax Provider. Two
 * layers of providing meet here: the javax Provider yields the converter provider object, and the
 * module method turns that into the converter. A null converter is rejected with a
 * NullPointerException.
 */
package com.ralleria.android.neutron.player.dagger;

import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverter;
import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerProviderModule_ProvideVMNContentSessionConverter$neutron_player_releaseFactory implements Factory<VMNContentSessionConverter> {
  private final PlayerProviderModule module;

  /**
   * Despite its name, this field holds a Provider of the converter provider, not of the converter
   * itself; get calls it once per request.
   */
  private final Provider<VMNContentSessionConverterProvider> contentSessionConverterProvider;

  public PlayerProviderModule_ProvideVMNContentSessionConverter$neutron_player_releaseFactory(
      PlayerProviderModule module,
      Provider<VMNContentSessionConverterProvider> contentSessionConverterProvider) {  
    this.module = module;
    this.contentSessionConverterProvider = contentSessionConverterProvider;
  }

  @Override
  public VMNContentSessionConverter get() {  
    return provideVMNContentSessionConverter$neutron_player_release(module, contentSessionConverterProvider.get());
  }

  public static PlayerProviderModule_ProvideVMNContentSessionConverter$neutron_player_releaseFactory create(PlayerProviderModule module, Provider<VMNContentSessionConverterProvider> contentSessionConverterProvider) {  
    return new PlayerProviderModule_ProvideVMNContentSessionConverter$neutron_player_releaseFactory(module, contentSessionConverterProvider);
  }

  /**
   * This is the static form of the step, for callers that already hold the converter provider.
   */
  public static VMNContentSessionConverter provideVMNContentSessionConverter$neutron_player_release(PlayerProviderModule instance, VMNContentSessionConverterProvider converterProvider) {  
    return Preconditions.checkNotNull(instance.provideVMNContentSessionConverter$neutron_player_release(converterProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
