/*
 * Gives typed access to the error dialog layout. Five views from the layout are held as final
 * fields. Two bindable variables, a DialogUiConfig and a DialogEventsViewModel, are kept here,
 * while their setters are left to a subclass that also schedules the rebind. The static inflate
 * and bind methods all pass into ViewDataBinding with R.layout.error_dialog_layout, use the
 * default binding component when the caller gives none, and return the result typed as this class.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.kids.app.R;
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel;
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig;

public abstract class ErrorDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final Button dialogPositiveButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Space extraDialogTopMargin;

  /**
   * The subclass setter stores the value here and also marks the binding dirty; assigning the
   * field directly would skip that step, so the views would not update.
   */
  @Bindable
  protected DialogUiConfig mDialogUiConfig;

  @Bindable
  protected DialogEventsViewModel mViewModel;

  /**
   * The views arrive already located in the inflated hierarchy, and the caller decides which view
   * goes to which field. The local field count tells the base class how many observable slots it
   * keeps.
   */
  protected ErrorDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView dialogMessage, Button dialogPositiveButton,
      TextView dialogTitle, Space extraDialogTopMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dialogMessage = dialogMessage;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTitle = dialogTitle;
    this.extraDialogTopMargin = extraDialogTopMargin;
  }

  /**
   * Abstract so the implementation can both store the value and request a rebind; the getters
   * below only read the fields back.
   */
  public abstract void setDialogUiConfig(@Nullable DialogUiConfig dialogUiConfig);

  @Nullable
  public DialogUiConfig getDialogUiConfig() {
    return mDialogUiConfig;
  }

  public abstract void setViewModel(@Nullable DialogEventsViewModel viewModel);

  @Nullable
  public DialogEventsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a new hierarchy under an optional parent; with attachToRoot false the parent only
   * supplies layout params, and the caller must add the root view itself.
   */
  @NonNull
  public static ErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.error_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so no parent layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static ErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.error_dialog_layout, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout's hierarchy instead of inflating a new one; the
   * cast expects the view to come from error_dialog_layout.
   */
  public static ErrorDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErrorDialogLayoutBinding)bind(component, view, R.layout.error_dialog_layout);
  }
}
