/*
 * Registers the injection of PrivacyMenuFragment with dagger.android in the same way as the
 * content fragment, except that its fragment-scoped subcomponent draws on
 * PrivacyMenuFragmentModule.
 */
package com.ralleria.android.neutron.privacy.internal.dagger;

import com.ralleria.android.neutron.privacy.internal.PrivacyMenuFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PrivacyFragmentContributorModule_ContributePrivacyMenuFragment.PrivacyMenuFragmentSubcomponent.class
)
public abstract class PrivacyFragmentContributorModule_ContributePrivacyMenuFragment {
  private PrivacyFragmentContributorModule_ContributePrivacyMenuFragment() {
  }

  /**
   * The ClassKey must name the fragment's own class. The injector factory is looked up by the
   * runtime class of the fragment being injected, so a subclass would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PrivacyMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrivacyMenuFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
      modules = PrivacyMenuFragmentModule.class
  )
  public interface PrivacyMenuFragmentSubcomponent extends AndroidInjector<PrivacyMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacyMenuFragment> {
    }
  }
}
