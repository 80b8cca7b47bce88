/*
 * Builds TextOverridesInitializer objects for Dagger around a single TextOverridesHolder. get()
 * fetches the holder from its provider and hands it to newInstance, which calls the constructor.
 */
package com.ralleria.android.neutron.domain.internal.textoverrides;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextOverridesInitializer_Factory implements Factory<TextOverridesInitializer> {
  private final Provider<TextOverridesHolder> textOverridesHolderProvider;

  public TextOverridesInitializer_Factory(Provider<TextOverridesHolder> textOverridesHolderProvider) {
    this.textOverridesHolderProvider = textOverridesHolderProvider;
  }

  @Override
  public TextOverridesInitializer get() {
    // A new initializer comes back on every call. Whether each one sees the same holder depends on
    // how the holder provider is scoped.
    return newInstance(textOverridesHolderProvider.get());
  }

  public static TextOverridesInitializer_Factory create(
      Provider<TextOverridesHolder> textOverridesHolderProvider) {
    return new TextOverridesInitializer_Factory(textOverridesHolderProvider);
  }

  public static TextOverridesInitializer newInstance(TextOverridesHolder textOverridesHolder) {
    return new TextOverridesInitializer(textOverridesHolder);
  }
}
