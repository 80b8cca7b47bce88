/*
 * Declares the typed binding for the contentblocks_container_container_tile layout. It exposes the
 * layout's ImageView as innerBox and holds a ContainerTileViewModel that the concrete subclass
 * writes into the views. Callers obtain an instance through the inflate or bind factories. The
 * variants without a component use DataBindingUtil's default one and delegate to the deprecated
 * variants, which resolve the layout id and cast the result.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.contentblocks.R;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.ContainerTileViewModel;

public abstract class ContentblocksContainerContainerTileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView innerBox;

  @Bindable
  protected ContainerTileViewModel mViewModel;

  protected ContentblocksContainerContainerTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView innerBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerBox = innerBox;
  }

  public abstract void setViewModel(@Nullable ContainerTileViewModel viewModel);

  @Nullable
  public ContainerTileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentblocksContainerContainerTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerContainerTileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the library maps to it,
    // which is cast here to this type.
    return (ContentblocksContainerContainerTileBinding)ViewDataBinding.<ContentblocksContainerContainerTileBinding>inflateInternal(inflater, R.layout.contentblocks_container_container_tile, root, attachToRoot, component);
  }

  @NonNull
  public static ContentblocksContainerContainerTileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerContainerTileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view.
    return (ContentblocksContainerContainerTileBinding)ViewDataBinding.<ContentblocksContainerContainerTileBinding>inflateInternal(inflater, R.layout.contentblocks_container_container_tile, null, false, component);
  }

  @NonNull
  public static ContentblocksContainerContainerTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerContainerTileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, which must be the root of the container tile layout.
    return (ContentblocksContainerContainerTileBinding)bind(component, view, R.layout.contentblocks_container_container_tile);
  }
}
