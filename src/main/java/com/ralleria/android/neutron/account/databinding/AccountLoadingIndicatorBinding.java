/*
 * Declares the typed handle for the loading overlay layout: one nullable Boolean variable, an
 * abstract setter that the concrete binding fills in, and static factories. All inflate and bind
 * overloads reach ViewDataBinding with R.layout.account_loading_indicator. When no component is
 * passed, they use DataBindingUtil's default component. The getter returns null until the setter
 * has run.
 */
package com.ralleria.android.neutron.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.account.R;

/**
 * Binding of account_loading_indicator: a full-screen progress overlay shown while visibleOrGone
 * is true.
 */
public abstract class AccountLoadingIndicatorBinding extends ViewDataBinding {
  /**
   * Nullable, so besides true and false it can hold null, which is what the first bind passes on
   * if no value was ever set.
   */
  @Bindable
  protected Boolean mVisibleOrGone;

  /**
   * Passes the observable slot count up; the concrete binding passes 0, since the Boolean is a
   * plain value and is not observed.
   */
  protected AccountLoadingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVisibleOrGone(@Nullable Boolean visibleOrGone);

  @Nullable
  public Boolean getVisibleOrGone() {
    return mVisibleOrGone;
  }

  @NonNull
  public static AccountLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated overlay is added to root right away.
    return ViewDataBinding.<AccountLoadingIndicatorBinding>inflateInternal(inflater, R.layout.account_loading_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static AccountLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the caller must attach the returned root view.
    return ViewDataBinding.<AccountLoadingIndicatorBinding>inflateInternal(inflater, R.layout.account_loading_indicator, null, false, component);
  }

  public static AccountLoadingIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountLoadingIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated account_loading_indicator layout.
    return (AccountLoadingIndicatorBinding)bind(component, view, R.layout.account_loading_indicator);
  }
}
