/*
 * Gives typed access to the account_details_provider_section layout. Its two text views are
 * exposed as final fields, and one AccountDetailsSectionViewModel variable feeds the layout's
 * expressions. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to those that take one, which inflate the layout resource or bind an already-inflated
 * view through ViewDataBinding. setViewModel is abstract, so storing the model and rebinding are
 * left to the concrete subclass.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.settings.grownups.R;

/**
 * Binding of account_details_provider_section: the account details entry of the grown-ups settings.
 */
public abstract class AccountDetailsProviderSectionBinding extends ViewDataBinding {
  /**
   * These are views from the layout that have ids. Both are set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final android.widget.TextView accountDetails;

  @NonNull
  public final android.widget.TextView accountDetailsHeader;

  /**
   * Null until setViewModel runs. getViewModel returns the stored reference.
   */
  @Bindable
  protected com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The view arguments arrive already
   * found in the inflated layout.
   */
  protected AccountDetailsProviderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView accountDetails, android.widget.TextView accountDetailsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetails = accountDetails;
    this.accountDetailsHeader = accountDetailsHeader;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountDetailsProviderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDetailsProviderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. Otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<AccountDetailsProviderSectionBinding>inflateInternal(inflater, R.layout.account_details_provider_section, root, attachToRoot, component);
  }

  @NonNull
  public static AccountDetailsProviderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDetailsProviderSectionBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view has no parent and no
    // layout parameters from one, and the caller must add it.
    return ViewDataBinding.<AccountDetailsProviderSectionBinding>inflateInternal(inflater, R.layout.account_details_provider_section, null, false, component);
  }

  @NonNull
  public static AccountDetailsProviderSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDetailsProviderSectionBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    // Binds an already inflated view as this layout and casts the result to this type.
    return (AccountDetailsProviderSectionBinding)bind(component, view, R.layout.account_details_provider_section);
  }
}
