/*
 * Declares the typed binding for the video_error_slate layout: the slate's text, its back button
 * and its container, plus the view model variable. The setter is abstract and the getter returns
 * the last stored view model. All inflate and bind overloads resolve to R.layout.video_error_slate
 * and use the default binding component unless one is passed in.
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
 * Binding of the error slate: its back button leaves the screen through the view model.
 */
public abstract class VideoErrorSlateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView errorSlate;

  /**
   * The only view the implementation wires to the view model.
   */
  @NonNull
  public final android.widget.ImageButton errorSlateBack;

  /**
   * Index 0 in the binding array, the first of the layout's root views.
   */
  @NonNull
  public final android.widget.FrameLayout errorSlateContainer;

  @Bindable
  protected VideoViewModel mViewModel;

  protected VideoErrorSlateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView errorSlate, android.widget.ImageButton errorSlateBack, android.widget.FrameLayout errorSlateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorSlate = errorSlate;
    this.errorSlateBack = errorSlateBack;
    this.errorSlateContainer = errorSlateContainer;
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoErrorSlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoErrorSlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a root given, the inflated views are added to root.
    return ViewDataBinding.<VideoErrorSlateBinding>inflateInternal(inflater, R.layout.video_error_slate, root, attachToRoot, component);
  }

  @NonNull
  public static VideoErrorSlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoErrorSlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoErrorSlateBinding>inflateInternal(inflater, R.layout.video_error_slate, null, false, component);
  }

  @NonNull
  public static VideoErrorSlateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoErrorSlateBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoErrorSlateBinding)bind(component, view, R.layout.video_error_slate);
  }
}
