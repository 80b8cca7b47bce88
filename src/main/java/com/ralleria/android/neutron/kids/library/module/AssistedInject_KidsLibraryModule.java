/*
 * Binds HomeViewModel.Factory to HomeViewModel_AssistedFactory, so injecting the factory interface
 * yields that implementation.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.home.HomeViewModel;
import com.ralleria.android.neutron.kids.library.internal.home.HomeViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_KidsLibraryModule {
  /**
   * The private constructor prevents instances; Dagger only reads the binding.
   */
  private AssistedInject_KidsLibraryModule() {}

  @Binds
  abstract HomeViewModel.Factory bind_com_ralleria_android_neutron_kids_library_internal_home_HomeViewModel(
      HomeViewModel_AssistedFactory factory);
}
