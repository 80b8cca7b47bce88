/*
 * Declares the binding for the video media controls layout: an ImageView for the content rating,
 * two nested bindings for the upper and lower control bars, and three bindable view-model slots.
 * The setters are abstract, so a subclass decides how a new view model reaches the views, while
 * the getters just return the stored field. Every static inflate and bind method ends in
 * ViewDataBinding with R.layout.video_media_controls. The forms without a component pass
 * DataBindingUtil's default component.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.kids.app.R;
import com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel;
import com.ralleria.android.neutron.player.VideoViewModel;
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel;

public abstract class VideoMediaControlsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentRating;

  /**
   * Binding of the included lower controls layout, used alongside upperControlsRoot as the two
   * control bars.
   */
  @NonNull
  public final LowerVideoControlsBinding lowerControlsRoot;

  @NonNull
  public final UpperVideoControlsBinding upperControlsRoot;

  /**
   * Written only through the subclass setters; null is allowed and is what the getter returns
   * before any set.
   */
  @Bindable
  protected VideoViewModel mViewModel;

  @Bindable
  protected LowerVideoControlsViewModel mLowerVideoControlsViewModel;

  @Bindable
  protected ContentRatingViewModel mContentRatingViewModel;

  protected VideoMediaControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentRating, LowerVideoControlsBinding lowerControlsRoot,
      UpperVideoControlsBinding upperControlsRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRating = contentRating;
    this.lowerControlsRoot = lowerControlsRoot;
    // Each included binding is registered as contained right after it is assigned, so this binding
    // can drive its pending bindings.
    setContainedBinding(this.lowerControlsRoot);
    this.upperControlsRoot = upperControlsRoot;
    setContainedBinding(this.upperControlsRoot);
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLowerVideoControlsViewModel(@Nullable LowerVideoControlsViewModel lowerVideoControlsViewModel);

  public LowerVideoControlsViewModel getLowerVideoControlsViewModel() {
    return mLowerVideoControlsViewModel;
  }

  public abstract void setContentRatingViewModel(@Nullable ContentRatingViewModel contentRatingViewModel);

  public ContentRatingViewModel getContentRatingViewModel() {
    return mContentRatingViewModel;
  }

  @NonNull
  public static VideoMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the inflated views are added to root follows attachToRoot, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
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
    // With no parent, the inflated hierarchy is returned unattached.
    return ViewDataBinding.<VideoMediaControlsBinding>inflateInternal(inflater, R.layout.video_media_controls, null, false, component);
  }

  public static VideoMediaControlsBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoMediaControlsBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoMediaControlsBinding)bind(component, view, R.layout.video_media_controls);
  }
}
