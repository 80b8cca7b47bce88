/*
 * Gives a typed handle to the auth section layout and holds its two variables: a provider section
 * view model and a colour. The concrete subclass turns a change to either one into a rebind of the
 * title, the provider action button or the section background. Instances come from inflate or
 * bind, and each of these resolves to the same layout resource. Overloads without a component use
 * the default binding component.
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
 * Binding of account_details_auth_section: the TV provider the account reaches content through, or the way to pick one.
 */
public abstract class AccountDetailsAuthSectionBinding extends ViewDataBinding {
  /**
   * Source of the provider title and the action label; when it is null, both views show no text.
   */
  @Bindable
  protected com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel mProviderSectionViewModel;

  /**
   * A packed colour int, boxed so that null can be passed; a null clears the title's background.
   */
  @Bindable
  protected java.lang.Integer mColor;

  /**
   * The subclass passes 2 as the local field count, one for each LiveData it observes.
   */
  protected AccountDetailsAuthSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind of every view that depends on it.
   */
  public abstract void setProviderSectionViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel providerSectionViewModel);

  @Nullable
  public com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel getProviderSectionViewModel() {
    return mProviderSectionViewModel;
  }

  /**
   * Implementations store the colour; in the subclass it affects only the title's background
   * through the 0x18 mask.
   */
  public abstract void setColor(@Nullable java.lang.Integer color);

  @Nullable
  public java.lang.Integer getColor() {
    return mColor;
  }

  /**
   * attachToRoot decides whether the inflated view is also added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static AccountDetailsAuthSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountDetailsAuthSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach the layout resource through this overload or the two-argument
    // component variant.
    return ViewDataBinding.<AccountDetailsAuthSectionBinding>inflateInternal(inflater, R.layout.account_details_auth_section, root, attachToRoot, component);
  }

  @NonNull
  public static AccountDetailsAuthSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountDetailsAuthSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountDetailsAuthSectionBinding>inflateInternal(inflater, R.layout.account_details_auth_section, null, false, component);
  }

  /**
   * Uses the default binding component and looks the binding up from the tag on the given view.
   */
  public static AccountDetailsAuthSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountDetailsAuthSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated account_details_auth_section layout.
    return (AccountDetailsAuthSectionBinding)bind(component, view, R.layout.account_details_auth_section);
  }
}
