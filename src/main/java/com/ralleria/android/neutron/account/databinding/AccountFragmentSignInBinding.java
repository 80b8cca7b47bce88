/*
 * Declares the typed binding for the sign-in layout. It exposes eight views as final fields and
 * one SignInViewModel variable, with static factories that inflate account_fragment_sign_in or
 * bind a view already inflated from it. The setter is abstract, and this class keeps the stored
 * model so getViewModel can return it.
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
import com.ralleria.android.neutron.account.internal.signin.SignInViewModel;

public abstract class AccountFragmentSignInBinding extends ViewDataBinding {
  /**
   * The two buttons, the header, both input fields and their layouts are each assigned once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final Button createAccount;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final AccountTextInputLayout emailLayout;

  @NonNull
  public final Button forgotPassword;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final AccountTextInputLayout passwordLayout;

  @NonNull
  public final Button submit;

  /**
   * Holds the last model passed to the abstract setter; it stays null until one is set and may be
   * set back to null.
   */
  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may register for
   * change tracking.
   */
  protected AccountFragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createAccount, TextInputEditText emailInput, AccountTextInputLayout emailLayout,
      Button forgotPassword, TextView header, TextInputEditText passwordInput,
      AccountTextInputLayout passwordLayout, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccount = createAccount;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.forgotPassword = forgotPassword;
    this.header = header;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.submit = submit;
  }

  /**
   * Implementations are expected to store the model in mViewModel, which is all getViewModel
   * reads.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The non-deprecated overloads pass the default binding component on to their deprecated
   * counterparts, so both paths share one inflation step.
   */
  @NonNull
  public static AccountFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<AccountFragmentSignInBinding>inflateInternal(inflater, R.layout.account_fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<AccountFragmentSignInBinding>inflateInternal(inflater, R.layout.account_fragment_sign_in, null, false, component);
  }

  @NonNull
  public static AccountFragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from account_fragment_sign_in; the cast
    // relies on the view coming from that layout.
    return (AccountFragmentSignInBinding)bind(component, view, R.layout.account_fragment_sign_in);
  }
}
