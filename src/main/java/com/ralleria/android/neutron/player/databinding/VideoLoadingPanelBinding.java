/*
 * Abstract binding for the video_loading_panel layout that holds the back button and the view
 * model set on it. Its static inflate and bind methods all resolve R.layout.video_loading_panel
 * through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated ones that take a component.
 * setViewModel is left to the subclass, which stores the value and schedules the rebind that wires
 * the button.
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
 * Binding of the loading panel: its back button leaves the screen through the view model while the video loads.
 */
public abstract class VideoLoadingPanelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton loadingBackButton;

  /**
   * Protected so the subclass's setViewModel can write it; getViewModel returns it as is, which is
   * null until a view model is set.
   */
  @Bindable
  protected VideoViewModel mViewModel;

  protected VideoLoadingPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton loadingBackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBackButton = loadingBackButton;
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoLoadingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLoadingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoLoadingPanelBinding>inflateInternal(inflater, R.layout.video_loading_panel, root, attachToRoot, component);
  }

  @NonNull
  public static VideoLoadingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLoadingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<VideoLoadingPanelBinding>inflateInternal(inflater, R.layout.video_loading_panel, null, false, component);
  }

  @NonNull
  public static VideoLoadingPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLoadingPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a video_loading_panel layout; bind resolves the
    // binding from that layout id.
    return (VideoLoadingPanelBinding)bind(component, view, R.layout.video_loading_panel);
  }
}
