/*
 * Abstract base of the settings_button binding. It keeps five @Bindable values that the subclass's
 * setters fill and bind, hands them back through getters, and creates bindings through static
 * inflate and bind methods. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads, which do the work through ViewDataBinding.
 */
package com.ralleria.android.neutron.commons.ui.grownup.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.commons.ui.grownup.R;
import com.sybenia.shared.android.databinding.BindingAction;

/**
 * Binding of settings_button: a label, an icon and a separator in a clickable frame.
 */
public abstract class SettingsButtonBinding extends ViewDataBinding {
  /**
   * Boxed Booleans: null means nothing was bound, which is not the same as false.
   */
  @Bindable
  protected Boolean mSeparatorVisible;

  @Bindable
  protected Drawable mForeground;

  @Bindable
  protected String mButtonLabel;

  @Bindable
  protected BindingAction mClickAction;

  @Bindable
  protected Boolean mVisibleOrGone;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected SettingsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSeparatorVisible(@Nullable Boolean separatorVisible);

  /**
   * Returns the field as it stands, which is null until a value is stored.
   */
  @Nullable
  public Boolean getSeparatorVisible() {
    return mSeparatorVisible;
  }

  public abstract void setForeground(@Nullable Drawable foreground);

  @Nullable
  public Drawable getForeground() {
    return mForeground;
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

  public abstract void setVisibleOrGone(@Nullable Boolean visibleOrGone);

  @Nullable
  public Boolean getVisibleOrGone() {
    return mVisibleOrGone;
  }

  @NonNull
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsButtonBinding>inflateInternal(inflater, R.layout.settings_button, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view carries no container layout params and is not attached.
    return ViewDataBinding.<SettingsButtonBinding>inflateInternal(inflater, R.layout.settings_button, null, false, component);
  }

  public static SettingsButtonBinding bind(@NonNull View view) {
    // bind wraps an already inflated settings_button view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated settings_button layout.
    return (SettingsButtonBinding)bind(component, view, R.layout.settings_button);
  }
}
