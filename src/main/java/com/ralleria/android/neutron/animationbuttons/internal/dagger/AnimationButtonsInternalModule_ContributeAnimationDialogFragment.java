/*
 * Registers how AnimationDialogFragment instances get injected through dagger.android. The module
 * declares a fragment-scoped subcomponent that uses AnimationFragmentModule. It also puts that
 * subcomponent's factory into the map of AndroidInjector factories under the
 * AnimationDialogFragment class key, so each fragment of that class is injected by a new
 * subcomponent with its own scope.
 */
package com.ralleria.android.neutron.animationbuttons.internal.dagger;

import com.ralleria.android.neutron.animationbuttons.internal.ui.AnimationDialogFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AnimationButtonsInternalModule_ContributeAnimationDialogFragment.AnimationDialogFragmentSubcomponent.class
)
public abstract class AnimationButtonsInternalModule_ContributeAnimationDialogFragment {
  private AnimationButtonsInternalModule_ContributeAnimationDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AnimationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AnimationDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
      modules = AnimationFragmentModule.class
  )
  public interface AnimationDialogFragmentSubcomponent extends AndroidInjector<AnimationDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AnimationDialogFragment> {
    }
  }
}
