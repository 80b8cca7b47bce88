/*
 * Supplies the LifecycleOwner binding from a ContentBlocksFragment through the release-suffixed
 * provideLifecycleOwner method on ContentBlocksFragmentModule. The fragment comes from its
 * provider at each get(). The static method makes the module call and stops a null owner with a
 * NullPointerException.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksFragmentModule_ProvideLifecycleOwner$neutron_contentblocks_releaseFactory implements Factory<LifecycleOwner> {
  private final ContentBlocksFragmentModule module;

  private final Provider<ContentBlocksFragment> fragmentProvider;

  public ContentBlocksFragmentModule_ProvideLifecycleOwner$neutron_contentblocks_releaseFactory(
      ContentBlocksFragmentModule module, Provider<ContentBlocksFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    // The call uses the exact $neutron_contentblocks_release-suffixed name the module declares, so
    // renaming one side without the other breaks this call.
    return provideLifecycleOwner$neutron_contentblocks_release(module, fragmentProvider.get());
  }

  public static ContentBlocksFragmentModule_ProvideLifecycleOwner$neutron_contentblocks_releaseFactory create(
      ContentBlocksFragmentModule module, Provider<ContentBlocksFragment> fragmentProvider) {
    return new ContentBlocksFragmentModule_ProvideLifecycleOwner$neutron_contentblocks_releaseFactory(module, fragmentProvider);
  }

  public static LifecycleOwner provideLifecycleOwner$neutron_contentblocks_release(
      ContentBlocksFragmentModule instance, ContentBlocksFragment fragment) {
    // A null LifecycleOwner from the module fails immediately here.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner$neutron_contentblocks_release(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
