/*
 * Abstract binding for the item_related layout. A subclass passes the three views to the
 * constructor and implements setViewModel, which stores into mViewModel for getViewModel to read.
 * Every static entry ends in inflateInternal or bind with R.layout.item_related. The shorter
 * overloads only add DataBindingUtil.getDefaultComponent(), so all routes reach the same layout's
 * binding.
 */
package com.ralleria.android.neutron.related.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.related.R;
import com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel;

/**
 * Binding for one related-video tile: the root, its thumbnail and its selection border, with the
 * item's view model as the one variable.
 */
public abstract class ItemRelatedBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so each field stays the same view for the
   * binding's whole life.
   */
  @NonNull
  public final ConstraintLayout relatedItem;

  @NonNull
  public final ImageView relatedItemImage;

  @NonNull
  public final View relatedItemSelectedBorder;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns whatever was last stored,
   * null included.
   */
  @Bindable
  protected RelatedItemViewModel mViewModel;

  /**
   * _localFieldCount, passed up to ViewDataBinding, is how many observable slots the subclass
   * tracks.
   */
  protected ItemRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout relatedItem, ImageView relatedItemImage, View relatedItemSelectedBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relatedItem = relatedItem;
    this.relatedItemImage = relatedItemImage;
    this.relatedItemSelectedBorder = relatedItemSelectedBorder;
  }

  public abstract void setViewModel(@Nullable RelatedItemViewModel viewModel);

  @Nullable
  public RelatedItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ItemRelatedBinding>inflateInternal(inflater, R.layout.item_related, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemRelatedBinding>inflateInternal(inflater, R.layout.item_related, null, false, component);
  }

  @NonNull
  public static ItemRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper built this layout's binding for the view.
    return (ItemRelatedBinding)bind(component, view, R.layout.item_related);
  }
}
