/*
 * Gives a typed handle to the views of the account connect screen and holds the one view model
 * they are bound to. An instance comes from inflate, which builds the layout, or from bind, which
 * attaches to a view that already exists. Every overload without a component uses the default
 * binding component. The concrete subclass stores the view model and refreshes the buttons when
 * setViewModel is called.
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
 * Binding of account_connect_main_fragment: create account, sign in, learn more and skip buttons.
 */
public abstract class AccountConnectMainFragmentBinding extends ViewDataBinding {
  /**
   * Read by getViewModel and written by the subclass's setViewModel; stays null until a model is
   * set.
   */
  @Bindable
  protected com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel mViewModel;

  protected AccountConnectMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind so the buttons pick up its click
   * actions.
   */
  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static AccountConnectMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the layout resource; every inflate overload ends here or in the two-argument
   * component variant.
   */
  @NonNull
  @Deprecated
  public static AccountConnectMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountConnectMainFragmentBinding>inflateInternal(inflater, R.layout.account_connect_main_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until the caller adds it
   * somewhere.
   */
  @NonNull
  public static AccountConnectMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountConnectMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountConnectMainFragmentBinding>inflateInternal(inflater, R.layout.account_connect_main_fragment, null, false, component);
  }

  /**
   * Used when the view tree already exists and only the binding object is needed.
   */
  public static AccountConnectMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountConnectMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated account_connect_main_fragment layout.
    return (AccountConnectMainFragmentBinding)bind(component, view, R.layout.account_connect_main_fragment);
  }
}
