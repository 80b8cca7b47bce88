/*
 * Declares the typed view holder for the game tile layout: its two image views, the bindable
 * view-model field and the static inflate and bind factories. The factories resolve the layout id
 * and component, then delegate to ViewDataBinding, which builds the concrete subclass. Callers
 * inflate or bind first, then set the view model, which the subclass turns into view updates.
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
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.GameTileViewModel;

public abstract class ContentblocksContainerGameTileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameTileIcon;

  @NonNull
  public final ImageView innerBox;

  @Bindable
  protected GameTileViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass registers.
   */
  protected ContentblocksContainerGameTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView gameTileIcon, ImageView innerBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameTileIcon = gameTileIcon;
    this.innerBox = innerBox;
  }

  /**
   * Implemented by the subclass, which also marks the view dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable GameTileViewModel viewModel);

  @Nullable
  public GameTileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentblocksContainerGameTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerGameTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates contentblocks_container_game_tile and returns its binding cast to this type.
    return ViewDataBinding.<ContentblocksContainerGameTileBinding>inflateInternal(inflater, R.layout.contentblocks_container_game_tile, root, attachToRoot, component);
  }

  @NonNull
  public static ContentblocksContainerGameTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerGameTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ContentblocksContainerGameTileBinding>inflateInternal(inflater, R.layout.contentblocks_container_game_tile, null, false, component);
  }

  public static ContentblocksContainerGameTileBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentblocksContainerGameTileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding created for an existing view of this layout.
    return (ContentblocksContainerGameTileBinding)bind(component, view, R.layout.contentblocks_container_game_tile);
  }
}
