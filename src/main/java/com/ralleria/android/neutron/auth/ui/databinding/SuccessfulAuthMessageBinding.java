/*
 * Declares the typed binding for the successful_auth_message layout. It exposes the logo ImageView
 * and the message TextView as final fields, and keeps a SuccessfulAuthMessageViewModel variable in
 * mSuccessfulAuthMessageViewModel. Static inflate overloads create the views from the layout, and
 * bind overloads attach to a root that is already inflated. Every entry point without a component
 * delegates using DataBindingUtil's default component.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.auth.ui.R;

/**
 * Binding of successful_auth_message: the "you are signed in" message, with the TV provider's logo when it has one.
 */
public abstract class SuccessfulAuthMessageBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views and never reassigned; the concrete binding
   * drives its image and visibility.
   */
  @NonNull
  public final android.widget.ImageView logo;

  /**
   * Its text is set from the view model on each rebind, so any other write is overwritten at the
   * next pass.
   */
  @NonNull
  public final android.widget.TextView message;

  /**
   * Null until setSuccessfulAuthMessageViewModel is called; the getter returns whatever was last
   * set, null included.
   */
  @Bindable
  protected com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel mSuccessfulAuthMessageViewModel;

  protected SuccessfulAuthMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView logo, android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.message = message;
  }

  public abstract void setSuccessfulAuthMessageViewModel(@Nullable com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel successfulAuthMessageViewModel);

  @Nullable
  public com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel getSuccessfulAuthMessageViewModel() {
    return mSuccessfulAuthMessageViewModel;
  }

  @NonNull
  public static SuccessfulAuthMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessfulAuthMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and inflateInternal's type parameter types the
    // result as this binding.
    return ViewDataBinding.<SuccessfulAuthMessageBinding>inflateInternal(inflater, R.layout.successful_auth_message, root, attachToRoot, component);
  }

  @NonNull
  public static SuccessfulAuthMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessfulAuthMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SuccessfulAuthMessageBinding>inflateInternal(inflater, R.layout.successful_auth_message, null, false, component);
  }

  public static SuccessfulAuthMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuccessfulAuthMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from successful_auth_message and casts the result to this
    // type.
    return (SuccessfulAuthMessageBinding)bind(component, view, R.layout.successful_auth_message);
  }
}
