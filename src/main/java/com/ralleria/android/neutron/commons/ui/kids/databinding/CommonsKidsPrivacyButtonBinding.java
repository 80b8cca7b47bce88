/*
 * Declares the single bindable view model variable of the privacy button layout and the static
 * ways to get a binding for it. setViewModel is abstract; CommonsKidsPrivacyButtonBindingImpl
 * stores the model and schedules a rebind. Inflation always goes through inflateInternal with this
 * layout's id, and overloads without a component use DataBindingUtil's default one.
 */
package com.ralleria.android.neutron.commons.ui.kids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.commons.ui.kids.PrivacyButtonViewModel;
import com.ralleria.android.neutron.commons.ui.kids.R;

/**
 * Binding of commons_kids_privacy_button: the privacy button of a PrivacyButtonViewModel.
 */
public abstract class CommonsKidsPrivacyButtonBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; while it is null, the Impl binds the button as gone, since
   * its visibility then defaults to false.
   */
  @Bindable
  protected PrivacyButtonViewModel mViewModel;

  protected CommonsKidsPrivacyButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PrivacyButtonViewModel viewModel);

  @Nullable
  public PrivacyButtonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the view is added to root; a non-null root also gives the view its
   * layout params.
   */
  @NonNull
  public static CommonsKidsPrivacyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonsKidsPrivacyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonsKidsPrivacyButtonBinding>inflateInternal(inflater, R.layout.commons_kids_privacy_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static CommonsKidsPrivacyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonsKidsPrivacyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonsKidsPrivacyButtonBinding>inflateInternal(inflater, R.layout.commons_kids_privacy_button, null, false, component);
  }

  /**
   * Works on a view that is already inflated, using the default component; the result is cast to
   * this type.
   */
  public static CommonsKidsPrivacyButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonsKidsPrivacyButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated commons_kids_privacy_button layout.
    return (CommonsKidsPrivacyButtonBinding)bind(component, view, R.layout.commons_kids_privacy_button);
  }
}
