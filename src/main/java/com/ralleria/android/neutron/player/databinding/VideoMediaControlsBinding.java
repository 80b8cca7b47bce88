/*
 * Abstract binding for the video_media_controls layout: a dim view plus three included bindings
 * for the upper, lower and ad controls, and two variables, the video view model and the content
 * rating view model. The constructor registers each included binding as contained in this one. The
 * subclass passes the variables down to the included bindings during its pass. The static inflate
 * and bind overloads resolve R.layout.video_media_controls, and those without a component use the
 * default component.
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
 * Binding of the media controls over the video: the upper, lower and ad controls it includes get its view model, the upper ones the content rating too.
 */
public abstract class VideoMediaControlsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View controlsDim;

  /**
   * Child bindings: views of the included layouts are reached through their own fields.
   */
  @NonNull
  public final AdMediaControlsBinding controlsAdControlsRoot;

  @NonNull
  public final VideoLowerMediaControlsBinding lowerControlsRoot;

  @NonNull
  public final VideoUpperMediaControlsBinding upperControlsRoot;

  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * Only the upper controls receive this value from the subclass's pass.
   */
  @Bindable
  protected ContentRatingViewModel mContentRatingViewModel;

  /**
   * The child arguments must be the bindings of the included layouts, because the constructor
   * registers each one as contained.
   */
  protected VideoMediaControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View controlsDim, AdMediaControlsBinding controlsAdControlsRoot, VideoLowerMediaControlsBinding lowerControlsRoot, VideoUpperMediaControlsBinding upperControlsRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsDim = controlsDim;
    this.controlsAdControlsRoot = controlsAdControlsRoot;
    // setContainedBinding links the child to this binding, so a rebind the child requests is
    // routed here and handled in this binding's pass.
    setContainedBinding(this.controlsAdControlsRoot);
    this.lowerControlsRoot = lowerControlsRoot;
    setContainedBinding(this.lowerControlsRoot);
    this.upperControlsRoot = upperControlsRoot;
    setContainedBinding(this.upperControlsRoot);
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
  public static VideoMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates and maps the three included layouts.
    return ViewDataBinding.<VideoMediaControlsBinding>inflateInternal(inflater, R.layout.video_media_controls, root, attachToRoot, component);
  }

  @NonNull
  public static VideoMediaControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<VideoMediaControlsBinding>inflateInternal(inflater, R.layout.video_media_controls, null, false, component);
  }

  @NonNull
  public static VideoMediaControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoMediaControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a video_media_controls layout.
    return (VideoMediaControlsBinding)bind(component, view, R.layout.video_media_controls);
  }
}
