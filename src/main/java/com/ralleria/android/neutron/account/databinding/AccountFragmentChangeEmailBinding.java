/*
 * Gives a typed handle to the change email layout and holds its two variables: the screen's view
 * model and an error view model delegate. Each variable has a getter here, while the setters are
 * abstract so the concrete binding can store the value and schedule a rebind. Instances come from
 * the inflate overloads, which create the view tree, or from bind, which attaches to an existing
 * one. Overloads without a component use the default binding component.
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
 * Binding of account_fragment_change_email: the new email field, submit, the confirmation dialog and the error dialog.
 */
public abstract class AccountFragmentChangeEmailBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected com.ralleria.android.neutron.account.internal.changeemail.ChangeEmailViewModel mViewModel;

  /**
   * Set through its own setter, independently of mViewModel; either one may be null.
   */
  @Bindable
  protected com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate mErrorViewModel;

  /**
   * _localFieldCount is the number of observables the subclass registers for change tracking.
   */
  protected AccountFragmentChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.account.internal.changeemail.ChangeEmailViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.account.internal.changeemail.ChangeEmailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, applied to the error delegate.
   */
  public abstract void setErrorViewModel(@Nullable com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate errorViewModel);

  @Nullable
  public com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate getErrorViewModel() {
    return mErrorViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is also added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static AccountFragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach the layout resource through this overload or the two-argument
    // component variant.
    return ViewDataBinding.<AccountFragmentChangeEmailBinding>inflateInternal(inflater, R.layout.account_fragment_change_email, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view has no layout parameters until the caller adds it.
   */
  @NonNull
  public static AccountFragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountFragmentChangeEmailBinding>inflateInternal(inflater, R.layout.account_fragment_change_email, null, false, component);
  }

  /**
   * Uses the default component; bind finds the binding through the tag set on the layout root.
   */
  public static AccountFragmentChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragmentChangeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated account_fragment_change_email layout.
    return (AccountFragmentChangeEmailBinding)bind(component, view, R.layout.account_fragment_change_email);
  }
}
