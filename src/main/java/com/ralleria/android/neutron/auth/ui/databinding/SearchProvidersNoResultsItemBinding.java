/*
 * Holds the SearchMvpdNoResultsViewModel for the search_providers_no_results_item layout and
 * offers static ways to inflate that layout or to bind an already inflated view, all returning
 * this abstract type. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * The deprecated overloads pass the given component through to ViewDataBinding unchanged.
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
 * Binding of search_providers_no_results_item: the texts shown when no TV provider matches the query.
 */
public abstract class SearchProvidersNoResultsItemBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel. The concrete setViewModel writes it and schedules the text update.
   */
  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdNoResultsViewModel mViewModel;

  protected SearchProvidersNoResultsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdNoResultsViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdNoResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchProvidersNoResultsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchProvidersNoResultsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchProvidersNoResultsItemBinding>inflateInternal(inflater, R.layout.search_providers_no_results_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchProvidersNoResultsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchProvidersNoResultsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view gets no container layout parameters and the caller must
    // attach it.
    return ViewDataBinding.<SearchProvidersNoResultsItemBinding>inflateInternal(inflater, R.layout.search_providers_no_results_item, null, false, component);
  }

  public static SearchProvidersNoResultsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchProvidersNoResultsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast relies
    // on that view coming from this layout.
    return (SearchProvidersNoResultsItemBinding)bind(component, view, R.layout.search_providers_no_results_item);
  }
}
