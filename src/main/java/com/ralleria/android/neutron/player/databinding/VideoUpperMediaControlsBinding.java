/*
 * Abstract base for the upper-controls layout binding. A concrete subclass hands the five views to
 * the constructor and implements the two setters, which store into mViewModel and
 * mContentRatingViewModel for the getters to return. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.video_upper_media_controls, so every route
 * reaches this layout's binding. The overloads without a component only add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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
 * Binding of the upper controls: back button, title and subtitle (hidden during ads) and the content rating icon.
 */
public abstract class VideoUpperMediaControlsBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so each one stays the same
   * view for the binding's whole life.
   */
  @NonNull
  public final android.widget.ImageButton controlsBack;

  @NonNull
  public final android.widget.ImageView controlsContentRating;

  @NonNull
  public final android.widget.LinearLayout controlsMetadata;

  @NonNull
  public final android.widget.TextView controlsSubtitle;

  @NonNull
  public final android.widget.TextView controlsTitle;

  /**
   * Written by the subclass setters; it is null until a setter runs, and the getter then returns
   * null.
   */
  @Bindable
  protected VideoViewModel mViewModel;

  @Bindable
  protected ContentRatingViewModel mContentRatingViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the concrete class
   * passes 5.
   */
  protected VideoUpperMediaControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton controlsBack, android.widget.ImageView controlsContentRating, android.widget.LinearLayout controlsMetadata, android.widget.TextView controlsSubtitle, android.widget.TextView controlsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsBack = controlsBack;
    this.controlsContentRating = controlsContentRating;
    this.controlsMetadata = controlsMetadata;
    this.controlsSubtitle = controlsSubtitle;
    this.controlsTitle = controlsTitle;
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
  public static VideoUpperMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoUpperMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<VideoUpperMediaControlsBinding>inflateInternal(inflater, R.layout.video_upper_media_controls, root, attachToRoot, component);
  }

  @NonNull
  public static VideoUpperMediaControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoUpperMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<VideoUpperMediaControlsBinding>inflateInternal(inflater, R.layout.video_upper_media_controls, null, false, component);
  }

  @NonNull
  public static VideoUpperMediaControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoUpperMediaControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building this layout's binding for
    // R.layout.video_upper_media_controls.
    return (VideoUpperMediaControlsBinding)bind(component, view, R.layout.video_upper_media_controls);
  }
}
