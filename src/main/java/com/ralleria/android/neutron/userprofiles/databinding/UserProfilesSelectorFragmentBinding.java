/*
 * Abstract binding of the profile selector fragment's layout, with one variable, a
 * ProfileSelectorViewModel. All the static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or bind with R.layout.user_profiles_selector_fragment. Those
 * calls return the implementation that matches the layout variant actually inflated, such as the
 * default or the sw600dp one. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.ralleria.android.neutron.userprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.userprofiles.R;

/**
 * Binding of user_profiles_selector_fragment: the grid of sub-profiles to choose from.
 */
public abstract class UserProfilesSelectorFragmentBinding extends ViewDataBinding {
  /**
   * Holds the variable the subclasses bind. It is null until setViewModel is called.
   */
  @Bindable
  protected com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. Both implementation
   * classes pass 1, for the items LiveData.
   */
  protected UserProfilesSelectorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserProfilesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfilesSelectorFragmentBinding>inflateInternal(inflater, R.layout.user_profiles_selector_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfilesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied to the root view.
    return ViewDataBinding.<UserProfilesSelectorFragmentBinding>inflateInternal(inflater, R.layout.user_profiles_selector_fragment, null, false, component);
  }

  public static UserProfilesSelectorFragmentBinding bind(@NonNull View view) {
    // Uses the default component for a view whose layout is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfilesSelectorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated user_profiles_selector_fragment layout.
    return (UserProfilesSelectorFragmentBinding)bind(component, view, R.layout.user_profiles_selector_fragment);
  }
}
