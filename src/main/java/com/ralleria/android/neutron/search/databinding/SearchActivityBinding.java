/*
 * Holds typed references to the back button, progress bar, search view and title of the
 * search_activity layout, together with the SearchGenericViewModel bound to them. All inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.search_activity, and the bind
 * overloads wrap a view inflated elsewhere. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). SearchActivityBindingImpl supplies setViewModel and the
 * code that copies the model's values and callbacks into the four views.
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
 * Binding of search_activity: the search toolbar (back button, title, search box, progress) above the stub that the screen fills with its results.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  @NonNull
  public final android.widget.TextView title;


  /**
   * Written by setViewModel and returned by getViewModel; while it is null, the views get null
   * values and no callbacks.
   */
  @Bindable
  protected com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel mViewModel;

  /**
   * SearchActivityBindingImpl passes 2 as _localFieldCount, the number of LiveData values it
   * observes, and the four views in the order shown.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, android.widget.ProgressBar progress, androidx.appcompat.widget.SearchView searchView, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.progress = progress;
    this.searchView = searchView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere, for example by a plain LayoutInflater, as this binding
   * type.
   */
  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated search_activity layout.
    return (SearchActivityBinding)bind(component, view, R.layout.search_activity);
  }
}
