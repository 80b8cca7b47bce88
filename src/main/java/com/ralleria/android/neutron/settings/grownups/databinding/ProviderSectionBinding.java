/*
 * Declares the provider section binding. It exposes the eight views of the sign-in and provider
 * rows, which the fragment can reach directly, and one bindable input, ProviderSectionViewModel.
 * The abstract setter is implemented by ProviderSectionBindingImpl, which reads the view model's
 * LiveData into these views.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel;

/**
 * Binding of provider_section: the sign-in invitation, or the signed-in provider with its sign-out or
 * manage-subscription action, and the sign-out error dialog.
 */
public abstract class ProviderSectionBinding extends ViewDataBinding {
  @NonNull
  public final Button providerAction;

  @NonNull
  public final ProgressBar providerLoading;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final LinearLayout providerSection;

  @NonNull
  public final TextView providerTitle;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final LinearLayout signInSection;

  @NonNull
  public final TextView signInText;

  /**
   * The getter reads this field, and only setViewModel replaces it.
   */
  @Bindable
  protected ProviderSectionViewModel mViewModel;

  /**
   * Takes each view ready-made from the bindings array. The implementation decides which slot goes
   * to which parameter.
   */
  protected ProviderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button providerAction, ProgressBar providerLoading, ImageView providerLogo, LinearLayout providerSection, TextView providerTitle, Button signInButton, LinearLayout signInSection, TextView signInText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.providerAction = providerAction;
    this.providerLoading = providerLoading;
    this.providerLogo = providerLogo;
    this.providerSection = providerSection;
    this.providerTitle = providerTitle;
    this.signInButton = signInButton;
    this.signInSection = signInSection;
    this.signInText = signInText;
  }

  public abstract void setViewModel(@Nullable ProviderSectionViewModel viewModel);

  @Nullable
  public ProviderSectionViewModel getViewModel() {
    return mViewModel;
  }
}
