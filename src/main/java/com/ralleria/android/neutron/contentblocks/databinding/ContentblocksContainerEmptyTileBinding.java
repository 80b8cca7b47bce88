/*
 * Supplies static factories that inflate or attach the empty-tile layout and return its binding as
 * this type. Each overload ends in ViewDataBinding.inflateInternal or bind with the same layout
 * id. The default component from DataBindingUtil is used whenever the caller supplies none.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.contentblocks.R;

public abstract class ContentblocksContainerEmptyTileBinding extends ViewDataBinding {
  /**
   * The local field count is passed up unchanged so that the concrete binding can declare how many
   * observable slots it tracks.
   */
  protected ContentblocksContainerEmptyTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentblocksContainerEmptyTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, this uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerEmptyTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate: the parent supplies layout params,
    // and the view is added to it only when attachToRoot is true.
    return (ContentblocksContainerEmptyTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contentblocks_container_empty_tile, root, attachToRoot, component);
  }

  @NonNull
  public static ContentblocksContainerEmptyTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerEmptyTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated view is returned detached from any hierarchy.
    return (ContentblocksContainerEmptyTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contentblocks_container_empty_tile, null, false, component);
  }

  public static ContentblocksContainerEmptyTileBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentblocksContainerEmptyTileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have come from this same layout id for the result to be this binding type.
    return (ContentblocksContainerEmptyTileBinding)bind(component, view, R.layout.contentblocks_container_empty_tile);
  }
}
