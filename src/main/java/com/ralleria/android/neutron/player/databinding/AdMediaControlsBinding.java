/*
 * Declares the typed binding for the ad_media_controls layout: four views reached by field, plus
 * the view model variable. setViewModel is abstract, so the implementation decides when the views
 * update. getViewModel returns whatever was last stored. All inflate and bind overloads resolve to
 * R.layout.ad_media_controls and use the default binding component unless one is passed in.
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
 * Binding of the ad controls: the countdown, the ad count and the learn-more background, each shown as the view model's flags say.
 */
public abstract class AdMediaControlsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView controlsAdCount;

  /**
   * Found by id rather than by a binding tag, so no binding expression touches it.
   */
  @NonNull
  public final android.widget.TextView controlsAdLearnMore;

  /**
   * A plain View rather than a text view; the bindings only show or hide it.
   */
  @NonNull
  public final android.view.View controlsAdLearnMoreBackground;

  @NonNull
  public final android.widget.TextView controlsAdTimeRemaining;

  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * The views are passed in the alphabetical order of their field names, not in binding-index
   * order. The implementation maps the indices to them.
   */
  protected AdMediaControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView controlsAdCount, android.widget.TextView controlsAdLearnMore, android.view.View controlsAdLearnMoreBackground, android.widget.TextView controlsAdTimeRemaining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsAdCount = controlsAdCount;
    this.controlsAdLearnMore = controlsAdLearnMore;
    this.controlsAdLearnMoreBackground = controlsAdLearnMoreBackground;
    this.controlsAdTimeRemaining = controlsAdTimeRemaining;
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdMediaControlsBinding>inflateInternal(inflater, R.layout.ad_media_controls, root, attachToRoot, component);
  }

  @NonNull
  public static AdMediaControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdMediaControlsBinding>inflateInternal(inflater, R.layout.ad_media_controls, null, false, component);
  }

  /**
   * Uses the default binding component, which stays null unless the app sets one.
   */
  @NonNull
  public static AdMediaControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdMediaControlsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdMediaControlsBinding)bind(component, view, R.layout.ad_media_controls);
  }
}
