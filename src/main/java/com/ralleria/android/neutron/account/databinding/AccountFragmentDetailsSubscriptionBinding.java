/*
 * Declares the typed handle for the subscription section layout: a @Bindable slot for a
 * SubscriptionViewModel, an abstract setter that the concrete binding fills in, and static
 * factories. Every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.account_fragment_details_subscription. When no component is given, DataBindingUtil's
 * default component is used. Callers inflate or bind first and then set the view model; until then
 * the getter returns null.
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
 * Binding of account_fragment_details_subscription: the account subscription section.
 */
public abstract class AccountFragmentDetailsSubscriptionBinding extends ViewDataBinding {
  @Bindable
  protected com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel mSubscriptionViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the concrete binding
   * passes 4, one per visibility LiveData.
   */
  protected AccountFragmentDetailsSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubscriptionViewModel(@Nullable com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel subscriptionViewModel);

  @Nullable
  public com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel getSubscriptionViewModel() {
    return mSubscriptionViewModel;
  }

  @NonNull
  public static AccountFragmentDetailsSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentDetailsSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps its root in this binding type; with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<AccountFragmentDetailsSubscriptionBinding>inflateInternal(inflater, R.layout.account_fragment_details_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragmentDetailsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentDetailsSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller adds the root view itself.
    return ViewDataBinding.<AccountFragmentDetailsSubscriptionBinding>inflateInternal(inflater, R.layout.account_fragment_details_subscription, null, false, component);
  }

  public static AccountFragmentDetailsSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragmentDetailsSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated account_fragment_details_subscription layout.
    return (AccountFragmentDetailsSubscriptionBinding)bind(component, view, R.layout.account_fragment_details_subscription);
  }
}
