/*
 * Declares the view fields and the view-model slot that the support section's binding exposes. The
 * matching implementation class supplies setViewModel and the rebinding. The constructor receives
 * views that were already found in the inflated layout and keeps them as final fields, so holders
 * read them directly instead of searching the view tree.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsViewModel;

/**
 * Binding of service_support_section: the support header, the FAQ, contact-us and messaging-center
 * buttons, and the app version.
 */
public abstract class ServiceSupportSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout supportSectionButtonsContainer;

  @NonNull
  public final TextView supportSettingsHeader;

  /**
   * Set by the subclass's setViewModel, which then notifies under BR.viewModel. It is null until a
   * view model is first set.
   */
  @Bindable
  protected SettingsGrownupsViewModel mViewModel;

  protected ServiceSupportSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appVersion, LinearLayout supportSectionButtonsContainer, TextView supportSettingsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.supportSectionButtonsContainer = supportSectionButtonsContainer;
    this.supportSettingsHeader = supportSettingsHeader;
  }

  /**
   * In ServiceSupportSectionBindingImpl this stores the view model and requests a rebind. A null
   * view model hides all three buttons and clears their click actions.
   */
  public abstract void setViewModel(@Nullable SettingsGrownupsViewModel viewModel);

  @Nullable
  public SettingsGrownupsViewModel getViewModel() {
    return mViewModel;
  }
}
