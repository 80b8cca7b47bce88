/*
 * Implements AnimationPlayerLifecycleObserver.Factory by combining two injected dependencies, a
 * MarkAnimationCompleteUseCase and a FlumpAnimationPlayer, with the Lifecycle, view, id and
 * completion callback that the caller passes at creation time.
 */
package com.ralleria.android.neutron.animationbuttons.internal.ui;

import androidx.lifecycle.Lifecycle;

import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer;
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView;
import com.ralleria.android.neutron.modulesapi.animationbuttons.MarkAnimationCompleteUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationPlayerLifecycleObserver_AssistedFactory implements AnimationPlayerLifecycleObserver.Factory {
  private final Provider<MarkAnimationCompleteUseCase> markAnimationCompleteUseCase;

  private final Provider<FlumpAnimationPlayer> animationPlayer;

  @Inject
  public AnimationPlayerLifecycleObserver_AssistedFactory(
      Provider<MarkAnimationCompleteUseCase> markAnimationCompleteUseCase,
      Provider<FlumpAnimationPlayer> animationPlayer) {
    this.markAnimationCompleteUseCase = markAnimationCompleteUseCase;
    this.animationPlayer = animationPlayer;
  }

  /**
   * Both providers are queried on every call. The caller's arguments are reordered to fit the
   * constructor, which takes the two injected values first, then the view, the lifecycle, the id
   * and the callback; keep this order in step if the constructor changes.
   */
  @Override
  public AnimationPlayerLifecycleObserver createAndAttachToLifecycle(Lifecycle lifecycle,
      FlumpAnimationView animationView, String id, Function0<Unit> onAnimationFinishedCallback) {
    return new AnimationPlayerLifecycleObserver(markAnimationCompleteUseCase.get(), animationPlayer.get(), animationView, lifecycle, id, onAnimationFinishedCallback);
  }
}
