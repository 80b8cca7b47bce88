/*
 * Dagger-Android wiring for AuthFailFragment. It declares a fragment-scoped subcomponent using
 * AuthFailFragmentModule and places that subcomponent's factory in the injector map under the
 * fragment's class.
 */
package com.ralleria.android.neutron.auth.ui.internal.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailFragment;
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the AuthFailFragment subcomponent so that its factory can be bound into the injector map below.
 */
@Module(subcomponents = AuthUiActivityModule_ContributeAuthFailFragment.AuthFailFragmentSubcomponent.class)
public abstract class AuthUiActivityModule_ContributeAuthFailFragment {
  private AuthUiActivityModule_ContributeAuthFailFragment() {
  }

  /**
   * Without this entry, injecting an AuthFailFragment finds no factory for its runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthFailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthFailFragmentSubcomponent.Factory factory);

  /**
   * Every injection builds a new subcomponent, so FragmentScope bindings are shared only within a
   * single fragment instance.
   */
  @FragmentScope
  @Subcomponent(modules = AuthFailFragmentModule.class)
  public interface AuthFailFragmentSubcomponent extends AndroidInjector<AuthFailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthFailFragment> {
    }
  }
}
