/*
 * Declares the binding for the contentblocks_download_row_item layout: it exposes the two
 * guideline views and holds the VideoGameTileViewModel variable that drives the row. The static
 * inflate overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one, and those call ViewDataBinding.inflateInternal with this layout id. bind wraps a
 * view that was already inflated from the layout. setViewModel is abstract so the concrete
 * subclass can record the change and schedule a rebind, while getViewModel just returns the stored
 * field.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.contentblocks.R;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel;

public abstract class ContentblocksDownloadRowItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline topGuideline;

  @Bindable
  protected VideoGameTileViewModel mViewModel;

  /**
   * The subclass passes in guidelines it has already found in the inflated hierarchy;
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  protected ContentblocksDownloadRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.topGuideline = topGuideline;
  }

  public abstract void setViewModel(@Nullable VideoGameTileViewModel viewModel);

  @Nullable
  public VideoGameTileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentblocksDownloadRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null; with a null root the view is returned
    // without being attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksDownloadRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentblocksDownloadRowItemBinding>inflateInternal(inflater, R.layout.contentblocks_download_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContentblocksDownloadRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksDownloadRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentblocksDownloadRowItemBinding>inflateInternal(inflater, R.layout.contentblocks_download_row_item, null, false, component);
  }

  @NonNull
  public static ContentblocksDownloadRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksDownloadRowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the result of ViewDataBinding.bind is cast
    // straight to this type.
    return (ContentblocksDownloadRowItemBinding)bind(component, view, R.layout.contentblocks_download_row_item);
  }
}
