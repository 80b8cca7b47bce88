/*
 * Declares the typed binding for the reset-password layout. It holds the four views other code
 * uses directly, the error and reset-password view model variables, and static factories that
 * inflate the layout or bind a view already inflated from it. The setters are abstract and
 * AccountFragmentResetPasswordBindingImpl implements them along with all dirty tracking. This
 * class only stores the variables so the getters can return them.
 */
package com.ralleria.android.neutron.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.account.R;
import com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountTextInputLayout;
import com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordViewModel;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;

public abstract class AccountFragmentResetPasswordBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the mapped layout and is never
   * reassigned.
   */
  @NonNull
  public final TextView resetPasswordDescription;

  @NonNull
  public final AccountTextInputLayout resetPasswordEmail;

  @NonNull
  public final TextView resetPasswordTitle;

  @NonNull
  public final Button submitButton;

  /**
   * Written only by the subclass setters, so the getters return whatever was last set, including
   * null.
   */
  @Bindable
  protected ErrorViewModelDelegate mErrorViewModel;

  @Bindable
  protected ResetPasswordViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may register for
   * change tracking.
   */
  protected AccountFragmentResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView resetPasswordDescription,
      AccountTextInputLayout resetPasswordEmail, TextView resetPasswordTitle, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetPasswordDescription = resetPasswordDescription;
    this.resetPasswordEmail = resetPasswordEmail;
    this.resetPasswordTitle = resetPasswordTitle;
    this.submitButton = submitButton;
  }

  /**
   * Implementations also mark the binding dirty and schedule a rebind, not just store the value.
   */
  public abstract void setErrorViewModel(@Nullable ErrorViewModelDelegate errorViewModel);

  @Nullable
  public ErrorViewModelDelegate getErrorViewModel() {
    return mErrorViewModel;
  }

  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The non-deprecated overloads pass the default binding component on to their deprecated
   * counterparts, so both paths share one inflation step.
   */
  @NonNull
  public static AccountFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<AccountFragmentResetPasswordBinding>inflateInternal(inflater, R.layout.account_fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<AccountFragmentResetPasswordBinding>inflateInternal(inflater, R.layout.account_fragment_reset_password, null, false, component);
  }

  @NonNull
  public static AccountFragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentResetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from account_fragment_reset_password; the
    // cast relies on the view coming from that layout.
    return (AccountFragmentResetPasswordBinding)bind(component, view, R.layout.account_fragment_reset_password);
  }
}
