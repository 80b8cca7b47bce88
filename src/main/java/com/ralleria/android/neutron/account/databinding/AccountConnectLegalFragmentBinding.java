/*
 * Abstract binding for the account connect legal screen. The static inflate and bind methods
 * create the binding through ViewDataBinding. The bound AccountConnectLegalViewModel lives in
 * mViewModel and is set through setViewModel. Variants without a component argument use
 * DataBindingUtil's default component.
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
 * Binding of account_connect_legal_fragment: why an account is asked for, with skip, create account, FAQ and contact actions.
 */
public abstract class AccountConnectLegalFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass here passes
   * 0.
   */
  protected AccountConnectLegalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted and leaves every button
   * without an action.
   */
  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The default component is null unless the app has set one.
   */
  @NonNull
  public static AccountConnectLegalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses root for the layout params; with attachToRoot the inflated view is also added to root.
   */
  @NonNull
  @Deprecated
  public static AccountConnectLegalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountConnectLegalFragmentBinding>inflateInternal(inflater, R.layout.account_connect_legal_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is not attached and the layout_ attributes of its XML root are not
   * applied.
   */
  @NonNull
  public static AccountConnectLegalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountConnectLegalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountConnectLegalFragmentBinding>inflateInternal(inflater, R.layout.account_connect_legal_fragment, null, false, component);
  }

  public static AccountConnectLegalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountConnectLegalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated account_connect_legal_fragment layout.
    return (AccountConnectLegalFragmentBinding)bind(component, view, R.layout.account_connect_legal_fragment);
  }
}
