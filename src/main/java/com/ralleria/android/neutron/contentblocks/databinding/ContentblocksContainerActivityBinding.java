/*
 * Declares the typed binding for the contentblocks_container_activity layout. It exposes the app
 * bar and the contentblocks frame as fixed view references, plus two bindable variables: a cutout
 * height provider and a ContainerViewModel. Every static inflate and bind method routes to the
 * data binding library with that one layout resource, either inflating it or attaching to an
 * existing view. The concrete subclass supplies the setters, which store the variables and
 * schedule a rebind.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sybenia.shared.android.ui.CutoutHeightProvider;
import com.ralleria.android.neutron.contentblocks.ContainerViewModel;
import com.ralleria.android.neutron.contentblocks.R;

public abstract class ContentblocksContainerActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentblocks;

  /**
   * This field is written only through the abstract setter, so the subclass can mark it dirty and
   * request a rebind. The getter returns the stored value, which may be null.
   */
  @Bindable
  protected CutoutHeightProvider mHeightProvider;

  @Bindable
  protected ContainerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots this binding tracks; the
   * subclass passes 3.
   */
  protected ContentblocksContainerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout contentblocks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentblocks = contentblocks;
  }

  public abstract void setHeightProvider(@Nullable CutoutHeightProvider heightProvider);

  @Nullable
  public CutoutHeightProvider getHeightProvider() {
    return mHeightProvider;
  }

  public abstract void setViewModel(@Nullable ContainerViewModel viewModel);

  @Nullable
  public ContainerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToRoot true, the inflated
   * view is added to root.
   */
  @NonNull
  public static ContentblocksContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this binding only ever inflates contentblocks_container_activity.
    return ViewDataBinding.<ContentblocksContainerActivityBinding>inflateInternal(inflater, R.layout.contentblocks_container_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ContentblocksContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentblocksContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without a root and is not attached anywhere.
    return ViewDataBinding.<ContentblocksContainerActivityBinding>inflateInternal(inflater, R.layout.contentblocks_container_activity, null, false, component);
  }

  public static ContentblocksContainerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentblocksContainerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library match the view to this binding class, and the result is cast
    // to this type.
    return (ContentblocksContainerActivityBinding)bind(component, view, R.layout.contentblocks_container_activity);
  }
}
