/*
 * Abstract binding for the profile selector activity layout, holding its container frame, its
 * progress bar and an ErrorViewModelDelegate variable whose setter a subclass supplies. Every
 * inflate overload goes through ViewDataBinding.inflateInternal with
 * R.layout.user_profiles_selector_activity, and the bind overloads attach to a view already
 * inflated from that layout. The shorter overloads add the default binding component.
 */
package com.ralleria.android.neutron.userprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.userprofiles.R;

public abstract class UserProfilesSelectorActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progress;

  @Bindable
  protected ErrorViewModelDelegate mErrorViewModel;

  /**
   * Receives views already found by the concrete binding; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected UserProfilesSelectorActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progress = progress;
  }

  /**
   * Implemented by the concrete binding for this layout; null is allowed by the annotation.
   */
  public abstract void setErrorViewModel(
      @Nullable ErrorViewModelDelegate errorViewModel);

  @Nullable
  public ErrorViewModelDelegate getErrorViewModel() {
    return mErrorViewModel;
  }

  @NonNull
  public static UserProfilesSelectorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilesSelectorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<UserProfilesSelectorActivityBinding>inflateInternal(inflater, R.layout.user_profiles_selector_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfilesSelectorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilesSelectorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the root, for example through
    // setContentView.
    return ViewDataBinding.<UserProfilesSelectorActivityBinding>inflateInternal(inflater, R.layout.user_profiles_selector_activity, null, false, component);
  }

  public static UserProfilesSelectorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfilesSelectorActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from user_profiles_selector_activity.
    return (UserProfilesSelectorActivityBinding)bind(component, view, R.layout.user_profiles_selector_activity);
  }
}
