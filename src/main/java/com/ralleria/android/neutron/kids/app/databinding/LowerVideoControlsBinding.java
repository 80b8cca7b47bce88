/*
 * Declares the typed handle for the lower video controls layout: ten non-null view references, two
 * bindable view models, and static factories that inflate R.layout.lower_video_controls or wrap a
 * view already inflated from it. The view references are fixed in the constructor and never
 * reassigned. The two view models change only through the abstract setters, which a concrete
 * subclass implements to mark state dirty and schedule a rebind. Callers get an instance from
 * inflate or bind and then set the view models. The getters just report what was last set, and
 * return null until then.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.kids.app.R;
import com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel;
import com.ralleria.android.neutron.player.VideoViewModel;
import com.ralleria.android.neutron.player.ui.NeutronSeekBar;

public abstract class LowerVideoControlsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout bottomPlaybackControls;

  @NonNull
  public final ImageView controlsClosedCaptionsSelector;

  @NonNull
  public final TextView controlsCurrentTime;

  @NonNull
  public final FrameLayout controlsCurrentTimeAccessibilityWrapper;

  @NonNull
  public final Guideline controlsGuideline;

  @NonNull
  public final ImageView controlsPlayPause;

  @NonNull
  public final NeutronSeekBar controlsProgressBar;

  @NonNull
  public final TextView controlsRemainingTime;

  @NonNull
  public final FrameLayout controlsRemainingTimeAccessibilityWrapper;

  @NonNull
  public final Guideline timeGuideline;

  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * Holds the last value passed to setLowerVideoControlsViewModel. It is kept separately from
   * mViewModel, so either one can be set or cleared on its own.
   */
  @Bindable
  protected LowerVideoControlsViewModel mLowerVideoControlsViewModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable slots the subclass will register, and it is passed straight through to
   * ViewDataBinding.
   */
  protected LowerVideoControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomPlaybackControls, ImageView controlsClosedCaptionsSelector,
      TextView controlsCurrentTime, FrameLayout controlsCurrentTimeAccessibilityWrapper,
      Guideline controlsGuideline, ImageView controlsPlayPause, NeutronSeekBar controlsProgressBar,
      TextView controlsRemainingTime, FrameLayout controlsRemainingTimeAccessibilityWrapper,
      Guideline timeGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPlaybackControls = bottomPlaybackControls;
    this.controlsClosedCaptionsSelector = controlsClosedCaptionsSelector;
    this.controlsCurrentTime = controlsCurrentTime;
    this.controlsCurrentTimeAccessibilityWrapper = controlsCurrentTimeAccessibilityWrapper;
    this.controlsGuideline = controlsGuideline;
    this.controlsPlayPause = controlsPlayPause;
    this.controlsProgressBar = controlsProgressBar;
    this.controlsRemainingTime = controlsRemainingTime;
    this.controlsRemainingTimeAccessibilityWrapper = controlsRemainingTimeAccessibilityWrapper;
    this.timeGuideline = timeGuideline;
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLowerVideoControlsViewModel(@Nullable LowerVideoControlsViewModel lowerVideoControlsViewModel);

  @Nullable
  public LowerVideoControlsViewModel getLowerVideoControlsViewModel() {
    return mLowerVideoControlsViewModel;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, root only supplies
   * layout params, and the caller must add the returned view itself.
   */
  @NonNull
  public static LowerVideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses an explicit binding component instead of the default. The other overloads funnel into
   * this one or its sibling below.
   */
  @NonNull
  @Deprecated
  public static LowerVideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LowerVideoControlsBinding>inflateInternal(inflater, R.layout.lower_video_controls, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is a detached view, the same as passing a null root
   * with attachToRoot false.
   */
  @NonNull
  public static LowerVideoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LowerVideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LowerVideoControlsBinding>inflateInternal(inflater, R.layout.lower_video_controls, null, false, component);
  }

  /**
   * Wraps a view already inflated from lower_video_controls. The cast in the overload below relies
   * on the view having come from that layout.
   */
  public static LowerVideoControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LowerVideoControlsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LowerVideoControlsBinding)bind(component, view, R.layout.lower_video_controls);
  }
}
