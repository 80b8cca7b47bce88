/*
 * Typed handle for the upper video controls layout: four non-null view references, two bindable
 * view models for playback and content rating, and factories that inflate upper_video_controls or
 * wrap an existing view. The view references are fixed at construction. The view models change
 * only through the abstract setters, which a concrete subclass implements. The getters return
 * whatever was last set, and null before any set.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.kids.app.R;
import com.ralleria.android.neutron.player.VideoViewModel;
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel;

public abstract class UpperVideoControlsBinding extends ViewDataBinding {

  @NonNull
  public final View contentRatingPlaceholder;

  @NonNull
  public final FrameLayout controlsBack;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * Holds the last content rating view model that was set. It is independent of mViewModel, so
   * either one can be set or cleared on its own.
   */
  @Bindable
  protected ContentRatingViewModel mContentRatingViewModel;

  /**
   * Stores the views located by the subclass. _localFieldCount goes straight to ViewDataBinding.
   */
  protected UpperVideoControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentRatingPlaceholder, FrameLayout controlsBack, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRatingPlaceholder = contentRatingPlaceholder;
    this.controlsBack = controlsBack;
    this.subtitle = subtitle;
    this.title = title;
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

  /**
   * Inflates with the default binding component. With attachToRoot false, the caller adds the
   * returned root to a parent itself.
   */
  @NonNull
  public static UpperVideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpperVideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpperVideoControlsBinding>inflateInternal(inflater, R.layout.upper_video_controls, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which gives a detached view.
   */
  @NonNull
  public static UpperVideoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpperVideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpperVideoControlsBinding>inflateInternal(inflater, R.layout.upper_video_controls, null, false, component);
  }

  /**
   * Wraps a view already inflated from upper_video_controls. The cast in the overload below relies
   * on that.
   */
  public static UpperVideoControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpperVideoControlsBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpperVideoControlsBinding)bind(component, view, R.layout.upper_video_controls);
  }
}
