/*
 * Holds typed references to three views of the search_content_view layout, the cast container and
 * the two RecyclerViews, together with the SearchViewModel bound to them. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.search_content_view, and the bind
 * overloads wrap a view that was already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel, which stores
 * the model in mViewModel and schedules the rebind that pushes its values into the views.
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
 * Binding of search_content_view: the grid of search results and the list of suggestions above it, and the cast container.
 */
public abstract class SearchContentViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout castContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView suggestions;


  @Bindable
  protected com.ralleria.android.neutron.search.content.internal.SearchViewModel mViewModel;

  /**
   * The view arguments must be the views found in the inflated layout; they are kept in final
   * fields, so the references never change for the life of the binding.
   */
  protected SearchContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout castContainer, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView suggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castContainer = castContainer;
    this.recyclerView = recyclerView;
    this.suggestions = suggestions;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.search.content.internal.SearchViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.search.content.internal.SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static SearchContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchContentViewBinding>inflateInternal(inflater, R.layout.search_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchContentViewBinding>inflateInternal(inflater, R.layout.search_content_view, null, false, component);
  }

  public static SearchContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated search_content_view layout.
    return (SearchContentViewBinding)bind(component, view, R.layout.search_content_view);
  }
}
