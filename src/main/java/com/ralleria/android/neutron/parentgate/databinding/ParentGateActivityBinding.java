/*
 * Abstract base of the parent gate binding. It holds the views and the view model, while
 * ParentGateActivityBindingImpl does the binding work. Every static inflate or bind ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.parent_gate_activity. The variants without
 * a component use DataBindingUtil's default one.
 */
package com.ralleria.android.neutron.parentgate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.parentgate.R;

/**
 * Binding of parent_gate_activity: the grown-ups question, the answer field, submit and close.
 */
public abstract class ParentGateActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText answer;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.TextView question;

  @NonNull
  public final android.widget.Button submit;

  /**
   * Set only through setViewModel, which the implementation overrides to flag the change and
   * request a rebind. It stays null until set.
   */
  @Bindable
  protected com.ralleria.android.neutron.parentgate.internal.ParentGateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ParentGateActivityBindingImpl passes 3.
   */
  protected ParentGateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText answer, android.widget.ImageView close, android.widget.TextView question, android.widget.Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.close = close;
    this.question = question;
    this.submit = submit;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.parentgate.internal.ParentGateViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.parentgate.internal.ParentGateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated root to the given parent, as LayoutInflater does.
   */
  @NonNull
  public static ParentGateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParentGateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<ParentGateActivityBinding>inflateInternal(inflater, R.layout.parent_gate_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the root view
   * itself.
   */
  @NonNull
  public static ParentGateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParentGateActivityBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<ParentGateActivityBinding>inflateInternal(inflater, R.layout.parent_gate_activity, null, false, component);
  }

  /**
   * For a view already inflated from this layout. A root whose tag isn't
   * layout/parent_gate_activity_0 makes DataBinderMapperImpl throw.
   */
  @NonNull
  public static ParentGateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParentGateActivityBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    return (ParentGateActivityBinding)bind(component, view, R.layout.parent_gate_activity);
  }
}
