/*
 * Abstract binding for search_content_no_results_item. A subclass passes the two text views to the
 * constructor and implements setViewModel to store a SearchNoResultsViewModel in mViewModel, which
 * getViewModel returns. All static entries reach inflateInternal or bind with this layout's id.
 * The overloads without a component add DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.ralleria.android.neutron.search.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.search.content.R;

/**
 * Binding of search_content_no_results_item: the module title and the "no results" text shown when a search finds nothing.
 */
public abstract class SearchContentNoResultsItemBinding extends ViewDataBinding {
  /**
   * Both views are final and fixed in the constructor for the binding's whole life.
   */
  @NonNull
  public final android.widget.TextView noResultsView;

  @NonNull
  public final android.widget.TextView searchModuleTitle;


  /**
   * Null until the subclass setter runs; the getter returns the last value stored, null included.
   */
  @Bindable
  protected com.ralleria.android.neutron.search.content.internal.SearchNoResultsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will track.
   */
  protected SearchContentNoResultsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noResultsView, android.widget.TextView searchModuleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultsView = noResultsView;
    this.searchModuleTitle = searchModuleTitle;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.search.content.internal.SearchNoResultsViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.search.content.internal.SearchNoResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchContentNoResultsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchContentNoResultsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return ViewDataBinding.<SearchContentNoResultsItemBinding>inflateInternal(inflater, R.layout.search_content_no_results_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchContentNoResultsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchContentNoResultsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view stands alone without parent layout parameters.
    return ViewDataBinding.<SearchContentNoResultsItemBinding>inflateInternal(inflater, R.layout.search_content_no_results_item, null, false, component);
  }

  public static SearchContentNoResultsItemBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below does the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchContentNoResultsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated search_content_no_results_item layout.
    return (SearchContentNoResultsItemBinding)bind(component, view, R.layout.search_content_no_results_item);
  }
}
