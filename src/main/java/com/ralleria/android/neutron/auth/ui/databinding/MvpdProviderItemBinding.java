/*
 * Declares the typed handle for one provider row. It holds references to the logo image and the
 * name text, plus a nullable TopMvpdItemViewModel variable whose setter a subclass implements.
 * Static factories inflate mvpd_provider_item or wrap an existing view. Factories without a
 * component argument delegate to the deprecated ones with DataBindingUtil's default component.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.auth.ui.R;

/**
 * Binding of mvpd_provider_item: one TV provider of the picker, its logo and name; tapping it picks the provider.
 */
public abstract class MvpdProviderItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView logo;

  @NonNull
  public final android.widget.TextView name;

  /**
   * Written only through the subclass's setViewModel, which also schedules a rebind; a null value
   * leaves the row with no text, image or click action.
   */
  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdItemViewModel mViewModel;

  /**
   * Both views come already cast from the subclass's mapped-view array, and the subclass passes 0
   * observed fields.
   */
  protected MvpdProviderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView logo, android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdItemViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MvpdProviderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvpdProviderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MvpdProviderItemBinding>inflateInternal(inflater, R.layout.mvpd_provider_item, root, attachToRoot, component);
  }

  @NonNull
  public static MvpdProviderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvpdProviderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view to a
    // container itself.
    return ViewDataBinding.<MvpdProviderItemBinding>inflateInternal(inflater, R.layout.mvpd_provider_item, null, false, component);
  }

  public static MvpdProviderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MvpdProviderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from mvpd_provider_item; the cast assumes the view came from
    // that layout.
    return (MvpdProviderItemBinding)bind(component, view, R.layout.mvpd_provider_item);
  }
}
