/*
 * Declares the typed binding for the promoted overlay fragment layout: public final fields expose
 * the layout's seven views, mViewModel holds the current PromotedOverlayViewModel, and the static
 * inflate and bind helpers route through ViewDataBinding so that the registered mapper returns the
 * concrete subclass. Subclasses must implement setViewModel to store the model and schedule a
 * rebind.
 */
package com.ralleria.android.neutron.promoted.overlay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.promoted.overlay.R;
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayViewModel;

public abstract class PromotedOverlayFragmentBinding extends ViewDataBinding {
  public final FrameLayout closeButton;

  public final TextView dialogFooter;

  public final TextView dialogMessage;

  public final Button dialogPlayButton;

  public final TextView dialogTitle;

  public final ImageView image;

  public final ImageView imageIcon;

  /**
   * Written only through setViewModel in the subclass; getViewModel returns it as stored, possibly
   * null.
   */
  @Bindable
  protected PromotedOverlayViewModel mViewModel;

  protected PromotedOverlayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout closeButton, TextView dialogFooter, TextView dialogMessage,
      Button dialogPlayButton, TextView dialogTitle, ImageView image, ImageView imageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dialogFooter = dialogFooter;
    this.dialogMessage = dialogMessage;
    this.dialogPlayButton = dialogPlayButton;
    this.dialogTitle = dialogTitle;
    this.image = image;
    this.imageIcon = imageIcon;
  }

  public abstract void setViewModel(PromotedOverlayViewModel viewModel);

  public PromotedOverlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PromotedOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component and delegate to the
    // deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotedOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.promoted_overlay_fragment and passes the view to the data
    // binding mapper, whose result is cast to this type; with attachToRoot false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<PromotedOverlayFragmentBinding>inflateInternal(inflater, R.layout.promoted_overlay_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PromotedOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotedOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached and receives no parent
    // layout parameters.
    return ViewDataBinding.<PromotedOverlayFragmentBinding>inflateInternal(inflater, R.layout.promoted_overlay_fragment, null, false, component);
  }

  @NonNull
  public static PromotedOverlayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotedOverlayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws for a view whose tag is not the promoted overlay layout tag, so bind works
    // only on views inflated from that layout with data binding.
    return (PromotedOverlayFragmentBinding)bind(component, view, R.layout.promoted_overlay_fragment);
  }
}
