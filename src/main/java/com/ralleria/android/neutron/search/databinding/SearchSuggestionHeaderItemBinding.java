/*
 * Gives typed access to the search_suggestion_header_item layout and its one variable, the title.
 * The static inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those inflate the layout resource or bind an existing
 * view through ViewDataBinding. The concrete subclass supplies setTitle and the rebinding, while
 * getTitle reads the protected field that setTitle writes.
 */
package com.ralleria.android.neutron.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.search.R;

/**
 * Binding of search_suggestion_header_item: the title above the recent searches.
 */
public abstract class SearchSuggestionHeaderItemBinding extends ViewDataBinding {

  /**
   * Holds the last title passed to setTitle. It is null until one is set, and getTitle returns it
   * as stored.
   */
  @Bindable
  protected com.ralleria.android.neutron.modulesapi.common.IText mTitle;

  protected SearchSuggestionHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the title and schedules a rebind, so the text view changes on the
   * next binding pass rather than inside this call.
   */
  public abstract void setTitle(@Nullable com.ralleria.android.neutron.modulesapi.common.IText title);

  @Nullable
  public com.ralleria.android.neutron.modulesapi.common.IText getTitle() {
    return mTitle;
  }

  @NonNull
  public static SearchSuggestionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<SearchSuggestionHeaderItemBinding>inflateInternal(inflater, R.layout.search_suggestion_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSuggestionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<SearchSuggestionHeaderItemBinding>inflateInternal(inflater, R.layout.search_suggestion_header_item, null, false, component);
  }

  public static SearchSuggestionHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSuggestionHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated search_suggestion_header_item layout.
    return (SearchSuggestionHeaderItemBinding)bind(component, view, R.layout.search_suggestion_header_item);
  }
}
