/*
 * Registers the injection of PrivacyMenuContentFragment with dagger.android. The module declares a
 * fragment-scoped subcomponent built from PrivacyMenuContentFragmentModule and binds that
 * subcomponent's factory into a map keyed by the fragment class. When a fragment of that class is
 * injected, the factory from this map creates a subcomponent for it. The subcomponent's
 * @FragmentScope bindings then live as long as that subcomponent does.
 */
package com.ralleria.android.neutron.privacy.internal.dagger;

import com.ralleria.android.neutron.privacy.internal.PrivacyMenuContentFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PrivacyFragmentContributorModule_ContributePrivacyMenuContentFragment.PrivacyMenuContentFragmentSubcomponent.class
)
public abstract class PrivacyFragmentContributorModule_ContributePrivacyMenuContentFragment {
  private PrivacyFragmentContributorModule_ContributePrivacyMenuContentFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PrivacyMenuContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrivacyMenuContentFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
      modules = PrivacyMenuContentFragmentModule.class
  )
  public interface PrivacyMenuContentFragmentSubcomponent extends AndroidInjector<PrivacyMenuContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacyMenuContentFragment> {
    }
  }
}
