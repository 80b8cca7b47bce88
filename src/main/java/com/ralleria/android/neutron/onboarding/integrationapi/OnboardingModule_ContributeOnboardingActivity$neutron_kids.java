/*
 * Plugs OnboardingActivity into dagger-android. The subcomponent, built from
 * OnboardingActivityModule, is reached only through its factory, which the map binding files under
 * the activity's class key. The injector looks that key up, builds the subcomponent from the
 * activity instance and injects it.
 */
package com.ralleria.android.neutron.onboarding.integrationapi;

import com.ralleria.android.neutron.onboarding.internal.ui.OnboardingActivity;
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope;
import com.quadafen.playplex.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects OnboardingActivity. It carries both ActivityScope and
 * WebApiScope, so bindings in either scope are shared within one activity's injection graph.
 */
@dagger.Module(subcomponents = OnboardingModule_ContributeOnboardingActivity$neutron_kids.OnboardingActivitySubcomponent.class)
abstract public class OnboardingModule_ContributeOnboardingActivity$neutron_kids {
  /**
   * The module is abstract and holds only declarations, so the private constructor keeps it from
   * ever being instantiated.
   */
  private OnboardingModule_ContributeOnboardingActivity$neutron_kids() {
  }

  @Subcomponent(modules = OnboardingActivityModule.class)
  @ActivityScope
  @WebApiScope
  public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
    /**
     * Takes the OnboardingActivity instance and returns a subcomponent seeded with it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingActivity> { }
  }

  /**
   * Registers the subcomponent factory under OnboardingActivity.class, so that AndroidInjector can
   * look it up by the activity's class.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingActivitySubcomponent.Factory factory);
}
