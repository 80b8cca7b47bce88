/*
 * Abstract base of the badged settings button binding. It keeps the label, the click action, the
 * separatorVisible and visibleOrGone flags and a BadgeViewModel, returns them through getters, and
 * builds bindings through static inflate and bind methods. Unlike settings_button, it has no
 * foreground value. The overloads without a component forward DataBindingUtil's default component
 * to the deprecated ones, which call ViewDataBinding with R.layout.settings_button_with_badge.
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
import com.sybenia.shared.android.databinding.BindingAction;

/**
 * Binding of settings_button_with_badge: settings_button with a badge fed by a BadgeViewModel.
 */
public abstract class SettingsButtonWithBadgeBinding extends ViewDataBinding {
  /**
   * null means not bound yet, which differs from false.
   */
  @Bindable
  protected Boolean mSeparatorVisible;

  @Bindable
  protected String mButtonLabel;

  @Bindable
  protected BindingAction mClickAction;

  @Bindable
  protected BadgeViewModel mViewModel;

  @Bindable
  protected Boolean mVisibleOrGone;

  /**
   * _localFieldCount is the number of observed fields, such as LiveData, that the subclass tracks.
   */
  protected SettingsButtonWithBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSeparatorVisible(@Nullable Boolean separatorVisible);

  @Nullable
  public Boolean getSeparatorVisible() {
    return mSeparatorVisible;
  }

  public abstract void setButtonLabel(@Nullable String buttonLabel);

  @Nullable
  public String getButtonLabel() {
    return mButtonLabel;
  }

  public abstract void setClickAction(@Nullable BindingAction clickAction);

  @Nullable
  public BindingAction getClickAction() {
    return mClickAction;
  }

  public abstract void setViewModel(@Nullable BadgeViewModel viewModel);

  /**
   * Returns the field as stored, which is null until a view model is set.
   */
  @Nullable
  public BadgeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVisibleOrGone(@Nullable Boolean visibleOrGone);

  @Nullable
  public Boolean getVisibleOrGone() {
    return mVisibleOrGone;
  }

  @NonNull
  public static SettingsButtonWithBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsButtonWithBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsButtonWithBadgeBinding>inflateInternal(inflater, R.layout.settings_button_with_badge, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsButtonWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsButtonWithBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view gets no container layout params and stays detached.
    return ViewDataBinding.<SettingsButtonWithBadgeBinding>inflateInternal(inflater, R.layout.settings_button_with_badge, null, false, component);
  }

  public static SettingsButtonWithBadgeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from settings_button_with_badge rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsButtonWithBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated settings_button_with_badge layout.
    return (SettingsButtonWithBadgeBinding)bind(component, view, R.layout.settings_button_with_badge);
  }
}
