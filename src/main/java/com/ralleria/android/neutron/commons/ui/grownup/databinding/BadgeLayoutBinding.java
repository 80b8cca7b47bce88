/*
 * Abstract base of the badge binding. It holds the bound view model for the subclass to set and
 * bind, and offers static ways to inflate badge_layout or attach to an existing view. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work.
 */
package com.ralleria.android.neutron.commons.ui.grownup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.commons.ui.grownup.R;
import com.ralleria.android.neutron.modulesapi.common.BadgeViewModel;

/**
 * Binding of badge_layout: a badge whose text and visibility follow a BadgeViewModel.
 */
public abstract class BadgeLayoutBinding extends ViewDataBinding {
  @Bindable
  protected BadgeViewModel mViewModel;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the badge binding passes 2.
   */
  protected BadgeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BadgeViewModel viewModel);

  @Nullable
  public BadgeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, root supplies the layout params, and attachToRoot true also adds the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BadgeLayoutBinding>inflateInternal(inflater, R.layout.badge_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no container layout params and stays detached.
    return ViewDataBinding.<BadgeLayoutBinding>inflateInternal(inflater, R.layout.badge_layout, null, false, component);
  }

  public static BadgeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated badge_layout layout.
    return (BadgeLayoutBinding)bind(component, view, R.layout.badge_layout);
  }
}
