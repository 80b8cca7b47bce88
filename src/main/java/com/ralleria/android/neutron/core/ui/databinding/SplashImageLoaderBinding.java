/*
 * Typed access to a splash_image_loader view tree. The inflate methods build the views and the
 * binding together, while bind wraps a root that was already inflated. Every path ends in
 * ViewDataBinding, which asks the registered mappers for the binding; for this layout that is the
 * DataBinderMapperImpl in this package, which checks the root tag. The overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.ralleria.android.neutron.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.core.ui.R;

/**
 * Abstract binding for splash_image_loader: the logo and the loading spinner. It has no variables.
 */
public abstract class SplashImageLoaderBinding extends ViewDataBinding {
  /**
   * Set once by the concrete binding from the inflated views; both fields are final, so they are
   * never swapped later.
   */
  public final ImageView logoImage;

  public final ProgressBar progressBar;

  /**
   * The arguments are passed straight to ViewDataBinding, and the two views are stored for direct
   * access.
   */
  protected SplashImageLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.progressBar = progressBar;
  }

  @NonNull
  public static SplashImageLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashImageLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater. With false, root only supplies layout params and
    // the caller adds the view.
    return ViewDataBinding.<SplashImageLoaderBinding>inflateInternal(inflater, R.layout.splash_image_loader, root, attachToRoot, component);
  }

  @NonNull
  public static SplashImageLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashImageLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached and has no parent layout
    // params.
    return ViewDataBinding.<SplashImageLoaderBinding>inflateInternal(inflater, R.layout.splash_image_loader, null, false, component);
  }

  @NonNull
  public static SplashImageLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashImageLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper with this layout id. A view whose root has no tag, or a different
    // tag, makes DataBinderMapperImpl throw.
    return (SplashImageLoaderBinding)bind(component, view, R.layout.splash_image_loader);
  }
}
