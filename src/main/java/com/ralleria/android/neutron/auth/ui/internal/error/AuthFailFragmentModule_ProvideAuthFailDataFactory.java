/*
 * Builds AuthFailData from an AuthFailFragment. Each get call takes the fragment from its provider
 * and hands it to the module's provideAuthFailData, so nothing is cached here and the data is
 * derived again on every call.
 */
package com.ralleria.android.neutron.auth.ui.internal.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFailFragmentModule_ProvideAuthFailDataFactory implements Factory<AuthFailData> {
  private final AuthFailFragmentModule module;

  private final Provider<AuthFailFragment> fragmentProvider;

  public AuthFailFragmentModule_ProvideAuthFailDataFactory(AuthFailFragmentModule module,
      Provider<AuthFailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AuthFailData get() {
    return provideAuthFailData(module, fragmentProvider.get());
  }

  public static AuthFailFragmentModule_ProvideAuthFailDataFactory create(
      AuthFailFragmentModule module, Provider<AuthFailFragment> fragmentProvider) {
    return new AuthFailFragmentModule_ProvideAuthFailDataFactory(module, fragmentProvider);
  }

  public static AuthFailData provideAuthFailData(AuthFailFragmentModule instance,
      AuthFailFragment fragment) {
    // A null result from the module stops here with a NullPointerException carrying this message,
    // so injected AuthFailData is never null.
    return Preconditions.checkNotNull(instance.provideAuthFailData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
