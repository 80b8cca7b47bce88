/*
 * Supplies a ColorParser from ContentBlocksInternalProviderModule: each get() calls the module's
 * provideColorParser again without caching, and a null result fails with a NullPointerException.
 */
package com.ralleria.android.neutron.contentblocks.internal.dagger;

import com.sybenia.shared.android.util.color.ColorParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksInternalProviderModule_ProvideColorParserFactory implements Factory<ColorParser> {
  private final ContentBlocksInternalProviderModule module;

  public ContentBlocksInternalProviderModule_ProvideColorParserFactory(
      ContentBlocksInternalProviderModule module) {
    this.module = module;
  }

  @Override
  public ColorParser get() {
    return provideColorParser(module);
  }

  public static ContentBlocksInternalProviderModule_ProvideColorParserFactory create(
      ContentBlocksInternalProviderModule module) {
    return new ContentBlocksInternalProviderModule_ProvideColorParserFactory(module);
  }

  public static ColorParser provideColorParser(ContentBlocksInternalProviderModule instance) {
    // checkNotNull turns a null result from the module into an immediate NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideColorParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
