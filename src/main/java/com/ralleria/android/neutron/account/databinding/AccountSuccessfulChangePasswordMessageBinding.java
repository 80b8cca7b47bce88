/*
 * Declares the typed handle for the password-changed message layout. It has no variables, so
 * beyond the constructor it offers only static factories. Each inflate and bind overload reaches
 * ViewDataBinding with R.layout.account_successful_change_password_message, using
 * DataBindingUtil's default component when none is passed.
 */
package com.ralleria.android.neutron.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.account.R;

/**
 * Binding of account_successful_change_password_message: the message that the password was changed.
 */
public abstract class AccountSuccessfulChangePasswordMessageBinding extends ViewDataBinding {
  /**
   * The concrete binding passes 0 observable slots, since nothing in this layout is bound to data.
   */
  protected AccountSuccessfulChangePasswordMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccountSuccessfulChangePasswordMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountSuccessfulChangePasswordMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot true, the root view joins
    // root at once.
    return ViewDataBinding.<AccountSuccessfulChangePasswordMessageBinding>inflateInternal(inflater, R.layout.account_successful_change_password_message, root, attachToRoot, component);
  }

  @NonNull
  public static AccountSuccessfulChangePasswordMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountSuccessfulChangePasswordMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so layout params from a parent are not applied and the caller
    // attaches the view.
    return ViewDataBinding.<AccountSuccessfulChangePasswordMessageBinding>inflateInternal(inflater, R.layout.account_successful_change_password_message, null, false, component);
  }

  public static AccountSuccessfulChangePasswordMessageBinding bind(@NonNull View view) {
    // Binding a view of this layout that is already inflated goes through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountSuccessfulChangePasswordMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated account_successful_change_password_message layout.
    return (AccountSuccessfulChangePasswordMessageBinding)bind(component, view, R.layout.account_successful_change_password_message);
  }
}
