/*
 * Abstract binding for the video_lower_media_controls layout. It exposes the seek bar, play/pause,
 * rewind, forward and captions buttons, the current and remaining time texts with their wrapper
 * frames, and the view model. The subclass implements setViewModel and decides which views it
 * drives. The static inflate and bind overloads resolve R.layout.video_lower_media_controls, and
 * those without a component use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding of the lower controls: the seek bar reporting its thumb position, rewind and forward, the current time following the thumb, the captions button.
 */
public abstract class VideoLowerMediaControlsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton controlsClosedCaptionsSelector;

  /**
   * No expression sets this text; the binding moves its wrapper frame instead, so whoever writes
   * the time text writes it here.
   */
  @NonNull
  public final android.widget.TextView controlsCurrentTime;

  /**
   * The binding sets this frame's translationX from the view model, which moves the current time
   * with it.
   */
  @NonNull
  public final android.widget.FrameLayout controlsCurrentTimeAccessibilityWrapper;

  @NonNull
  public final android.widget.ImageButton controlsForward;

  /**
   * The binding sets no listener on this button; any click handling is attached outside the
   * layout's expressions.
   */
  @NonNull
  public final android.widget.ImageButton controlsPlayPause;

  /**
   * Receives the view model's progress listener, or null when there is no view model.
   */
  @NonNull
  public final com.ralleria.android.neutron.player.ui.NeutronSeekBar controlsProgressBar;

  /**
   * Like the current time, this has no expression, and neither does its wrapper frame.
   */
  @NonNull
  public final android.widget.TextView controlsRemainingTime;

  @NonNull
  public final android.widget.FrameLayout controlsRemainingTimeAccessibilityWrapper;

  /**
   * Rewind and forward get click listeners that call the view model, and both are cleared when it
   * is null.
   */
  @NonNull
  public final android.widget.ImageButton controlsRewind;

  /**
   * Written by the subclass's setViewModel and read in its binding pass; it is null until one is
   * set.
   */
  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * The argument order must match the slot casts in the subclass constructor, or views get
   * assigned to the wrong fields or fail their casts.
   */
  protected VideoLowerMediaControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton controlsClosedCaptionsSelector, android.widget.TextView controlsCurrentTime, android.widget.FrameLayout controlsCurrentTimeAccessibilityWrapper, android.widget.ImageButton controlsForward, android.widget.ImageButton controlsPlayPause, com.ralleria.android.neutron.player.ui.NeutronSeekBar controlsProgressBar, android.widget.TextView controlsRemainingTime, android.widget.FrameLayout controlsRemainingTimeAccessibilityWrapper, android.widget.ImageButton controlsRewind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsClosedCaptionsSelector = controlsClosedCaptionsSelector;
    this.controlsCurrentTime = controlsCurrentTime;
    this.controlsCurrentTimeAccessibilityWrapper = controlsCurrentTimeAccessibilityWrapper;
    this.controlsForward = controlsForward;
    this.controlsPlayPause = controlsPlayPause;
    this.controlsProgressBar = controlsProgressBar;
    this.controlsRemainingTime = controlsRemainingTime;
    this.controlsRemainingTimeAccessibilityWrapper = controlsRemainingTimeAccessibilityWrapper;
    this.controlsRewind = controlsRewind;
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoLowerMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLowerMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or at the two-argument variant, with the same layout id.
    return ViewDataBinding.<VideoLowerMediaControlsBinding>inflateInternal(inflater, R.layout.video_lower_media_controls, root, attachToRoot, component);
  }

  @NonNull
  public static VideoLowerMediaControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLowerMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<VideoLowerMediaControlsBinding>inflateInternal(inflater, R.layout.video_lower_media_controls, null, false, component);
  }

  @NonNull
  public static VideoLowerMediaControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLowerMediaControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a video_lower_media_controls layout.
    return (VideoLowerMediaControlsBinding)bind(component, view, R.layout.video_lower_media_controls);
  }
}
