/*
 * Makes BalaFrameFragmentSubcomponent a child of the including component, which creates it on
 * demand through the Factory bound below into the class-keyed injector map.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.BalaFrameFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Maps BalaFrameFragment.class to its subcomponent factory in the injector map. A second entry
 * under the same class key would be a duplicate map binding.
 */
@dagger.Module(
  subcomponents = BalaUiInternalModule_ContributeBalaFrameFragment$neutron_kids.BalaFrameFragmentSubcomponent.class
)
public abstract class BalaUiInternalModule_ContributeBalaFrameFragment$neutron_kids {
  /**
   * No instance is ever made, because the abstract binding needs none.
   */
  private BalaUiInternalModule_ContributeBalaFrameFragment$neutron_kids() {}

  /**
   * Returns the Factory parameter unchanged as AndroidInjector.Factory<?>, the value type of the
   * map it joins.
   */
  @Binds
  @IntoMap
  @ClassKey(BalaFrameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BalaFrameFragmentSubcomponent.Factory builder);

  /**
   * Each injected BalaFrameFragment gets its own subcomponent, so FragmentScope bindings from
   * BalaFrameFragmentModule are shared only within that fragment.
   */
  @Subcomponent(
    modules = BalaFrameFragmentModule.class
  )
  @FragmentScope
  public interface BalaFrameFragmentSubcomponent extends AndroidInjector<BalaFrameFragment> {
    /**
     * create receives the fragment being injected and binds it as an instance within the new
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BalaFrameFragment> {
    }
  }
}
