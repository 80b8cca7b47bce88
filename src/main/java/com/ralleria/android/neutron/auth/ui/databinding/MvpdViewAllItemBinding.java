/*
 * Declares the typed handle for the view-all row. It exposes no view fields, only a nullable
 * TopMvpdViewModel variable whose setter a subclass must implement, plus static factories for
 * mvpd_view_all_item. The overloads without a component argument pass DataBindingUtil's default
 * component to their deprecated counterparts. Those call ViewDataBinding's inflateInternal or bind
 * with this layout id.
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
 * Binding of mvpd_view_all_item: the "view all providers" row under the top providers.
 */
public abstract class MvpdViewAllItemBinding extends ViewDataBinding {
  /**
   * Kept here for getViewModel; writes go through the abstract setViewModel, which a subclass
   * implements.
   */
  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel mViewModel;

  /**
   * Only the root is passed on, since the layout binds no individual views through fields.
   */
  protected MvpdViewAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MvpdViewAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvpdViewAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MvpdViewAllItemBinding>inflateInternal(inflater, R.layout.mvpd_view_all_item, root, attachToRoot, component);
  }

  @NonNull
  public static MvpdViewAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvpdViewAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, leaving the caller to add the root view to a container.
    return ViewDataBinding.<MvpdViewAllItemBinding>inflateInternal(inflater, R.layout.mvpd_view_all_item, null, false, component);
  }

  public static MvpdViewAllItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MvpdViewAllItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mvpd_view_all_item.
    return (MvpdViewAllItemBinding)bind(component, view, R.layout.mvpd_view_all_item);
  }
}
