/*
 * Declares the typed binding for the contentblocks_container_animation_button layout. It exposes
 * the layout's ImageView as innerBox and holds the AnimationButtonTileViewModel that a concrete
 * subclass pushes into the views. The static inflate and bind methods are the entry points. Each
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated counterpart, which resolves the layout id and casts the result.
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
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.AnimationButtonTileViewModel;

public abstract class ContentblocksContainerAnimationButtonBinding extends ViewDataBinding {
  /**
   * The image view that the concrete binding fills from the view model and wires to the tile click
   * action; it is assigned once, in the constructor.
   */
  public final ImageView innerBox;

  @Bindable
  protected AnimationButtonTileViewModel mViewModel;

  protected ContentblocksContainerAnimationButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView innerBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerBox = innerBox;
  }

  public abstract void setViewModel(@Nullable AnimationButtonTileViewModel viewModel);

  @Nullable
  public AnimationButtonTileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentblocksContainerAnimationButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerAnimationButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the library maps to it,
    // which is cast here to this type.
    return (ContentblocksContainerAnimationButtonBinding)ViewDataBinding.<ContentblocksContainerAnimationButtonBinding>inflateInternal(inflater, R.layout.contentblocks_container_animation_button, root, attachToRoot, component);
  }

  @NonNull
  public static ContentblocksContainerAnimationButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerAnimationButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must
    // attach the returned root view itself.
    return (ContentblocksContainerAnimationButtonBinding)ViewDataBinding.<ContentblocksContainerAnimationButtonBinding>inflateInternal(inflater, R.layout.contentblocks_container_animation_button, null, false, component);
  }

  @NonNull
  public static ContentblocksContainerAnimationButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerAnimationButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view that is already inflated; the view must be the root of the
    // animation button layout.
    return (ContentblocksContainerAnimationButtonBinding)bind(component, view, R.layout.contentblocks_container_animation_button);
  }
}
