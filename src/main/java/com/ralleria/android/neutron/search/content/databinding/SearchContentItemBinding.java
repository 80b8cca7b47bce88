/*
 * Declares the typed binding for the search_content_item layout: two image view fields, a bindable
 * view model slot, and static factories that either inflate the layout or bind a view that already
 * exists. Every inflate and bind overload ends up in the ViewDataBinding base with
 * R.layout.search_content_item. The overloads without a component pass DataBindingUtil's default
 * component. Subclasses fill the view fields through the constructor and implement setViewModel,
 * which writes mViewModel.
 */
package com.ralleria.android.neutron.search.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.search.content.R;
import com.ralleria.android.neutron.search.content.internal.SearchItemViewModel;

public abstract class SearchContentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carouselBackgroundBottom;

  @NonNull
  public final ImageView ratingIcon;

  /**
   * Written only by the subclass setter and read back by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected SearchItemViewModel mViewModel;

  protected SearchContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carouselBackgroundBottom, ImageView ratingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselBackgroundBottom = carouselBackgroundBottom;
    this.ratingIcon = ratingIcon;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is accepted, and
   * the bound views then receive default values.
   */
  public abstract void setViewModel(@Nullable SearchItemViewModel viewModel);

  @Nullable
  public SearchItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchContentItemBinding>inflateInternal(inflater, R.layout.search_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view stays detached. LayoutInflater
    // also ignores the layout params declared on the layout's root element.
    return ViewDataBinding.<SearchContentItemBinding>inflateInternal(inflater, R.layout.search_content_item, null, false, component);
  }

  @NonNull
  public static SearchContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for this layout id, so the result is cast to this
    // type.
    return (SearchContentItemBinding)bind(component, view, R.layout.search_content_item);
  }
}
