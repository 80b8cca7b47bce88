/*
 * Gives typed access to the commons_toolbar layout. The two view fields are set once in the
 * constructor, and the three bindable values live in protected fields that a subclass fills
 * through the abstract setters. The static inflate and bind overloads all inflate or bind
 * R.layout.commons_toolbar, and the returned object is the subclass the data binding mapper builds
 * for that layout.
 */
package com.ralleria.android.neutron.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.commons.R;
import com.sybenia.shared.android.databinding.BindingAction;

/**
 * Binding of commons_toolbar: a back button and a title over a colored bar.
 */
public abstract class CommonsToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton toolbarBackButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Getters return these fields directly, without touching the views.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected BindingAction mOnBackPressed;

  /**
   * Boxed so it can hold null, which setColor accepts.
   */
  @Bindable
  protected Integer mColor;

  protected CommonsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton toolbarBackButton, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnBackPressed(@Nullable BindingAction onBackPressed);

  @Nullable
  public BindingAction getOnBackPressed() {
    return mOnBackPressed;
  }

  public abstract void setColor(@Nullable Integer color);

  @Nullable
  public Integer getColor() {
    return mColor;
  }

  @NonNull
  public static CommonsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; root may be null.
    return ViewDataBinding.<CommonsToolbarBinding>inflateInternal(inflater, R.layout.commons_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the view comes back unattached.
    return ViewDataBinding.<CommonsToolbarBinding>inflateInternal(inflater, R.layout.commons_toolbar, null, false, component);
  }

  public static CommonsToolbarBinding bind(@NonNull View view) {
    // As with inflate, the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonsToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated commons_toolbar layout.
    return (CommonsToolbarBinding)bind(component, view, R.layout.commons_toolbar);
  }
}
