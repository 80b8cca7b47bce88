/*
 * Holds the bound views of the sign-up screen's layout and the `SignUpViewModel` that drives them,
 * and offers static factories to create that binding. The `inflate` overloads build the binding
 * from the `account_fragment_sign_up` layout, while `bind` wraps a view that was already inflated
 * from it. The overloads without a component argument pass `DataBindingUtil.getDefaultComponent()`
 * to the matching deprecated overload. A concrete subclass supplies `setViewModel`, which stores
 * the model in `mViewModel` for `getViewModel` to return.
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

import com.google.android.material.textfield.TextInputEditText;
import com.ralleria.android.neutron.account.R;
import com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountTextInputLayout;
import com.ralleria.android.neutron.account.internal.signup.SignUpViewModel;

public abstract class AccountFragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final AccountTextInputLayout emailLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final AccountTextInputLayout passwordLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signInLabel;

  @NonNull
  public final Button submitButton;

  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * The ten view arguments are stored exactly as passed; `_localFieldCount` goes to
   * `ViewDataBinding`, which sizes its table of observed fields by it.
   */
  protected AccountFragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailInput, AccountTextInputLayout emailLayout, TextView header,
      TextView legalText, TextInputEditText passwordInput, AccountTextInputLayout passwordLayout,
      View separator, Button signInButton, TextView signInLabel, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.header = header;
    this.legalText = legalText;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.separator = separator;
    this.signInButton = signInButton;
    this.signInLabel = signInLabel;
    this.submitButton = submitButton;
  }

  /**
   * Implementations are expected to assign `mViewModel` and schedule a rebind; null is allowed and
   * leaves the views unbound from any model.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountFragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AccountFragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the sign-up layout into `root`, attaching it only when
    // `attachToRoot` is true, and returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AccountFragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_fragment_sign_up, null, false, component);
  }

  @NonNull
  public static AccountFragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AccountFragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if `view` is the root of an `account_fragment_sign_up` layout, since the
    // binding is looked up by that layout id.
    return (AccountFragmentSignUpBinding)bind(component, view, R.layout.account_fragment_sign_up);
  }
}
