/*
 * Declares the typed binding for the sku_details_text_only_item layout. Static inflate overloads
 * create its views and bind overloads attach to views already inflated; both give an instance
 * whose single view-model variable is kept in mTextOnlyViewModel for the concrete binding to read.
 * The overloads that take no component pass DataBindingUtil's default component, so only the two
 * deprecated overloads name the layout id and decide how the root is handled.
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
 * Binding of sku_details_text_only_item: one subscription offer shown as its title alone; tapping it buys it.
 */
public abstract class SkuDetailsTextOnlyItemBinding extends ViewDataBinding {
  /**
   * Written by setTextOnlyViewModel in the concrete binding, which also marks the binding dirty.
   * Assigning the field directly would leave the views stale until some other rebind.
   */
  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel mTextOnlyViewModel;

  protected SkuDetailsTextOnlyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTextOnlyViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel textOnlyViewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel getTextOnlyViewModel() {
    return mTextOnlyViewModel;
  }

  @NonNull
  public static SkuDetailsTextOnlyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkuDetailsTextOnlyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkuDetailsTextOnlyItemBinding>inflateInternal(inflater, R.layout.sku_details_text_only_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkuDetailsTextOnlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkuDetailsTextOnlyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached and its layout_ attributes are not
    // resolved against a parent.
    return ViewDataBinding.<SkuDetailsTextOnlyItemBinding>inflateInternal(inflater, R.layout.sku_details_text_only_item, null, false, component);
  }

  public static SkuDetailsTextOnlyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkuDetailsTextOnlyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkuDetailsTextOnlyItemBinding)bind(component, view, R.layout.sku_details_text_only_item);
  }
}
