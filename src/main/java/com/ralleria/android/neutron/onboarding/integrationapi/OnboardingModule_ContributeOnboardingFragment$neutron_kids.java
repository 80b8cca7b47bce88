/*
 * Plugs OnboardingFragment into dagger-android. The subcomponent, built from
 * OnboardingFragmentModule, is reached only through its factory, which the map binding files under
 * the fragment's class key. The injector looks that key up, builds the subcomponent from the
 * fragment instance and injects it.
 */
package com.ralleria.android.neutron.onboarding.integrationapi;

import com.ralleria.android.neutron.onboarding.internal.ui.OnboardingFragment;
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects OnboardingFragment. It carries both FragmentScope and
 * WebApiScope, so bindings in either scope are shared within one fragment's injection graph.
 */
@dagger.Module(subcomponents = OnboardingModule_ContributeOnboardingFragment$neutron_kids.OnboardingFragmentSubcomponent.class)
abstract public class OnboardingModule_ContributeOnboardingFragment$neutron_kids {
  /**
   * The module is abstract and holds only declarations, so the private constructor keeps it from
   * ever being instantiated.
   */
  private OnboardingModule_ContributeOnboardingFragment$neutron_kids() {
  }

  @Subcomponent(modules = OnboardingFragmentModule.class)
  @FragmentScope
  @WebApiScope
  public interface OnboardingFragmentSubcomponent extends AndroidInjector<OnboardingFragment> {
    /**
     * Takes the OnboardingFragment instance and returns a subcomponent seeded with it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingFragment> { }
  }

  /**
   * Registers the subcomponent factory under OnboardingFragment.class, so that AndroidInjector can
   * look it up by the fragment's class.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingFragmentSubcomponent.Factory factory);
}
