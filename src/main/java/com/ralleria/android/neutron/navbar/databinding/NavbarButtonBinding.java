/*
 * Abstract binding for the navbar_button layout: it exposes the caption and image views and holds
 * eight bindable values (action, sound, background, icon, label, visibility, icon width and
 * height) that a parent binding sets through abstract setters. The getters return whatever value
 * was last stored in the protected fields. The static inflate and bind overloads all end in the
 * library's inflate or bind routine with R.layout.navbar_button, using the default binding
 * component when none is given.
 */
package com.ralleria.android.neutron.navbar.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.android.databinding.BindingAction;
import com.ralleria.android.neutron.navbar.R;

public abstract class NavbarButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView image;

  /**
   * Boxed, nullable types let each value stay null until a parent binding sets it; the protected
   * fields are written by the concrete subclass setters.
   */
  @Bindable
  protected BindingAction mAction;

  @Bindable
  protected Integer mActionSound;

  @Bindable
  protected Drawable mBackground;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Boolean mVisible;

  @Bindable
  protected Float mIconWidth;

  @Bindable
  protected Float mIconHeight;

  /**
   * _localFieldCount is passed through to the base class, which sizes its observed-field slots
   * from it.
   */
  protected NavbarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.image = image;
  }

  public abstract void setAction(@Nullable BindingAction action);

  public BindingAction getAction() {
    return mAction;
  }

  public abstract void setActionSound(@Nullable Integer actionSound);

  public Integer getActionSound() {
    return mActionSound;
  }

  public abstract void setBackground(@Nullable Drawable background);

  public Drawable getBackground() {
    return mBackground;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setLabel(@Nullable String label);

  public String getLabel() {
    return mLabel;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public Boolean getVisible() {
    return mVisible;
  }

  public abstract void setIconWidth(@Nullable Float iconWidth);

  public Float getIconWidth() {
    return mIconWidth;
  }

  public abstract void setIconHeight(@Nullable Float iconHeight);

  public Float getIconHeight() {
    return mIconHeight;
  }

  @NonNull
  public static NavbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; whether the inflated root is attached to root follows
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NavbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavbarButtonBinding>inflateInternal(inflater, R.layout.navbar_button, root, attachToRoot, component);
  }

  @NonNull
  public static NavbarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NavbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a parent itself.
    return ViewDataBinding.<NavbarButtonBinding>inflateInternal(inflater, R.layout.navbar_button, null, false, component);
  }

  public static NavbarButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NavbarButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated navbar_button layout for the cast to this type to
    // succeed.
    return (NavbarButtonBinding)bind(component, view, R.layout.navbar_button);
  }
}
