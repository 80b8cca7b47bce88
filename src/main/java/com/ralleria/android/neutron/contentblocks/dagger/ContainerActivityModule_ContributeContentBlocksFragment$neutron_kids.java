/*
 * Registers a fragment-scoped subcomponent for ContentBlocksFragment with dagger.android: the
 * module names the subcomponent, and a map binding puts its factory into the injector factory map.
 * When the fragment is injected, the dispatching injector finds that factory, creates a
 * subcomponent with ContentBlocksFragmentModule, and injects the fragment through it.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installing this module makes ContentBlocksFragmentSubcomponent a child of the installing
 * component.
 */
@dagger.Module(
  subcomponents = ContainerActivityModule_ContributeContentBlocksFragment$neutron_kids.ContentBlocksFragmentSubcomponent.class
)
public abstract class ContainerActivityModule_ContributeContentBlocksFragment$neutron_kids {
  /**
   * The private constructor keeps the module from being instantiated, since it holds only abstract
   * bindings.
   */
  private ContainerActivityModule_ContributeContentBlocksFragment$neutron_kids() {}

  /**
   * The ContentBlocksFragment.class key lets AndroidInjector find this factory for that fragment.
   * A second binding with the same key fails as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentBlocksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContentBlocksFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope objects from ContentBlocksFragmentModule live as long as one subcomponent, which
   * is created for each injection of a fragment instance.
   */
  @Subcomponent(
    modules = ContentBlocksFragmentModule.class
  )
  @FragmentScope
  public interface ContentBlocksFragmentSubcomponent extends AndroidInjector<ContentBlocksFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentBlocksFragment> {}
  }
}
