/*
 * Lets dagger.android inject ContentBlocksFragment. A parent component that includes this module
 * gains a map entry from the fragment class to a subcomponent factory. Each injection builds one
 * subcomponent from ContentBlocksFragmentModule and injects the fragment's members.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment;
import com.ralleria.android.neutron.contentblocks.dagger.ContentBlocksFragmentModule;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the fragment subcomponent so its factory can be bound below. The private constructor
 * means this binding-only class is never instantiated.
 */
@Module(subcomponents = NogginMainActivityModule_ContributeContentBlocksFragment$neutron_kids.ContentBlocksFragmentSubcomponent.class)
public abstract class NogginMainActivityModule_ContributeContentBlocksFragment$neutron_kids {
  private NogginMainActivityModule_ContributeContentBlocksFragment$neutron_kids() {
  }

  /**
   * Puts the subcomponent factory in the map that AndroidInjector looks up by fragment class. A
   * second entry for ContentBlocksFragment in the same graph fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentBlocksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContentBlocksFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings from ContentBlocksFragmentModule exist once per subcomponent instance,
   * which means once per injected fragment.
   */
  @FragmentScope
  @Subcomponent(modules = ContentBlocksFragmentModule.class)
  public interface ContentBlocksFragmentSubcomponent extends AndroidInjector<ContentBlocksFragment> {
    /**
     * Dagger implements this factory; create receives the fragment instance, bound inside the
     * subcomponent, so ContentBlocksFragmentModule's providers can take the fragment as a
     * parameter.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentBlocksFragment> {
    }
  }
}
