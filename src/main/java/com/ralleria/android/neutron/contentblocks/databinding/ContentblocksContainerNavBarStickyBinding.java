/*
 * Declares the typed view holder for the sticky nav bar layout: an included back-button binding, a
 * subscribe button and two bindable variables, a cutout height provider and a container view
 * model. The constructor registers the back-button binding as a child. Each variable has a getter
 * here and an abstract setter for the concrete subclass, which turns set values into view updates.
 * The static inflate and bind factories delegate to ViewDataBinding with this layout's id and the
 * chosen component.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.android.ui.CutoutHeightProvider;
import com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsBackbuttonBinding;
import com.ralleria.android.neutron.contentblocks.ContainerViewModel;
import com.ralleria.android.neutron.contentblocks.R;

public abstract class ContentblocksContainerNavBarStickyBinding extends ViewDataBinding {
  @NonNull
  public final CommonsKidsBackbuttonBinding backBtn;

  @NonNull
  public final Button subscribeBtn;

  @Bindable
  protected CutoutHeightProvider mHeightProvider;

  @Bindable
  protected ContainerViewModel mViewModel;

  protected ContentblocksContainerNavBarStickyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonsKidsBackbuttonBinding backBtn, Button subscribeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    // Registering the back-button binding as a child makes it part of this binding's lifecycle, as
    // with the included title in the tile binding.
    setContainedBinding(this.backBtn);
    this.subscribeBtn = subscribeBtn;
  }

  /**
   * Implemented by the subclass, which stores the provider and schedules a rebind.
   */
  public abstract void setHeightProvider(@Nullable CutoutHeightProvider heightProvider);

  @Nullable
  public CutoutHeightProvider getHeightProvider() {
    return mHeightProvider;
  }

  /**
   * Implemented by the subclass, which stores the view model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ContainerViewModel viewModel);

  @Nullable
  public ContainerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentblocksContainerNavBarStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerNavBarStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates contentblocks_container_nav_bar_sticky and returns its binding cast to this type.
    return ViewDataBinding.<ContentblocksContainerNavBarStickyBinding>inflateInternal(inflater, R.layout.contentblocks_container_nav_bar_sticky, root, attachToRoot, component);
  }

  @NonNull
  public static ContentblocksContainerNavBarStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerNavBarStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<ContentblocksContainerNavBarStickyBinding>inflateInternal(inflater, R.layout.contentblocks_container_nav_bar_sticky, null, false, component);
  }

  public static ContentblocksContainerNavBarStickyBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentblocksContainerNavBarStickyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding created for an existing view of this layout.
    return (ContentblocksContainerNavBarStickyBinding)bind(component, view, R.layout.contentblocks_container_nav_bar_sticky);
  }
}
