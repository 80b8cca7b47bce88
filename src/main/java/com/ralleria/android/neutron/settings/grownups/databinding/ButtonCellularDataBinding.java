/*
 * Exposes the switch of the button_cellular_data layout as a final field set in the constructor.
 * The binding holds no variables, and this class declares no inflate or bind helpers.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.view.View;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of button_cellular_data: the switch for downloading over mobile data. It has no variables.
 */
public abstract class ButtonCellularDataBinding extends ViewDataBinding {
  @NonNull
  public final Switch cellularDataSwitch;

  protected ButtonCellularDataBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch cellularDataSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellularDataSwitch = cellularDataSwitch;
  }
}
