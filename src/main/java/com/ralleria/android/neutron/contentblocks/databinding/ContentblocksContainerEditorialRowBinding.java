/*
 * Declares the view-model slot and the static inflate and bind factories for the editorial-row
 * layout. It exposes no view fields, so only the root view is reachable through it. Overloads
 * without a component argument forward to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.contentblocks.R;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel;

public abstract class ContentblocksContainerEditorialRowBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The subclass supplies the number of observed field slots.
   */
  protected ContentblocksContainerEditorialRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Set by the subclass's setViewModel; getViewModel returns it and may return null.
   */
  @Bindable
  protected EditorialRowViewModel mViewModel;

  public abstract void setViewModel(@Nullable EditorialRowViewModel viewModel);

  @Nullable
  public EditorialRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentblocksContainerEditorialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerEditorialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. inflateInternal returns the
    // binding for this layout id.
    return ViewDataBinding.<ContentblocksContainerEditorialRowBinding>inflateInternal(inflater, R.layout.contentblocks_container_editorial_row, root, attachToRoot, component);
  }

  @NonNull
  public static ContentblocksContainerEditorialRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerEditorialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from one.
    return ViewDataBinding.<ContentblocksContainerEditorialRowBinding>inflateInternal(inflater, R.layout.contentblocks_container_editorial_row, null, false, component);
  }

  @NonNull
  public static ContentblocksContainerEditorialRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerEditorialRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id, not the view, picks the binding class; the result is cast to this abstract
    // type.
    return (ContentblocksContainerEditorialRowBinding)bind(component, view, R.layout.contentblocks_container_editorial_row);
  }
}
