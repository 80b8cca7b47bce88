/*
 * Supplies an unscoped ColorParser, so each injection receives a new instance.
 */
package com.ralleria.android.neutron.contentblocks.internal.dagger

import com.sybenia.shared.android.util.color.ColorParser
import dagger.Module
import dagger.Provides

@Module
internal class ContentBlocksInternalProviderModule {
    @Provides
    fun provideColorParser() = ColorParser()
}
