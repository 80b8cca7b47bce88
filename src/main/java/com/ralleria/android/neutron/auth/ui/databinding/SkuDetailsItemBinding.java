/*
 * Exposes the title and price TextViews of sku_details_item and holds the SkuDetailsItemViewModel
 * for one subscription offer. The concrete binding fills the views from this view model and wires
 * the tap. The static inflate and bind overloads create the binding from the layout and use
 * DataBindingUtil.getDefaultComponent() unless a component is passed to a deprecated overload.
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
 * Binding of sku_details_item: one subscription offer with its title and price per period; tapping it buys it.
 */
public abstract class SkuDetailsItemBinding extends ViewDataBinding {
  /**
   * Shows the price-per-period String as plain text.
   */
  @NonNull
  public final android.widget.TextView price;

  /**
   * Shows the title as an IText.
   */
  @NonNull
  public final android.widget.TextView title;

  /**
   * Read by getViewModel and written by the concrete setViewModel, which also schedules the
   * rebind.
   */
  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel mViewModel;

  /**
   * The argument order is price, then title. Callers must pass the views in that order or each
   * text lands in the wrong view.
   */
  protected SkuDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView price, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkuDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkuDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root the view gets no layout parameters, and attachToRoot has no effect.
    return ViewDataBinding.<SkuDetailsItemBinding>inflateInternal(inflater, R.layout.sku_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkuDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkuDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkuDetailsItemBinding>inflateInternal(inflater, R.layout.sku_details_item, null, false, component);
  }

  public static SkuDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkuDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast relies on the view
    // coming from sku_details_item.
    return (SkuDetailsItemBinding)bind(component, view, R.layout.sku_details_item);
  }
}
