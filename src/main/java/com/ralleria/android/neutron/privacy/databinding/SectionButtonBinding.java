/*
 * Defines the shared contract for a section-button row inflated from R.layout.section_button: a
 * @Bindable label and a @Bindable click action. Both are held in protected fields written by
 * subclass setters and read back by the getters. SectionButtonBindingImpl and
 * SectionButtonBindingSw600dpImpl both extend it, so code holding this type works with either root
 * view. The static inflate and bind overloads all resolve to inflateInternal or the base bind with
 * that layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ralleria.android.neutron.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.android.databinding.BindingAction;
import com.ralleria.android.neutron.privacy.R;

public abstract class SectionButtonBinding extends ViewDataBinding {
  /**
   * Accepts any CharSequence, so styled text can be set as well as a plain String; it is null
   * until setLabel runs.
   */
  @Bindable
  protected CharSequence mLabel;

  @Bindable
  protected BindingAction mClickAction;

  /**
   * Takes no views besides the root, since subclasses look up their single bound view themselves.
   */
  protected SectionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable CharSequence label);

  @Nullable
  public CharSequence getLabel() {
    return mLabel;
  }

  /**
   * Abstract so each subclass can mark its click-action flag and request a rebind.
   */
  public abstract void setClickAction(@Nullable BindingAction clickAction);

  @Nullable
  public BindingAction getClickAction() {
    return mClickAction;
  }

  @NonNull
  public static SectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. DataBinding should use the default component,
   * which can be obtained by calling DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static SectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Deprecated @Nullable Object component) {
    return ViewDataBinding.<SectionButtonBinding>inflateInternal(inflater, R.layout.section_button, root, attachToRoot, component);
  }

  @NonNull
  public static SectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. DataBinding should use the default component,
   * which can be obtained by calling DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static SectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Deprecated @Nullable Object component) {
    return ViewDataBinding.<SectionButtonBinding>inflateInternal(inflater, R.layout.section_button, null, false, component);
  }

  @NonNull
  public static SectionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. DataBinding should use the default component,
   * which can be obtained by calling DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static SectionButtonBinding bind(@NonNull View view,
      @Deprecated @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (SectionButtonBinding)bind(component, view, R.layout.section_button);
  }
}
