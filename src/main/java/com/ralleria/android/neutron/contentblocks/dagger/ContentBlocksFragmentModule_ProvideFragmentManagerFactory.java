/*
 * Exposes a FragmentManager to the graph by asking
 * ContentBlocksFragmentModule.provideFragmentManager for one, given the injected
 * ContentBlocksFragment. get() reads the fragment each time and goes through the static method,
 * which refuses a null manager.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import androidx.fragment.app.FragmentManager;

import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksFragmentModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final ContentBlocksFragmentModule module;

  private final Provider<ContentBlocksFragment> fragmentProvider;

  public ContentBlocksFragmentModule_ProvideFragmentManagerFactory(
      ContentBlocksFragmentModule module, Provider<ContentBlocksFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    // The fragment is fetched per call, so the manager returned follows whatever fragment the
    // provider yields at that moment.
    return provideFragmentManager(module, fragmentProvider.get());
  }

  public static ContentBlocksFragmentModule_ProvideFragmentManagerFactory create(
      ContentBlocksFragmentModule module, Provider<ContentBlocksFragment> fragmentProvider) {
    return new ContentBlocksFragmentModule_ProvideFragmentManagerFactory(module, fragmentProvider);
  }

  public static FragmentManager provideFragmentManager(ContentBlocksFragmentModule instance,
      ContentBlocksFragment fragment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideFragmentManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
