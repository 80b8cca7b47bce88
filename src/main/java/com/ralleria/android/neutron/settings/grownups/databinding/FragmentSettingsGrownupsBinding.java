/*
 * Declares the grown-ups settings screen binding. It exposes two views the fragment can reach
 * directly and eight bindable inputs with getters, and it offers ways to create an instance from a
 * layout inflater or from an existing view. Getters only read the protected fields. The abstract
 * setters are implemented by FragmentSettingsGrownupsBindingImpl, which stores the value, marks it
 * dirty and schedules a rebind that hands it to the matching included section or to the toast. All
 * creation paths use the fragment_settings_grownups layout id.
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
 * Binding of fragment_settings_grownups: the grown-ups settings list (provider, downloads, support and legal sections) and the sign-in toast.
 */
public abstract class FragmentSettingsGrownupsBinding extends ViewDataBinding {
  /**
   * This is not a view of this layout itself. The implementation passes in the header of the
   * included legal section binding, so both bindings expose the same TextView.
   */
  @NonNull
  public final android.widget.TextView legalSettingsHeader;

  /**
   * This is the only plain view mapped by id (scrolling_container). Other views are reached
   * through the included section bindings.
   */
  @NonNull
  public final android.widget.ScrollView scrollingContainer;

  /**
   * The screen view model is shared. The implementation hands it to the toolbar back action and to
   * the support and legal sections.
   */
  @Bindable
  protected com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsViewModel mViewModel;

  @Bindable
  protected com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel mProviderSectionViewModel;

  @Bindable
  protected com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel mDownloadSectionViewModel;

  /**
   * This is held as an observed LiveData in local field 0. Only a value fired after it is set
   * shows the toast.
   */
  @Bindable
  protected com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal> mToastDisplaySignal;

  /**
   * This is paired with mToastViewModel. Both are handed together to the toast view, and a change
   * to either rebinds both.
   */
  @Bindable
  protected java.lang.Integer mToastViewModelBindingId;

  @Bindable
  protected com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel mToastViewModel;

  @Bindable
  protected com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel mPolicyTitlesViewModel;

  @Bindable
  protected com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel mAccountDetailsSectionViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The implementation
   * passes 1, for the toast signal.
   */
  protected FragmentSettingsGrownupsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView legalSettingsHeader, android.widget.ScrollView scrollingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legalSettingsHeader = legalSettingsHeader;
    this.scrollingContainer = scrollingContainer;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating views at once, so
   * the view changes on the next binding pass. The same holds for every setter below.
   */
  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProviderSectionViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel providerSectionViewModel);

  @Nullable
  public com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel getProviderSectionViewModel() {
    return mProviderSectionViewModel;
  }

  public abstract void setDownloadSectionViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel downloadSectionViewModel);

  @Nullable
  public com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel getDownloadSectionViewModel() {
    return mDownloadSectionViewModel;
  }

  public abstract void setToastDisplaySignal(@Nullable com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal> toastDisplaySignal);

  @Nullable
  public com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal> getToastDisplaySignal() {
    return mToastDisplaySignal;
  }

  public abstract void setToastViewModelBindingId(@Nullable java.lang.Integer toastViewModelBindingId);

  @Nullable
  public java.lang.Integer getToastViewModelBindingId() {
    return mToastViewModelBindingId;
  }

  public abstract void setToastViewModel(@Nullable com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel toastViewModel);

  @Nullable
  public com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel getToastViewModel() {
    return mToastViewModel;
  }

  public abstract void setPolicyTitlesViewModel(@Nullable com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel policyTitlesViewModel);

  @Nullable
  public com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel getPolicyTitlesViewModel() {
    return mPolicyTitlesViewModel;
  }

  public abstract void setAccountDetailsSectionViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel accountDetailsSectionViewModel);

  @Nullable
  public com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel getAccountDetailsSectionViewModel() {
    return mAccountDetailsSectionViewModel;
  }

  @NonNull
  public static FragmentSettingsGrownupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsGrownupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsGrownupsBinding>inflateInternal(inflater, R.layout.fragment_settings_grownups, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsGrownupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsGrownupsBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsGrownupsBinding>inflateInternal(inflater, R.layout.fragment_settings_grownups, null, false, component);
  }

  @NonNull
  public static FragmentSettingsGrownupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsGrownupsBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    return (FragmentSettingsGrownupsBinding)bind(component, view, R.layout.fragment_settings_grownups);
  }
}
