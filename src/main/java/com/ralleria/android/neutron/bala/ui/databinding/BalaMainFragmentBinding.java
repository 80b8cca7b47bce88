/*
 * Wraps the inflated bala_main_fragment layout in a typed object. The constructor fills the two
 * button fields once. Two protected fields hold the view models, and only a subclass writes them
 * through the abstract setters. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the id R.layout.bala_main_fragment, so the layout id and this class
 * must stay in step. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.ralleria.android.neutron.bala.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.bala.ui.R;

/**
 * Binding of bala_main_fragment: the screen that tells of updated legal terms: accept them, or review what changed.
 */
public abstract class BalaMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button balaMainAcceptButton;

  @NonNull
  public final android.widget.Button balaMainReviewButton;

  /**
   * Written only by the subclass setter. The getter returns the last value set, which may be null
   * before any set or after a null is passed.
   */
  @Bindable
  protected com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel mAcceptViewModel;

  @Bindable
  protected com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesViewModel mReviewUpdatesViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The two buttons come
   * from the view array the subclass builds, so the argument order must match that array.
   */
  protected BalaMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button balaMainAcceptButton, android.widget.Button balaMainReviewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balaMainAcceptButton = balaMainAcceptButton;
    this.balaMainReviewButton = balaMainReviewButton;
  }

  /**
   * Abstract so the subclass can mark the variable dirty and schedule a rebind after storing it.
   * Storing the field alone would not update the buttons.
   */
  public abstract void setAcceptViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel acceptViewModel);

  @Nullable
  public com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel getAcceptViewModel() {
    return mAcceptViewModel;
  }

  public abstract void setReviewUpdatesViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesViewModel reviewUpdatesViewModel);

  @Nullable
  public com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesViewModel getReviewUpdatesViewModel() {
    return mReviewUpdatesViewModel;
  }

  @NonNull
  public static BalaMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalaMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<BalaMainFragmentBinding>inflateInternal(inflater, R.layout.bala_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BalaMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalaMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the binding's root view in a
    // hierarchy.
    return ViewDataBinding.<BalaMainFragmentBinding>inflateInternal(inflater, R.layout.bala_main_fragment, null, false, component);
  }

  @NonNull
  public static BalaMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalaMainFragmentBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    // The cast holds only if the view was inflated from bala_main_fragment, because the layout id
    // chooses which binding class is created.
    return (BalaMainFragmentBinding)bind(component, view, R.layout.bala_main_fragment);
  }
}
