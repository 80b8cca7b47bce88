/*
 * Declares the typed view fields and the view-model slot for the download-row placeholder layout,
 * plus static factories that either inflate that layout or bind to a view already inflated from
 * it. The concrete subclass sets the view references once in the constructor, and they never
 * change afterwards. setViewModel is abstract, so the subclass decides how a new model reaches the
 * views. Each overload without a component argument forwards to the deprecated one, passing
 * DataBindingUtil's default component.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.contentblocks.R;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowPlaceholderViewModel;

public abstract class ContentblocksContainerDownloadRowPlaceholderBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Receives the views in the order the subclass pulls them from its mapped binding array. The
   * local field count tells the base class how many observed slots exist.
   */
  protected ContentblocksContainerDownloadRowPlaceholderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Guideline bottomGuideline, Space downloadBadgeTopSpace,
      ImageView innerBox, TextView pavPlaceholderText, Guideline topGuideline,
      ImageView videoGameTileIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.downloadBadgeTopSpace = downloadBadgeTopSpace;
    this.innerBox = innerBox;
    this.pavPlaceholderText = pavPlaceholderText;
    this.topGuideline = topGuideline;
    this.videoGameTileIcon = videoGameTileIcon;
  }

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it may be null.
   */
  @Bindable
  protected DownloadRowPlaceholderViewModel mViewModel;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Space downloadBadgeTopSpace;

  @NonNull
  public final ImageView innerBox;

  @NonNull
  public final TextView pavPlaceholderText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView videoGameTileIcon;

  public abstract void setViewModel(@Nullable DownloadRowPlaceholderViewModel viewModel);

  @Nullable
  public DownloadRowPlaceholderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentblocksContainerDownloadRowPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerDownloadRowPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding matched to that layout, cast
    // to this type.
    return ViewDataBinding.<ContentblocksContainerDownloadRowPlaceholderBinding>inflateInternal(inflater, R.layout.contentblocks_container_download_row_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ContentblocksContainerDownloadRowPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerDownloadRowPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<ContentblocksContainerDownloadRowPlaceholderBinding>inflateInternal(inflater, R.layout.contentblocks_container_download_row_placeholder, null, false, component);
  }

  @NonNull
  public static ContentblocksContainerDownloadRowPlaceholderBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerDownloadRowPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class created for the view; the result is cast to this
    // abstract type.
    return (ContentblocksContainerDownloadRowPlaceholderBinding)bind(component, view, R.layout.contentblocks_container_download_row_placeholder);
  }
}
