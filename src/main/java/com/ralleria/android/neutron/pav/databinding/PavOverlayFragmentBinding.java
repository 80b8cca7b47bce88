/*
 * Declares the typed binding for the pav_overlay_fragment layout. It holds the rating image view
 * and two bindable view model slots, one for the overlay and one for content rating. The static
 * inflate and bind helpers all resolve to ViewDataBinding calls with
 * R.layout.pav_overlay_fragment. The overloads without a component fill in DataBindingUtil's
 * default component. A subclass supplies the setters.
 */
package com.ralleria.android.neutron.pav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.pav.R;
import com.ralleria.android.neutron.pav.internal.ui.PavOverlayViewModel;
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel;

public abstract class PavOverlayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView tvRating;

  @Bindable
  protected PavOverlayViewModel mOverlayViewModel;

  @Bindable
  protected ContentRatingViewModel mViewModel;

  /**
   * Receives the rating view already located by the subclass; the local field count sizes the
   * observer slots the base class keeps for observed LiveData.
   */
  protected PavOverlayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView tvRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRating = tvRating;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, while the getters below
   * only read the stored field.
   */
  public abstract void setOverlayViewModel(PavOverlayViewModel overlayViewModel);

  public abstract void setViewModel(ContentRatingViewModel viewModel);

  public PavOverlayViewModel getOverlayViewModel() {
    return mOverlayViewModel;
  }

  public ContentRatingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PavOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PavOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated tree is not added to root and the caller must attach
    // it.
    return ViewDataBinding.<PavOverlayFragmentBinding>inflateInternal(inflater, R.layout.pav_overlay_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PavOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PavOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root stays detached and gets no parent layout params.
    return ViewDataBinding.<PavOverlayFragmentBinding>inflateInternal(inflater, R.layout.pav_overlay_fragment, null, false, component);
  }

  public static PavOverlayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PavOverlayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated pav_overlay_fragment tree, since the cast relies on
    // the binding found for that layout id.
    return (PavOverlayFragmentBinding)bind(component, view, R.layout.pav_overlay_fragment);
  }
}
