/*
 * Typed base binding for fragment_auth_fail: it holds the layout's four views and the
 * AuthFailViewModel variable, and its static inflate and bind helpers create the concrete binding
 * through ViewDataBinding. The deprecated overloads take an explicit binding component; the others
 * pass the default one.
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
 * Binding of fragment_auth_fail: why a sign-in or purchase failed, with the provider's logo and a
 * back button.
 */
public abstract class FragmentAuthFailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.TextView body;

  @NonNull
  public final android.widget.TextView header;

  @NonNull
  public final android.widget.ImageView logo;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last set.
   */
  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.error.AuthFailViewModel mViewModel;

  /**
   * The views arrive in alphabetical id order (back, body, header, logo); the two ImageViews and
   * the two TextViews share types, so a swapped argument still compiles.
   */
  protected FragmentAuthFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView back, android.widget.TextView body, android.widget.TextView header,
      android.widget.ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.body = body;
    this.header = header;
    this.logo = logo;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.error.AuthFailViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.error.AuthFailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAuthFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding by layout id; attachToRoot false leaves adding
    // the root view to the caller.
    return ViewDataBinding.<FragmentAuthFailBinding>inflateInternal(inflater, R.layout.fragment_auth_fail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the layout's root is inflated without a container and its layout_ attributes
    // have nothing to resolve against.
    return ViewDataBinding.<FragmentAuthFailBinding>inflateInternal(inflater, R.layout.fragment_auth_fail, null, false, component);
  }

  public static FragmentAuthFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_auth_fail view instead of inflating a new one.
    return (FragmentAuthFailBinding)bind(component, view, R.layout.fragment_auth_fail);
  }
}
