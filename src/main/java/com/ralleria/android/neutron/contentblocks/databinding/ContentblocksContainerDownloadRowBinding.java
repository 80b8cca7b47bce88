/*
 * Declares the typed binding for the contentblocks_container_download_row layout. It holds a
 * DownloadRowViewModel but exposes no individual views. The inflate and bind factories resolve
 * that layout id and cast the library's result to this type. The overloads without a component
 * argument delegate with DataBindingUtil's default component.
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
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowViewModel;

public abstract class ContentblocksContainerDownloadRowBinding extends ViewDataBinding {
  @Bindable
  protected DownloadRowViewModel mViewModel;

  protected ContentblocksContainerDownloadRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the observable field count is passed up; no view references are handed to the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DownloadRowViewModel viewModel);

  @Nullable
  public DownloadRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentblocksContainerDownloadRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerDownloadRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContentblocksContainerDownloadRowBinding)ViewDataBinding.<ContentblocksContainerDownloadRowBinding>inflateInternal(inflater, R.layout.contentblocks_container_download_row, root, attachToRoot, component);
  }

  @NonNull
  public static ContentblocksContainerDownloadRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerDownloadRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return (ContentblocksContainerDownloadRowBinding)ViewDataBinding.<ContentblocksContainerDownloadRowBinding>inflateInternal(inflater, R.layout.contentblocks_container_download_row, null, false, component);
  }

  @NonNull
  public static ContentblocksContainerDownloadRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerDownloadRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the download row layout.
    return (ContentblocksContainerDownloadRowBinding)bind(component, view, R.layout.contentblocks_container_download_row);
  }
}
