/*
 * Abstract base for the age_gate_fragment binding: it holds the layout's views as final fields,
 * the three bindable variables, and static inflate and bind entry points that resolve to the
 * implementation through data binding. Setters are abstract, so the implementation decides what a
 * change rebinds; getters read the protected fields it writes.
 */
package com.ralleria.android.neutron.agegate.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.agegate.ui.R;

/**
 * Binding of age_gate_fragment: the birth-year entry with its keypad (included), submit and close buttons.
 */
public abstract class AgeGateFragmentBinding extends ViewDataBinding {
  /**
   * The included keypad's own binding, so its keys are reached as ageGateKeyboard.key0 and so on.
   */
  @NonNull
  public final com.ralleria.android.neutron.agegate.ui.databinding.AgeGateKeyboardBinding ageGateKeyboard;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline cutoutGuideline;

  @NonNull
  public final android.widget.TextView header;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final android.widget.Button submit;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView yearInput;

  /**
   * Held for the abstract setter's implementation to write; getViewModel returns it, null until
   * written.
   */
  @Bindable
  protected com.ralleria.android.neutron.agegate.ui.internal.AgeGateViewModel mViewModel;

  @Bindable
  protected com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel mKeyboardViewModel;

  /**
   * Like the two view models, null until its setter runs.
   */
  @Bindable
  protected com.sybenia.shared.android.ui.CutoutHeightProvider mHeightProvider;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the implementation tracks;
   * the views arrive already found by the implementation, in this declared order.
   */
  protected AgeGateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralleria.android.neutron.agegate.ui.databinding.AgeGateKeyboardBinding ageGateKeyboard, android.widget.ImageView close, androidx.constraintlayout.widget.Guideline cutoutGuideline, android.widget.TextView header, android.view.View separator, android.widget.Button submit, android.widget.TextView title, android.widget.TextView yearInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageGateKeyboard = ageGateKeyboard;
    this.close = close;
    this.cutoutGuideline = cutoutGuideline;
    this.header = header;
    this.separator = separator;
    this.submit = submit;
    this.title = title;
    this.yearInput = yearInput;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.agegate.ui.internal.AgeGateViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.agegate.ui.internal.AgeGateViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setKeyboardViewModel(@Nullable com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel keyboardViewModel);

  @Nullable
  public com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel getKeyboardViewModel() {
    return mKeyboardViewModel;
  }

  public abstract void setHeightProvider(@Nullable com.sybenia.shared.android.ui.CutoutHeightProvider heightProvider);

  @Nullable
  public com.sybenia.shared.android.ui.CutoutHeightProvider getHeightProvider() {
    return mHeightProvider;
  }

  @NonNull
  public static AgeGateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set by DataBindingUtil.setDefaultComponent, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgeGateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    // The deprecated overloads take the component explicitly; the non-deprecated ones pass the
    // default component here.
    return ViewDataBinding.<AgeGateFragmentBinding>inflateInternal(inflater, R.layout.age_gate_fragment, root, attachToRoot, component);
  }

  /**
   * No parent: the view is inflated without a root to take layout params from and is not attached,
   * so the caller adds it.
   */
  @NonNull
  public static AgeGateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgeGateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<AgeGateFragmentBinding>inflateInternal(inflater, R.layout.age_gate_fragment, null, false, component);
  }

  @NonNull
  public static AgeGateFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from age_gate_fragment; its root tag must be
    // layout/age_gate_fragment_0 or the mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgeGateFragmentBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    // The layout id picks the age_gate_fragment case in the mapper, which checks the tag and
    // builds the implementation that this cast expects.
    return (AgeGateFragmentBinding)bind(component, view, R.layout.age_gate_fragment);
  }
}
