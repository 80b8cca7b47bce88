/*
 * Declares the typed handle for the device management row: static methods inflate or bind the
 * layout, and the concrete subclass applies the view model given to setViewModel. The account
 * management binding embeds this layout and passes its own view model in here.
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
 * Binding of account_fragment_details_device_management: the device management row of the account details.
 */
public abstract class AccountFragmentDetailsDeviceManagementBinding extends ViewDataBinding {
  /**
   * Stores the last value given to setViewModel; the subclass reads it on each pass.
   */
  @Bindable
  protected com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel mViewModel;

  /**
   * The device management subclass passes 0 here, because it observes no fields.
   */
  protected AccountFragmentDetailsDeviceManagementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted; the row then gets no click action.
   */
  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountFragmentDetailsDeviceManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; see the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentDetailsDeviceManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<AccountFragmentDetailsDeviceManagementBinding>inflateInternal(inflater, R.layout.account_fragment_details_device_management, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragmentDetailsDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentDetailsDeviceManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller adds the root to a container.
    return ViewDataBinding.<AccountFragmentDetailsDeviceManagementBinding>inflateInternal(inflater, R.layout.account_fragment_details_device_management, null, false, component);
  }

  public static AccountFragmentDetailsDeviceManagementBinding bind(@NonNull View view) {
    // Uses the default component, like the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragmentDetailsDeviceManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated account_fragment_details_device_management layout.
    return (AccountFragmentDetailsDeviceManagementBinding)bind(component, view, R.layout.account_fragment_details_device_management);
  }
}
