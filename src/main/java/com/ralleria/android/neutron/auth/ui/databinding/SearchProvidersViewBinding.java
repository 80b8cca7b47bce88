/*
 * Exposes the loader ProgressBar and the results RecyclerView of search_providers_view as public
 * fields. It holds two view models: a SearchMvpdViewModel for the results and an
 * MvpdLoginViewModel for the loading state. The concrete binding stores them through the abstract
 * setters and refreshes the views. The static inflate and bind overloads build the binding from
 * the layout, using DataBindingUtil.getDefaultComponent() unless a component is passed to a
 * deprecated overload.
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
 * Binding of search_providers_view: the TV providers matching the search, and a spinner while a picked provider's login starts.
 */
public abstract class SearchProvidersViewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. Its visibility follows mvpdLoginViewModel.loading.
   */
  @NonNull
  public final android.widget.ProgressBar loader;

  /**
   * Its items come from the success data of viewModel.state and are rendered through viewModel's
   * binder.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView results;

  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdViewModel mViewModel;

  /**
   * Kept apart from mViewModel so either one can be set or replaced alone, each with its own dirty
   * bit.
   */
  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel mMvpdLoginViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. loader and results come
   * from the mapped bindings array.
   */
  protected SearchProvidersViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar loader, androidx.recyclerview.widget.RecyclerView results) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.results = results;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation must also observe the loading LiveData of the new view model.
   */
  public abstract void setMvpdLoginViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel mvpdLoginViewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel getMvpdLoginViewModel() {
    return mMvpdLoginViewModel;
  }

  @NonNull
  public static SearchProvidersViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchProvidersViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. A null root gives no layout parameters.
    return ViewDataBinding.<SearchProvidersViewBinding>inflateInternal(inflater, R.layout.search_providers_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchProvidersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchProvidersViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchProvidersViewBinding>inflateInternal(inflater, R.layout.search_providers_view, null, false, component);
  }

  public static SearchProvidersViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchProvidersViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create, and the cast depends on the
    // view coming from search_providers_view.
    return (SearchProvidersViewBinding)bind(component, view, R.layout.search_providers_view);
  }
}
