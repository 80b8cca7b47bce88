/*
 * Typed binding for animation_buttons_fragment: inflate builds the layout through the default
 * binding component and returns the binding, whose animationView field is where the player draws.
 */
package com.ralleria.android.neutron.animationbuttons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView;
import com.ralleria.android.neutron.animationbuttons.R;

/**
 * Binding of animation_buttons_fragment: the view an animation button plays in.
 */
public abstract class AnimationButtonsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FlumpAnimationView animationView;

  protected AnimationButtonsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlumpAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }

  @NonNull
  public static AnimationButtonsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds
    // binding.root itself, as AnimationDialogFragment does by returning it from onCreateView.
    return ViewDataBinding.<AnimationButtonsFragmentBinding>inflateInternal(inflater, R.layout.animation_buttons_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
