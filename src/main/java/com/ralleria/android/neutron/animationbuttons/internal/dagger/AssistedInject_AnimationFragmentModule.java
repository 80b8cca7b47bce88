/*
 * Tells Dagger that a request for AnimationPlayerLifecycleObserver.Factory is met by
 * AnimationPlayerLifecycleObserver_AssistedFactory, so code asks for the interface and receives
 * that implementation without a separate provides method.
 */
package com.ralleria.android.neutron.animationbuttons.internal.dagger;

import com.ralleria.android.neutron.animationbuttons.internal.ui.AnimationPlayerLifecycleObserver;
import com.ralleria.android.neutron.animationbuttons.internal.ui.AnimationPlayerLifecycleObserver_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_AnimationFragmentModule {
  private AssistedInject_AnimationFragmentModule() {}

  @Binds
  abstract AnimationPlayerLifecycleObserver.Factory bind_com_ralleria_android_neutron_animationbuttons_internal_ui_AnimationPlayerLifecycleObserver(AnimationPlayerLifecycleObserver_AssistedFactory factory);
}
