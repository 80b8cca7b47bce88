/*
 * Declares the binding for the home layout: references to three FrameLayout containers, five
 * bindable variables kept in protected fields, and static entry points that inflate or bind the
 * layout. Setters are abstract so each layout variant's implementation decides how a new value
 * reaches the views, while the getters here only return the stored field. Every inflate and bind
 * path passes R.layout.activity_home, so the mapper's tag check chooses which implementation is
 * returned.
 */
package com.ralleria.android.neutron.kids.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.livedata.SingleLiveEvent;
import com.ralleria.android.neutron.kids.library.R;
import com.ralleria.android.neutron.kids.library.internal.home.HomeViewModel;
import com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal;
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Non-null container views from the layout, assigned once in the constructor.
   */
  @NonNull
  public final FrameLayout contentblocks;

  @NonNull
  public final FrameLayout navigation;

  @NonNull
  public final FrameLayout profileContainer;

  /**
   * These fields are written by the subclass setters; the getters return 0 or null until a setter
   * has run.
   */
  @Bindable
  protected int mSuccessfulSubscribeViewModelBindingId;

  @Bindable
  protected SingleLiveEvent<DisplayMessageSignal> mSuccessfulSubscribeDisplaySignal;

  @Bindable
  protected SuccessfulAuthMessageViewModel mSuccessfulAuthMessageViewModel;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected SingleLiveEvent<DisplayMessageSignal> mSuccessfulSignInSubscribeDisplaySignal;

  /**
   * _localFieldCount is forwarded to ViewDataBinding with the root view.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentblocks, FrameLayout navigation, FrameLayout profileContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentblocks = contentblocks;
    this.navigation = navigation;
    this.profileContainer = profileContainer;
  }

  public abstract void setSuccessfulSubscribeViewModelBindingId(int successfulSubscribeViewModelBindingId);

  public int getSuccessfulSubscribeViewModelBindingId() {
    return mSuccessfulSubscribeViewModelBindingId;
  }

  public abstract void setSuccessfulSubscribeDisplaySignal(SingleLiveEvent<DisplayMessageSignal> successfulSubscribeDisplaySignal);

  public SingleLiveEvent<DisplayMessageSignal> getSuccessfulSubscribeDisplaySignal() {
    return mSuccessfulSubscribeDisplaySignal;
  }

  public abstract void setSuccessfulAuthMessageViewModel(SuccessfulAuthMessageViewModel successfulAuthMessageViewModel);

  public SuccessfulAuthMessageViewModel getSuccessfulAuthMessageViewModel() {
    return mSuccessfulAuthMessageViewModel;
  }

  public abstract void setViewModel(HomeViewModel viewModel);

  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSuccessfulSignInSubscribeDisplaySignal(SingleLiveEvent<DisplayMessageSignal> successfulSignInSubscribeDisplaySignal);

  public SingleLiveEvent<DisplayMessageSignal> getSuccessfulSignInSubscribeDisplaySignal() {
    return mSuccessfulSignInSubscribeDisplaySignal;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(), so the deprecated
   * forms are only needed to pass a specific component.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the layout is inflated against root's layout params but not added to
    // it; root may be null.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout params for the root.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns only ActivityHomeBinding subclasses for this
    // layout id; a tag matching neither variant throws in the mapper first.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
