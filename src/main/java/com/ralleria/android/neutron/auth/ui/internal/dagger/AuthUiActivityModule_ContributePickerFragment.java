/*
 * Dagger-Android wiring for AuthPickerFragment. It declares a fragment-scoped subcomponent using
 * AuthPickerFragmentModule and places that subcomponent's factory into the injector map, keyed by
 * the fragment class.
 */
package com.ralleria.android.neutron.auth.ui.internal.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerFragment;
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the AuthPickerFragment subcomponent so that its factory can be bound into the injector map below.
 */
@Module(subcomponents = AuthUiActivityModule_ContributePickerFragment.AuthPickerFragmentSubcomponent.class)
public abstract class AuthUiActivityModule_ContributePickerFragment {
  private AuthUiActivityModule_ContributePickerFragment() {
  }

  /**
   * Lookup uses the fragment's exact runtime class, so only AuthPickerFragment itself resolves to
   * this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthPickerFragmentSubcomponent.Factory factory);

  /**
   * Each picker instance gets its own subcomponent, so scoped bindings never carry over between
   * pickers.
   */
  @FragmentScope
  @Subcomponent(modules = AuthPickerFragmentModule.class)
  public interface AuthPickerFragmentSubcomponent extends AndroidInjector<AuthPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthPickerFragment> {
    }
  }
}
