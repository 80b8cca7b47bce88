/*
 * Declares the typed handle for the account details screen. Public final fields expose the
 * toolbar, subscription and account management child bindings, the auth flow container and the
 * sign-out view. @Bindable fields hold the variables that the concrete subclass binds. Callers
 * inflate or bind the layout through the static methods and then supply the view models, toast
 * signal and toast binding id through the abstract setters. Each getter returns whatever was last
 * set: null until then, or 0 for the int id.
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
 * Binding of account_fragment_details: toolbar, provider/auth section, subscription and account management sections, sign-out button, dialogs and toast.
 */
public abstract class AccountFragmentDetailsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; gives callers direct access to the account management section,
   * which has its own view model setter and flags.
   */
  @NonNull
  public final com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsAccountManagementBinding accountDetailsManagement;

  /**
   * Fixed at construction like the other children; the subscription section's contents are bound
   * by its own binding.
   */
  @NonNull
  public final com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsSubscriptionBinding accountDetailsSubscription;

  /**
   * Toolbar binding from the commons module, kept as a separate child binding.
   */
  @NonNull
  public final com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding accountDetailsToolbar;

  /**
   * A container exposed for callers to fill; nothing in this class binds anything to it.
   */
  @NonNull
  public final android.widget.FrameLayout authFlowContainer;

  /**
   * Exposed as a TextView; this class sets no click handling on it.
   */
  @NonNull
  public final android.widget.TextView signOutButton;

  @Bindable
  protected com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel mAccountDetailsViewModel;

  @Bindable
  protected com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel mSubscriptionViewModel;

  @Bindable
  protected com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate mErrorViewModel;

  @Bindable
  protected com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel mSuccessViewModel;

  @Bindable
  protected com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel mProviderSectionViewModel;

  /**
   * Held like the other variables; it stays null until setToastDisplaySignal is called.
   */
  @Bindable
  protected com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal> mToastDisplaySignal;

  /**
   * A primitive, so it has no null state and reads 0 before its setter runs.
   */
  @Bindable
  protected int mToastViewModelBindingId;

  @Bindable
  protected com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel mToastViewModel;

  /**
   * Receives child bindings and views that the subclass has already located; all five are final
   * and never change afterwards.
   */
  protected AccountFragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsAccountManagementBinding accountDetailsManagement, com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsSubscriptionBinding accountDetailsSubscription, com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding accountDetailsToolbar, android.widget.FrameLayout authFlowContainer, android.widget.TextView signOutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailsManagement = accountDetailsManagement;
    this.accountDetailsSubscription = accountDetailsSubscription;
    this.accountDetailsToolbar = accountDetailsToolbar;
    this.authFlowContainer = authFlowContainer;
    this.signOutButton = signOutButton;
  }

  /**
   * Abstract; the concrete subclass decides how a new value reaches the views, and the getter
   * below only reads the stored field.
   */
  public abstract void setAccountDetailsViewModel(@Nullable com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel accountDetailsViewModel);

  @Nullable
  public com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel getAccountDetailsViewModel() {
    return mAccountDetailsViewModel;
  }

  public abstract void setSubscriptionViewModel(@Nullable com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel subscriptionViewModel);

  @Nullable
  public com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel getSubscriptionViewModel() {
    return mSubscriptionViewModel;
  }

  public abstract void setErrorViewModel(@Nullable com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate errorViewModel);

  @Nullable
  public com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate getErrorViewModel() {
    return mErrorViewModel;
  }

  public abstract void setSuccessViewModel(@Nullable com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel successViewModel);

  @Nullable
  public com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel getSuccessViewModel() {
    return mSuccessViewModel;
  }

  public abstract void setProviderSectionViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel providerSectionViewModel);

  @Nullable
  public com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel getProviderSectionViewModel() {
    return mProviderSectionViewModel;
  }

  public abstract void setToastDisplaySignal(@Nullable com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal> toastDisplaySignal);

  @Nullable
  public com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal> getToastDisplaySignal() {
    return mToastDisplaySignal;
  }

  /**
   * Takes a plain int; unlike the object setters, there is no way to clear it back to null.
   */
  public abstract void setToastViewModelBindingId(int toastViewModelBindingId);

  public int getToastViewModelBindingId() {
    return mToastViewModelBindingId;
  }

  public abstract void setToastViewModel(@Nullable com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel toastViewModel);

  @Nullable
  public com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel getToastViewModel() {
    return mToastViewModel;
  }

  @NonNull
  public static AccountFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; see the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout inflated here contains the child layouts, whose bindings come back through the
    // public final fields.
    return ViewDataBinding.<AccountFragmentDetailsBinding>inflateInternal(inflater, R.layout.account_fragment_details, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<AccountFragmentDetailsBinding>inflateInternal(inflater, R.layout.account_fragment_details, null, false, component);
  }

  public static AccountFragmentDetailsBinding bind(@NonNull View view) {
    // Uses the default component, like the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated account_fragment_details layout.
    return (AccountFragmentDetailsBinding)bind(component, view, R.layout.account_fragment_details);
  }
}
