/*
 * Declares the typed binding for update_overlay_fragment: public final fields expose seven of the
 * layout's views, and mViewModel holds the UpdateOverlayViewModel that the subclass binds into
 * them. The static inflate overloads inflate that layout through ViewDataBinding.inflateInternal,
 * and bind wraps a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.ralleria.android.neutron.update.overlay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.update.overlay.R;
import com.ralleria.android.neutron.update.overlay.internal.UpdateOverlayViewModel;

public abstract class UpdateOverlayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogButton;

  @NonNull
  public final LinearLayout dialogFooter;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView secondaryDescription;

  @NonNull
  public final TextView secondaryTitle;

  @Bindable
  protected UpdateOverlayViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already cast from the subclass's mapped bindings array.
   */
  protected UpdateOverlayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogButton, LinearLayout dialogFooter, TextView dialogMessage, TextView dialogTitle,
      AppCompatImageView image, TextView secondaryDescription, TextView secondaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButton = dialogButton;
    this.dialogFooter = dialogFooter;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.image = image;
    this.secondaryDescription = secondaryDescription;
    this.secondaryTitle = secondaryTitle;
  }

  public abstract void setViewModel(@Nullable UpdateOverlayViewModel viewModel);

  @Nullable
  public UpdateOverlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UpdateOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateOverlayFragmentBinding>inflateInternal(inflater, R.layout.update_overlay_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateOverlayFragmentBinding>inflateInternal(inflater, R.layout.update_overlay_fragment, null, false, component);
  }

  @NonNull
  public static UpdateOverlayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateOverlayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding.bind, which looks up the binder for this layout id, so the view
    // must carry the tag DataBinderMapperImpl checks or an exception is thrown.
    return (UpdateOverlayFragmentBinding)bind(component, view, R.layout.update_overlay_fragment);
  }
}
