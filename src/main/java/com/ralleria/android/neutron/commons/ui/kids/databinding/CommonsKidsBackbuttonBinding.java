/*
 * Declares the two bindable variables of the back button layout and the static ways to get a
 * binding for it. The setters are abstract; CommonsKidsBackbuttonBindingImpl stores each value,
 * marks it dirty and requests a rebind. The inflate overloads without a component pass
 * DataBindingUtil's default component on, and all inflation goes through inflateInternal with this
 * layout's id. bind works on a view that is already inflated.
 */
package com.ralleria.android.neutron.commons.ui.kids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.commons.ui.kids.R;
import com.sybenia.shared.android.databinding.BindingAction;

/**
 * Binding of commons_kids_backbutton: a back button shown while visible is not false.
 */
public abstract class CommonsKidsBackbuttonBinding extends ViewDataBinding {
  /**
   * The click action the Impl passes to the root view; it stays null until setOnClick is called.
   */
  @Bindable
  protected BindingAction mOnClick;

  /**
   * Boxed so it can stay null until it is set; the getters return the fields as stored, with no
   * default applied.
   */
  @Bindable
  protected Boolean mVisible;

  protected CommonsKidsBackbuttonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClick(@Nullable BindingAction onClick);

  @Nullable
  public BindingAction getOnClick() {
    return mOnClick;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; a non-null root also supplies the
   * layout params of the new view.
   */
  @NonNull
  public static CommonsKidsBackbuttonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonsKidsBackbuttonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonsKidsBackbuttonBinding>inflateInternal(inflater, R.layout.commons_kids_backbutton, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static CommonsKidsBackbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonsKidsBackbuttonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonsKidsBackbuttonBinding>inflateInternal(inflater, R.layout.commons_kids_backbutton, null, false, component);
  }

  /**
   * Creates a binding for a view that is already inflated, instead of inflating a new one.
   */
  public static CommonsKidsBackbuttonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonsKidsBackbuttonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated commons_kids_backbutton layout.
    return (CommonsKidsBackbuttonBinding)bind(component, view, R.layout.commons_kids_backbutton);
  }
}
