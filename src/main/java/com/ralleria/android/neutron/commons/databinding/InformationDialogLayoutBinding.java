/*
 * Declares the typed binding for the information_dialog_layout resource. That layout shows a
 * title, a message and two buttons, positive and negative, and has no close icon. It holds the
 * same two bindable variables as the error dialog binding, a DialogUiConfig for content and a
 * DialogEventsViewModel for events, with abstract setters for a concrete subclass to implement.
 * The static inflate and bind methods pass the layout id to ViewDataBinding, which returns the
 * concrete binding.
 */
package com.ralleria.android.neutron.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.commons.R;
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel;
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig;

public abstract class InformationDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogMessage;

  /**
   * Only this layout has a negative button; the error dialog offers a close icon in its place.
   */
  @NonNull
  public final Button dialogNegativeButton;

  @NonNull
  public final Button dialogPositiveButton;

  @NonNull
  public final TextView dialogTitle;

  @Bindable
  protected DialogUiConfig mDialogUiConfig;

  @Bindable
  protected DialogEventsViewModel mViewModel;

  /**
   * The concrete binding calls this with the views it mapped from the layout, in this order:
   * message, negative button, positive button, title.
   */
  protected InformationDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogMessage, Button dialogNegativeButton,
      Button dialogPositiveButton, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTitle = dialogTitle;
  }

  public abstract void setDialogUiConfig(@Nullable DialogUiConfig dialogUiConfig);

  @Nullable
  public DialogEventsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DialogEventsViewModel viewModel);

  @Nullable
  public DialogUiConfig getDialogUiConfig() {
    return mDialogUiConfig;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added under
   * root.
   */
  @NonNull
  public static InformationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InformationDialogLayoutBinding>inflateInternal(inflater, R.layout.information_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InformationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the caller attaches the root
   * view itself.
   */
  @NonNull
  @Deprecated
  public static InformationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InformationDialogLayoutBinding>inflateInternal(inflater, R.layout.information_dialog_layout, null, false, component);
  }

  public static InformationDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The cast assumes the view came from
   * information_dialog_layout.
   */
  @Deprecated
  public static InformationDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (InformationDialogLayoutBinding)bind(component, view, R.layout.information_dialog_layout);
  }
}
