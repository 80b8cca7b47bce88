/*
 * Abstract base for the age_gate_keyboard binding: the backspace and ten digit views as final
 * fields, one bindable keyboard view model, and inflate and bind entry points that reach the
 * implementation through the data binding mapper. The implementation fills the key labels and
 * wires every key to the view model.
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
 * Binding of age_gate_keyboard: the ten digit keys and the backspace key of the age gate keypad.
 */
public abstract class AgeGateKeyboardBinding extends ViewDataBinding {
  /**
   * An ImageButton, unlike the digit keys, so it gets no text label from the implementation.
   */
  @NonNull
  public final android.widget.ImageButton backspace;

  /**
   * key0 to key9 are labelled by the implementation with their own digit, key0 showing "0".
   */
  @NonNull
  public final android.widget.Button key0;

  @NonNull
  public final android.widget.Button key1;

  @NonNull
  public final android.widget.Button key2;

  @NonNull
  public final android.widget.Button key3;

  @NonNull
  public final android.widget.Button key4;

  @NonNull
  public final android.widget.Button key5;

  @NonNull
  public final android.widget.Button key6;

  @NonNull
  public final android.widget.Button key7;

  @NonNull
  public final android.widget.Button key8;

  @NonNull
  public final android.widget.Button key9;

  /**
   * Null until setViewModel runs; key presses then do nothing.
   */
  @Bindable
  protected com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel mViewModel;

  /**
   * The implementation passes backspace from binding slot 11 and key0 to key9 from slots 1 to 10,
   * matching this parameter order.
   */
  protected AgeGateKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton backspace, android.widget.Button key0, android.widget.Button key1, android.widget.Button key2, android.widget.Button key3, android.widget.Button key4, android.widget.Button key5, android.widget.Button key6, android.widget.Button key7, android.widget.Button key8, android.widget.Button key9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
  }

  /**
   * Abstract: the implementation stores the model and marks it dirty; it is read on each key
   * press.
   */
  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AgeGateKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgeGateKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, is the parent the keypad is
    // added to.
    return ViewDataBinding.<AgeGateKeyboardBinding>inflateInternal(inflater, R.layout.age_gate_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static AgeGateKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgeGateKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<AgeGateKeyboardBinding>inflateInternal(inflater, R.layout.age_gate_keyboard, null, false, component);
  }

  @NonNull
  public static AgeGateKeyboardBinding bind(@NonNull View view) {
    // The view's root tag must be layout/age_gate_keyboard_0, or the mapper throws
    // IllegalArgumentException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgeGateKeyboardBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    return (AgeGateKeyboardBinding)bind(component, view, R.layout.age_gate_keyboard);
  }
}
