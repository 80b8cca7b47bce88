/*
 * Binding type for the search_simple_text_item layout, which exposes no view fields, only the
 * SearchSimpleTextItemViewModel bound to it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.search_simple_text_item, and bind wraps an
 * existing view. Forms without a component pass DataBindingUtil.getDefaultComponent().
 * SearchSimpleTextItemBindingImpl implements setViewModel and pushes the model's text and click
 * action into the root view.
 */
package com.ralleria.android.neutron.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.search.R;

/**
 * Binding of search_simple_text_item: one clickable line of text (a suggestion or a TV provider).
 */
public abstract class SearchSimpleTextItemBinding extends ViewDataBinding {

  /**
   * Set through setViewModel and read back by getViewModel; a null model leaves the view with no
   * text.
   */
  @Bindable
  protected com.ralleria.android.neutron.search.internal.SearchSimpleTextItemViewModel mViewModel;

  /**
   * SearchSimpleTextItemBindingImpl passes 0 here because the item observes no LiveData or
   * observable fields.
   */
  protected SearchSimpleTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.search.internal.SearchSimpleTextItemViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.search.internal.SearchSimpleTextItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the item view is
   * returned unattached.
   */
  @NonNull
  public static SearchSimpleTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSimpleTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSimpleTextItemBinding>inflateInternal(inflater, R.layout.search_simple_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSimpleTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSimpleTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchSimpleTextItemBinding>inflateInternal(inflater, R.layout.search_simple_text_item, null, false, component);
  }

  public static SearchSimpleTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSimpleTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated search_simple_text_item layout.
    return (SearchSimpleTextItemBinding)bind(component, view, R.layout.search_simple_text_item);
  }
}
