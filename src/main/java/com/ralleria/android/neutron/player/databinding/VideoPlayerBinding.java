/*
 * Abstract binding for the video_player layout: it exposes the container view found by id and
 * stores the video and content rating view models. The subclass implements both setters. The
 * static inflate and bind overloads resolve R.layout.video_player, and those without a component
 * use the default component.
 */
package com.ralleria.android.neutron.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.player.R;
import com.ralleria.android.neutron.player.VideoViewModel;
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel;

/**
 * Binding of the player frame: the container the player's views go into, with the screen's view models.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
  /**
   * The only exposed view; no expression in this layout sets anything on it.
   */
  @NonNull
  public final com.quadafen.android.player.controls.interaction.MediaControlsTriggerRelativeLayout videoPlayerContainer;

  /**
   * Stored and returned by getViewModel; the subclass's pass reads neither variable.
   */
  @Bindable
  protected VideoViewModel mViewModel;

  @Bindable
  protected ContentRatingViewModel mContentRatingViewModel;

  /**
   * The container argument must be the view mapped to slot 1 by the subclass.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.quadafen.android.player.controls.interaction.MediaControlsTriggerRelativeLayout videoPlayerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayerContainer = videoPlayerContainer;
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setContentRatingViewModel(@Nullable ContentRatingViewModel contentRatingViewModel);

  @Nullable
  public ContentRatingViewModel getContentRatingViewModel() {
    return mContentRatingViewModel;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or at the two-argument variant with the same layout id.
    return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, R.layout.video_player, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, R.layout.video_player, null, false, component);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a video_player layout.
    return (VideoPlayerBinding)bind(component, view, R.layout.video_player);
  }
}
