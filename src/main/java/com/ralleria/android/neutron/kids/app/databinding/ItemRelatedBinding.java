/*
 * Gives typed access to the related-item layout. Five views are held as final fields, and one
 * bindable RelatedItemViewModel is stored here. Its setter is left to a subclass that also
 * observes the model and schedules the rebind. The static inflate and bind methods go through
 * ViewDataBinding with R.layout.item_related, use the default binding component when none is
 * given, and return the result typed as this class.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.commons.ui.ForegroundImageView;
import com.ralleria.android.neutron.kids.app.R;
import com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel;

public abstract class ItemRelatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ConstraintLayout relatedItem;

  @NonNull
  public final ForegroundImageView relatedItemImage;

  @NonNull
  public final View relatedItemSelectedBorder;

  /**
   * The subclass setter stores the value here and also starts observing the model; setting the
   * field directly would skip both steps.
   */
  @Bindable
  protected RelatedItemViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated hierarchy. The local field count is the
   * number of observable slots the base class keeps.
   */
  protected ItemRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationLabel, ImageView playIcon, ConstraintLayout relatedItem,
      ForegroundImageView relatedItemImage, View relatedItemSelectedBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationLabel = durationLabel;
    this.playIcon = playIcon;
    this.relatedItem = relatedItem;
    this.relatedItemImage = relatedItemImage;
    this.relatedItemSelectedBorder = relatedItemSelectedBorder;
  }

  public abstract void setViewModel(@Nullable RelatedItemViewModel viewModel);

  @Nullable
  public RelatedItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the parent only shapes layout params, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_related, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the root view.
   */
  @NonNull
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_related, null, false, component);
  }

  /**
   * Reuses a view already inflated from item_related instead of inflating a new one; the cast
   * expects that layout.
   */
  public static ItemRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRelatedBinding)bind(component, view, R.layout.item_related);
  }
}
