/*
 * Declares the legal section binding: its button container, its header view, and two bindable
 * inputs, the policy titles and the screen view model. Getters return the stored fields, and the
 * abstract setters are implemented elsewhere and schedule a rebind. The grown-ups screen binding
 * sets both inputs and also passes this binding's header up as its own legalSettingsHeader.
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
 * Binding of legal_section: the legal documents list of the grown-ups settings, one settings button per document.
 */
public abstract class LegalSectionBinding extends ViewDataBinding {
  /**
   * Holds the legal section's settings buttons.
   */
  @NonNull
  public final android.widget.LinearLayout legalSectionButtonsContainer;

  /**
   * FragmentSettingsGrownupsBinding exposes this same TextView instance, so changes made through
   * either reference show on one view.
   */
  @NonNull
  public final android.widget.TextView legalSettingsHeader;

  @Bindable
  protected com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel mPolicyTitlesViewModel;

  /**
   * The screen binding sets this whenever its own view model changes or a full rebind is pending.
   */
  @Bindable
  protected com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsViewModel mViewModel;

  protected LegalSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout legalSectionButtonsContainer, android.widget.TextView legalSettingsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legalSectionButtonsContainer = legalSectionButtonsContainer;
    this.legalSettingsHeader = legalSettingsHeader;
  }

  /**
   * The screen binding sets this separately from the view model, under its own policy titles bit.
   */
  public abstract void setPolicyTitlesViewModel(@Nullable com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel policyTitlesViewModel);

  @Nullable
  public com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel getPolicyTitlesViewModel() {
    return mPolicyTitlesViewModel;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LegalSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LegalSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<LegalSectionBinding>inflateInternal(inflater, R.layout.legal_section, root, attachToRoot, component);
  }

  @NonNull
  public static LegalSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LegalSectionBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view.
    return ViewDataBinding.<LegalSectionBinding>inflateInternal(inflater, R.layout.legal_section, null, false, component);
  }

  @NonNull
  public static LegalSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LegalSectionBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    return (LegalSectionBinding)bind(component, view, R.layout.legal_section);
  }
}
