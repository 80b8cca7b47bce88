/*
 * Declares the binding for the content-blocks container layout, exposing its ProgressBar and
 * RecyclerView as public fields and holding a ContentBlocksViewModel. Concrete subclasses supply
 * the views through the constructor and implement setViewModel, while getViewModel returns the
 * mViewModel field as it stands. The static inflate and bind overloads all resolve to the same
 * layout id and fall back to the default component from DataBindingUtil when none is given.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.android.neutron.contentblocks.ContentBlocksViewModel;
import com.ralleria.android.neutron.contentblocks.R;

public abstract class ContentblocksContainerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stays null until a subclass assigns it, since only subclasses implement setViewModel.
   */
  @Bindable
  protected ContentBlocksViewModel mViewModel;

  protected ContentblocksContainerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so each concrete binding decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable ContentBlocksViewModel viewModel);

  @Nullable
  public ContentBlocksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentblocksContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return (ContentblocksContainerFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contentblocks_container_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContentblocksContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned without being attached.
    return (ContentblocksContainerFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contentblocks_container_fragment, null, false, component);
  }

  public static ContentblocksContainerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentblocksContainerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that is already inflated; the view must come from this layout for the
    // cast to hold.
    return (ContentblocksContainerFragmentBinding)bind(component, view, R.layout.contentblocks_container_fragment);
  }
}
